/*
 * Stand-in for React Native's ReactContext (com.facebook.react.bridge). React Native's engine can't
 * run on the JVM and no JavaScript runs here. What native code sends to JavaScript through
 * getJSModule(RCTDeviceEventEmitter.class).emit(...) is kept, in order, in getEmittedEvents(), so a
 * caller playing the JavaScript side can read it. It also holds the current Activity (given by
 * onHostResume) and the native modules the instance manager made for it.
 */
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.facebook.react.modules.core.DeviceEventManagerModule;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ReactContext extends ContextWrapper {

    /** One event sent to JavaScript: its name and payload. */
    public static final class EmittedEvent {
        private final String mName;
        private final Object mData;

        public EmittedEvent(String name, Object data) {
            mName = name;
            mData = data;
        }

        public String getName() { return mName; }

        public Object getData() { return mData; }

        @Override
        public String toString() { return mName + "=" + mData; }
    }

    private final List<EmittedEvent> mEmittedEvents = new ArrayList<>();
    private final Map<String, NativeModule> mNativeModules = new LinkedHashMap<>();
    private WeakReference<Activity> mCurrentActivity;

    public ReactContext(Context base) {
        super(base);
    }

    /** The JavaScript module of this interface; only the device event emitter is served. */
    public <T extends JavaScriptModule> T getJSModule(Class<T> jsInterface) {
        if (jsInterface == DeviceEventManagerModule.RCTDeviceEventEmitter.class) {
            DeviceEventManagerModule.RCTDeviceEventEmitter emitter = this::recordEvent;
            return jsInterface.cast(emitter);
        }
        throw new IllegalArgumentException("No JavaScript module " + jsInterface.getName());
    }

    protected void recordEvent(String eventName, Object data) {
        synchronized (mEmittedEvents) {
            mEmittedEvents.add(new EmittedEvent(eventName, data));
        }
    }

    /** Every event emitted to JavaScript through this context, oldest first. */
    public List<EmittedEvent> getEmittedEvents() {
        synchronized (mEmittedEvents) {
            return new ArrayList<>(mEmittedEvents);
        }
    }

    public Activity getCurrentActivity() {
        return mCurrentActivity == null ? null : mCurrentActivity.get();
    }

    public boolean hasCurrentActivity() {
        return getCurrentActivity() != null;
    }

    public void onHostResume(Activity activity) {
        mCurrentActivity = activity == null ? null : new WeakReference<>(activity);
    }

    public void onHostPause() {
    }

    public void onHostDestroy() {
        mCurrentActivity = null;
    }

    /** Registers modules made by the packages (called by ReactInstanceManager). */
    public void addNativeModules(List<? extends NativeModule> modules) {
        synchronized (mNativeModules) {
            for (NativeModule module : modules) {
                mNativeModules.put(module.getName(), module);
            }
        }
    }

    public <T extends NativeModule> T getNativeModule(Class<T> moduleInterface) {
        synchronized (mNativeModules) {
            for (NativeModule module : mNativeModules.values()) {
                if (moduleInterface.isInstance(module)) {
                    return moduleInterface.cast(module);
                }
            }
        }
        return null;
    }

    public NativeModule getNativeModule(String moduleName) {
        synchronized (mNativeModules) {
            return mNativeModules.get(moduleName);
        }
    }
}
