/*
 * Strategy for launching a RouterData target from a Context, returning a Boolean.
 */
package web.bridge

import android.content.Context
import app.web.router.RouterData

interface RouteHandler {

    fun launch(context: Context, router: RouterData): Boolean
}
