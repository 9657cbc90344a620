/*
 * Generic response wrapper pairing a payload with a status code and message.
 */
package com.telmemex.cpe.mvvm.model

class BaseResponse<T> constructor(val data: T,var code: Int=-1,var msg:String="")
