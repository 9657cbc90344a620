package web

import android.webkit.WebChromeClient
import com.heytap.webpro.core.WebProFragment

/**
 * The container's WebChromeClient; subclasses reach the page's fragment through [fragment].
 */
open class BaseWebChromeClient(protected val fragment: WebProFragment) : WebChromeClient()
