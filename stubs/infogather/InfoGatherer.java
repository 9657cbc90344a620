/*
 * Stand-in for the vendor's device-environment gatherer (served by no registry; it reads device
 * state this host does not have): a plain description of the device's environment.
 */
package infogather;

import android.content.Context;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

public final class InfoGatherer {

    private InfoGatherer() {
    }

    public static String gather(Context context) {
        try {
            return new JSONObject()
                    .put("brand", Build.BRAND)
                    .put("model", Build.MODEL)
                    .put("sdk", Build.VERSION.SDK_INT)
                    .put("fingerprint", Build.FINGERPRINT)
                    .put("package", context.getPackageName())
                    .toString();
        } catch (JSONException e) {
            return "";
        }
    }
}
