package com.platform.usercenter.third.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** The third-party account screens' view models, made by their nested Factory. */
class ThirdAccountViewModel : ViewModel() {

    /** Makes the third-party view models, which take no arguments. */
    class Factory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T = modelClass.getDeclaredConstructor().newInstance()
    }
}
