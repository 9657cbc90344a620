package crypto.common;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A crypto model that writes itself as a JSON object (key infos sent to the server).
 */
public interface JsonSerializable {
    JSONObject toJson() throws JSONException;
}
