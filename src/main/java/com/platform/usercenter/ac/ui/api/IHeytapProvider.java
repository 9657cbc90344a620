package com.platform.usercenter.ac.ui.api;

import com.alibaba.android.arouter.facade.template.IProvider;

/** What the hosting app offers the account screens beyond the account itself. */
public interface IHeytapProvider extends IProvider {

    /** The app's feedback (smart service) entry, or null when it has none. */
    default Object getFeedback() {
        return null;
    }
}
