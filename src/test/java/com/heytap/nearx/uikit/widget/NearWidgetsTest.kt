/*
 * Robolectric tests of three NearX widgets in a plain AppCompatActivity: a NearAlertDialog made by
 * its builder, a NearEditText with a word limit and a clear button, and a NearSpannablePreference
 * whose summary span is tapped. A tap is sent as a down and up pair of touch events. Drawn text is
 * captured by a Canvas that records drawText calls instead of painting.
 */
package com.heytap.nearx.uikit.widget

import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Looper
import android.os.SystemClock
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceGroupAdapter
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.heytap.nearx.uikit.R
import com.heytap.nearx.uikit.widget.dialog.NearAlertDialog
import com.heytap.nearx.uikit.widget.edittext.NearEditText
import com.heytap.nearx.uikit.widget.preference.NearSpannablePreference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The NearX uikit widgets that the usercenter screens use, shown in a plain activity. */
@RunWith(RobolectricTestRunner::class)
class NearWidgetsTest {
    /**
     * JUnit makes a new test instance for each test, so each test gets its own freshly set-up
     * activity.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Down and up at the same point, 50 ms apart with no move between them, so the view sees a
     * tap.
     */
    private fun tap(view: View, x: Float, y: Float) {
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
    }

    @Test
    fun alertDialogBuilderShowsBottomDialogAndRunsButtonListener() {
        var clicked = 0
        val dialog = NearAlertDialog.Builder(activity)
            .setTitle("Remove the real-name information?")
            .setPositiveButton("Remove") { _, which -> clicked = which }
            .setNegativeButton("Cancel", null)
            .create()
        dialog.show()
        idle()

        assertEquals(Gravity.BOTTOM or Gravity.FILL_HORIZONTAL, dialog.window!!.attributes.gravity)
        assertEquals("Remove the real-name information?", dialog.findViewById<TextView>(R.id.nx_alert_title)!!.text.toString())
        val positive = dialog.getButton(DialogInterface.BUTTON_POSITIVE)!!
        assertEquals("Remove", positive.text.toString())
        assertEquals("Cancel", dialog.getButton(DialogInterface.BUTTON_NEGATIVE)!!.text.toString())
        // No neutral button was set, so its view exists but stays hidden.
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEUTRAL)!!.visibility)

        // The listener receives the button's which value, and the click also dismisses the dialog.
        positive.performClick()
        assertEquals(DialogInterface.BUTTON_POSITIVE, clicked)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun editTextShowsItsCountAndClearsOnTheClearButton() {
        // A limit of 10 cuts the 14-character input set below to its first ten characters, space
        // included, so the counter reads 10/10.
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.nxLimitedWords, "10").build()
        val edit = NearEditText(activity, attrs)
        edit.setRightButton(1)
        // The edit text needs a laid-out size before drawnTexts can make a bitmap of it and before
        // the tap point can be taken from its width.
        activity.setContentView(edit, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        edit.requestFocus()
        edit.setText("Zhang San Feng")
        idle()

        assertEquals("Zhang San ", edit.text.toString())
        assertTrue(drawnTexts(edit).contains("10/10"))

        // Taps 4 px in from the inner edge of the right padding, at mid height, where the clear
        // button is drawn; the text then empties and the counter shows 0/10.
        tap(edit, edit.width - edit.paddingRight - 4f, edit.height / 2f)
        assertEquals("", edit.text.toString())
        assertTrue(drawnTexts(edit).contains("0/10"))
    }

    private fun drawnTexts(view: View): List<String> {
        val texts = ArrayList<String>()
        // The bitmap is the view's size; drawText is overridden, so only the strings are kept and
        // nothing is painted.
        val canvas = object : Canvas(Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)) {
            override fun drawText(text: String, x: Float, y: Float, paint: Paint) {
                texts.add(text)
            }
        }
        view.draw(canvas)
        return texts
    }

    @Test
    fun spannablePreferenceSummarySpanReactsToATap() {
        var tapped = false
        val summary = SpannableString("Terms of the feedback programme")
        summary.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                tapped = true
            }
        }, 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val screen = PreferenceManager(activity).createPreferenceScreen(activity)
        screen.addPreference(NearSpannablePreference(activity).apply {
            title = "Feedback"
            this.summary = summary
        })
        val list = RecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity)
        // PreferenceGroupAdapter binds the screen's one preference into the list, so the first
        // child row holds the summary TextView.
        list.adapter = PreferenceGroupAdapter(screen)
        activity.setContentView(list)
        idle()

        val summaryView = list.getChildAt(0).findViewById<TextView>(android.R.id.summary)
        // A point over the word "Terms" (characters 0 to 4).
        val y = summaryView.height / 2f
        // Scans x from the left edge one pixel at a time for the first point whose character
        // offset falls inside the span.
        val x = (0 until summaryView.width).map { it.toFloat() }.first { summaryView.getOffsetForPosition(it, y) in 0..4 }
        tap(summaryView, x, y)
        // Passes only if the summary view hands the touch on to the span's onClick.
        assertTrue(tapped)
    }
}
