/*
 * Activity base that records the first child of the content frame as mRootView after the parent's
 * onCreate. It also registers itself with LoadSir on first access to loadService and routes retry
 * clicks to reLoad.
 */
package app.base

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.telmemex.baselib.base.BaseTitleActivity as BaseActivity2

abstract class BaseLoadActivity : BaseActivity2() {
    open fun reLoad() {

    }

    val loadService: LoadService<*> by lazy {
        LoadSir.getDefault().register(this, RetryCallback(this))
    }

    lateinit var mRootView: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Takes whatever the content frame holds at this point; if nothing is set yet,
        // getChildAt(0) yields null and the assignment to the non-null field throws.
        mRootView = (findViewById<ViewGroup>(android.R.id.content)).getChildAt(0)
    }
}
