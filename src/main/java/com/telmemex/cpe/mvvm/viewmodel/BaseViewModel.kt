/*
 * Base view model that holds a lazily created load-state LiveData and builds its repository by
 * reflection, so the view and the repository share that one state stream.
 */
package com.telmemex.cpe.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.AppManager
import com.telmemex.cpe.mvvm.model.State
import com.telmemex.cpe.mvvm.repository.ApiRepository

/**
 *
 *
 * 存储 和 UI 相关数据的地方,每个UI控制器都可以关联一个 ViewModel
 * 每个 ViewModel 基类，所有 ViewModel 基于这个类
 */
open class BaseViewModel<T : ApiRepository> : ViewModel() {
    /**
     * View 显示数据状态管理
     */
    val loadState: MutableLiveData<State> by lazy { MutableLiveData<State>() }

    /**
     * 请求数据 统一管理数据
     */
    @Suppress("UNCHECKED_CAST")
    val mRepository by lazy {
        // The repository class is the one AppManager.getGenericClass returns for this instance,
        // and it must declare a constructor taking exactly one MutableLiveData; loadState is
        // passed in, and the repository is built only on first access.
        AppManager.getGenericClass<T>(this).getDeclaredConstructor(
            MutableLiveData::class.java
        ).newInstance(loadState)
    }

    override fun onCleared() {
        super.onCleared()

    }

}
