/*
 * Base fragment offering an unchecked, typed lookup of child fragments by tag.
 */
package com.platform.usercenter.sdk.verifysystembasic.ui.base

import androidx.fragment.app.Fragment

open class BaseFragment : Fragment() {

    fun <T : Fragment?> childFragment(tag: String?): T? {
        return childFragmentManager.findFragmentByTag(tag) as T?
    }

}
