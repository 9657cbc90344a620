/*
 * Exposes account and token operations as LiveData streams. Each network method wraps a
 * RefreshTokenDataSource call in a BaseNetworkBound handler. The login-style methods
 * (refreshToken, validateLoginPassword, validateVerifyCodeAndLogin, refreshSecondaryToken) also
 * override saveCallResult so the response is written into IStorageRepository. Local queries run
 * storage reads inside ComputableLiveData. After a login-style response is stored,
 * updateSecondaryToken saves per-package secondary tokens and sends login-result and user-info
 * broadcasts for the package making the current request. getTicket takes its secondary token from
 * the account provider looked up in the constructor.
 */
package com.platform.usercenter.repository;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.nearme.aidl.UserEntity;
import com.platform.usercenter.BaseApp;
import com.platform.usercenter.ac.components.HtClient;
import com.platform.usercenter.ac.components.provider.ComponentException;
import com.platform.usercenter.ac.di.Local;
import com.platform.usercenter.ac.di.Remote;
import com.platform.usercenter.ac.storage.repository.IStorageRepository;
import com.platform.usercenter.ac.storage.table.AccountAndSecondaryToken;
import com.platform.usercenter.ac.storage.table.AccountInfo;
import com.platform.usercenter.ac.storage.table.SecondaryTokenInfo;
import com.platform.usercenter.ac.storage.table.UpdateAccountInfo;
import com.platform.usercenter.ac.storage.table.UpdateDeviceId;
import com.platform.usercenter.ac.storage.table.UpdateLoginStatus;
import com.platform.usercenter.ac.storage.table.UpdatePrimaryTokenAndTicket;
import com.platform.usercenter.ac.utils.SendBroadCastHelper;
import com.platform.usercenter.basic.core.mvvm.BaseNetworkBound;
import com.platform.usercenter.basic.core.mvvm.ComputableLiveData;
import com.platform.usercenter.basic.core.mvvm.CoreResponse;
import com.platform.usercenter.basic.core.mvvm.Resource;
import com.platform.usercenter.basic.core.mvvm.protocol.BaseProtocolNoTokenHandle;
import com.platform.usercenter.basic.core.mvvm.protocol.BaseProtocolTokenHandle;
import com.platform.usercenter.common.business.GlobalReqPackageManager;
import com.platform.usercenter.components.provider.IAccountProvider;
import com.platform.usercenter.data.DiffLoginResult;
import com.platform.usercenter.data.GetTicketBean;
import com.platform.usercenter.data.QueryUserinfoTokenBean;
import com.platform.usercenter.data.RefreshSecondaryTokenBean;
import com.platform.usercenter.data.RefreshTicket;
import com.platform.usercenter.data.SendVerifyCodeBean;
import com.platform.usercenter.data.UserInfo;
import com.platform.usercenter.repository.remote.RefreshTokenDataSource;
import com.platform.usercenter.tools.ApkInfoHelper;
import com.platform.usercenter.tools.datastructure.PrototypeUtil;
import com.platform.usercenter.tools.log.UCLogUtil;
import com.platform.usercenter.utils.PackageUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class RefreshTokenRepository implements IRefreshTokenRepository {

    /**
     * Sentinel ssoid that queryUserInfoByOvertimeToken turns into an empty string before sending
     * the request.
     */
    private static final String DEFAULT_SSOID = "DEFAULT_SSOID";
    private final RefreshTokenDataSource mRemote;
    private final IStorageRepository mStorageRepository;
    /**
     * Resolved once in the constructor and left null when the component lookup throws, which is
     * why it is not final.
     */
    private IAccountProvider mProvider;

    /**
     * Looks up the account provider from the component service and logs a ComponentException
     * instead of passing it on, then keeps the injected remote source and local storage for every
     * later call.
     */
    public RefreshTokenRepository(@Remote RefreshTokenDataSource refreshTokenDataSource,
                                  @Local IStorageRepository storageRepository) {
        try {
            mProvider = HtClient.get().getComponentService().getProvider(IAccountProvider.class);
        } catch (ComponentException e) {
            UCLogUtil.e(e);
        }
        mRemote = refreshTokenDataSource;
        mStorageRepository = storageRepository;
    }

    @Override
    public void deleteDefaultAccount(@NonNull String ssoId) {
        mStorageRepository.deleteAccountById(ssoId);
    }

    @Override
    public LiveData<Resource<GetTicketBean.Response>> getTicket() {
        return new BaseNetworkBound<GetTicketBean.Response>(new BaseProtocolTokenHandle<GetTicketBean.Response>() {
            @NonNull
            @Override
            public LiveData<CoreResponse<GetTicketBean.Response>> createCall(String primaryToken) {
                return mRemote.getTicket(primaryToken);
            }

            @Override
            public LiveData<String> getSecondaryToken() {
                return mProvider.getSecondaryToken();
            }
        }).asLiveData();
    }

    @Override
    public LiveData<AccountAndSecondaryToken> queryAccountAndSecondaryToken(String pkg, String pkgSign) {
        return new ComputableLiveData<AccountAndSecondaryToken>() {
            @Override
            public AccountAndSecondaryToken compute() {
                return mStorageRepository.syncQueryInfoByPkg(pkg, pkgSign);
            }
        }.getLiveData();

    }

    @Override
    public LiveData<AccountInfo> queryAccountInfo() {
        return new ComputableLiveData<AccountInfo>() {
            @Override
            public AccountInfo compute() {
                return mStorageRepository.syncDefaultQueryInfo("1");
            }
        }.getLiveData();
    }

    @Override
    public LiveData<TreeMap<String, String>> queryPkgList() {
        return new ComputableLiveData<TreeMap<String, String>>() {
            @Override
            public TreeMap<String, String> compute() {
                TreeMap<String, String> pkgTokenMap = new TreeMap<>();
                List<SecondaryTokenInfo> infoList = mStorageRepository.syncQueryAllSecondary();
                String[] pkgList = PackageUtil.getSupportLoginPkgs(BaseApp.mContext);
                if (pkgList.length > 0) {
                    for (String pkg : pkgList) {
                        pkgTokenMap.put(pkg, "");
                    }
                }
                // Runs after the defaults are filled in so that a stored token replaces the empty
                // placeholder for the same package.
                for (SecondaryTokenInfo secondaryTokenInfo : infoList) {
                    pkgTokenMap.put(secondaryTokenInfo.getPkg(), secondaryTokenInfo.getSecondaryToken());
                }
                return pkgTokenMap;
            }
        }.getLiveData();
    }

    @Override
    public LiveData<Resource<QueryUserinfoTokenBean.Response>> queryUserInfoByOvertimeToken(final String primarySsoid,
                                                                                            final String userToken,
                                                                                            final String primaryToken) {
        // Example: "DEFAULT_SSOID" becomes "", and "123" stays "123".
        String tempSsoid = TextUtils.equals(primarySsoid, DEFAULT_SSOID) ? "" : primarySsoid;

        return new BaseNetworkBound<QueryUserinfoTokenBean.Response>(new BaseProtocolNoTokenHandle<QueryUserinfoTokenBean.Response>() {
            @NonNull
            @Override
            public LiveData<CoreResponse<QueryUserinfoTokenBean.Response>> createCall() {
                return mRemote.queryUserinfoByOvertimeToken(tempSsoid, userToken, primaryToken);
            }
        }).asLiveData();

    }

    @Override
    public LiveData<Resource<RefreshSecondaryTokenBean.Response>> refreshSecondaryToken(final String refreshTicket,
                                                                                        final String primaryToken,
                                                                                        final String ssoid,
                                                                                        final String userName,
                                                                                        final TreeMap secondaryTokens) {
        return new BaseNetworkBound<RefreshSecondaryTokenBean.Response>(
                new BaseProtocolNoTokenHandle<RefreshSecondaryTokenBean.Response>() {
                    @Override
                    public void saveCallResult(@NonNull RefreshSecondaryTokenBean.Response result) {
                        updateSecondaryToken(ssoid, userName, result.secondaryTokenMap);
                    }

                    @NonNull
                    @Override
                    public LiveData<CoreResponse<RefreshSecondaryTokenBean.Response>> createCall() {
                        return mRemote.refreshSecondaryToken(ssoid, primaryToken, secondaryTokens, refreshTicket);
                    }

                    @Override
                    public boolean shouldSaveResult() {
                        return true;
                    }
                }).asLiveData();
    }

    @Override
    public LiveData<Resource<RefreshTicket.Response>> refreshTicket(@NonNull final String primarySsoId,
                                                                    @NonNull final String primaryToken) {
        return new BaseNetworkBound<RefreshTicket.Response>(
                new BaseProtocolNoTokenHandle<RefreshTicket.Response>() {
                    @Override
                    public void saveCallResult(@NonNull RefreshTicket.Response result) {
                        UpdatePrimaryTokenAndTicket updatePrimaryTokenAndTicket = new UpdatePrimaryTokenAndTicket(result.ssoid, result.primaryToken,
                                result.refreshTicket);
                        mStorageRepository.updatePrimaryTokenAndTicket(updatePrimaryTokenAndTicket);
                    }

                    @NonNull
                    @Override
                    public LiveData<CoreResponse<RefreshTicket.Response>> createCall() {
                        return mRemote.refreshTicket(primarySsoId, primaryToken);
                    }
                }).asLiveData();
    }

    @Override
    public LiveData<Resource<DiffLoginResult>> refreshToken(final String ssoid, final String userToken,
                                                            final String primaryToken, final String userName,
                                                            final String password, final boolean isUpgrade) {

        return new BaseNetworkBound<DiffLoginResult>(new BaseProtocolNoTokenHandle<DiffLoginResult>() {
            @NonNull
            @Override
            public LiveData<CoreResponse<DiffLoginResult>> createCall() {
                return mRemote.refreshToken(ssoid, userToken, primaryToken, userName, password, isUpgrade);
            }

            @Override
            public void saveCallResult(@NonNull DiffLoginResult result) {
                UpdatePrimaryTokenAndTicket updatePrimaryTokenAndTicket = new UpdatePrimaryTokenAndTicket(result.ssoid, result.primaryToken,
                        result.refreshTicket);
                UpdateDeviceId updateDeviceId = new UpdateDeviceId(result.ssoid, result.deviceId);
                UpdateAccountInfo updateAccountInfo = new UpdateAccountInfo(result.ssoid, result.accountName,
                        PrototypeUtil.value(result.isNeedBind), result.userName, PrototypeUtil.value(result.isNameModified),
                        result.avatarUrl);
                updateToken(updateDeviceId, updatePrimaryTokenAndTicket, updateAccountInfo);
                updateSecondaryToken(result.ssoid, result.userName, result.secondaryTokenMap);
            }

            @Override
            public boolean shouldSaveResult() {
                return true;
            }

        }).asLiveData();
    }

    @Override
    public LiveData<Resource<SendVerifyCodeBean.Response>> sendVerifyCode(final String processToken,
                                                                          final String accountType) {
        return new BaseNetworkBound<SendVerifyCodeBean.Response>(new BaseProtocolNoTokenHandle<SendVerifyCodeBean.Response>() {

            @NonNull
            @Override
            public LiveData<CoreResponse<SendVerifyCodeBean.Response>> createCall() {
                return mRemote.sendVerifyCode(processToken, accountType);
            }
        }).asLiveData();
    }

    @Override
    public void updateLoginStatus(@NonNull UpdateLoginStatus updateLoginStatus) {
        mStorageRepository.updateLoginStatus(updateLoginStatus);
    }

    @Override
    public LiveData<Resource<UserInfo>> validateLoginPassword(final String processToken, final String password, final String accountType,
                                                              final String captchaCode, final String ticketNo) {
        return new BaseNetworkBound<UserInfo>(new BaseProtocolNoTokenHandle<UserInfo>() {
            @Override
            @NonNull
            public LiveData<CoreResponse<UserInfo>> createCall() {
                return mRemote.validateLoginPassword(processToken, password, accountType, captchaCode, ticketNo);
            }

            @Override
            public void saveCallResult(@NonNull UserInfo result) {
                UpdatePrimaryTokenAndTicket updatePrimaryTokenAndTicket = new UpdatePrimaryTokenAndTicket(result.ssoid, result.primaryToken,
                        result.refreshTicket);
                UpdateDeviceId updateDeviceId = new UpdateDeviceId(result.ssoid, result.deviceId);
                UpdateAccountInfo updateAccountInfo = new UpdateAccountInfo(result.ssoid, result.accountName,
                        PrototypeUtil.value(result.needBind), result.userName, PrototypeUtil.value(result.nameModified)
                        , result.avatarUrl);
                updateToken(updateDeviceId, updatePrimaryTokenAndTicket, updateAccountInfo);
                updateSecondaryToken(result.ssoid, result.userName, result.secondaryTokenMap);
            }

            @Override
            public boolean shouldSaveResult() {
                return true;
            }

        }).asLiveData();
    }

    @Override
    public LiveData<Resource<UserInfo>> validateVerifyCodeAndLogin(final String processToken, final String verifyCode
            , final String captchaCode, final String ticketNo) {
        return new BaseNetworkBound<UserInfo>(new BaseProtocolNoTokenHandle<UserInfo>() {
            @Override
            @NonNull
            public LiveData<CoreResponse<UserInfo>> createCall() {
                return mRemote.validateVerifyCodeAndLogin(processToken, verifyCode, captchaCode, ticketNo);
            }


            @Override
            public void saveCallResult(@NonNull UserInfo result) {
                UpdatePrimaryTokenAndTicket updatePrimaryTokenAndTicket = new UpdatePrimaryTokenAndTicket(result.ssoid, result.primaryToken,
                        result.refreshTicket);
                UpdateDeviceId updateDeviceId = new UpdateDeviceId(result.ssoid, result.deviceId);
                UpdateAccountInfo updateAccountInfo = new UpdateAccountInfo(result.ssoid, result.accountName,
                        PrototypeUtil.value(result.needBind), result.userName, PrototypeUtil.value(result.nameModified)
                        , result.avatarUrl);
                updateToken(updateDeviceId, updatePrimaryTokenAndTicket, updateAccountInfo);
                updateSecondaryToken(result.ssoid, result.userName, result.secondaryTokenMap);
            }

            @Override
            public boolean shouldSaveResult() {
                return true;
            }

        }).asLiveData();
    }

    /**
     * Saves one SecondaryTokenInfo per map entry, each tagged with the ssoid, that package's
     * signature digest and the ssoid's hash code as text. It then records the uploaded packages
     * and broadcasts. Only the token for the current request package decides the outcome: a
     * non-empty token gives a success entity carrying accountName and that token, otherwise a
     * failure entity with null name and token. ssoid, the map and the package name are all
     * dereferenced, so none may be null.
     */
    private void updateSecondaryToken(String ssoid, String accountName,
                                      Map<String, String> secondaryTokenMap) {
        String pkg = GlobalReqPackageManager.getInstance().getPackageName();
        // Stays empty unless the map holds an entry for the current package, and an empty value
        // selects the failure result below.
        String secondaryTokenValue = "";
        List<SecondaryTokenInfo> infoList = new ArrayList<SecondaryTokenInfo>(secondaryTokenMap.size());
        for (Map.Entry<String, String> entry : secondaryTokenMap.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            String sign = ApkInfoHelper.getSignatureDigest(key, BaseApp.mContext);
            // Example: pkg "p" with map {p: "x", q: "y"} stores both rows and broadcasts success
            // with "x". Map {q: "y"} stores the row for q and broadcasts failure.
            if (pkg.equals(key)) {
                secondaryTokenValue = value;
            }
            SecondaryTokenInfo tokenInfo = new SecondaryTokenInfo(ssoid, key, sign, value
                    , ssoid.hashCode() + "", "");
            infoList.add(tokenInfo);
        }
        // All rows are inserted in one batch before any broadcast is sent.
        mStorageRepository.insertAllSecondary(infoList);
        PackageUtil.saveCurrentUploadPackages();
        UserEntity backEntity;
        if (TextUtils.isEmpty(secondaryTokenValue)) {
            backEntity = new UserEntity(30001007, "failed", null, null);
        } else {
            backEntity = new UserEntity(30001001, "success", accountName, secondaryTokenValue);
        }
        UCLogUtil.i("RefreshTokenProtocol sendLoginResultBroadcast backEntity:" + backEntity.getResultMsg());
        // The login result goes to the requesting package through HtClient's context. The
        // cloud-app send and a user-info change broadcast with empty arguments follow, using
        // BaseApp's context.
        SendBroadCastHelper.sendLoginResultBroadcast(HtClient.get().getContext(), pkg, backEntity);
        //发送登录广播
        SendBroadCastHelper.sendLoginResultToCloudAppIfNeed(BaseApp.mContext, pkg, backEntity);
        //发送用户信息
        SendBroadCastHelper.sendUserInfoChangedBroadcast(BaseApp.mContext,"","","");
    }

    /**
     * Three separate storage writes in a fixed order: device id, then primary token and ticket,
     * then account info. If a later write fails, the earlier writes stay in place.
     */
    private void updateToken(UpdateDeviceId updateDeviceId,
                             UpdatePrimaryTokenAndTicket updatePrimaryTokenAndTicket,
                             UpdateAccountInfo updateAccountInfo) {
        mStorageRepository.updateDeviceId(updateDeviceId);
        mStorageRepository.updatePrimaryTokenAndTicket(updatePrimaryTokenAndTicket);
        mStorageRepository.updateAccountInfo(updateAccountInfo);
    }

}
