package com.telmemex.cpe.mvvm.model

import androidx.annotation.DrawableRes

/** A tile of the home grid: its icon, its name and the screen it opens. */
data class MainModel(@DrawableRes val resId: Int, val name: String, val className: String? = null)
