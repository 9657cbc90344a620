/*
 * Wraps the JSON object that a page sent with a JS API call and reads its values, falling back to
 * defaults. A null object becomes an empty one, and parse answers null for text that is not a JSON
 * object.
 */
package app.jsbridge;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The arguments of one JS API call: the JSON object the page sent.
 */
public class JsApiParams {

    private final JSONObject jsonObject;

    public JsApiParams() {
        this(new JSONObject());
    }

    public JsApiParams(JSONObject jsonObject) {
        // Replacing null with an empty object lets every getter call jsonObject without a null
        // check.
        this.jsonObject = jsonObject == null ? new JSONObject() : jsonObject;
    }

    /**
     * Returns null when the text is not a JSON object.
     */
    public static JsApiParams parse(String text) {
        try {
            return new JsApiParams(new JSONObject(text));
        } catch (JSONException e) {
            return null;
        }
    }

    public JSONObject getJsonObject() {
        return jsonObject;
    }

    /**
     * Null when the key is missing or holds JSON null.
     */
    public String getString(String key) {
        return getString(key, null);
    }

    public String getString(String key, String defaultValue) {
        // The has/isNull test comes first because optString turns a JSON null into the text
        // "null". For {"a":null}, getString("a") therefore gives null rather than "null", and
        // other values come back as text, so {"n":5} gives "5".
        if (!jsonObject.has(key) || jsonObject.isNull(key)) {
            return defaultValue;
        }
        return jsonObject.optString(key, defaultValue);
    }

    public String optString(String key, String defaultValue) {
        return getString(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        // optInt converts numbers and numeric strings: 3.9 gives 3 and "12" gives 12, while "abc"
        // or a missing key gives the default.
        return jsonObject.optInt(key, defaultValue);
    }

    public int optInt(String key, int defaultValue) {
        return getInt(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return jsonObject.optLong(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return jsonObject.optBoolean(key, defaultValue);
    }

    public boolean optBoolean(String key, boolean defaultValue) {
        return getBoolean(key, defaultValue);
    }

    @Override
    public String toString() {
        return jsonObject.toString();
    }
}
