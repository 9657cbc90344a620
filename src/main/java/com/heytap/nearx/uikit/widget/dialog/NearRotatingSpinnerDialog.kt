package com.heytap.nearx.uikit.widget.dialog

import android.content.Context
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.heytap.nearx.uikit.R

/** A NearX alert dialog that shows a turning spinner above its title, while work goes on. */
open class NearRotatingSpinnerDialog @JvmOverloads constructor(context: Context, theme: Int = 0) :
    AlertDialog(context, theme, true, 0) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val panel = findViewById<LinearLayout>(R.id.nx_alert_panel) ?: return
        panel.addView(ProgressBar(context).apply { isIndeterminate = true }, 0)
    }
}
