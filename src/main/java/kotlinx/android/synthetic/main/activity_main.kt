// Stands for the views the old Kotlin Android Extensions plugin made for layout activity_main.
package kotlinx.android.synthetic.main.activity_main

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telmemex.cn.cpe.R

val Activity.tvCpeNameMain: TextView get() = findViewById(R.id.tvCpeNameMain)
val Activity.ivMoreMain: ImageView get() = findViewById(R.id.ivMoreMain)
val Activity.tvNickNameMain: TextView get() = findViewById(R.id.tvNickNameMain)
val Activity.dvHeaderMain: ImageView get() = findViewById(R.id.dvHeaderMain)
val Activity.mRecyclerView: RecyclerView get() = findViewById(R.id.mRecyclerView)
