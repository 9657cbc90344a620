/*
 * Registers a React Native package that adds no native modules and exactly one view manager,
 * `PagerViewViewManager`, so scripts can render the pager view.
 */
package app.pager

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager
import com.reactnativepagerview.PagerViewViewManager

class PagerPackage() : ReactPackage {

    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> {
        return emptyList()
    }

    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> =
        listOf(PagerViewViewManager())
}
