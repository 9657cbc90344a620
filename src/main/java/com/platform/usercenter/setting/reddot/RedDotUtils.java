/*
 * Decides which configured red-dot badges are shown. It keeps one bit per key in memory and stores
 * per-key enable flags, tap counts and last-tap times in a JSON string in shared preferences. The
 * static initializer numbers every key from RedDotConfig.CONFIG_LIST, and each key's index names
 * its JSON fields. initRedDot stores enable flags, tapReddot records a tap and the keyed
 * clearReddotInfo resets counters; each then calls reload, which recomputes the affected bits
 * against limits from UcConfigManager and posts the current time to reloadLiveData. Observers
 * added through addListener react to that post and read state back through hasReddot.
 */
package com.platform.usercenter.setting.reddot;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.platform.usercenter.configcenter.UcConfigManager;
import com.platform.usercenter.tools.log.UCLogUtil;
import com.platform.usercenter.tools.storage.SPreferenceCommonHelper;

import java.util.BitSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class RedDotUtils {
    private static final String AC_REDDOT_INFO_JSON_SP = "acReddotInfo";
    private static final String AC_RED_CYCLE = "acRedCycle";
    private static final String AC_RED_TIMES = "acRedTimes";
    private static final String PREFIX_REDDOT_ENABLE = "reddot_";
    private static final String PREFIX_TIMES = "times_";
    private static final String PREFIX_TIMESTAMP = "timestamp_";
    /**
     * One day in milliseconds, 1000*60*60*24 = 86,400,000, which reload multiplies by the
     * configured cycle.
     */
    private static final long DAY_TIMESTAMP = 1000 * 60 * 60 * 24;
    private static final String JSON_EMPTY = "{}";
    private static final String TAG = "RedDotUtils";
    /**
     * reload publishes its time here with postValue, so observers are called on the main thread
     * even when reload runs on another thread.
     */
    public static final MutableLiveData<Long> reloadLiveData = new MutableLiveData<>();
    /**
     * Key to bit index. Each put uses the map size before insertion, so a repeated key is moved to
     * a new index: keys a, b, a give b=1 and a=2, and index 0 is left unused.
     */
    private static final Map<String, Integer> redDotMap = new HashMap<>();
    /**
     * Bits start all false and change only through reload or the clear and tap methods; they are
     * not read back from storage at startup.
     */
    private static final BitSet redDotBit;

    static {
        // loadConfig must run before the BitSet is sized, because the size is the number of keys
        // it registered.
        loadConfig(RedDotConfig.CONFIG_LIST);
        redDotBit = new BitSet(redDotMap.size());
    }

    private RedDotUtils() {
    }

    /**
     * Cycle length in days, read as a string. A missing value gives 0, and a non-numeric value is
     * logged and also gives 0, which in reload means no waiting time after a tap.
     */
    private static long acRedCycle() {
        try {
            UcConfigManager ucConfigManager = UcConfigManager.getInstance();
            String value = ucConfigManager.getValue(AC_RED_CYCLE, "0", String.class);
            return Long.parseLong(value);
        } catch (Exception e) {
            UCLogUtil.e("catch exception", e);
        }
        return 0;
    }

    /**
     * Maximum number of taps. With the fallback of 0, timesValid in reload is false for every key
     * (0 < 0 fails), so no dot is shown.
     */
    private static int acRedTimes() {
        try {
            UcConfigManager ucConfigManager = UcConfigManager.getInstance();
            String value = ucConfigManager.getValue(AC_RED_TIMES, "0", String.class);
            return Integer.parseInt(value);
        } catch (Exception e) {
            UCLogUtil.e("catch exception", e);
        }
        return 0;
    }

    /**
     * Wraps the observer so it is called only while its owner is not DESTROYED. The WeakHashMap
     * holds just this one owner and observer pair, with the owner held weakly; once that entry is
     * gone the iterator is empty and nothing is called.
     */
    public static void addListener(LifecycleOwner lifecycleOwner, Observer<Long> observer) {
        WeakHashMap<LifecycleOwner, Observer> observerMap = new WeakHashMap<>();
        observerMap.put(lifecycleOwner, observer);
        reloadLiveData.observe(lifecycleOwner, new Observer<Long>() {
            public WeakHashMap<LifecycleOwner, Observer> mObserverMap = observerMap;

            @Override
            public void onChanged(@Nullable Long reloadTime) {
                Iterator<Map.Entry<LifecycleOwner, Observer>> iterator = mObserverMap.entrySet().iterator();
                if (iterator.hasNext()) {
                    Map.Entry<LifecycleOwner, Observer> entry = iterator.next();
                    LifecycleOwner lifecycleOwner = entry.getKey();
                    Observer observer = entry.getValue();
                    if (observer != null && lifecycleOwner != null
                            && lifecycleOwner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                        observer.onChanged(reloadTime);
                    }
                }
            }
        });
    }

    /**
     * Zeroes the tap count and last-tap time for one key and hides its dot; unknown keys are
     * ignored. reload runs only if the dot was visible, and with the counters reset, a dot that is
     * still enabled turns straight back on when the tap limit is above 0.
     */
    public static void clearReddotInfo(Context context, String key) {
        Integer bitIndex = redDotMap.get(key);
        if (null != bitIndex) {
            boolean oldValue = redDotBit.get(bitIndex);
            redDotBit.set(bitIndex, false);
            try {
                JSONObject jsonObject = obtainRedDotInfo(context);
                jsonObject.put(timesKey(bitIndex), 0);
                jsonObject.put(lastTimestampKey(bitIndex), 0);
                SPreferenceCommonHelper.setString(context, AC_REDDOT_INFO_JSON_SP, jsonObject.toString());
                if (oldValue) {
                    Set<Integer> set = new HashSet<>();
                    set.add(bitIndex);
                    reload(context, set);
                }
            } catch (Exception e) {
                UCLogUtil.e(e);
            }
        }
    }

    /**
     * Accepts a single key or an Object[] of keys, searching nested arrays recursively, and
     * returns true if any known key's bit is set; unknown keys and other types count as false.
     */
    public static boolean hasReddot(Object object) {
        if (object instanceof String) {
            if (redDotMap.containsKey(object)) {
                return redDotBit.get(redDotMap.get(object));
            }
        } else if (object instanceof Object[]) {
            for (Object obj : (Object[]) object) {
                if (hasReddot(obj)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Only known keys are written, and only their indexes are reloaded; if none match, nothing is
     * saved and no reload is posted.
     */
    public static void initRedDot(Context context, Map<String, Boolean> map) {
        JSONObject jsonObject = obtainRedDotInfo(context);
        Set<Integer> set = new HashSet<>();
        try {
            for (Map.Entry<String, Boolean> entry : map.entrySet()) {
                String key = entry.getKey();
                Integer bitIndex = redDotMap.get(key);
                if (null != bitIndex) {
                    jsonObject.put(reddotEnableKey(bitIndex), entry.getValue());
                    set.add(bitIndex);
                }
            }
            if (set.size() > 0) {
                SPreferenceCommonHelper.setString(context, AC_REDDOT_INFO_JSON_SP, jsonObject.toString());
                reload(context, set);
            }
        } catch (JSONException e) {
            UCLogUtil.e(TAG, e);
        }
    }

    private static String lastTimestampKey(@NonNull int id) {
        return PREFIX_TIMESTAMP + id;
    }

    /**
     * Walks the config array depth-first, expanding nested String[] entries and skipping other
     * types, so keys are numbered in flattened order: {"a", {"b","c"}} gives a=0, b=1, c=2.
     */
    private static void loadConfig(Object[] array) {
        for (Object obj : array) {
            if (obj instanceof String[]) {
                loadConfig((String[]) obj);
            } else if (obj instanceof String) {
                redDotMap.put(obj.toString(), redDotMap.size());
            }
        }
    }

    /**
     * A missing or unparsable preference yields an empty object. Each call returns a new object,
     * so changes persist only when written back with setString.
     */
    private static JSONObject obtainRedDotInfo(Context context) {
        JSONObject jsonObject;
        String jsonFull = SPreferenceCommonHelper.getString(context, AC_REDDOT_INFO_JSON_SP, JSON_EMPTY);
        try {
            jsonObject = new JSONObject(jsonFull);
        } catch (Exception e) {
            jsonObject = new JSONObject();
        }
        return jsonObject;
    }

    private static String reddotEnableKey(@NonNull int id) {
        return PREFIX_REDDOT_ENABLE + id;
    }

    /**
     * A dot shows only when its enable flag is true, its tap count is below the limit and more
     * than the cycle has passed since its last tap. Example, with a cycle of 1 and a limit of 3: a
     * dot tapped twice, last 2 hours ago, stays hidden because 2 h is under 86,400,000 ms; it
     * shows again a day later, and after a third tap it stays hidden until cleared. Bits outside
     * the set keep their value, but the post always fires.
     */
    private static void reload(Context context, Set<Integer> set) {
        long cycleLimit = DAY_TIMESTAMP * acRedCycle();
        int timesLimit = acRedTimes();
        UCLogUtil.d(TAG, "cycleLimit:" + cycleLimit + ",timesLimit:" + timesLimit);
        JSONObject jsonObject = obtainRedDotInfo(context);

        for (Integer key : set) {
            String timesKey = timesKey(key);
            int currentTimes = jsonObject.optInt(timesKey, 0);
            long lastTimestamp = jsonObject.optLong(lastTimestampKey(key), 0);
            boolean timesValid = currentTimes < timesLimit;
            // A last timestamp of 0, meaning never tapped or reset, makes the elapsed time equal
            // to the current epoch time.
            boolean cycleValid = (System.currentTimeMillis() - lastTimestamp) > cycleLimit;

            redDotBit.set(key, jsonObject.optBoolean(reddotEnableKey(key), false)
                    && timesValid && cycleValid);
        }
        reloadLiveData.postValue(System.currentTimeMillis());
    }

    /**
     * A tap counts only while the dot is visible; taps on a hidden or unknown dot change nothing.
     */
    public static void tapReddot(Context context, String key) {
        Integer bitIndex = redDotMap.get(key);
        if (null != bitIndex) {
            boolean oldValue = redDotBit.get(bitIndex);
            if (oldValue) {
                // Clearing the bit first keeps the dot hidden even if the JSON update below throws
                // before reload runs.
                redDotBit.set(bitIndex, false);
                // redDotBit发生了改变
                String timesKey = timesKey(bitIndex);
                try {
                    JSONObject jsonObject = obtainRedDotInfo(context);
                    jsonObject.put(timesKey, jsonObject.optInt(timesKey, 0) + 1);
                    jsonObject.put(lastTimestampKey(bitIndex), System.currentTimeMillis());
                    SPreferenceCommonHelper.setString(context, AC_REDDOT_INFO_JSON_SP, jsonObject.toString());
                    Set<Integer> set = new HashSet<>();
                    set.add(bitIndex);
                    reload(context, set);
                } catch (Exception e) {
                    UCLogUtil.e(e);
                }
            }
        }
    }

    private static String timesKey(@NonNull int id) {
        return PREFIX_TIMES + id;
    }

    /**
     * Clears every bit and replaces all stored flags and counters with an empty object. No reload
     * is posted, so observers are not notified, and the dots stay hidden until initRedDot writes
     * new flags.
     */
    public static void clearReddotInfo(Context context) {
        redDotBit.clear();
        SPreferenceCommonHelper.setString(context, AC_REDDOT_INFO_JSON_SP, JSON_EMPTY);
    }
}
