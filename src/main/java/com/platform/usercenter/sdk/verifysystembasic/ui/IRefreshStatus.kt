/*
 * Callback that receives each VerifySysProgressBean as progress changes.
 */
package com.platform.usercenter.sdk.verifysystembasic.ui

import com.platform.usercenter.sdk.verifysystembasic.data.VerifySysProgressBean

interface IRefreshStatus {
    fun change(progress: VerifySysProgressBean)
}
