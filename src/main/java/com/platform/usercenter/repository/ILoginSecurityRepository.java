package com.platform.usercenter.repository;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.platform.usercenter.ac.storage.table.UserProfileInfo;
import com.platform.usercenter.basic.core.mvvm.Resource;
import com.platform.usercenter.data.ServiceParseInfo;

/**
 * 安全和登录 页面接口
 */
public interface ILoginSecurityRepository {

    /**
     * 从本地获取安全和隐私列表数据
     *
     * @param userInfo                用户信息对象
     * @param includeDeactivateGroup  是否包含注销组
     * @param includeAppRemoveDisplay 是否包含移除显示的应用
     * @return 返回本地获取到的安全和隐私列表数据
     */
    @NonNull
    LiveData<Resource<ServiceParseInfo>> queryLocalServiceList(@NonNull UserProfileInfo userInfo, boolean includeDeactivateGroup,
            boolean includeAppRemoveDisplay);

    /**
     * 从本地获取PD列表
     *
     * @param userInfo 用户信息
     * @return 返回PD列表
     */
    @NonNull
    ServiceParseInfo queryPdList(@NonNull UserProfileInfo userInfo);

    /**
     * 请求远端服务列表数据
     *
     * @return liveData
     */
    @NonNull
    LiveData<Resource<ServiceParseInfo>> queryRemoteSecurityList();

    /**
     * 查询用户个人信息
     *
     * @param userInfo         用户信息对象
     * @param orderByTypeOther 是否按类型排序
     * @param sortById         是否按id排序
     * @param isLogged         是否已登录
     * @param isRemoveDisplay  是否移除显示
     *
     * @return liveData 表示信息列表
     */
    @NonNull
    LiveData<Resource<ServiceParseInfo>> queryUserInfoData(@NonNull UserProfileInfo userInfo, boolean orderByTypeOther, boolean sortById, boolean isLogged,
            boolean isRemoveDisplay);

    /**
     * 清除缓存内容
     */
    void clear();
}
