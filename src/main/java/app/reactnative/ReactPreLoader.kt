package app.reactnative

import android.annotation.SuppressLint
import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout

import com.facebook.react.ReactApplication
import com.facebook.react.ReactInstanceManager
import com.facebook.react.ReactPackage
import com.facebook.react.ReactRootView

import app.common.Logger

/**
 * ReactPreLoader
 * RN 환경에서 애플리케이션 구동 시 Main Bundle 로딩 최적화를 위한 프리로딩 매니져
 */
@SuppressLint("StaticFieldLeak")
object ReactPreLoader {

    /**
     * Root views hold their Activity, so entries stay reachable until destroy clears them.
     */
    private val rootViews = HashMap<String, ReactRootView>()

    private val managers = HashMap<String, ReactInstanceManager>()

    var reactPackages: MutableList<ReactPackage>? = null

    /**
     * loadReactApp
     * RN 환경에서 rootView 인스턴스와 manager 인스턴스를 반환
     * @param activity rootView 를 생성할 Activity 인스턴스
     * @param reactTag 로드할 RN 컴포넌트 명
     * @return ReactInstanceManager 페이지 별 생성된 rootView 와 매핑되는 manager 클래스 인스턴스
     */
    fun loadReactApp(activity: Activity, reactTag: String): ReactInstanceManager {

        val rootView = ReactRootView(activity)

        // Every tag gets the same host-wide manager, so managers holds one shared instance under
        // each tag.
        val reactInstanceManager = (activity.application as ReactApplication).reactNativeHost.reactInstanceManager
        rootView.startReactApplication(
            reactInstanceManager,
            reactTag,
            null
        )

        // Loading a tag again replaces its stored view and manager.
        putRootView(reactTag, rootView)
        putManager(reactTag, reactInstanceManager)

        return reactInstanceManager
    }

    fun getRootView(reactTag: String): ReactRootView? {
        return rootViews[reactTag]
    }

    fun getManager(reactTag: String): ReactInstanceManager? {
        return managers[reactTag]
    }

    fun putRootView(reactTag: String, rootView: ReactRootView) {
        rootViews[reactTag] = rootView
    }

    fun putManager(reactTag: String, manager: ReactInstanceManager) {
        managers[reactTag] = manager
    }

    fun destroy(reactTag: String) {

        try {
            val view: FrameLayout? = rootViews[reactTag]
            val parent: ViewGroup? = view?.parent as? ViewGroup
            parent?.removeView(view)

            // Clears the entries for every tag, not just reactTag, after detaching only this tag's
            // view.
            rootViews.clear()
            managers.clear()
        } catch (e: Exception) {
            Logger.logError("ReactPreLoader destroy Fail")
        }

    }


}
