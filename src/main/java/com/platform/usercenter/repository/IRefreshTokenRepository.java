package com.platform.usercenter.repository;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.platform.usercenter.ac.storage.table.AccountAndSecondaryToken;
import com.platform.usercenter.ac.storage.table.AccountInfo;
import com.platform.usercenter.ac.storage.table.UpdateLoginStatus;
import com.platform.usercenter.basic.core.mvvm.Resource;
import com.platform.usercenter.data.DiffLoginResult;
import com.platform.usercenter.data.GetTicketBean;
import com.platform.usercenter.data.QueryUserinfoTokenBean;
import com.platform.usercenter.data.RefreshSecondaryTokenBean;
import com.platform.usercenter.data.RefreshTicket;
import com.platform.usercenter.data.SendVerifyCodeBean;
import com.platform.usercenter.data.UserInfo;

import java.util.TreeMap;

/**
 * 刷新令牌 仓库接口
 */

public interface IRefreshTokenRepository {

    /**
     * 尝试替换二次令牌
     *
     * @return 处理结果
     */
    LiveData<Resource<DiffLoginResult>> refreshToken(String ssoid, String userToken, String primaryToken, String userName,
                                                     String password, boolean isUpgrade);

    /**
     * 申请Ticket
     *
     * @return 返回新构建的 liveData
     */
    LiveData<Resource<GetTicketBean.Response>> getTicket();

    /**
     * 根据二次令牌 重新刷新二次令牌
     */
    LiveData<Resource<RefreshSecondaryTokenBean.Response>> refreshSecondaryToken(String refreshTicket, String primaryToken,
                                                                                 String ssoid, String userName, TreeMap secondaryTokens);

    /**
     * refreshTicket
     */
    LiveData<Resource<RefreshTicket.Response>> refreshTicket(@NonNull String primarySsoId, @NonNull String primaryToken);

    /**
     * queryUserInfoByOvertimeToken 获取用户信息
     */
    LiveData<Resource<QueryUserinfoTokenBean.Response>> queryUserInfoByOvertimeToken(String primarySsoid, String userToken, String primaryToken);

    /**
     * 验证登录密码
     */
    LiveData<Resource<UserInfo>> validateLoginPassword(String processToken, String password, String accountType, String captchaCode, String ticketNo);

    /**
     * 验证验证码并登录
     */
    LiveData<Resource<UserInfo>> validateVerifyCodeAndLogin(String processToken, String verifyCode, String captchaCode, String ticketNo);

    /**
     * sendVerifyCode
     */
    LiveData<Resource<SendVerifyCodeBean.Response>> sendVerifyCode(String processToken, String accountType);

    /**
     * 查找账号二次令牌和关联的token
     */
    LiveData<AccountAndSecondaryToken> queryAccountAndSecondaryToken(String pkg, String pkgSign);

    /**
     * 删除账户
     */
    void deleteDefaultAccount(@NonNull String ssoId);

    /**
     * 更新登录状态
     */
    void updateLoginStatus(@NonNull UpdateLoginStatus updateLoginStatus);


    /**
     * 获取账号信息
     */
    LiveData<AccountInfo> queryAccountInfo();

    /**
     * 获取包名列表
     */
    LiveData<TreeMap<String, String>> queryPkgList();
}
