package com.platform.usercenter.basic.core.mvvm

import androidx.lifecycle.LiveData

/** The LiveData of a request's Resource, as the view models hand it to their screens. */
typealias ResourceLiveData<T> = LiveData<Resource<T>>
