package crypto.client;

import android.annotation.SuppressLint;

import h2.j_2;

import java.util.concurrent.atomic.AtomicBoolean;

import m2.e_2;

public class CryptoClient {

    public static final Object LOCK = new Object();

    public static final AtomicBoolean initialized = new AtomicBoolean(false);

    @SuppressLint("StaticFieldLeak")
    public static CryptoClient instance;

    public j_2 client;

    /**
     * Locks on every call; the first call creates the instance.
     */
    public static CryptoClient getInstance() {
        synchronized (LOCK) {
            if (instance == null) {
                instance = new CryptoClient();
            }
        }
        return instance;
    }

    /**
     * Only the first call's argument is used; later calls return at once.
     */
    public static void init(e_2 e) {
        if (initialized.getAndSet(true)) {
            return;
        }
        getInstance().setup(e);
    }

    public final void setup(e_2 e) {
        this.client = new j_2(e, 60);
    }

    /**
     * Valid only after init; before it client is null.
     */
    public static com.allawn.cryptography.a_2 query(String s) {
        return getInstance().client.m(s, null);
    }

    public static boolean check(com.allawn.cryptography.a_2 entry) {
        return getInstance().client.K(entry);
    }
}
