/*
 * Immutable record of a protected key string with its version and certificate version. toJson
 * writes these three values under keys of the same names into a new JSONObject on each call.
 */
package crypto;

import org.json.JSONException;
import org.json.JSONObject;

import crypto.common.JsonSerializable;

public class ProtectedKeyInfo implements JsonSerializable {
    public final String protectedKey;
    public final long version;
    public final long certVersion;

    public ProtectedKeyInfo(String protectedKey, long version, long certVersion) {
        this.protectedKey = protectedKey;
        this.version = version;
        this.certVersion = certVersion;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        // If protectedKey is null, org.json's put removes the mapping, so the key is left out of
        // the output.
        json.put("protectedKey", protectedKey);
        json.put("version", version);
        json.put("certVersion", certVersion);
        return json;
    }
}
