package split.window;

import android.app.Activity;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * The trace id of each web page activity: a page's fragment sets it from its arguments, and its JS
 * calls and logs read it. An activity without one has "".
 */
public final class ActivityHelper {
    private static final Map<Activity, String> TRACE_IDS = new WeakHashMap<>();

    private ActivityHelper() {
    }

    public static synchronized void setTraceId(String traceId, Activity activity) {
        if (activity != null) {
            TRACE_IDS.put(activity, traceId == null ? "" : traceId);
        }
    }

    public static synchronized String getTraceId(Activity activity) {
        String traceId = activity == null ? null : TRACE_IDS.get(activity);
        return traceId == null ? "" : traceId;
    }

    /** The key the activity's web logs are filed under: its trace id. */
    public static String getActivityKey(Activity activity) {
        return getTraceId(activity);
    }
}
