/*
 * Implements AreaHost by passing host lookup to an AreaHostDelegate. register installs the parser
 * and the adapter factory on the controller before passing it to the delegate.
 */
package app.cloudregion

import area.api.AreaHost
import area.host.AreaHostAdapter
import area.host.AreaHostParamHandler
import com.heytap.nearx.cloudconfig.AreaHostDelegate

class RegionConfigProvider : AreaHost {
    private val configHelper = AreaHostDelegate()

    override fun getHost(): String {
        return configHelper.getHost()
    }

    override fun register(cloudConfig: CloudConfigCtrl) {
        val annotationParser = AreaHostParamHandler.CloudConfig
        cloudConfig.setAnnotationParser(annotationParser)
        val adapterFactory = AreaHostAdapter.create()
        cloudConfig.addCallAdapterFactory(0, adapterFactory)
        configHelper.register(cloudConfig)
    }
    companion object RegionKeys {
        private val bytes = byteArrayOf(111, 112, 112, 111)
        /**
         * Both property keys embed the same byte array as text, so changing those bytes changes
         * both keys.
         */
        val regionProperty = "persist.sys.${String(bytes)}.region"

        val regionMarkProperty = "ro.${String(bytes)}.regionmark"
    }

}
