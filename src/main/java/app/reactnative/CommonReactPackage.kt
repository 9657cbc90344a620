/*
 * Registers one native module with React Native and stores the bridge context in
 * ReactEventEmitter, so native code can send events to JavaScript once React Native creates its
 * modules; this package supplies no view managers.
 */
package app.reactnative

import android.view.View

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ReactShadowNode
import com.facebook.react.uimanager.ViewManager
import com.telmemex.cpe.common.reactnative.MyNativeModule

import java.util.Collections

/**
 * CommonReactPackage
 * RN 환경에서 JS 와 Native 간의 Bridge 생성을 위한 RN Package
 */
class CommonReactPackage : ReactPackage {

    override fun createNativeModules(reactContext: ReactApplicationContext): MutableList<NativeModule> {

        // This must run before any emit call, because until React Native asks for native modules
        // the emitter has no context and only logs an error.
        ReactEventEmitter.reactContext = reactContext

        val myNativeModule = MyNativeModule(reactContext)
        return mutableListOf(myNativeModule)
    }

    override fun createViewManagers(reactContext: ReactApplicationContext): MutableList<ViewManager<View, ReactShadowNode<*>>> {
        return Collections.emptyList()
    }


}
