package com.platform.usercenter.basic.core.mvvm;

import androidx.lifecycle.LiveData;

/** A LiveData that holds one fixed value (null unless given). */
public class AbsentLiveData<T> extends LiveData<T> {
    private AbsentLiveData(T value) {
        postValue(value);
    }

    public static <T> LiveData<T> create() {
        return new AbsentLiveData<>(null);
    }

    public static <T> LiveData<T> create(T value) {
        return new AbsentLiveData<>(value);
    }
}
