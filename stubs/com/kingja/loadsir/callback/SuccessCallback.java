/*
 * Stand-in for LoadSir's SuccessCallback (com.kingja.loadsir.callback): the state that shows the
 * registered page's own content. It has no layout of its own.
 */
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public final class SuccessCallback extends Callback {
    @Override
    protected int onCreateView() {
        return 0;
    }

    @Override
    public View createRootView(Context context, ViewGroup parent, OnReloadListener listener) {
        throw new UnsupportedOperationException("SuccessCallback shows the registered content");
    }
}
