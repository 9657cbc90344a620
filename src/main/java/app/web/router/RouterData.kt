/*
 * Holds the target URI, the fragment and activity classes, an extra bundle and a flag used to
 * route a page.
 */
package app.web.router

import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.heytap.webpro.core.WebProFragment

data class RouterData(
    val uri: Uri,
    val fragment: Class<out WebProFragment>,
    val activity: Class<out FragmentActivity>,
    val extBundle: Bundle,
    val flag: Int
)
