package app.web.router

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.heytap.webpro.R

/**
 * The activity base of the web containers. Started with the `$webext_*` extras (see
 * web.bridge.ActivityRouteHandler), it shows the root WebProFragment through its FragmentRouter;
 * back goes through the page's history first.
 */
open class BaseFragment2 : AppCompatActivity() {

    val router by lazy { FragmentRouter(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent.hasExtra("\$webext_fragment")) {
            setContentView(FrameLayout(this).apply { id = R.id.webpro_activity_decor })
            router.restoreRootFragment(savedInstanceState, true)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (!router.handleBack()) {
            @Suppress("DEPRECATION")
            super.onBackPressed()
        }
    }
}
