package com.platform.usercenter.repository.local;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.platform.usercenter.ac.storage.table.UserProfileInfo;
import com.platform.usercenter.basic.core.mvvm.Resource;
import com.platform.usercenter.data.ServiceGroup;
import com.platform.usercenter.data.ServiceParseInfo;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The settings' service lists. The user-info and security lists are built from the stored profile
 * and the flags of this app (export region, open SDK, screen pass, Europe); the server's list
 * (LoginSecurityApi) is kept here as the last one received.
 */
public class LocalServiceListDataSource {

    private final boolean mIsExp;
    private final boolean mIsOpen;
    private final boolean mHasNeedScreenPass;
    private final boolean mIsEurope;
    boolean mIsPad;

    private final MutableLiveData<ServiceParseInfo> mRemoteList = new MutableLiveData<>();

    public LocalServiceListDataSource(boolean isExp, boolean isOpen, boolean hasNeedScreenPass, boolean isEurope) {
        mIsExp = isExp;
        mIsOpen = isOpen;
        mHasNeedScreenPass = hasNeedScreenPass;
        mIsEurope = isEurope;
    }

    /** The security and login list: password, the bound phone and e-mail, the screen pass, and deactivation. */
    public LiveData<Resource<ServiceParseInfo>> queryLocalSecurityList(@NonNull UserProfileInfo userInfo, boolean includeDeactivateGroup,
                                                                      boolean includeAppRemoveDisplay) {
        ServiceParseInfo info = queryPdList(userInfo);
        add(info, "mobile", userInfo.getMaskedMobile());
        add(info, "email", userInfo.getMaskedEmail());
        if (includeDeactivateGroup && !mIsOpen) {
            add(info, "deactivate", null);
        }
        return new MutableLiveData<>(Resource.success(info));
    }

    /** The password entries: the login password and, where this app needs it, the screen pass. */
    public ServiceParseInfo queryPdList(@NonNull UserProfileInfo userInfo) {
        ServiceParseInfo info = new ServiceParseInfo();
        add(info, "login_password", null);
        if (mHasNeedScreenPass) {
            add(info, "screen_pass", null);
        }
        return info;
    }

    /** The user-info list: nickname, full name (not in the export region), gender and birthday, with the profile's values. */
    public LiveData<Resource<ServiceParseInfo>> queryUserInfoData(@NonNull UserProfileInfo userInfo, boolean orderByTypeOther, boolean sortById,
                                                                 boolean isLogged, boolean isRemoveDisplay) {
        ServiceParseInfo info = new ServiceParseInfo();
        add(info, "nickname", userInfo.getUserName());
        if (!mIsExp) {
            add(info, "full_name", userInfo.getRealName());
        }
        add(info, "gender", userInfo.getSex());
        add(info, "birthday", userInfo.getBirthday());
        if (sortById) {
            info.items.sort(Comparator.comparing(item -> item.serviceId));
        }
        return new MutableLiveData<>(Resource.success(info));
    }

    /** Keeps the server's list: the entries of its first groups, then of its last groups. */
    public void saveServiceList(ServiceGroup group) {
        ServiceParseInfo info = new ServiceParseInfo();
        for (List<ServiceGroup.Group> groups : new List[]{group.firstServiceGroup, group.lastServiceGroup}) {
            for (ServiceGroup.Group one : groups == null ? new ArrayList<ServiceGroup.Group>() : groups) {
                if (one.serviceList != null) {
                    info.items.addAll(one.serviceList);
                }
            }
        }
        mRemoteList.postValue(info);
    }

    public LiveData<ServiceParseInfo> queryRemoteListByCache() {
        return mRemoteList;
    }

    public void clear() {
        mRemoteList.postValue(null);
    }

    private static void add(ServiceParseInfo info, String id, String detail) {
        ServiceParseInfo.ServiceParseItem item = new ServiceParseInfo.ServiceParseItem();
        item.serviceId = id;
        item.detail = detail;
        info.items.add(item);
    }
}
