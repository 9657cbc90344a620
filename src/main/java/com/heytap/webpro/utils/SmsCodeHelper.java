package com.heytap.webpro.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Watches the device's SMS inbox and hands the verification code of each new message (the first
 * run of exactly codeLength digits) to the registered pages.
 */
public final class SmsCodeHelper {

    public interface SmsCodeCallback {
        void onSmsCode(int hashCode, String smsCode);
    }

    private static final Uri SMS_URI = Uri.parse("content://sms");
    private static final Uri INBOX_URI = Uri.parse("content://sms/inbox");

    private static SmsCodeHelper instance;

    private final ContentResolver resolver;
    private final Map<Integer, Integer> codeLengths = new LinkedHashMap<>();
    private final Map<Integer, SmsCodeCallback> callbacks = new LinkedHashMap<>();
    private final ContentObserver observer = new ContentObserver(new Handler(Looper.getMainLooper())) {
        @Override
        public void onChange(boolean selfChange) {
            onNewSms();
        }
    };
    private boolean observing;

    private SmsCodeHelper(Activity activity) {
        resolver = activity.getApplicationContext().getContentResolver();
    }

    public static synchronized SmsCodeHelper getInstance(Activity activity) {
        if (instance == null) {
            instance = new SmsCodeHelper(activity);
        }
        return instance;
    }

    public synchronized void register(int hashCode, int codeLength, SmsCodeCallback callback) {
        codeLengths.put(hashCode, codeLength);
        callbacks.put(hashCode, callback);
        if (!observing) {
            resolver.registerContentObserver(SMS_URI, true, observer);
            observing = true;
        }
    }

    public synchronized void unregister(int hashCode) {
        codeLengths.remove(hashCode);
        callbacks.remove(hashCode);
    }

    /** Stops watching the inbox and forgets every page. */
    public synchronized void destroy() {
        callbacks.clear();
        codeLengths.clear();
        if (observing) {
            resolver.unregisterContentObserver(observer);
            observing = false;
        }
        if (instance == this) {
            instance = null;
        }
    }

    private void onNewSms() {
        String body = latestBody();
        Map<Integer, SmsCodeCallback> current;
        Map<Integer, Integer> lengths;
        synchronized (this) {
            current = new LinkedHashMap<>(callbacks);
            lengths = new LinkedHashMap<>(codeLengths);
        }
        for (Map.Entry<Integer, SmsCodeCallback> entry : current.entrySet()) {
            Integer length = lengths.get(entry.getKey());
            entry.getValue().onSmsCode(entry.getKey(), findCode(body, length == null ? 6 : length));
        }
    }

    private String latestBody() {
        try (Cursor cursor = resolver.query(INBOX_URI, new String[]{"body"}, null, null, "date DESC")) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (RuntimeException e) {
            // No readable SMS provider: no code.
        }
        return null;
    }

    static String findCode(String body, int codeLength) {
        if (body == null) {
            return null;
        }
        Matcher matcher = Pattern.compile("(?<!\\d)\\d{" + codeLength + "}(?!\\d)").matcher(body);
        return matcher.find() ? matcher.group() : null;
    }
}
