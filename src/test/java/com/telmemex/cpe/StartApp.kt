package com.telmemex.cpe

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/**
 * Not a regression test (its name is not *Test): the README's start command. It starts the app
 * as Android does (the Application from the manifest, then the launcher activity), lets the main
 * looper run, follows each activity that is started, and prints every screen's activity and
 * visible texts (its dialog too), writing a PNG of each where native graphics run.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    private val png = System.getProperty("robolectric.graphicsMode") == "NATIVE"

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        var next: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var screen = 0
        while (next != null && screen < MAX_SCREENS) {
            screen++
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(next.component!!.className) as Class<out Activity>
            val activity = Robolectric.buildActivity(cls, next).setup().get()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            println("== screen $screen: ${cls.name}")
            show(activity.window.decorView, "$screen-${cls.simpleName}")
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.ownerActivity in listOf(null, activity) }
                ?.let {
                    println("  -- dialog ${it.javaClass.name}")
                    show(it.window!!.decorView, "$screen-${cls.simpleName}-dialog")
                }
            next = shadowOf(app).nextStartedActivity
        }
    }

    private fun show(root: View, name: String) {
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView && v.text.isNotEmpty()) println("  ${v.javaClass.simpleName}: ${v.text}")
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        if (png && root.width > 0 && root.height > 0) {
            val file = File("target/screens/$name.png").apply { parentFile.mkdirs() }
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("  (picture: ${file.path})")
        }
    }

    companion object {
        const val MAX_SCREENS = 8
    }
}
