/*
 * Answers the account calls it overrides with nothing. init does nothing; the URL and screen
 * checks give Empty's error resource (code -1, message "empty"); the token LiveData is created
 * with null; and saving reports false.
 */
package com.platform.usercenter.provider;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.platform.usercenter.basic.core.mvvm.AbsentLiveData;
import com.platform.usercenter.basic.core.mvvm.Resource;
import com.platform.usercenter.components.provider.IAccountProvider;

/** Stands in when no account provider is registered: no token, no URL, nothing saved. */
public class EmptyAccountProvider implements IAccountProvider {
    @Override
    public void init(Context context) {
    }

    @Override
    public LiveData<Resource<String>> getUrl(String type) {
        // Each call builds a new LiveData from Empty.emptyData().
        return AbsentLiveData.create(Empty.emptyData());
    }

    @Override
    public LiveData<Resource<String>> needScreen(String businessCode) {
        return AbsentLiveData.create(Empty.emptyData());
    }

    @Override
    public LiveData<String> getSecondaryToken() {
        return AbsentLiveData.create(null);
    }

    @Override
    public boolean syncSaveLoginInfo(String extra) {
        // Nothing is stored, so callers see the same false as for a login that holds no account.
        return false;
    }

    @Override
    public LiveData<Boolean> saveLoginInfo(String extra) {
        return AbsentLiveData.create(false);
    }

    @Override
    public void runJsWhite() {
    }
}
