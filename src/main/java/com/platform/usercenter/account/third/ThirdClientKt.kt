/*
 * Error code used by every failure Resource that ThirdClient builds itself.
 */
package com.platform.usercenter.account.third

const val UN_KNOW_CODE_3000 = -3000
