/*
 * Sends named events with a payload to JavaScript through the device event emitter, using the
 * context that CommonReactPackage stored.
 */
package app.reactnative

import com.facebook.react.bridge.ReactContext
import com.facebook.react.modules.core.DeviceEventManagerModule

import app.common.Logger

object ReactEventEmitter {
    var reactContext: ReactContext? = null

    fun emitMessage(eventName: String, msg: String) {
        emitEvent(eventName, msg)
    }

    fun emitEvent(eventName: String?, value: Any?) {
        reactContext.apply {

            // With no context yet, the event is dropped after logging; it is not queued.
            if (this == null) {
                Logger.logError("ReactContext is null")
                return
            }

            this.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)?.emit(eventName, value)
        }
    }
}
