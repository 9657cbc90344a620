package com.platform.usercenter.repository;

import androidx.lifecycle.LiveData;

import com.platform.usercenter.basic.core.mvvm.Resource;
import com.platform.usercenter.data.CheckBindScreenPassBean;

/**
 * 屏幕密码绑定校验
 */
public interface ICheckBindScreenPassRepository {

    /**
     * 绑定屏幕密码
     */
    LiveData<Resource<Boolean>> bindScreenPass(String processToken);

    /**
     * 验证绑定屏幕密码
     */
    LiveData<Resource<CheckBindScreenPassBean>> checkBindScreenPass(String businessCode);
}
