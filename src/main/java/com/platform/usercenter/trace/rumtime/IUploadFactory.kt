/*
 * Declares one operation that receives a map of string attributes for upload.
 */
package com.platform.usercenter.trace.rumtime

/**
 *@description 上传接口
 */
interface IUploadFactory {
    fun upload(attrs: Map<String, String>)
}
