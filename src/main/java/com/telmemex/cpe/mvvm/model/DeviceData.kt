/*
 * Holds a device name and id, with an error code defaulting to -1.
 */
package com.telmemex.cpe.mvvm.model

data class DeviceData(val DeviceName: String,
                      val deviceId: String,
                      var ErrorCode: Int = -1)
