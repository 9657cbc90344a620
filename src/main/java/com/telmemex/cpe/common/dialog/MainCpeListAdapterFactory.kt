/*
 * A private singleton function that builds a new MainCpeListAdapter on each invoke.
 */
package com.telmemex.cpe.common.dialog

import com.telmemex.cpe.ui.home.control.MainCpeListAdapter

private object MainCpeListAdapterFactory : () -> MainCpeListAdapter {
    override fun invoke(): MainCpeListAdapter {
        return MainCpeListAdapter()
    }
}
