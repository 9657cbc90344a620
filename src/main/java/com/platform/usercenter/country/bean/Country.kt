package com.platform.usercenter.country.bean

/** A country of the calling-code list: its name, its area code (language) and calling code. */
data class Country(val name: String, val language: String, val mobilePrefix: String)
