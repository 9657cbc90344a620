package app.crypto;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * Secret SharedPreferences based on RsaCipher.
 */
public class EncryptedPrefs {

    public SharedPreferences prefs;

    /**
     * Construct method.
     *
     * @param name    the name of  prefs
     * @param context the context
     */
    public EncryptedPrefs(String name, Context context) {
        // The application context keeps the prefs from holding onto an Activity.
        prefs = context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
        // Every construction calls initKeys, which reloads the keys of the shared RsaCipher.
        RsaCipher.getInstance().initKeys(context);
    }

    /**
     * Get the value of key.
     *
     * @param key          the key
     * @param defaultValue the default value
     * @return the decrypt value of key if found or default value there are no value for key
     */
    public synchronized String getSecret(String key, String defaultValue) {
        // An empty stored string counts as absent and returns defaultValue; a stored value that
        // fails to decrypt returns null instead.
        String cipherValue = prefs.getString(key, "");
        if (!TextUtils.isEmpty(cipherValue)) {
            return RsaCipher.getInstance().decrypt(cipherValue);
        }
        return defaultValue;
    }

    /**
     * Put the value of key.
     *
     * @param key   the key
     * @param value the value to encrypt and store
     */
    public synchronized void putSecret(String key, String value) {
        // If encryption fails, putString gets null, which removes the key, so getSecret then
        // returns defaultValue.
        String cipherValue = RsaCipher.getInstance().encrypt(value);
        prefs.edit().putString(key, cipherValue).apply();
    }
}
