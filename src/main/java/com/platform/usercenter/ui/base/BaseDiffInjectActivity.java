/*
 * Base activity that calls DiffInject.init and then injects itself through DiffInject at the start
 * of onCreate, before the superclass onCreate runs.
 */
package com.platform.usercenter.ui.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.platform.usercenter.DiffInject;
import com.platform.usercenter.ui.BaseAccountActivity;

public class BaseDiffInjectActivity extends BaseAccountActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        DiffInject.init();
        DiffInject.getInstance().inject(this);
        super.onCreate(savedInstanceState);
    }
}
