/*
 * Creates ViewModels from a map of injected providers keyed by class. An exact class match is
 * tried first, then the first entry whose key is a subclass of the requested class. An unknown
 * class throws IllegalArgumentException.
 */
package com.platform.usercenter.sdk.verifysystembasic.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.platform.usercenter.sdk.verifysystembasic.di.scope.ActivityScope
import javax.inject.Provider

@ActivityScope
class VerifySysViewModelFactory(private val creators: Map<Class<out ViewModel>, Provider<ViewModel>>) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // If several subclasses match, the one chosen depends on the map's iteration order.
        val creator: Provider<ViewModel> = creators[modelClass] ?: creators.entries.firstOrNull { modelClass.isAssignableFrom(it.key) }?.value ?: throw IllegalArgumentException("Unknown model class: $modelClass")
        try {
            // Exceptions from the provider are wrapped in a RuntimeException. The cast to the
            // erased type T is unchecked, so a mismatched provider only fails where the caller
            // uses the result.
            return creator.get() as T
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }
}
