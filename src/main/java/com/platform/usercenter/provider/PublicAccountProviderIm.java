/*
 * Reads the signed-in account from the account core provider that init fetches through ARouter. It
 * answers either through a ResultCallback or through a LiveData already set to the answer, and
 * each call asks the core again. reqLogin opens the login route in a new task. The callback form
 * also registers a one-shot LoginWaiter on EventBus; on the next UserLoginSuccessEvent, the waiter
 * unregisters itself and hands over a freshly built account entity.
 */
package com.platform.usercenter.provider;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.platform.usercenter.accountbase.api.provider.IAccountCoreProvider;
import com.platform.usercenter.support.eventbus.UserLoginSuccessEvent;
import com.torlevex.usercenter.api.entity.PublicAccountEntity;
import com.torlevex.usercenter.api.provider.IPublicAccountProvider;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import callback.ResultCallback;

/**
 * The usercenter's account as other code asks for it (/PublicService/AccountProvider): read from
 * the account core (the signed-in account in the account storage); a login request opens the
 * usercenter's login page.
 */
@Route(path = "/PublicService/AccountProvider")
public class PublicAccountProviderIm implements IPublicAccountProvider {
    private IAccountCoreProvider mCore;

    @Override
    public void init(Context context) {
        // Every other method reads mCore, so init must run first.
        mCore = ARouter.getInstance().navigation(IAccountCoreProvider.class);
    }

    private PublicAccountEntity entity(Context context) {
        PublicAccountEntity entity = new PublicAccountEntity();
        entity.isLogin = mCore.checkHasAccount();
        entity.ssoid = mCore.getSSOID();
        entity.token = mCore.getSecondaryToken(context);
        String account = mCore.getDefaultAccount();
        if (account != null) {
            try {
                // optString gives an empty string when the record has no accountName. A record
                // that is not JSON leaves accountName at its default.
                entity.accountName = new JSONObject(account).optString("accountName");
            } catch (JSONException ignored) {
                // a record that is no JSON has no name to give
            }
        }
        return entity;
    }

    /**
     * setValue has to run on the main thread, so each LiveData getter must be called there. The
     * value is set before any observer attaches.
     */
    private static <T> LiveData<T> live(T value) {
        MutableLiveData<T> data = new MutableLiveData<>();
        data.setValue(value);
        return data;
    }

    @Override
    public void getAccountEntity(Context context, ResultCallback<PublicAccountEntity> callback) {
        // The callback runs at once, on the caller's thread.
        callback.onResult(entity(context));
    }

    @Override
    public LiveData<PublicAccountEntity> getAccountEntity(Context context) {
        return live(entity(context));
    }

    @Override
    public void getSsoid(Context context, ResultCallback<String> callback) {
        callback.onResult(mCore.getSSOID());
    }

    @Override
    public LiveData<String> getSsoid(Context context) {
        return live(mCore.getSSOID());
    }

    @Override
    public void getToken(Context context, ResultCallback<String> callback) {
        callback.onResult(mCore.getSecondaryToken(context));
    }

    @Override
    public LiveData<String> getToken(Context context) {
        return live(mCore.getSecondaryToken(context));
    }

    @Override
    public void isLogin(Context context, ResultCallback<Boolean> callback) {
        callback.onResult(mCore.checkHasAccount());
    }

    @Override
    public LiveData<Boolean> isLogin(Context context) {
        return live(mCore.checkHasAccount());
    }

    /** The result comes when the login completes (its UserLoginSuccessEvent). */
    @Override
    public void reqLogin(Context context, ResultCallback<PublicAccountEntity> callback) {
        // Each call registers a new waiter, so two requests still pending are both answered by the
        // same next login.
        EventBus.getDefault().register(new LoginWaiter(context, callback));
        reqLogin(context);
    }

    @Override
    public void reqLogin(Context context) {
        ARouter.getInstance().build("/account/login").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation(context);
    }

    /** Waits for one login, then hands the account over. */
    public class LoginWaiter {
        private final Context mContext;
        private final ResultCallback<PublicAccountEntity> mCallback;

        LoginWaiter(Context context, ResultCallback<PublicAccountEntity> callback) {
            mContext = context;
            mCallback = callback;
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onLogin(UserLoginSuccessEvent event) {
            // Unregisters before calling back, so each waiter answers at most one login.
            EventBus.getDefault().unregister(this);
            // The entity is built after the event arrives, from the core's state at that moment.
            mCallback.onResult(entity(mContext));
        }
    }
}
