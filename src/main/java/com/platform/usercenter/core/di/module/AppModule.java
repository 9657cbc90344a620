/*
 * Supplies application-level values for dependency injection: the application context, package
 * name and signature digest, a preferences helper, an ARouter instance, screen metrics, a static
 * URL, SIM subscription data and two device flags. The constructor keeps only the application
 * context, and provideContext returns that stored object. Width and height are read from a
 * DisplayMetrics argument, so they depend on a metrics value being produced first. The factory
 * classes call these methods one by one, and those that return objects null-check the result.
 */
package com.platform.usercenter.core.di.module;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.platform.usercenter.ac.components.HtClient;
import com.platform.usercenter.ac.utils.sim.DoubleSimCardHelper;
import com.platform.usercenter.core.di.scope.AccountUiScope;
import com.platform.usercenter.core.manager.AccountSpHelper;
import com.platform.usercenter.tools.ApkInfoHelper;
import com.platform.usercenter.tools.log.UCLogUtil;
import com.platform.usercenter.tools.os.UCRuntimeEnvironment;
import com.platform.usercenter.tools.os.Version;

import java.util.Collections;
import java.util.List;

import com.alibaba.android.arouter.launcher.ARouter;

public class AppModule {
    private final Context context;
    /**
     * 构造方法
     *
     * @param context 应用上下文
     */
    public AppModule(Context context) {
        // Only the application context is stored, not the context passed in; provideContext
        // returns this one object on every call.
        this.context = context.getApplicationContext();
    }

    /**
     * ROM 版本不低于 10 或系统为 Android Q 及以上时返回 true
     */
    @AccountUiScope
    public boolean provideScreenPass() {
        // Example: a ROM version code of 9 on an Android Q device still yields true through the
        // second check, while code 10 yields true on any Android version.
        return UCRuntimeEnvironment.mRomVersionCode >= 10 || Version.hasQ();
    }

    /**
     * 上下文
     *
     * @return 返回上下文参数
     */
    @AccountUiScope
    public Context provideContext() {
        return context;
    }

    /**
     * 应用包名
     *
     * @param context 上下文
     * @return 包名
     */
    @AccountUiScope
    public String providePackageName(Context context) {
        return context.getPackageName();
    }

    @AccountUiScope
    public ARouter provideARouter(Context context) {
        // The cast needs the Application object; an Activity context would throw
        // ClassCastException. ARouter is initialised before its instance is read.
        ARouter.init((Application) context);
        return ARouter.getInstance();
    }

    /**
     * 应用包名对应签名信息
     *
     * @param context     上下文
     * @param packageName 包名
     * @return 签名
     */
    @AccountUiScope
    public String providePackageSign(Context context, String packageName) {
        // The helper takes the package name first and the context second, the reverse of this
        // method's parameter order.
        return ApkInfoHelper.getSignatureDigest(packageName, context);
    }


    /**
     * SharePreference分装
     *
     * @param context 上下文
     */
    @AccountUiScope
    public AccountSpHelper provideAccountSpHelper(Context context) {
        return AccountSpHelper.getInstance(context);
    }

    @AccountUiScope
    public int initIsDoubleTelephone(@NonNull final Context context) {
        // Delegates wholly to DoubleSimCardHelper; the int result is not interpreted here.
        return DoubleSimCardHelper.initIsDoubleTelephone(context);
    }

    /**
     * DisplayMetrics
     */
    @AccountUiScope
    public DisplayMetrics provideDisplayMetrics(Context context) {
        // A new DisplayMetrics is filled in place by getMetrics, so every call reports the default
        // display's size at that moment.
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager manager = (WindowManager) (context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE));
        manager.getDefaultDisplay().getMetrics(dm);
        return dm;
    }

    /**
     * width
     */
    @AccountUiScope
    public int provideWidth(DisplayMetrics metric) {
        return metric.widthPixels;
    }

    /**
     * height
     */
    @AccountUiScope
    public int provideHeight(DisplayMetrics metric) {
        return metric.heightPixels;
    }

    @AccountUiScope
    public String provideStaticUrl() {
        // Reads the URL from the HtClient configuration on each call; a null URL would fail the
        // factory's null check.
        return HtClient.get().getConfig().getStaticUrl();
    }

    @AccountUiScope
    public List<SubscriptionInfo> getSimInfo(@NonNull final Context context) {
        // SubscriptionManager.from and the active subscription query need API 22 (LOLLIPOP_MR1),
        // so older devices get an empty list.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            return Collections.emptyList();
        } else {
            // The subscription query needs READ_PHONE_STATE; without it an empty list is returned
            // and the query is never made.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return Collections.emptyList();
            }

            try {
                List<SubscriptionInfo> simInfoActive =
                        SubscriptionManager.from(context).getActiveSubscriptionInfoList();
                // The system can return null, for example with no active SIM; it becomes an empty
                // list, so no path of this method returns null.
                if (simInfoActive == null) {
                    simInfoActive = Collections.emptyList();
                }
                return simInfoActive;
            } catch (Exception e) {
                // Any failure is only logged and falls through to the empty list below.
                UCLogUtil.e("getSimInfo-->" + e.getMessage());
            }

            return Collections.emptyList();
        }
    }

}
