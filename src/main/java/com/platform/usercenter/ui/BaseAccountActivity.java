/*
 * Base activity for the account screens. On create it registers with AccountActivityManager,
 * checks the engine, sets the orientation from mIsPad, makes the status bar transparent, colours
 * the navigation bar and applies theme overlays. On destroy it unregisters. While resumed it
 * observes the "token_expired" bus channel, and it removes that channel on create and on pause.
 * Activity results go to the attached fragments, reaching one level into NavHostFragment, and
 * permission results go to PermissionsManager. Resources come back without font scaling.
 */
package com.platform.usercenter.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import com.heytap.nearx.uikit.utils.NearThemeOverlay;
import com.platform.usercenter.ac.components.HtClient;
import com.platform.usercenter.ac.diff.api.IDiffProvider;
import com.platform.usercenter.ac.support.permissions.PermissionsManager;
import com.platform.usercenter.ac.support.webview.CommonJumpHelper;
import com.platform.usercenter.bus.LiveEventBus;
import com.platform.usercenter.sdk.verifysystembasic.utils.DisplayUtils;
import com.platform.usercenter.sdk.verifysystembasic.utils.TranslucentBarUtil;
import com.platform.usercenter.tools.log.UCLogUtil;
import com.platform.usercenter.tools.os.Version;
import com.platform.usercenter.tools.storage.SPreferenceCommonHelper;
import com.platform.usercenter.ui.open.UserCenterContainerActivity;
import com.platform.usercenter.utils.AccountActivityManager;

import java.util.List;

/**
 * 父activity，包含公共处理逻辑
 */
public class BaseAccountActivity extends AppCompatActivity {

    /**
     * Built from BaseAccountActivity.class, so subclasses log under the base class name rather
     * than their own.
     */
    private final String TAG = BaseAccountActivity.class.getCanonicalName();
    /**
     * Read once in onCreate by setScreenRotate. It stays false unless set before onCreate runs,
     * and false gives the no-sensor orientation.
     */
    public boolean mIsPad;

    /**
     * Runs on each "token_expired" event received while resumed. It zeroes the stored
     * secondary-token refresh time and asks the diff provider to open its page with request type
     * REQUEST_TYPE_SIGN_IN. Any exception on that path falls back to the re-sign-in page.
     */
    private final Observer<Boolean> mTokenObserver = expired -> {
        try {
            SPreferenceCommonHelper.setLong(BaseAccountActivity.this, "key_last_refresh_secondarytoken_date", 0L);
            Bundle bundle = new Bundle();
            bundle.putInt("extra_request_type_key", UserCenterContainerActivity.REQUEST_TYPE_SIGN_IN);
            HtClient.get().getComponentService().getProvider(IDiffProvider.class).startActivity(BaseAccountActivity.this, bundle);
        } catch (Exception e) {
            CommonJumpHelper.jumpToReSignin(BaseAccountActivity.this, "");
        }
    };

    /**
     * Returns the fragment added under tag, or null if there is none. The cast is unchecked, so a
     * fragment of another type only fails with ClassCastException where the caller assigns it.
     */
    public final <T extends Fragment> T supportFragment(String tag) {
        return (T) getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Override
    public Resources getResources() {
        // Every resource lookup on this activity goes through this wrapper, including the
        // navigation bar colour read in onCreate.
        return DisplayUtils.getFontNoScaleResource(this, super.getResources());
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 将结果分发给所有fragment，包括NavHostFragment中的子fragment
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        // A fragment that is not added is skipped, and dispatch goes on with the fragments after
        // it in the list.
        for (Fragment fragment : fragments) {
            if (!fragment.isAdded()) {
                UCLogUtil.e(TAG, "not is Add");
                continue;
            }
            // Only the direct children of a NavHostFragment receive the result, not the host
            // itself. Those children are not checked with isAdded, and deeper fragments are not
            // reached.
            if (fragment instanceof NavHostFragment) {
                List<Fragment> fragmentList = ((NavHostFragment) fragment).getChildFragmentManager().getFragments();
                for (Fragment f : fragmentList) {
                    f.onActivityResult(requestCode, resultCode, data);
                }
            } else {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with removeActivity in onDestroy, so the manager holds this activity from
        // creation until destruction.
        AccountActivityManager.addActivity(this);
        HtClient.get().assertEngine();
        // mIsPad is read here, so any injection of it has to finish before super.onCreate reaches
        // this line.
        setScreenRotate(this, mIsPad);
        Window window = getWindow();
        if (Version.hasL()) {
            //透明状态栏
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        if (Version.hasL_MR1()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setNavigationBarColor(getResources().getColor(com.platform.usercenter.account.R.color.navigation_bar_color));
            }
        }
        TranslucentBarUtil.INSTANCE.toStatusbarLight(window, this);
        NearThemeOverlay.getInstance().applyThemeOverlays(this);
        // A non-null return is only logged, and setup goes on either way. The channel is observed
        // again only from onResume.
        Object o = LiveEventBus.get().remove("token_expired");
        if (o != null) {
            UCLogUtil.i(TAG, "remove token_expired success");
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AccountActivityManager.removeActivity(this);
    }

    @Override
    public void onPause() {
        // Paired with the observe call in onResume, and done before super.onPause.
        LiveEventBus.get().remove("token_expired");
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions,
                grantResults.length > 0 ? grantResults : new int[1]);
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }

    @Override
    public void onResume() {
        // Registered with this activity as lifecycle owner, before super.onResume.
        LiveEventBus.get().with("token_expired", Boolean.class).observe(this, mTokenObserver);
        super.onResume();
    }

    /**
     * 设置activity的横竖屏显示模式
     *
     * @param activity Activity
     * @param isPad    是否是Pad
     */
    public void setScreenRotate(Activity activity, boolean isPad) {
        // SCREEN_ORIENTATION_BEHIND takes the orientation of the activity beneath in the stack.
        // NOSENSOR uses the natural orientation and ignores the sensor.
        if (isPad) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_BEHIND);
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
        }
    }
}
