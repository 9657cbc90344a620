package bridge;

import android.content.Context;

import org.json.JSONObject;

/** Gives a web page the header info of its requests. */
public abstract class HeaderInterceptor {

    public abstract JSONObject getH5HeaderInfo(Context context, String url);
}
