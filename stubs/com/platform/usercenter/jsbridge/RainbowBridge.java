/*
 * Stand-in for the vendor's RainbowBridge JavaScript bridge (com.platform.usercenter.jsbridge),
 * which no registry serves: a small working replacement written from the app's callers. A page
 * calls native code through prompt() with a message "rainbow://<Class>:<port>/<method>?<json>";
 * the bridge finds the named public static method of an injected class and calls it with the
 * WebView, the JSON parameters, a JsCallback that answers the page on that port, and (where the
 * method takes one) a worker Handler.
 */
package com.platform.usercenter.jsbridge;

import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.webkit.WebView;

import org.json.JSONObject;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

public final class RainbowBridge {
    static final String SCHEME = "rainbow";
    private static final RainbowBridge INSTANCE = new RainbowBridge();

    private final Map<String, Map<String, Method>> exposed = new HashMap<>();
    private Class<?> pending;
    private Handler workHandler;

    private RainbowBridge() {
    }

    public static RainbowBridge getInstance() {
        return INSTANCE;
    }

    /** Names the class whose public static methods inject() exposes. */
    public RainbowBridge clazz(Class<?> exposedClass) {
        pending = exposedClass;
        return this;
    }

    /** Exposes the class named by clazz() under its simple name. */
    public void inject() {
        if (pending == null) {
            return;
        }
        Map<String, Method> methods = new HashMap<>();
        for (Method method : pending.getDeclaredMethods()) {
            if (Modifier.isStatic(method.getModifiers()) && Modifier.isPublic(method.getModifiers())) {
                methods.put(method.getName(), method);
            }
        }
        synchronized (exposed) {
            exposed.put(pending.getSimpleName(), methods);
        }
        pending = null;
    }

    /**
     * Runs the call a prompt message names. Returns false when the message is not a bridge call;
     * an unknown class or method is answered to the page as a failure.
     */
    boolean call(WebView webView, String message) {
        if (message == null || !message.startsWith(SCHEME + "://")) {
            return false;
        }
        Uri uri = Uri.parse(message);
        String port = String.valueOf(uri.getPort());
        JsCallback callback = new JsCallback(webView, port);
        Method method;
        synchronized (exposed) {
            Map<String, Method> methods = exposed.get(uri.getHost());
            String path = uri.getPath();
            method = methods == null || path == null ? null : methods.get(path.replaceFirst("^/", ""));
        }
        if (method == null) {
            JsCallback.invokeJsCallback(callback, false, null, "no such method: " + message);
            return true;
        }
        try {
            // The JSON is all that follows the first '?' (a '#' in it is not a fragment).
            int start = message.indexOf('?');
            String query = start < 0 ? "" : message.substring(start + 1);
            JSONObject params = query.isEmpty() ? new JSONObject() : new JSONObject(Uri.decode(query));
            Object[] args = new Object[method.getParameterTypes().length];
            if (args.length < 3) {
                throw new IllegalArgumentException("not a bridge method: " + method.getName());
            }
            args[0] = webView;
            args[1] = params;
            args[2] = callback;
            if (args.length > 3) {
                args[3] = workHandler();
            }
            method.invoke(null, args);
        } catch (InvocationTargetException e) {
            JsCallback.invokeJsCallback(callback, false, null, String.valueOf(e.getCause()));
        } catch (Exception e) {
            JsCallback.invokeJsCallback(callback, false, null, String.valueOf(e));
        }
        return true;
    }

    private synchronized Handler workHandler() {
        if (workHandler == null) {
            HandlerThread thread = new HandlerThread("RainbowBridge");
            thread.start();
            workHandler = new Handler(thread.getLooper());
        }
        return workHandler;
    }
}
