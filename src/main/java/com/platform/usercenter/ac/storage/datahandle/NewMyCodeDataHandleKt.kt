/*
 * Holds the private log tag constant for NewMyCodeDataHandle's file facade.
 */
@file:JvmName("NewMyCodeDataHandleKt")

package com.platform.usercenter.ac.storage.datahandle

private const val TAG = "NewMyCodeDataHandle"
