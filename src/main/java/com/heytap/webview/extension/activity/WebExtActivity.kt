package com.heytap.webview.extension.activity

import app.web.router.BaseFragment2
import com.heytap.webpro.core.WebProFragment

/**
 * The WebExt pages' activity: its root page comes from the route's extras, later pages are stacked
 * through its FragmentRouter.
 */
open class WebExtActivity : BaseFragment2(), IFragmentHostInterface {

    override fun push(fragment: WebProFragment) = router.addFragment(fragment)

    override fun pop(fragment: WebProFragment) = router.onFragmentRemoved(fragment)

    override fun popAll() = finish()

    override fun top(): WebProFragment? = router.getTopFragment()
}
