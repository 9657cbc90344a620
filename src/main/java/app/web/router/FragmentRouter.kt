/*
 * Keeps a stack of WebProFragments in the webpro_activity_decor container. The root is added once
 * under a fixed tag and gets no back-stack entry. Later fragments are added under an uptime tag
 * that also names their back-stack entry, so getTopFragment finds the top fragment from the last
 * entry's name or falls back to the root. Back presses and removals both act on that top fragment.
 */
package app.web.router

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.heytap.webpro.R
import com.heytap.webpro.core.WebProFragment

/**
 * 管理WebProFragment在Activity中的添加、返回与移除
 */
class FragmentRouter(private val activity: FragmentActivity) {

    private val fragmentManager: FragmentManager = activity.supportFragmentManager

    /**
     * 生成一个时间戳
     */
    fun uptimeTag(): String {
        return SystemClock.uptimeMillis().toString()
    }

    fun handleBack(): Boolean {
        // Returns false when no top fragment is found.
        return getTopFragment()?.goBack() ?: false
    }

    /**
     * Activity首次创建时（savedInstanceState为空），添加根Fragment
     */
    fun restoreRootFragment(savedInstanceState: Bundle?, initEnableWebWebViewSaveInstanceState: Boolean) {
        val fragmentClz = activity.intent.getSerializableExtra("\$webext_fragment") as? Class<out WebProFragment>
        // After recreation the FragmentManager restores the root by itself, so adding it again is
        // skipped.
        if (savedInstanceState == null && fragmentClz != null) {
            // If the intent carries no URI, no root is added.
            val uri = activity.intent.getParcelableExtra<Parcelable>("\$webext_uri") as? Uri
            if (uri != null) {
                val fragment = WebProFragment.Builder().setUri(uri)
                    .setExtBundle(activity.intent.getBundleExtra("\$webext_ext_bundle"))
                    .build(activity, fragmentClz)
                if (!initEnableWebWebViewSaveInstanceState) {
                    fragment.setWebViewSaveInstanceState(false)
                }
                // There is no addToBackStack, so backStackEntryCount stays zero while only the
                // root is shown.
                fragmentManager.beginTransaction()
                    .add(R.id.webpro_activity_decor, fragment,"@webext_root_tag")
                    .commit()
            }
        }
    }


    /**
     * Fragment植入Activity
     *
     * @param fragment 新创建的Fragment
     */
    fun addFragment(fragment: WebProFragment) {
        val tag = uptimeTag()
        //以uptimeTag作为tag，并加入到BackStack
        fragmentManager.beginTransaction()
            .add(R.id.webpro_activity_decor, fragment, tag)
            .addToBackStack(tag)
            .commit()
    }

    /**
     * 移除Fragment：根Fragment时结束Activity
     */
    fun onFragmentRemoved(fragment: WebProFragment) {
        //root fragment
        if (fragment.tag == "@webext_root_tag") {
            // Returning here skips the pop, since the root has no back-stack entry.
            activity.finish()
            return
        }
        //非root fragment
        fragmentManager.popBackStack()
    }

    /**
     * 获取当前Activity中最顶层的Fragment
     *
     * @return 被找到的Fragment
     */
    fun getTopFragment(): WebProFragment? {
        val count = fragmentManager.backStackEntryCount
        if (count <= 0) {
            //root fragment
            return fragmentManager.findFragmentByTag("@webext_root_tag") as WebProFragment?
        }
        //取BackStack最顶层的条目
        val entry = fragmentManager.getBackStackEntryAt(count - 1)
        // The entry name is the tag given in addFragment.
        val fragmentTag = entry?.name
        return if (fragmentTag != null) {
            //非root fragment
            fragmentManager.findFragmentByTag(fragmentTag) as WebProFragment?
        } else null
    }

}
