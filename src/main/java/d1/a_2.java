/*
 * Runs startup initializers that are declared as meta-data on InitializationProvider, creating
 * their dependencies depth-first and caching each result. One instance per process is built from
 * the application context. discoverAndInitialize reads the provider's meta-data, keeps the keys
 * whose value equals the androidx_startup string, and calls doInitialize for each Initializer
 * class. initializeComponent runs one initializer and its dependencies on demand. Both paths share
 * mInitialized, so a class that was created once is returned from the cache afterwards, and each
 * doInitialize call runs under LOCK.
 */
package d1;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.startup.InitializationProvider;
import androidx.startup.Initializer;
import androidx.startup.R;
import androidx.startup.StartupException;
import androidx.tracing.Trace;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class a_2 {

    /**
     * volatile so that the unlocked first read in getInstance sees a fully built instance.
     */
    public static volatile a_2 sInstance;
    public static final Object LOCK = new Object();
    public final Context mContext;
    /**
     * Records the Initializer classes found in the manifest meta-data; only discoverAndInitialize
     * adds to it.
     */
    public final Set<Class<? extends Initializer<?>>> mDiscovered;
    /**
     * Maps each initializer class to the object its create() returned.
     */
    public final Map<Class<?>, Object> mInitialized;

    public a_2(Context context) {
        // Keeping the application context stops this long-lived singleton from holding an
        // Activity.
        this.mContext = context.getApplicationContext();
        this.mDiscovered = new HashSet();
        this.mInitialized = new HashMap();
    }

    public static a_2 getInstance(Context context) {
        // Double-checked locking: the second read inside LOCK stops two threads from each creating
        // an instance, and the context of any later call is ignored.
        a_2 appInitializer = sInstance;
        if (appInitializer == null) {
            synchronized (LOCK) {
                appInitializer = sInstance;
                if (appInitializer == null) {
                    appInitializer = new a_2(context);
                    sInstance = appInitializer;
                }
            }
        }
        return appInitializer;
    }

    public void discoverAndInitialize() {
        try {
            Trace.beginSection("Startup");
            Context context = this.mContext;
            ComponentName componentName = new ComponentName(context.getPackageName(), InitializationProvider.class.getName());

            // 128 is PackageManager.GET_META_DATA; without it metaData would not be filled in.
            Bundle metaData = this.mContext.getPackageManager().getProviderInfo(componentName, 128).metaData;
            String string = this.mContext.getString(R.string.androidx_startup);
            if (metaData != null) {
                // One recursion path is shared by every top-level doInitialize in the loop; a
                // successful call removes its class again, so each one starts from an empty path.
                HashSet hashSet = new HashSet();
                Iterator it = metaData.keySet().iterator();
                while (it.hasNext()) {
                    String str = (String) it.next();
                    // Each key is a class name and its value must match the string resource, for
                    // example name "com.x.FooInitializer" with that string as its value.
                    if (string.equals(metaData.getString(str, null))) {
                        Class cls = Class.forName(str);
                        // Matching classes that are not Initializer are skipped silently.
                        if (Initializer.class.isAssignableFrom(cls)) {
                            this.mDiscovered.add(cls);
                            doInitialize(cls, hashSet);
                        }
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            // A missing provider or class becomes the unchecked StartupException.
            throw new StartupException(e);
        } finally {
            // Runs even when an exception is thrown, so the Startup section is always closed.
            Trace.endSection();
        }
    }

    /**
     * Depth-first: every dependency from dependencies() finishes before this create() runs. set is the current
     * recursion path, and results are cached so each class runs once. LOCK is reentrant, so
     * recursion does not deadlock.
     */
    public <T> T doInitialize(
            Class<? extends Initializer<?>> cls,
            Set<Class<?>> set) {
        T t;
        synchronized (LOCK) {
            boolean traceEnabled = Trace.isEnabled();
            try {
                if (traceEnabled) {
                    Trace.beginSection(cls.getSimpleName());
                }
                // If A depends on B and B depends on A, the path is {A, B} when A comes up again.
                // The IllegalStateException from that level is wrapped in StartupException by the
                // enclosing call's catch.
                if (set.contains(cls)) {
                    String message = String.format(
                            "Cannot initialize %s. Cycle detected.", cls.getName());
                    throw new IllegalStateException(message);
                }
                Object newInstance;
                if (!this.mInitialized.containsKey(cls)) {
                    set.add(cls);
                    try {
                        // Requires a no-argument constructor; reflection failures are wrapped in
                        // StartupException below.
                        newInstance = cls.getDeclaredConstructor().newInstance();
                        Initializer initializer = (Initializer) newInstance;
                        List<Class<? extends Initializer<?>>> dependencies = initializer.dependencies();
                        if (!dependencies.isEmpty()) {
                            Iterator it = dependencies.iterator();
                            while (it.hasNext()) {
                                Class<? extends Initializer<?>> cls2 = (Class) it.next();
                                // Dependencies that were already created are skipped without
                                // recursing.
                                if (!this.mInitialized.containsKey(cls2)) {
                                    doInitialize(cls2, set);
                                }
                            }
                        }
                        // create receives the application context, not the context passed to
                        // getInstance.
                        newInstance = initializer.create(this.mContext);
                        set.remove(cls);
                        // Caching here is what makes later requests for cls return this same
                        // object.
                        this.mInitialized.put(cls, newInstance);
                    } catch (Throwable th) {
                        throw new StartupException(th);
                    }
                } else {
                    // Returns the cached result through an unchecked cast to T.
                    newInstance = this.mInitialized.get(cls);
                }
                t = (T)newInstance;
            } finally {
                Trace.endSection();
            }
        }
        return t;
    }


    public <T> T initializeComponent(Class<? extends Initializer<T>> component) {
        // Each on-demand request starts with a fresh, empty recursion path.
        return doInitialize(component, new HashSet<>());
    }
}
