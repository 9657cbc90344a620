/*
 * Robolectric test that places a button at known margins in an activity and shows an
 * AnchoredAlertDialogBuilder dialog anchored to it. It then checks the dialog window's gravity,
 * visibility, title and vertical offset.
 */
package app.dialog

import android.graphics.Rect
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AnchoredAlertDialogBuilderTest {
    @Test
    fun showsItsDialogAtTheAnchorView() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val anchor = Button(activity).apply { text = "Verify" }
        val root = FrameLayout(activity)
        root.addView(anchor, FrameLayout.LayoutParams(200, 80).apply { leftMargin = 100; topMargin = 40 })
        activity.setContentView(root)
        // Runs the pending layout so the anchor has a position before the dialog reads it.
        shadowOf(Looper.getMainLooper()).idle()

        val builder = AnchoredAlertDialogBuilder(activity).setTitleText("Verification failed").setMessageText("Try again")
        builder.anchorView = anchor
        val dialog = builder.create()
        dialog.show()
        // Lets the dialog's show and window layout finish on the main looper before its attributes
        // are read.
        shadowOf(Looper.getMainLooper()).idle()

        val window = dialog.window!!
        val anchorRect = Rect().also { anchor.getGlobalVisibleRect(it) }
        // The expected y is measured from the top of the visible display frame, so frame.top is
        // subtracted from the anchor's global bottom.
        val frame = Rect().also { anchor.getWindowVisibleDisplayFrame(it) }
        // With TOP|LEFT gravity, the window's x and y are offsets from the top-left corner.
        assertEquals(Gravity.TOP or Gravity.LEFT, window.attributes.gravity)
        assertEquals(View.VISIBLE, window.decorView.visibility)
        assertEquals("Verification failed", dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        // Room below the anchor: the dialog's top sits at the anchor's bottom.
        assertEquals(anchorRect.bottom - frame.top, window.attributes.y)
    }
}
