package com.platform.usercenter.repository.local;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.platform.usercenter.basic.core.mvvm.CoreResponse;
import com.platform.usercenter.data.EntrancesResult;

import java.util.ArrayList;
import java.util.List;

/**
 * The security center's entrances that the app knows without the server: the login password and,
 * for an account of this region (not an export account) in the full app (not the open SDK), the
 * devices and the find-phone entries.
 */
public class LocalSecurityCenterDataSource {

    private final boolean mIsExp;

    public LocalSecurityCenterDataSource(boolean isExp) {
        mIsExp = isExp;
    }

    public LiveData<CoreResponse<List<EntrancesResult>>> getLocalSecuritySubEntrances(boolean isExpAccount, boolean isOpen) {
        List<EntrancesResult> entrances = new ArrayList<>();
        entrances.add(entrance("login_password"));
        if (!mIsExp && !isExpAccount && !isOpen) {
            entrances.add(entrance("login_devices"));
            entrances.add(entrance("find_phone"));
        }
        return new MutableLiveData<>(CoreResponse.success(entrances));
    }

    private static EntrancesResult entrance(String id) {
        EntrancesResult entrance = new EntrancesResult();
        entrance.id = id;
        return entrance;
    }
}
