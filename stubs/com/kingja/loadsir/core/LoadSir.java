/*
 * Stand-in for LoadSir (com.kingja.loadsir.core; served by no registry): shows load states (loading,
 * error, empty...) over an Activity or a View. beginBuilder().addCallback(..).commit() sets the
 * states of the default LoadSir; register(target) puts a LoadLayout in the target's place that
 * wraps its content, and returns the LoadService that switches what it shows.
 */
package com.kingja.loadsir.core;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.kingja.loadsir.callback.Callback;

import java.util.LinkedHashMap;
import java.util.Map;

public class LoadSir {
    private static volatile LoadSir sDefault;

    private final Map<Class<? extends Callback>, Callback> mCallbacks = new LinkedHashMap<>();

    private LoadSir() {
    }

    public static LoadSir getDefault() {
        if (sDefault == null) {
            synchronized (LoadSir.class) {
                if (sDefault == null) {
                    sDefault = new LoadSir();
                }
            }
        }
        return sDefault;
    }

    public static Builder beginBuilder() {
        return new Builder();
    }

    public LoadService<?> register(Object target) {
        return register(target, null);
    }

    public LoadService<?> register(Object target, Callback.OnReloadListener onReloadListener) {
        ViewGroup parent;
        View content;
        Context context;
        if (target instanceof Activity) {
            Activity activity = (Activity) target;
            parent = activity.findViewById(android.R.id.content);
            content = parent.getChildAt(0);
            if (content == null) {
                throw new IllegalStateException("Register the Activity after setContentView");
            }
            context = activity;
        } else if (target instanceof View) {
            content = (View) target;
            parent = content.getParent() instanceof ViewGroup ? (ViewGroup) content.getParent() : null;
            context = content.getContext();
        } else {
            throw new IllegalArgumentException("The target must be an Activity or a View");
        }
        int index = 0;
        ViewGroup.LayoutParams params = content.getLayoutParams();
        if (parent != null) {
            index = parent.indexOfChild(content);
            parent.removeView(content);
        }
        Map<Class<? extends Callback>, Callback> callbacks;
        synchronized (mCallbacks) {
            callbacks = new LinkedHashMap<>(mCallbacks);
        }
        LoadLayout loadLayout = new LoadLayout(context, content, onReloadListener, callbacks);
        if (parent != null) {
            if (params != null) {
                parent.addView(loadLayout, index, params);
            } else {
                parent.addView(loadLayout, index);
            }
        }
        return new LoadService<>(loadLayout);
    }

    private void setCallbacks(Map<Class<? extends Callback>, Callback> callbacks) {
        synchronized (mCallbacks) {
            mCallbacks.clear();
            mCallbacks.putAll(callbacks);
        }
    }

    /**
     * States are the only thing this Builder takes. LoadSir's own Builder can also name a default
     * state (setDefaultCallback) that a page shows as soon as it registers, while every page
     * registered here first shows its own content.
     */
    public static class Builder {
        private final Map<Class<? extends Callback>, Callback> mCallbacks = new LinkedHashMap<>();

        public Builder addCallback(Callback callback) {
            mCallbacks.put(callback.getClass(), callback);
            return this;
        }

        /** Makes these states the default LoadSir's. */
        public void commit() {
            getDefault().setCallbacks(mCallbacks);
        }
    }
}
