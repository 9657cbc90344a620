/*
 * Keeps one process-wide stack of activities that callers push with addActivity and drop with
 * removeActivity, letting other code read the top one or finish one class or all of them; it also
 * reads a superclass type argument by reflection.
 */
package app.common

import android.app.Activity
import java.lang.reflect.ParameterizedType
import java.util.Stack

/**
 * activity 栈管理
 */
object AppManager {
    @JvmField
    var activityStack = Stack<Activity>()

    fun addActivity(activity: Activity) {
        activityStack.add(activity)
    }

    /**
     * Throws NoSuchElementException while the stack is empty.
     */
    val currentActivity: Activity
        get() = activityStack.lastElement()

    fun currentActivity(): Activity = currentActivity

    fun removeActivity(activity: Activity) {
        activityStack.remove(activity)
    }

    fun finishActivity(cls: Class<*>) {
        for (index in activityStack.indices) {
            val activity = activityStack[index]
            if (activity.javaClass.canonicalName == cls.canonicalName) {
                activityStack.removeAt(index)
                activity.finish()
                return
            }
        }
    }

    fun finishAllActivities() {
        for (activity in activityStack) {
            if (activity == null) {
                continue
            }
            activity.finish()
        }
        activityStack.clear()
    }

    /**
     * For a class extending Base<Foo> this returns Foo; a superclass without type arguments makes
     * the cast throw ClassCastException.
     */
    fun <T> getGenericClass(t: Any): Class<T> {
        val genType = t.javaClass.genericSuperclass
        val typeArguments = (genType as ParameterizedType).actualTypeArguments
        return typeArguments[0] as Class<T>
    }
}
