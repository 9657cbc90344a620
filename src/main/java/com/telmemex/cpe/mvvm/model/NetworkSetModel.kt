package com.telmemex.cpe.mvvm.model

import androidx.annotation.DrawableRes

/** A row of the network settings menu: its title, its icon and the screen it opens. */
data class NetworkSetModel(val title: String, @DrawableRes val resId: Int, val className: String? = null)
