package com.telmemex.cpe.mvvm.model

/** A device under parental control. */
data class ParentalControlModel(val deviceName: String) {
    val name: String get() = deviceName
}
