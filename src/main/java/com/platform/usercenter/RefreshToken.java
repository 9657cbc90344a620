/*
 * Decides when to refresh account tokens and starts the refresh. refresh runs on a worker thread,
 * returns early when there is no account or no network, and goes on only when more than two days
 * have passed since the stored time. It then posts a new RefreshToken to the UI thread, where
 * LiveData.observeForever may be called. run reads the account, stores the next time, and then
 * refreshes either the secondary token or the token through the injected repository, logging only
 * the outcome.
 */
package com.platform.usercenter;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.platform.usercenter.ac.storage.CoreInject;
import com.platform.usercenter.ac.storage.table.AccountInfo;
import com.platform.usercenter.basic.core.mvvm.Resource;
import com.platform.usercenter.di.DaggerRefreshTokenProviderComponent;
import com.platform.usercenter.repository.IRefreshTokenRepository;
import com.platform.usercenter.tools.log.UCLogUtil;
import com.platform.usercenter.tools.net.NetInfoHelper;
import com.platform.usercenter.tools.storage.SPreferenceCommonHelper;
import com.platform.usercenter.tools.thread.BackgroundExecutor;
import com.platform.usercenter.utils.AccountConfigManagerUtil;

public class RefreshToken implements Runnable {

    private static final String KEY_LAST_RECEIVE_TIME = "key_alarm_refresh_token_service";

    private static final String TAG = "RefreshToken";
    /**
     * Two days in milliseconds: 2*24*60*60*1000 = 172,800,000.
     */
    private static final long INTERVAL_TIME = 2 * 24 * 60 * 60 * 1000L;

    private static final String REFRESH_SECOND_TOKEN = "refreshSecondToken";

    /**
     * 是否有次级token
     */
    private final boolean mHasSecondaryToken;

    public IRefreshTokenRepository mRefreshTokenRepository;

    public RefreshToken(boolean hasSecondaryToken) {
        mHasSecondaryToken = hasSecondaryToken;
        // Dagger fills mRefreshTokenRepository here, so it is set before run or any refresh step
        // uses it.
        DaggerRefreshTokenProviderComponent.builder()
                .coreComponent(CoreInject.Companion.get().getCoreComponent())
                .build()
                .inject(this);
    }

    private static boolean isDispersePassV1() {
        // The stored value is a future time written by run, so a pass needs more than two days
        // past it. For example, a run at T that stores T+1h passes again only after T+49h.
        long lastTime = SPreferenceCommonHelper.getLong(BaseApp.mContext, KEY_LAST_RECEIVE_TIME);
        long now = System.currentTimeMillis();
        if (now - lastTime > INTERVAL_TIME) {
            return true;
        }
        return false;
    }

    private static long nextTriggerTime() {
        // 0~3个小时内随机触发
        long triggerTime = (long) (Math.random() * 3.0 * 3.6E06);
        return triggerTime;
    }

    /**
     * 刷新token
     */
    @WorkerThread
    public static void refresh(boolean isAccountExists, boolean hasSecondaryToken) {
        if (!isAccountExists) {
            return;
        }
        if (!NetInfoHelper.isConnectNet(BaseApp.mContext)) {
            return;
        }

        // 是否达到刷新token的时间 时间范围内，非批次常规算法判断
        if (isDispersePassV1()) {
            refreshTokenInner(hasSecondaryToken);
        }

    }

    /**
     * 次级token刷新
     */
    private void refreshSecondaryToken(@NonNull AccountInfo accountEntity) {
        // Only a config value of "true", in any letter case, turns the refresh on; the "false"
        // default and any other value return early.
        String isOpen = AccountConfigManagerUtil.getValue(REFRESH_SECOND_TOKEN, "false");
        if (!Boolean.parseBoolean(isOpen)) {
            return;
        }

        String refreshTicket = accountEntity.getRefreshTicket();
        String primaryToken = accountEntity.getPrimaryToken();
        String ssoId = accountEntity.getSsoid();
        String userName = accountEntity.getUserName();
        // The package list is queried first and then handed to the secondary-token request, whose
        // result is only logged.
        mRefreshTokenRepository.queryPkgList().observeForever(pkgList -> {
            mRefreshTokenRepository
                    .refreshSecondaryToken(refreshTicket, primaryToken, ssoId, userName, pkgList)
                    .observeForever(refreshTokenResultResource -> {
                        if (Resource.isSuccessed(refreshTokenResultResource.status)
                                && refreshTokenResultResource.data != null) {
                            UCLogUtil.i(TAG, "contentProvider refresh secondary is success");
                        } else if (Resource.isError(refreshTokenResultResource.status)) {
                            UCLogUtil.i(TAG, "contentProvider refresh secondary is fail "+ refreshTokenResultResource.code+refreshTokenResultResource.message);
                        }
                    });
        });

    }

    private static void refreshTokenInner(boolean hasSecondaryToken) {
        // Moves the work to the main thread because run registers observeForever, which LiveData
        // accepts only there.
        BackgroundExecutor.runOnUiThread(new RefreshToken(hasSecondaryToken));
    }

    private void tokenUpgrade(@NonNull AccountInfo acEntity) {
        String ssoId = acEntity.getSsoid();
        String refreshTicket = acEntity.getRefreshTicket();
        String userName = acEntity.getUserName();
        // Only the ssoid, refresh ticket and user name come from the account; the primary token
        // and password are sent as empty strings, with the last flag set to true.
        String primaryToken = "";
        String password = "";

        mRefreshTokenRepository.refreshToken(ssoId, refreshTicket, primaryToken, userName, password, true)
                .observeForever(refreshTokenResultResource -> {
                    if (Resource.isSuccessed(refreshTokenResultResource.status)
                            && refreshTokenResultResource.data != null) {
                        UCLogUtil.i(TAG, "contentProvider token upgrade is success");
                    } else if (Resource.isError(refreshTokenResultResource.status)) {
                        UCLogUtil.i(TAG, "contentProvider token upgrade is fail "+refreshTokenResultResource.code+refreshTokenResultResource.message);
                    }
                });
    }

    @Override
    public void run() {
        mRefreshTokenRepository.queryAccountInfo().observeForever(accountEntity -> {
            // Each non-null value the observer receives repeats the timestamp write and the
            // refresh; null values are skipped.
            if (accountEntity == null) {
                return;
            }

            // 设置下次触发时间
            SPreferenceCommonHelper.setLong(BaseApp.mContext, KEY_LAST_RECEIVE_TIME,
                    System.currentTimeMillis() + nextTriggerTime());

            if (mHasSecondaryToken) {
                refreshSecondaryToken(accountEntity);
            } else {
                tokenUpgrade(accountEntity);
            }
        });
    }


}
