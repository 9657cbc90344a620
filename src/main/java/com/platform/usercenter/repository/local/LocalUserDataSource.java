/*
 * Stores login results locally and reads back the secondary token for the requesting package.
 * parseData converts a LoginResult into a UserInfo. insertOrUpdate then saves a login record
 * through mLoginRecordRepository and writes the account row and per-package secondary tokens
 * through mStorageRepository. It then notifies other parts of the app: it sets the statistics
 * ssoid, sends the login and refresh broadcasts, starts push, clears invite entries and pulls the
 * message box. Secondary-token queries look up storage by the current request package name
 * together with that package's signature digest.
 */
package com.platform.usercenter.repository.local;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.heytap.statistics.NearMeStatistics;
import com.platform.usercenter.ac.components.HtClient;
import com.platform.usercenter.ac.components.provider.ComponentException;
import com.platform.usercenter.ac.di.Local;
import com.platform.usercenter.ac.diff.api.IMsgBoxProvider;
import com.platform.usercenter.ac.storage.repository.IStorageRepository;
import com.platform.usercenter.ac.storage.table.AccountAndSecondaryToken;
import com.platform.usercenter.ac.storage.table.AccountInfo;
import com.platform.usercenter.ac.storage.table.SecondaryTokenInfo;
import com.platform.usercenter.ac.utils.JsonUtils;
import com.platform.usercenter.ac.utils.SendBroadCastHelper;
import com.platform.usercenter.basic.core.mvvm.ComputableLiveData;
import com.platform.usercenter.common.business.CommonBusinessConstants;
import com.platform.usercenter.common.business.GlobalReqPackageManager;
import com.platform.usercenter.data.LoginResult;
import com.platform.usercenter.data.SelectAcBean;
import com.platform.usercenter.data.UserInfo;
import com.platform.usercenter.repository.ILoginRecordRepository;
import com.platform.usercenter.repository.IUserDataSource;
import com.platform.usercenter.support.push.IPush;
import com.platform.usercenter.tools.ApkInfoHelper;
import com.platform.usercenter.tools.datastructure.PrototypeUtil;
import com.platform.usercenter.tools.datastructure.StringUtil;
import com.platform.usercenter.tools.log.UCLogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 本地数据源驱动
 */
public class LocalUserDataSource implements IUserDataSource {

    /**
     * Any login name containing this marker counts as masked and is not stored; see saveLastLogin.
     */
    private static final String PHONE_FORMAT = "***";

    /**
     * ===========数据源驱动模块==============
     */
    private final Context mContext;
    private final ILoginRecordRepository mLoginRecordRepository;
    private final IStorageRepository mStorageRepository;

    public LocalUserDataSource(Context context, @Local IStorageRepository storageRepository, ILoginRecordRepository loginRecordRepository) {
        this.mContext = context;
        this.mStorageRepository = storageRepository;
        this.mLoginRecordRepository = loginRecordRepository;
    }

    private void insertNewTb(UserInfo userInfo) {
        // ssoid.hashCode() is stored as a decimal string (ssoid "abc" gives "96354"), and the "1",
        // "1" and empty-string literals are passed unchanged; ssoid must be non-null, or hashCode
        // throws before anything is written.
        AccountInfo info = new AccountInfo(userInfo.ssoid, userInfo.primaryToken, userInfo.refreshTicket,
                userInfo.userName, userInfo.country, PrototypeUtil.value(userInfo.needBind),
                PrototypeUtil.value(userInfo.nameModified), System.currentTimeMillis(), userInfo.avatarUrl,
                userInfo.deviceId, userInfo.accountName, "1", "1", userInfo.ssoid.hashCode() + "", "");
        mStorageRepository.insert(info);
        // Secondary tokens are written only when the map is non-empty; each entry maps a package
        // name to its token, and each row also gets that package's signature digest, computed here
        // with mContext.
        if (userInfo.secondaryTokenMap != null && userInfo.secondaryTokenMap.size() > 0) {
            List<SecondaryTokenInfo> listTokens = new ArrayList<>(userInfo.secondaryTokenMap.size());
            Set<Map.Entry<String, String>> set = userInfo.secondaryTokenMap.entrySet();
            for (Map.Entry<String, String> entry : set) {
                String spkg = entry.getKey();
                String pkgToken = entry.getValue();
                String ssigendur = ApkInfoHelper.getSignatureDigest(spkg, mContext);
                SecondaryTokenInfo listSecTokenInfo = new SecondaryTokenInfo(userInfo.ssoid, spkg, ssigendur, pkgToken, userInfo.ssoid.hashCode() + "", "");
                listTokens.add(listSecTokenInfo);
            }

            // All token rows go to storage in one insertAllSecondary call after the loop rather
            // than one insert per entry.
            mStorageRepository.insertAllSecondary(listTokens);
        }
        // Catches Throwable so that a failure in the statistics call cannot stop the broadcasts
        // and push setup that follow; only a fixed message is logged, not the cause.
        try {
            NearMeStatistics.setSsoID(mContext, userInfo.ssoid);
        } catch (Throwable throwable) {
            UCLogUtil.e("NearMeStatistics error");
        }
        // The whole UserInfo, token fields included, is serialized to JSON as the payload of the
        // login-success broadcast.
        SendBroadCastHelper.sendComponentSafeLoginSuccess(JsonUtils.toJson(userInfo));
        // 发送账号刷新成功的广播
        SendBroadCastHelper.sendAccountRefreshSuccess();
        // The push helper is looked up through ARouter by path, and a null result simply skips
        // push initialization.
        IPush pushHelper = (IPush) ARouter.getInstance().build("/export/pushHelper").navigation();
        if (pushHelper != null) {
            pushHelper.initMcs(mContext);
        }
        // Both invite entries are cleared for the user-center package; a ComponentException is
        // logged and swallowed, so the insert still completes.
        try {
            IMsgBoxProvider msgboxProvider = HtClient.get().getComponentService().getProvider(IMsgBoxProvider.class);
            if (msgboxProvider != null) {
                msgboxProvider.bindAndDel(mContext, "NOLOGIN_INVITE", CommonBusinessConstants.USERCENTRT_PKG_NAGE);
                msgboxProvider.bindAndDel(mContext, "LOCAL_NOLOGIN_INVITE", CommonBusinessConstants.USERCENTRT_PKG_NAGE);
            }
        } catch (ComponentException e) {
            UCLogUtil.e(e);
        }
    }

