/*
 * Wraps the inflated layout in a LoadSir LoadService and returns the service's wrapping layout as
 * the fragment view, so subclasses switch status pages through loadService.
 */
package app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir

abstract class LoadServiceFragment : LazyLoadFragment() {

    lateinit var loadService: LoadService<*>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // loadService is assigned only here, so reading it before onCreateView throws.
        val rootView = inflater.inflate(setLayoutResId(), null)
        loadService = LoadSir.getDefault().register(rootView)
        return loadService.loadLayout
    }
}
