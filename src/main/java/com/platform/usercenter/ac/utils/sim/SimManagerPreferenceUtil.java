package com.platform.usercenter.ac.utils.sim;

import android.content.Context;
import android.content.SharedPreferences;

import com.platform.usercenter.basic.provider.UCSystemInfoXor8Provider;

/**
 * SharePrefrence工具类
 *
 */
class SimManagerPreferenceUtil {
    /**
     * 手机平台标准量化数值 联发科
     */
    public static int STATISTICS_PLATFORM_MTK = 1;

    /**
     * 手机平台标准量化数值 高通
     */
    public static int STATISTICS_PLATFORM_QUALCOMM = 2;

    /**
     * Key for the int written by setMobileFlatForm and read by getMobileFlatForm.
     */
    public static final String SP_NAME_MOBILE_PLATFORM = "sp_name_mobile_platform";

    /**
     * Key for the boolean written by setIsDoubleSim and read by isDoubleSim.
     */
    public static final String SP_NAME_MOBILE_IS_DOUBLE_SIM = "sp_name_is_double_sim";

    public SimManagerPreferenceUtil() {
    }

    /**
     * All accessors share one private preferences file named by the package name plus a suffix
     * from UCSystemInfoXor8Provider. Changing either part makes every key read from a different,
     * empty file.
     */
    public static SharedPreferences getSharedPreferences(Context context) {
        SharedPreferences sharedPreferences = context
                .getSharedPreferences(context.getPackageName() + UCSystemInfoXor8Provider.getPropertyDoublesimPreferenceXor8(),
                        Context.MODE_PRIVATE);
        return sharedPreferences;
    }

    /**
     * 获取SharePrefrence keyName的value，若没有则为false
     *
     * @param context
     * @param keyName
     * @return
     */
    public static boolean getBoolean(Context context, String keyName) {
        return getBoolean(context, keyName, false);
    }

    /**
     * 获取SharePrefrence keyName的value，若没有则为defaultValue
     *
     * @param context
     * @param keyName
     * @param defaultValue
     * @return
     */
    public static boolean getBoolean(Context context, String keyName,
            boolean defaultValue) {
        return getSharedPreferences(context).getBoolean(keyName, defaultValue);
    }

    /**
     * 获取SharePrefrence keyName的value，若没有则为0
     *
     * @param context
     * @param keyName
     * @return
     */
    public static int getInt(Context context, String keyName) {
        return getInt(context, keyName, 0);
    }

    /**
     * 获取SharePrefrence keyName的value，若没有则为defaultValue
     *
     * @param context
     * @param keyName
     * @param defaultValue
     * @return
     */
    public static int getInt(Context context, String keyName,
            int defaultValue) {
        return getSharedPreferences(context).getInt(keyName, defaultValue);
    }

    /**
     * 获取SharePrefrence keyName的value，若没有则为0
     *
     * @param context
     * @param keyName
     * @return
     */
    public static long getLong(Context context, String keyName) {
        return getLong(context, keyName, 0);
    }

    /**
     * 获取SharePrefrence keyName的value，若没有则为defaultValue
     *
     * @param context
     * @param keyName
     * @param defaultValue
     * @return
     */
    public static long getLong(Context context, String keyName,
            long defaultValue) {
        return getSharedPreferences(context).getLong(keyName, defaultValue);
    }

    /**
     * 获取mobile平台
     */
    public static int getMobileFlatForm(Context context) {
        // Returns 0 when nothing was stored, and 0 matches neither STATISTICS_PLATFORM_MTK (1) nor
        // STATISTICS_PLATFORM_QUALCOMM (2).
        return getInt(context, SP_NAME_MOBILE_PLATFORM);
    }

    /**
     * 获取SharePrefrence keyName的value，若没有则为null
     *
     * @param context
     * @param keyName
     * @return
     */
    public static String getString(Context context, String keyName) {
        return getString(context, keyName, null);
    }

    /**
     * 获取SharePrefrence keyName的value，若没有则为defaultValue
     *
     * @param context
     * @param keyName
     * @param defaultValue
     * @return
     */
    public static String getString(Context context, String keyName,
            String defaultValue) {
        return getSharedPreferences(context).getString(keyName, defaultValue);
    }

    public static boolean isDoubleSim(Context context) {
        // Reads false until setIsDoubleSim has stored a value.
        return getBoolean(context, SP_NAME_MOBILE_IS_DOUBLE_SIM);
    }

    /**
     * 设置SharePrefrence keyName的value为boolean
     *
     * @param context
     * @param keyName
     * @param value
     */
    public static void setBoolean(Context context, String keyName, boolean value) {
        // commit() writes to storage synchronously, so the new value is persisted when this method
        // returns.
        getSharedPreferences(context).edit().putBoolean(keyName, value).commit();
    }

    /**
     * 设置SharePrefrence keyName的value为int
     *
     * @param context
     * @param keyName
     * @param value
     */
    public static void setInt(Context context, String keyName, int value) {
        // Same synchronous commit() as setBoolean.
        getSharedPreferences(context).edit().putInt(keyName, value).commit();
    }

    /**
     * SharedPreferences存储"是否双卡标示"
     */
    public static void setIsDoubleSim(Context context, boolean has) {
        setBoolean(context, SP_NAME_MOBILE_IS_DOUBLE_SIM, has);
    }

    /**
     * 设置SharePrefrence keyName的value为long
     *
     * @param context
     * @param keyName
     * @param value
     */
    public static void setLong(Context context, String keyName, long value) {
        // Same synchronous commit() as setBoolean.
        getSharedPreferences(context).edit().putLong(keyName, value).commit();
    }

    /**
     * 保存mobile平台
     *
     * @param context
     * @param mobileFlatForm
     */
    public static void setMobileFlatForm(Context context, int mobileFlatForm) {
        setInt(context, SP_NAME_MOBILE_PLATFORM, mobileFlatForm);
    }

    /**
     * 设置SharePrefrence keyName的value为String
     *
     * @param context
     * @param keyName
     * @param value
     */
    public static void setString(Context context, String keyName, String value) {
        // Same synchronous commit() as setBoolean. A null value is handed to putString as is.
        getSharedPreferences(context).edit().putString(keyName, value).commit();
    }
}
