/*
 * Serves an account's BasicUserInfo by combining the local cache and the remote service through an
 * anonymous NetworkBoundResource. getUserInfo reads the cache entry for the account. shouldFetch
 * then decides whether that entry still matches the account and is fresh enough. If not, the
 * repository fetches with the account's authToken and saves the reply back to the cache.
 * getInstance builds the shared instance lazily. Each request is handed to ProtocolHelper under
 * the name queryUserInfo.
 */
package app.userinfo;

import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.LiveData;

import com.heytap.usercenter.accountsdk.http.AccountService;
import com.heytap.usercenter.accountsdk.http.UCProviderRepository;
import com.heytap.usercenter.accountsdk.model.BasicUserInfo;
import com.heytap.usercenter.accountsdk.model.IpcAccountEntity;
import com.platform.usercenter.basic.core.mvvm.BaseNetworkBound;
import com.platform.usercenter.basic.core.mvvm.CoreResponse;
import com.platform.usercenter.basic.core.mvvm.ProtocolHelper;
import com.platform.usercenter.basic.core.mvvm.Resource;
import com.platform.usercenter.tools.log.UCLogUtil;

public class UserInfoRepository {
    public final LocalUserInfoSource localSource;//本地cache
    public final RemoteUserInfoSource remoteSource;//service远程数据请求
    public final ProtocolHelper protocolHelper;

    public UserInfoRepository(LocalUserInfoSource localSource, RemoteUserInfoSource remoteSource) {
        this.localSource = localSource;
        this.remoteSource = remoteSource;
        this.protocolHelper = new ProtocolHelper();
    }

    public static UserInfoRepository instance;

    /**
     * Builds the default wiring once: a new LocalUserInfoSource, and a RemoteUserInfoSource over
     * the AccountService from UCProviderRepository.
     */
    public static UserInfoRepository getInstance() {
        if (instance == null) {
            instance = new UserInfoRepository(
                    new LocalUserInfoSource(),
                    new RemoteUserInfoSource(UCProviderRepository.provideAccountService(AccountService.class)));
        }

        return instance;
    }

    /**
    * 根据AuthToken获取用户信息
    * */
    public LiveData<Resource<BasicUserInfo>> getUserInfo(final boolean foreground, final IpcAccountEntity account) {
        final LiveData userInfoData = new BaseNetworkBound<>(new NetworkBoundResource<BasicUserInfo, BasicUserInfo>() {
            @Override
            public void saveCallResult(BasicUserInfo item) {
                // Goes through LocalUserInfoSource, which stamps a ten-minute validTime before
                // storing.
                localSource.saveUserInfo(account, item);
            }

            @Override
            public boolean shouldFetch(BasicUserInfo basicUserInfo) {
                Log.i("userCenterIpc", UserInfoRepository.class.getSimpleName() + "shouldFetch start " + "foreground = " + foreground);
                UCLogUtil.i("userCenterIpc", UserInfoRepository.class.getSimpleName() + "shouldFetch start " + "foreground = " + foreground);
                //cache未命中
                if (basicUserInfo == null) {
                    Log.i("userCenterIpc", UserInfoRepository.class.getSimpleName() + "shouldFetch end " + "basicUserinfo == null " );
                    UCLogUtil.i("userCenterIpc", UserInfoRepository.class.getSimpleName() + "shouldFetch end " + "basicUserinfo == null " );
                    return true;
                }

                // Only in background mode does a differing ssoid force a fetch. Both ssoids must
                // be non-empty, so a missing one on either side falls through to the field
                // comparison.
                if (!foreground) {
                    //ssoid
                    if (!TextUtils.isEmpty(basicUserInfo.ssoid)
                            && !TextUtils.isEmpty(account.ssoid)
                            && !TextUtils.equals(basicUserInfo.ssoid, account.ssoid)) {
                        return true;
                    }
                }

                //缓存信息与当前账号信息是否一致
                boolean fieldEqual = TextUtils.equals(basicUserInfo.userName, account.accountName)
                        & TextUtils.equals(basicUserInfo.accountName, account.showUserName)
                        & TextUtils.equals(basicUserInfo.avatarUrl, account.avatar);

                // The non-short-circuit & runs all three comparisons. A mismatch in userName vs
                // accountName, accountName vs showUserName, or avatarUrl vs avatar forces a fetch
                // in either mode.
                if (!fieldEqual) {
                    Log.i("userCenterIpc", UserInfoRepository.class.getSimpleName() + "shouldFetch end " + "fieldEqual not equal " + "userNameEquals = " + TextUtils.equals(basicUserInfo.userName, account.accountName)
                            + ", accountNameEquals = " + TextUtils.equals(basicUserInfo.accountName, account.showUserName)
                            + ", avatarUrlEquals = " + TextUtils.equals(basicUserInfo.avatarUrl, account.avatar));
                    UCLogUtil.i("userCenterIpc", UserInfoRepository.class.getSimpleName() + "shouldFetch end " + "fieldEqual not equal " + "userNameEquals = " + TextUtils.equals(basicUserInfo.userName, account.accountName)
                            + ", accountNameEquals = " + TextUtils.equals(basicUserInfo.accountName, account.showUserName)
                            + ", avatarUrlEquals = " + TextUtils.equals(basicUserInfo.avatarUrl, account.avatar));
                    return true;
                }

                //如果有效时长小于当前时间，则过期
                boolean fetch = foreground &&  basicUserInfo.validTime < System.currentTimeMillis();
                // Age matters only in the foreground. With validTime 1000 and the clock at 2000,
                // fetch is true in the foreground and false otherwise, so background callers keep
                // a stale but matching entry.
                Log.i("userCenterIpc", UserInfoRepository.class.getSimpleName() + "shouldFetch end " + "fetch = " + fetch);
                UCLogUtil.i("userCenterIpc", UserInfoRepository.class.getSimpleName() + "shouldFetch end " + "fetch = " + fetch);
                return fetch;
            }

            @Override
            public LiveData<BasicUserInfo> loadDbSource() {
                return localSource.loadCachedUserInfo(account);
            }

            @Override
            public LiveData<CoreResponse<BasicUserInfo>> createCall(final String cacheKey) {
                // The key passed in is getCacheKey's value, the account's authToken, so the remote
                // call is keyed by token rather than by the local cache key.
                return remoteSource.fetchUserInfo(cacheKey);
            }

            @Override
            public String getCacheKey() {
                return account.authToken;
            }
        }).asLiveData();

        // Returns what ProtocolHelper gives back for the tag queryUserInfo, not the
        // BaseNetworkBound stream directly.
        return protocolHelper.runIfNotRunning("queryUserInfo", userInfoData);
    }
}
