package com.platform.usercenter.provider;

import android.content.Context;

import com.platform.usercenter.components.provider.IUpwardProvider;

/** Stands in when the hosting app offers no one-key login. */
public class EmptyUpwardProvider implements IUpwardProvider {
    @Override
    public void init(Context context) {
    }
}
