// Stands for the views the old Kotlin Android Extensions plugin made for layout layout_recycler_just.
package kotlinx.android.synthetic.main.layout_recycler_just

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.telmemex.cn.cpe.R

val Activity.mRecyclerView: RecyclerView get() = findViewById(R.id.mRecyclerView)
