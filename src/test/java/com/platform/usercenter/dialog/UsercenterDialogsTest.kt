/*
 * One test shows both dialogs on a bare AppCompatActivity's fragment manager, idling the main
 * looper after each show and click so the fragment transactions and callbacks run. The bottom
 * sheet's confirm is seen through a fragment result listener on its request key, the two-option
 * dialog's through its option listener, and the texts are read from the shown dialogs' views and
 * buttons.
 */
package com.platform.usercenter.dialog

import android.content.DialogInterface
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.heytap.nearx.uikit.widget.dialog.AlertDialog
import com.platform.usercenter.account.R
import com.telmemex.cpe.AppTestSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The authority bottom sheet and the two-option dialog: their texts, and the confirm's answer. */
@RunWith(RobolectricTestRunner::class)
class UsercenterDialogsTest {

    @Before
    fun setUp() = AppTestSupport.restartUsercenter()

    @Test
    fun bothDialogsShowTheirTextsAndConfirmCallsBack() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var confirmed: Boolean? = null
        // Registered before the sheet is shown so the confirm's result reaches it; confirmed stays
        // null if nothing arrives, which the assertion catches.
        activity.supportFragmentManager.setFragmentResultListener(BottomAuthorityDialog.REQUEST_KEY, activity) { _, result ->
            confirmed = result.getBoolean(BottomAuthorityDialog.BUNDLE_KEY)
        }
        val authority = BottomAuthorityDialog.newInstance("Location", "Find devices near you", "Allow")
        authority.show(activity.supportFragmentManager, BottomAuthorityDialog.TAG)
        shadowOf(Looper.getMainLooper()).idle()
        // The dialog exists only after the show transaction has run, hence the idle before reading
        // it.
        val sheet = authority.dialog!!
        assertEquals("Location", sheet.findViewById<TextView>(R.id.tv_bottom_authority_dialog_title).text.toString())
        assertEquals("Find devices near you", sheet.findViewById<TextView>(R.id.tv_bottom_authority_dialog_content).text.toString())
        sheet.findViewById<TextView>(R.id.nearx_nbt_bottom_authority_dialog_confirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, confirmed)

        var right = false
        // Title, left and right texts are passed as string resources, resolved here to Permission
        // needed and Cancel as the assertions below expect.
        val either = EitherOptionFragment.newInstance(R.string.ac_ui_bottom_authority_title, R.string.ac_webview_cancel, R.string.ac_ui_bottom_authority_confirm)
        either.setOptionListener(object : EitherOptionFragment.OptionListener {
            override fun onLeftBtnClick() {}
            override fun onRightBtnClick() { right = true }
        })
        either.show(activity.supportFragmentManager, EitherOptionFragment.TAG)
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = either.dialog as AlertDialog
        assertEquals("Permission needed", dialog.findViewById<TextView>(R.id.nx_alert_title)!!.text.toString())
        assertEquals("Cancel", dialog.getButton(DialogInterface.BUTTON_NEGATIVE)!!.text.toString())
        // The positive button is the right option, so clicking it must reach onRightBtnClick.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(right)
    }
}
