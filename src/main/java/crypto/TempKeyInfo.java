/*
 * Holds a temporary public key string with its version and certificate version, plus optional salt
 * and info bytes. toJson writes all of these into a new JSONObject.
 */
package crypto;

import org.json.JSONException;
import org.json.JSONObject;

import crypto.common.JsonSerializable;
import util.Base64Codec;

public class TempKeyInfo implements JsonSerializable {
    public final String tmpPublicKey;
    public final long version;
    public final long certVersion;
    public final byte[] salt;
    public final byte[] info;

    public TempKeyInfo(String tmpPublicKey, long version, long certVersion, byte[] salt, byte[] info) {
        this.tmpPublicKey = tmpPublicKey;
        this.version = version;
        this.certVersion = certVersion;
        this.salt = salt;
        this.info = info;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("tmpPublicKey", tmpPublicKey);
        json.put("version", version);
        json.put("certVersion", certVersion);
        // Null salt or info arrays are left out of the JSON. Non-null ones are Base64-encoded,
        // because JSON has no byte type.
        if (salt != null) {
            json.put("salt", Base64Codec.encode(salt));
        }
        if (info != null) {
            json.put("info", Base64Codec.encode(info));
        }
        return json;
    }
}