    private void saveLastLogin(String loginUsername, String ssoid, String countryCode) {
        // Makes sure the calling code starts with "+": "86" becomes "+86", "+86" stays as it is,
        // and null or empty values are left for the checks below.
        if (!StringUtil.isEmpty(countryCode) && !countryCode.startsWith("+")) {
            countryCode = "+" + countryCode;
        }

        // 掩码账号统一存空字符串
        if (loginUsername == null || loginUsername.contains(PHONE_FORMAT)) {
            // A null name also takes this branch, and the country code is cleared along with it.
            loginUsername = "";
            countryCode = "";
        }

        // Reached when the code was null and the name was kept; after this step the record never
        // holds a null code.
        if (countryCode == null) {
            countryCode = "";
        }
        // The record is keyed by ssoid and stamped with the current time; whether it inserts a new
        // row or replaces an old one is up to the login-record repository.
        mLoginRecordRepository.insertOrUpdateLoginRecord(new SelectAcBean(ssoid, loginUsername, countryCode, System.currentTimeMillis()));
    }

    @Override
    public void insertOrUpdate(UserInfo userInfo) {
        // Order: the login record comes first, then the account and token rows with their
        // notifications, then the message-box pull below.
        saveLastLogin(userInfo.loginUsername, userInfo.ssoid, userInfo.countryCode);
        insertNewTb(userInfo);
        try {
            IMsgBoxProvider provider = HtClient.get().getComponentService().getProvider(IMsgBoxProvider.class);
            // Starts a message-box pull with the flag true; a ComponentException is logged and
            // does not undo the writes above.
            provider.startPullMsgBox(mContext, true);
        } catch (ComponentException e) {
            UCLogUtil.e(e);
        }
    }

    @Override
    public UserInfo parseData(LoginResult data) {
        // Copies fields one by one; UserInfo fields not listed here, such as countryCode, keep
        // whatever value a new UserInfo starts with.
        UserInfo userInfo = new UserInfo();
        userInfo.ssoid = data.ssoid;
        // userToken and refreshTicket both receive data.refreshTicket, while primaryToken is
        // copied separately.
        userInfo.userToken = userInfo.refreshTicket = data.refreshTicket;
        userInfo.primaryToken = data.primaryToken;
        userInfo.userName = data.userName;
        userInfo.needBind = data.isNeedBind;
        userInfo.nameModified = data.isNameModified;
        userInfo.accountName = data.accountName;
        userInfo.deviceId = data.deviceId;
        userInfo.secondaryTokenMap = data.secondaryTokenMap;
        userInfo.userFullName = data.userFullName;
        userInfo.firstName = data.firstName;
        userInfo.lastName = data.lastName;
        userInfo.avatarUrl = data.avatarUrl;
        userInfo.country = data.country;
        userInfo.loginUsername = data.loginUsername;
        return userInfo;
    }

    @Override
    public ComputableLiveData<String> querySecondaryToken() {
        // The lookup runs inside compute rather than in this method body, and it yields null when
        // no stored account matches the package name and signature.
        return new ComputableLiveData<String>() {
            @Override
            public String compute() {
                //查询二级token
                String packageName = GlobalReqPackageManager.getInstance().getPackageName();
                String signature = ApkInfoHelper.getSignatureDigest(packageName, mContext);
                AccountAndSecondaryToken account = mStorageRepository.syncQueryInfoByPkg(packageName, signature);
                return account != null ? account.getSecondaryTokenInfo().getSecondaryToken() : null;
            }
        };
    }

    @Override
    public LiveData<AccountAndSecondaryToken> querySecondaryTokenEntity() {
        // Unlike querySecondaryToken, the package name and signature are read right away, so the
        // returned LiveData is tied to the package that is current at call time.
        String packageName = GlobalReqPackageManager.getInstance().getPackageName();
        String signature = ApkInfoHelper.getSignatureDigest(packageName, mContext);
        return mStorageRepository.queryInfoByPkg(packageName, signature);
    }

    @Override
    public void insertOrUpdate(LoginResult userInfo) {
        // A null LoginResult is logged and ignored, so nothing is written and no broadcast is
        // sent.
        if (userInfo == null) {
            UCLogUtil.e("userInfo is null");
            return;
        }

        insertOrUpdate(parseData(userInfo));
    }
}
