/*
 * Stand-in for LoadSir's Callback (com.kingja.loadsir.callback; LoadSir is served by no
 * registry). A load state shown over a registered page: a subclass names its layout in
 * onCreateView. A tap on a state's view asks the page to reload through its OnReloadListener.
 */
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class Callback {

    public interface OnReloadListener {
        void onReload(View v);
    }

    /** The layout resource of this state. */
    protected abstract int onCreateView();

    /** Inflates this state's layout into parent's layout params, wired to reload on a tap. */
    public View createRootView(Context context, ViewGroup parent, final OnReloadListener listener) {
        View view = LayoutInflater.from(context).inflate(onCreateView(), parent, false);
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onReload(v);
            }
        });
        return view;
    }
}
