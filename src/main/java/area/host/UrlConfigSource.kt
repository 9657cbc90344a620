/*
 * An AreaHost that only reports the URL given at construction; bind does nothing.
 */
package area.host

import app.cloudregion.CloudConfigCtrl
import core.AreaHost

class UrlConfigSource(private val configUrl: String) : AreaHost {
    override fun bind(cloudConfig: CloudConfigCtrl) {
    }

    override fun url(): String {
        return configUrl
    }
}
