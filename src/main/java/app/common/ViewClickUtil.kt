/*
 * Throttles view clicks by storing a delay and a last click time in view tags, plus a helper that
 * starts an activity by class.
 */
package app.common

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.telmemex.baselib.R

private fun <T : View> T.isTriggerAllowed():Boolean{
    val currentTime = System.currentTimeMillis()
    val lastTriggerTime = getLastTriggerTime()
    val triggerDelay = getTriggerDelay()
    val isAllowed = (currentTime - lastTriggerTime) >= triggerDelay
    // 每次点击都会刷新上次触发时间
    setTriggerLastTime(currentTime)
    return isAllowed
}

fun <T : View> T.setOnClickListenerWithTrigger(delay: Long = 500, block: T.() -> Unit) {
    setTriggerDelay(delay)
    setOnClickListener {
        if (isTriggerAllowed()) {
            block()
        }
    }
}

fun AppCompatActivity.startActivityOfClass(cls: Class<*>) {
    this.startActivity(Intent(this, cls))
}

private fun <T : View> T.setTriggerDelay(delay: Long) {
    setTag(R.id.common_triggerDelayKey, delay)
}

private fun <T : View> T.setTriggerLastTime(time: Long) {
    setTag(R.id.common_triggerLastTimeKey, time)
}

private fun <T : View> T.getLastTriggerTime(): Long =
    if (getTag(R.id.common_triggerLastTimeKey) != null) getTag(R.id.common_triggerLastTimeKey) as Long else 0

private fun <T : View> T.getTriggerDelay(): Long =
    if (getTag(R.id.common_triggerDelayKey) != null) getTag(R.id.common_triggerDelayKey) as Long else -1
