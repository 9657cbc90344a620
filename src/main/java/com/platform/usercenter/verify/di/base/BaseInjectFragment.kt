package com.platform.usercenter.verify.di.base

import androidx.fragment.app.Fragment

/** The base of the real-name screens that their activity's component injects (each in its onAttach). */
abstract class BaseInjectFragment : Fragment() {
    /** The child fragment with the tag, or null. */
    fun childFragment(tag: String?): Fragment? = childFragmentManager.findFragmentByTag(tag)
}
