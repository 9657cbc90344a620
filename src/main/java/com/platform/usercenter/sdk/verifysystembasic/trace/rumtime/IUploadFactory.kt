/*
 * Sink that receives a trace log map to upload.
 */
package com.platform.usercenter.sdk.verifysystembasic.trace.rumtime

interface IUploadFactory {
    fun upload(logMap: Map<String, String>)
}
