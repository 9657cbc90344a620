/*
 * Holds a temporary public key alongside a ChipInfo cipher and IV pair.
 */
package com.telmemex.cpe.mvvm.model

data class ChipBody(var tmpPublicKey: String? = "",var cipherInfo:ChipInfo? =ChipInfo())
