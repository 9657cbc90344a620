// Stands for the views the old Kotlin Android Extensions plugin made for layout activity_set_wifi.
package kotlinx.android.synthetic.main.activity_set_wifi

import android.app.Activity
import android.widget.Button
import com.telmemex.cn.cpe.R

val Activity.btnJumpSetWifi: Button get() = findViewById(R.id.btnJumpSetWifi)
