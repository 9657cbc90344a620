/*
 * Tracks which calling app a request is made on behalf of, keyed by the Android task id of the
 * activity that received it. setReqAppInfo parses the JSON it is given and stores the result under
 * the last created activity's task. Every getter then looks up the entry for the resumed
 * activity's task, or else the last created activity's task, and falls back to
 * USER_CENTER_APPINFO. mReqAppInfo caches the last resolved info, and isOwnOpen reads only that
 * cache. The map is static and shared through the single instance.
 */
package com.platform.usercenter.common.business;

import android.app.Activity;
import android.text.TextUtils;
import android.util.SparseArray;

import com.platform.usercenter.BaseApp;
import com.platform.usercenter.tools.ApkInfoHelper;
import com.platform.usercenter.tools.log.UCLogUtil;
import com.platform.usercenter.util.ActivityManager;

public class GlobalReqPackageManager {

    /**
     * Maps task id to caller info. Entries are added by both setters and removed by
     * removeAppInfoByTaskId or clearReqPackage.
     */
    private static final SparseArray<AppInfo> mAppInfoMap = new SparseArray<>();
    private AppInfo mReqAppInfo = CommonBusinessConstants.USER_CENTER_APPINFO;

    private static final String PACKAGE_SYMBOL = ".";

    public static class LazyHolder {

        public static final GlobalReqPackageManager INSTANCE = new GlobalReqPackageManager();

        private LazyHolder() {
        }
    }

    public static GlobalReqPackageManager getInstance() {
        return LazyHolder.INSTANCE;
    }

    /**
     * 获取 传过来的参数,兼容各种传参,获取参数
     */
    private AppInfo getAppInfoInner() {
        // Prefers the resumed activity and falls back to the last created one. With no activity at
        // all, the default info is cached and returned.
        Activity activity = ActivityManager.getResumeActivity();
        if (activity == null) {
            activity = ActivityManager.getLastCreateActivity();
        }
        if (activity == null) {
            mReqAppInfo = CommonBusinessConstants.USER_CENTER_APPINFO;
            return mReqAppInfo;
        }
        AppInfo appInfo = mAppInfoMap.get(activity.getTaskId());
        // A task with no registered entry resolves to the default info, which also becomes the
        // cached value.
        if (appInfo == null) {
            appInfo = CommonBusinessConstants.USER_CENTER_APPINFO;
        }
        mReqAppInfo = appInfo;
        return appInfo;
    }


    /**
     * 清除缓存包路径
     */
    public void clearReqPackage() {
        mReqAppInfo = CommonBusinessConstants.USER_CENTER_APPINFO;
        mAppInfoMap.clear();
    }

    public SparseArray<AppInfo> getAllAppInfo() {
        // Returns the static map itself, so changes made by the caller affect later lookups.
        return mAppInfoMap;
    }

    public String getAppCode() {
        return getAppInfoInner().getAppCode();
    }

    public int getAppVersion() {
        return getAppInfoInner().getAppVersion();
    }

    public  String getPackageName(){
        return getAppInfoInner().getPackageName();
    }

    public AppInfo getReqAppInfo() {
        return getAppInfoInner();
    }

    public String getSecreKey() {
        return getAppInfoInner().getSecreKey();
    }

    public boolean isOwnOpen() {
        // Reads the cache without resolving again, so the answer reflects the last getter or
        // setter call. A null cache counts as own open.
        return mReqAppInfo == null
                || CommonBusinessConstants.USERCENTRT_PKG_NAGE.equalsIgnoreCase(mReqAppInfo.packageName);
    }

    public void removeAppInfoByTaskId(int taskId) {
        mAppInfoMap.remove(taskId);
    }

    /**
     * 设置需要动态请求的 参数
     */
    public void setReqAppInfo(String appInfo) {
        if (!TextUtils.isEmpty(appInfo)) {
            AppInfo info = AppInfo.fromJson(appInfo);

            if (info != null) {
                int appVersion = info.getAppVersion();
                String appKey = info.getSecreKey();
                String pkg = info.packageName;
                // An info with an empty key, version 0 and a package name without a dot is
                // replaced by the default info. For example, package "abc" with version 0 and key
                // "" is rejected.
                if (TextUtils.equals(appKey, "") && appVersion == 0 && pkg != null && !pkg.contains(PACKAGE_SYMBOL)) {
                    UCLogUtil.e(("GlobalReqPackageManager is appCode = 0 and key empty"));
                    mReqAppInfo = CommonBusinessConstants.USER_CENTER_APPINFO;
                } else {
                    mReqAppInfo = info;
                }
            }

            // Runs even when parsing returned null; in that case the previous mReqAppInfo is
            // stored under the current task.
            if (ActivityManager.getLastCreateActivity() != null) {
                mAppInfoMap.put(ActivityManager.getLastCreateActivity().getTaskId(), mReqAppInfo);
            }
        }
        if (mReqAppInfo == null) {
            mReqAppInfo = CommonBusinessConstants.USER_CENTER_APPINFO;
        }
        // 设置包名兼容逻辑
        String pkgName = mReqAppInfo.getPackageName();
        // pkgName is read before the rename, so the version lookup below uses the original package
        // name. Both setters here modify the stored object itself, which is the same object placed
        // in the map.
        if ("com.oppo.settings".equals(pkgName)) {
            mReqAppInfo.setPackageName("com.android.settings");
        }

        // A version of 0 or below is filled from the installed package's version code.
        if (mReqAppInfo.getAppVersion() <= 0 ) {
            mReqAppInfo.setAppVersion(ApkInfoHelper.getVersionCode(BaseApp.mContext, pkgName));
        }
    }

    /**
     * 设置需要动态请求的 参数
     */
    public void setReqAppinfo(AppInfo appInfo) {
        // Only registers the info for the task. It neither updates mReqAppInfo nor applies the
        // package and version adjustments of the string overload.
        if(null != appInfo && ActivityManager.getLastCreateActivity() != null) {
            mAppInfoMap.put(ActivityManager.getLastCreateActivity().getTaskId(), appInfo);
        }
    }
}
