/*
 * Extension helpers that show a short toast from an activity or a reusable long toast from any
 * context.
 */
package app.common

import android.content.Context
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity

fun AppCompatActivity.showToastMessage(msg: String) {
    Toast.makeText(applicationContext, msg, Toast.LENGTH_SHORT).show()
}

fun Context.showToastText(text: String) {
    ToastUtil.ToastHolder(this).run {
        toast?.showText(text)
    }
}
