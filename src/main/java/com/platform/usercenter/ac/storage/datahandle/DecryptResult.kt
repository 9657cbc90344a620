/*
 * Carries a decrypt outcome: failure text defaulting to DECRYPT_FAIL, plus optional data.
 */
package com.platform.usercenter.ac.storage.datahandle

data class DecryptResult(
        val failResult: String = DECRYPT_FAIL,
        val transformData: TransformData? = null
)
