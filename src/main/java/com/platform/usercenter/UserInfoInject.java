package com.platform.usercenter;

import com.platform.usercenter.di.component.DaggerUserInfoComponent;
import com.platform.usercenter.di.component.UserInfoComponent;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import dagger.android.HasAndroidInjector;


/**
 * Process-wide holder of the user-info Dagger component; the androidInjector field is filled from
 * outside by UserInfoInject_MembersInjector.
 */
public class UserInfoInject implements HasAndroidInjector {

    private static UserInfoInject INSTANCE = null;

    private final UserInfoComponent mUserInfoComponent;

    public DispatchingAndroidInjector<Object> androidInjector;

    /**
     * Synchronized, so concurrent first calls build only one instance and one component.
     */
    public static synchronized UserInfoInject getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new UserInfoInject();
        }
        return INSTANCE;
    }

    /**
     * AccountInject's client component must be obtainable, since the factory needs it. (The first
     * commit's call of the obfuscated hook m8.Bootstrap.init() is dropped: its role is unknown.)
     */
    private UserInfoInject() {
        //创建用户信息组件
        mUserInfoComponent = DaggerUserInfoComponent.factory().create(AccountInject.getInstance().getClientComponent());
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }

    public UserInfoComponent getUserInfoComponent() {
        return mUserInfoComponent;
    }

    /**
     * The constructor never sets androidInjector, so this throws NullPointerException until the
     * members injector has run.
     */
    public void inject(Object object) {
        androidInjector.inject(object);
    }
}
