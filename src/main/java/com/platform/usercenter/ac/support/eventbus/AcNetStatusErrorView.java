package com.platform.usercenter.ac.support.eventbus;

import android.content.Context;
import android.util.AttributeSet;

import com.platform.account.webview.widget.NetStatusErrorView;

/** The account screens' loading and error view: the web container's one. */
public class AcNetStatusErrorView extends NetStatusErrorView {

    public AcNetStatusErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The content has loaded: the view goes. */
    public void endLoading() {
        hide();
    }
}
