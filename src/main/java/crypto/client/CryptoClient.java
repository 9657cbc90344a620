/*
 * Process-wide singleton that wraps a KeyClient. init must finish before query or check is called,
 * because until setup runs, client is null and both would throw NullPointerException. LOCK guards
 * both the lazy creation of the instance and the one-time init.
 */
package crypto.client;

import android.annotation.SuppressLint;

import crypto.config.CryptoConfig;
import crypto.core.KeyClient;
import crypto.core.KeyEntry;

import java.util.concurrent.atomic.AtomicBoolean;

public class CryptoClient {

    public static final Object LOCK = new Object();

    public static final AtomicBoolean initialized = new AtomicBoolean(false);

    @SuppressLint("StaticFieldLeak")
    public static CryptoClient instance;

    /**
     * volatile, so threads that call query or check see the client assigned in setup.
     */
    public volatile KeyClient client;

    public static CryptoClient getInstance() {
        synchronized (LOCK) {
            if (instance == null) {
                instance = new CryptoClient();
            }
        }
        return instance;
    }

    /**
     * Only the first successful call's argument is used; later calls return once it has completed.
     */
    public static void init(CryptoConfig config) {
        synchronized (LOCK) {
            // The check and the set happen together under LOCK, so a concurrent caller waits and
            // then returns without running setup again.
            if (initialized.get()) {
                return;
            }
            getInstance().setup(config);
            initialized.set(true);
        }
    }

    public final void setup(CryptoConfig config) {
        this.client = new KeyClient(config, 60);
    }

    public static KeyEntry query(String name) {
        // Passes null as the second argument to getKey.
        return getInstance().client.getKey(name, null);
    }

    public static boolean check(KeyEntry entry) {
        return getInstance().client.checkKey(entry);
    }
}
