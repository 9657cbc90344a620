/*
 * Settings that callers cannot change after creation. Callers chain setters on the nested Build
 * and then call create(). The private constructor copies every Build field once in init, so unset
 * fields stay null or false.
 */
package com.platform.usercenter.ac.webview.data

import com.platform.usercenter.basic.annotation.Keep

@Keep
class WebViewConfig private constructor(build: Build) {
    var url: String? = null
        private set
    var isOpenSDK = false
        private set
    var currentBrand: String? = null
        private set
    var isExp = false
        private set
    /**
     * Exposed through the finish() method rather than a property.
     */
    private var finish = false

    fun finish(): Boolean {
        return finish
    }

    @Keep
    class Build {
        internal var url: String? = null
        internal var isOpenSDK = false
        internal var currentBrand: String? = null
        internal var isExp = false
        internal var finish = false

        fun url(url: String): Build {
            this.url = url
            return this
        }

        fun isOpenSDK(isOpenSDK: Boolean): Build {
            this.isOpenSDK = isOpenSDK
            return this
        }

        fun currentBrand(currentBrand: String): Build {
            this.currentBrand = currentBrand
            return this
        }

        fun isExp(isExp: Boolean): Build {
            this.isExp = isExp
            return this
        }

        fun finish(finish: Boolean): Build {
            this.finish = finish
            return this
        }

        /**
         * Each call makes a new snapshot; changing the Build afterwards does not affect configs
         * already created.
         */
        fun create(): WebViewConfig {
            return WebViewConfig(this)
        }
    }

    /**
     * This runs after the property initializers above, so the Build values overwrite those
     * null/false defaults.
     */
    init {
        url = build.url
        isOpenSDK = build.isOpenSDK
        currentBrand = build.currentBrand
        isExp = build.isExp
        finish = build.finish
    }
}
