// Stands for the views the old Kotlin Android Extensions plugin made for layout activity_welcome.
package kotlinx.android.synthetic.main.activity_welcome

import android.app.Activity
import android.widget.RelativeLayout
import com.telmemex.cn.cpe.R

val Activity.rlSearchWelcome: RelativeLayout get() = findViewById(R.id.rlSearchWelcome)
