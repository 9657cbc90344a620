/*
 * Stand-in for LoadSir's LoadLayout (com.kingja.loadsir.core): the layout that takes the place of
 * a registered page. It holds the page's original content and, made on first use, the view of each
 * state; one of them shows at a time.
 */
package com.kingja.loadsir.core;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

import java.util.HashMap;
import java.util.Map;

public class LoadLayout extends FrameLayout {
    private final View mSuccessView;
    private final Callback.OnReloadListener mOnReloadListener;
    private final Map<Class<? extends Callback>, Callback> mCallbacks;
    private final Map<Class<? extends Callback>, View> mViews = new HashMap<>();
    private Class<? extends Callback> mCurrentCallback = SuccessCallback.class;

    LoadLayout(Context context, View successView, Callback.OnReloadListener onReloadListener,
               Map<Class<? extends Callback>, Callback> callbacks) {
        super(context);
        mSuccessView = successView;
        mOnReloadListener = onReloadListener;
        mCallbacks = callbacks;
        addView(successView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mViews.put(SuccessCallback.class, successView);
    }

    public void showCallback(final Class<? extends Callback> callbackClass) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            post(() -> showCallback(callbackClass));
            return;
        }
        View shown = mViews.get(callbackClass);
        if (shown == null) {
            Callback callback = mCallbacks.get(callbackClass);
            if (callback == null) {
                throw new IllegalArgumentException(
                    "The Callback (" + callbackClass.getName() + ") is nonexistent.");
            }
            shown = callback.createRootView(getContext(), this, mOnReloadListener);
            addView(shown);
            mViews.put(callbackClass, shown);
        }
        // Each state's view stays a child once made and is only hidden; no hook of the state runs
        // as it shows or leaves, unlike LoadSir, which calls a Callback's onAttach and onDetach.
        for (View view : mViews.values()) {
            view.setVisibility(view == shown ? View.VISIBLE : View.GONE);
        }
        mCurrentCallback = callbackClass;
    }

    public Class<? extends Callback> getCurrentCallback() {
        return mCurrentCallback;
    }

    public View getSuccessView() {
        return mSuccessView;
    }
}
