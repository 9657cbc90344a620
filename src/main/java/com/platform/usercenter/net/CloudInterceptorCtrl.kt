/*
 * Creates a CloudVersionCheckerInterceptor tied to the config center. The header lambda reads the
 * current product id and version pair, stores the id in mProductId and returns it as a one-entry
 * map. The callback stores a newer version and reloads all config, but only for that same product.
 * The header lambda must therefore run first, or mProductId stays empty and no product matches.
 */
package com.platform.usercenter.net

import com.platform.usercenter.configcenter.UcConfigManager
import com.platform.usercenter.tools.log.UCLogUtil

class CloudInterceptorCtrl {

    //云控策略
    private var mProductId = ""

    private fun out(message: String) {
        UCLogUtil.d("ConfigCenter", message)
    }

    fun interceptorCtrl(): CloudVersionCheckerInterceptor {
        return CloudVersionCheckerInterceptor ({
            mutableMapOf<String, String>().apply {
                val cloudVersionPair: Pair<String, Int>? =
                    UcConfigManager.getInstance().cloudConfigCtrlWrapper?.cloudConfigCtrl?.c0()
                cloudVersionPair?.run {
                    first?.let {
                        mProductId = first
                        put(first, cloudVersionPair.second.toString())
                    }
                }
                out("push config request header: $this")
            }
        }, { productId: String, version: Int ->
            if (productId == mProductId) {
                UcConfigManager.getInstance().cloudConfigCtrlWrapper.cloudConfigCtrl.W(version)
                UcConfigManager.getInstance().updateAllConfig()
            }
        })
    }
}
