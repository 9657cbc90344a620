package com.platform.usercenter.ac.storage.datahandle

import com.platform.usercenter.ac.storage.table.AccountInfo
import com.platform.usercenter.ac.storage.table.SecondaryTokenInfo

/** Restored account data, ready to be stored again. */
data class TransformData(
    val accountInfoList: List<AccountInfo>,
    val secondaryList: List<SecondaryTokenInfo>
)
