package com.platform.usercenter.support.eventbus;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.platform.account.webview.R;
import com.platform.usercenter.support.webview.TimeoutCheckWebView;

/**
 * Shown over a page while it loads and when it fails; a tap on it reloads the page (its owner's
 * click listener). Error types: 2 the page timed out, 4 its certificate is out of date, others a
 * failed load.
 */
public class NetStatusErrorView extends AppCompatTextView {
    /** Set once loading has ended, by success or error; a new load clears it. */
    private boolean mFinishTag;

    public NetStatusErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void startLoading() {
        mFinishTag = false;
        setText(R.string.ac_webview_loading);
        setVisibility(View.VISIBLE);
    }

    /** The page has loaded: the view goes. */
    public void endLoading() {
        endLoading(true, 0);
    }

    public void endLoading(boolean success, int errorType) {
        mFinishTag = true;
        if (success) {
            setVisibility(View.GONE);
            return;
        }
        setText(errorType == TimeoutCheckWebView.ERROR_TIMEOUT ? R.string.uc_web_error_timeout
                : errorType == 4 ? R.string.ac_webview_error_ssl_date : R.string.ac_webview_error_load);
        setVisibility(View.VISIBLE);
    }

    public boolean getFinishTag() {
        return mFinishTag;
    }
}
