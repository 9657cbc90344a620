package com.platform.usercenter.ui;

import androidx.preference.PreferenceFragmentCompat;

/**
 * Base of the user-info preference screens (FeedBackFragment). Each subclass injects itself
 * through the user-info graph (UserInfoInject) in onAttach, before super.onAttach, as
 * FeedBackFragment does.
 */
public abstract class BasePreferenceFragment extends PreferenceFragmentCompat {
}
