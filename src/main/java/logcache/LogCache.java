package logcache;

import java.util.Map;

/** Where chains wait to be uploaded, as JSON by trace id (set in LogReportConfig). */
public interface LogCache {
    void put(String traceId, String chainJson);

    void remove(String traceId);

    /** Every waiting chain by trace id. */
    Map<String, String> getAll();
}
