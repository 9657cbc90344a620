/*
 * Stand-in for com.heytap.statistics.NearMeStatistics (the vendor statistics SDK, served by no
 * registry): a plain stand-in that keeps the events it is given and marks them uploaded on
 * startUpload; nothing is sent anywhere.
 */
package com.heytap.statistics;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class NearMeStatistics {

    /** One recorded event: its system id, event id and name, and its values. */
    public static final class Event {
        public final int sysId;
        public final String eventId;
        public final String eventName;
        public final Map<String, String> values;
        public boolean uploaded;

        Event(int sysId, String eventId, String eventName, Map<String, String> values) {
            this.sysId = sysId;
            this.eventId = eventId;
            this.eventName = eventName;
            this.values = values;
        }
    }

    public static final List<Event> EVENTS = new ArrayList<>();

    private NearMeStatistics() {
    }

    public static synchronized void onCommon(Context context, int sysId, String eventId, String eventName,
            HashMap<String, String> values) {
        EVENTS.add(new Event(sysId, eventId, eventName, new HashMap<>(values)));
    }

    /** The account that later events belong to. */
    public static volatile String ssoid;

    public static void setSsoID(Context context, String ssoid) {
        NearMeStatistics.ssoid = ssoid;
    }

    public static void removeSsoID(Context context) {
        NearMeStatistics.ssoid = null;
    }

    /** Whether the SDK may send (the CTA check passed, the network switch on). */
    public static volatile boolean ctaCheckPass;
    public static volatile boolean switchOn;

    public static void setCtaCheckPass(Context context, boolean pass) {
        ctaCheckPass = pass;
    }

    public static void setSwitchOn(Context context, boolean on) {
        switchOn = on;
    }

    /** An event of a log tag, kept as one of system 0 named by its tag. */
    public static synchronized void onCommon(Context context, String logTag, String eventId, Map<String, String> values) {
        EVENTS.add(new Event(0, eventId, logTag, new HashMap<>(values)));
    }

    public static synchronized void startUpload(Context context) {
        for (Event event : EVENTS) {
            event.uploaded = true;
        }
    }
}
