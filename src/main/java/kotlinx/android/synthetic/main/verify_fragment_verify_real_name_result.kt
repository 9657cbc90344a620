// Stands for the views the old Kotlin Android Extensions plugin made for layout verify_fragment_verify_real_name_result.
package kotlinx.android.synthetic.main.verify_fragment_verify_real_name_result

import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.heytap.nearx.uikit.widget.NearToolbar
import com.platform.usercenter.verify.R

/**
 * Each property looks its view up again on every access; requireView throws IllegalStateException
 * when the fragment has no view, before it is created or after it is destroyed.
 */
val Fragment.toolbar: NearToolbar get() = requireView().findViewById(R.id.toolbar)
/**
 * These types are non-null, so an id that findViewById cannot find fails at access.
 */
val Fragment.fas_tv_auth_result: TextView get() = requireView().findViewById(R.id.fas_tv_auth_result)
val Fragment.fas_tv_auth_message: TextView get() = requireView().findViewById(R.id.fas_tv_auth_message)
val Fragment.fas_iv_auth_img: ImageView get() = requireView().findViewById(R.id.fas_iv_auth_img)
val Fragment.fas_btn_confirm: Button get() = requireView().findViewById(R.id.fas_btn_confirm)
val Fragment.fas_recyclerview: RecyclerView get() = requireView().findViewById(R.id.fas_recyclerview)
