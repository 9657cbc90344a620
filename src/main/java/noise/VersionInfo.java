/*
 * Wraps an immutable version number and serializes it as a JSON object with a single version key.
 */
package noise;

import org.json.JSONException;
import org.json.JSONObject;

import crypto.common.JsonSerializable;

public class VersionInfo implements JsonSerializable {

    public final long version;

    public VersionInfo(long version) {
        this.version = version;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("version", version);
        return json;
    }
}
