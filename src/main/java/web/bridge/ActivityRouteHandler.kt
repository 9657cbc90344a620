/*
 * Starts the router's target activity with an explicit intent. The intent carries the URI,
 * fragment and extra bundle under fixed extra keys, plus the router's flags, and the method always
 * reports the route as handled.
 */
package web.bridge

import android.content.Context
import android.content.Intent
import app.web.router.RouterData

class ActivityRouteHandler : RouteHandler {

    override fun launch(context: Context, router: RouterData): Boolean {
        val intent = Intent(context, router.activity)
            .putExtra("\$webext_uri", router.uri)
            .putExtra("\$webext_fragment", router.fragment)
            .putExtra("\$webext_ext_bundle", router.extBundle)
            .addFlags(router.flag)

        context.startActivity(intent)

        return true
    }
}
