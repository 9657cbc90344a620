/*
 * Service contract for reading the current account from other modules. Each query comes in two
 * forms: one reports through a ResultCallback and returns nothing, and the other returns LiveData
 * for the caller to observe. The login request has the same two forms, and the one without a
 * callback starts login without handing back the resulting account.
 */
package com.torlevex.usercenter.api.provider;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.torlevex.usercenter.api.entity.PublicAccountEntity;

import callback.ResultCallback;

public interface IPublicAccountProvider extends IProvider {

    /**
     * 获取账户信息
     */
    void getAccountEntity(Context context, ResultCallback<PublicAccountEntity> callback);

    /**
     * 获取账户信息
     */
    LiveData<PublicAccountEntity> getAccountEntity(Context context);


    /**
     * 获取账户ssoid
     */
    void getSsoid(Context context, ResultCallback<String> callback);

    /**
     * 获取账户ssoid
     */
    LiveData<String> getSsoid(Context context);

    /**
     * 获取账户token
     */
    void getToken(Context context, ResultCallback<String> callback);

    /**
     * 获取账户token
     */
    LiveData<String> getToken(Context context);

    /**
     * 是否已登录
     */
    void isLogin(Context context, ResultCallback<Boolean> callback);

    /**
     * 是否已登录
     */
    LiveData<Boolean> isLogin(Context context);

    /**
     * 触发原生登录流程，异步返回
     */
    void reqLogin(Context context, ResultCallback<PublicAccountEntity> callback);

    /**
     * 触发原生登录流程
     */
    void reqLogin(Context context);
}
