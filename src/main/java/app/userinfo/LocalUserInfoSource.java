/*
 * Reads and writes a per-account BasicUserInfo cache through AccountPrefUtils. Each entry is keyed
 * by the account's ssoid when that is non-empty, and by its accountName otherwise.
 * loadCachedUserInfo wraps the lookup in a ComputableLiveData and returns its LiveData.
 * saveUserInfo stamps an expiry time before writing. Both log and give up when neither identifier
 * is non-empty.
 */
package app.userinfo;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;

import com.heytap.usercenter.accountsdk.helper.AccountPrefUtils;
import com.heytap.usercenter.accountsdk.model.BasicUserInfo;
import com.heytap.usercenter.accountsdk.model.IpcAccountEntity;
import com.platform.usercenter.BaseApp;
import com.platform.usercenter.basic.core.mvvm.ComputableLiveData;
import com.platform.usercenter.tools.log.UCLogUtil;

public class LocalUserInfoSource {

    public LiveData<BasicUserInfo> loadCachedUserInfo(IpcAccountEntity account) {
        return new ComputableLiveData<BasicUserInfo>() {
            @Override
            public BasicUserInfo compute() {
                // A null account yields a null value rather than an exception, and
                // UserInfoRepository treats that null as a cache miss.
                if (account ==  null) {
                    return null;
                }
                String cacheKey = null;
                if (!TextUtils.isEmpty(account.accountName)) {
                    cacheKey = account.accountName;
                }
                // Checked after accountName so a non-empty ssoid wins; accountName "a" with ssoid
                // "7" keys the entry as "7".
                if (!TextUtils.isEmpty(account.ssoid)) {
                    cacheKey = account.ssoid;
                }
                if (TextUtils.isEmpty(cacheKey)) {
                    UCLogUtil.i("LocalUserInfoDataSource" + "cacheKey is null");
                    return null;
                }
                return AccountPrefUtils.getUserInfo(BaseApp.mContext, cacheKey);
            }
        }.getLiveData();
    }

    public void saveUserInfo(IpcAccountEntity account, BasicUserInfo basicUserInfo) {
        // A null result is dropped rather than overwriting the cached entry.
        if (basicUserInfo == null) {
            return;
        }
        String cacheKey = null;
        if (!TextUtils.isEmpty(account.accountName)) {
            cacheKey = account.accountName;
        }
        if (!TextUtils.isEmpty(account.ssoid)) {
            cacheKey = account.ssoid;
        }
        if (TextUtils.isEmpty(cacheKey)) {
            UCLogUtil.i("LocalUserInfoDataSource" + "cacheKey is null");
            return;
        }
        UCLogUtil.i("LocalUserInfoDataSource" + "save data success");
        // Expiry is save time plus 600000 ms (10 × 60 × 1000), i.e. ten minutes.
        // UserInfoRepository's shouldFetch treats the entry as stale once validTime is below the
        // current time.
        basicUserInfo.validTime = System.currentTimeMillis() + 10 * 60 * 1000;
        AccountPrefUtils.saveUserInfo(BaseApp.mContext, cacheKey, basicUserInfo);
    }
}
