/*
 * Pairs a nullable cipher string with its nullable IV string.
 */
package com.telmemex.cpe.mvvm.model

data class ChipInfo(var cipher: String? = "",var iv:String? = "")
