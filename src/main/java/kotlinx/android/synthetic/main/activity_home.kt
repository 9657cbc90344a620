// Stands for the views the old Kotlin Android Extensions plugin made for layout activity_home.
package kotlinx.android.synthetic.main.activity_home

import android.app.Activity
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telmemex.cn.cpe.R

val Activity.llHome: LinearLayout get() = findViewById(R.id.llHome)
val Activity.rlShowLog: RelativeLayout get() = findViewById(R.id.rlShowLog)
val Activity.edtSearchHome: EditText get() = findViewById(R.id.edtSearchHome)
val Activity.tvClearHome: TextView get() = findViewById(R.id.tvClearHome)
val Activity.mRecyclerView: RecyclerView get() = findViewById(R.id.mRecyclerView)
