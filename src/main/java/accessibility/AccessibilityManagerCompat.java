/*
 * Lets callers register and unregister touch-exploration listeners on an AccessibilityManager
 * without implementing the platform listener type themselves. Both add and remove wrap the
 * caller's listener in a new TouchExplorationListenerWrapper. The wrapper's equality and hash come
 * from the wrapped listener, so the wrapper built for removal compares equal to the one built when
 * adding. Below KitKat both calls skip the manager and return false.
 */
package accessibility;

import android.os.Build;
import android.view.accessibility.AccessibilityManager;

public final class AccessibilityManagerCompat {
    /**
     * Returns the manager's result on KitKat and above, and false on older versions, where nothing
     * is registered.
     */
    public static boolean addTouchExplorationListener(AccessibilityManager manager, TouchExplorationListener listener) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return Api19Impl.addListener(manager, listener);
        }
        return false;
    }

    @Deprecated
    public static boolean isTouchExplorationEnabled(AccessibilityManager manager) {
        return manager.isTouchExplorationEnabled();
    }

    public static boolean removeTouchExplorationListener(AccessibilityManager manager, TouchExplorationListener listener) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return Api19Impl.removeListener(manager, listener);
        }
        return false;
    }

    public interface TouchExplorationListener {
        void onTouchExplorationStateChanged(boolean enabled);
    }

    /**
     * Two wrappers around the same listener are equal and share a hash, which lets removeListener
     * create a fresh wrapper instead of keeping the original. The listener must be non-null, since
     * equals, hashCode and the callback all dereference it.
     */
    public static final class TouchExplorationListenerWrapper implements AccessibilityManager.TouchExplorationStateChangeListener {
        public final TouchExplorationListener listener;

        public TouchExplorationListenerWrapper(TouchExplorationListener listener) {
            this.listener = listener;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }

            if (!(obj instanceof TouchExplorationListenerWrapper)) {
                return false;
            }

            TouchExplorationListenerWrapper that = (TouchExplorationListenerWrapper) obj;

            return this.listener.equals(that.listener);
        }

        @Override
        public int hashCode() {
            return listener.hashCode();
        }

        @Override
        public void onTouchExplorationStateChanged(boolean enabled) {
            // Forwards the platform's new state to the wrapped listener unchanged.
            listener.onTouchExplorationStateChanged(enabled);
        }
    }

    public static class Api19Impl {
        public static boolean addListener(AccessibilityManager manager, TouchExplorationListener listener) {
            return manager.addTouchExplorationStateChangeListener(new TouchExplorationListenerWrapper(listener));
        }

        public static boolean removeListener(AccessibilityManager manager, TouchExplorationListener listener) {
            return manager.removeTouchExplorationStateChangeListener(new TouchExplorationListenerWrapper(listener));
        }
    }
}
