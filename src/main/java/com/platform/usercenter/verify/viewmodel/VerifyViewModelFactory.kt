/*
 * Creates ViewModels from an injected map of classes to providers. create first looks up the exact
 * requested class. Failing that, it takes the first entry, in the map's iteration order, whose key
 * is a subclass of the requested class. It then returns a new instance from that provider, cast to
 * T.
 */
package com.platform.usercenter.verify.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.platform.usercenter.verify.di.scope.ActivityScope

import javax.inject.Provider

@ActivityScope
class VerifyViewModelFactory(private val viewModels: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>) :
    ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        var creator: Provider<out ViewModel>? = viewModels[modelClass]
        if (creator == null) {
            for ((key, value) in viewModels) {
                if (modelClass.isAssignableFrom(key)) {
                    creator = value
                    break
                }
            }
        }
        return creator?.get() as T
    }
}
