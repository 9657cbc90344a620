/*
 * Supplies a ReactInstanceManager to any code that holds an implementation.
 */
package react.provider;

import com.facebook.react.ReactInstanceManager;

public interface ReactInstanceManagerProvider {
    ReactInstanceManager getReactInstanceManager();
}
