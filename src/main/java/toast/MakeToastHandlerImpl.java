package toast;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.heytap.webpro.jsapi.JsApiResponse;

import app.jsbridge.BridgeContext;
import app.jsbridge.JsApiCallback;
import app.jsbridge.JsApiParams;
import split.window.Logger;

/**
 * Shows the page's "message" as a toast, long when "duration" is "LONG" or "1"; an empty message or
 * a page without an activity is answered "failed".
 */
public class MakeToastHandlerImpl implements MakeToastHandler {
    @Override
    public void handle(BridgeContext bridgeContext, JsApiParams params, JsApiCallback callback, String tag) {
        String message = params.getString("message", "");
        Activity activity = bridgeContext.getActivity();
        if (TextUtils.isEmpty(message) || activity == null) {
            Logger.error(tag, "message is empty or the page has no activity");
            JsApiResponse.invokeFailed(callback, "message is empty");
            return;
        }
        String duration = params.getString("duration", "");
        boolean isLong = "LONG".equals(duration) || "1".equals(duration);
        Toast.makeText(activity.getApplicationContext(), message, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
        JsApiResponse.invokeSuccess(callback);
    }
}
