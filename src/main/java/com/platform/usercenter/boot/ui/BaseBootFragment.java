/*
 * Base for boot-flow fragments. It carries an injected pad flag, a check on the screen width, and
 * the same no-network statistics-and-toast handler as the dialog base.
 */
package com.platform.usercenter.boot.ui;

import android.view.View;

import com.platform.usercenter.account.PowerOnLoginTrace;
import com.platform.usercenter.account.R;
import com.platform.usercenter.tools.ui.DisplayUtil;
import com.platform.usercenter.ui.BaseInjectFragment;

public abstract class BaseBootFragment extends BaseInjectFragment {
    public boolean mIsPad;

    /**
     * Returns true only when the current width is exactly 359 dp; any other width, even 358 or
     * 360, gives false.
     */
    public boolean isFoldSingleScreen() {
        return DisplayUtil.getScreenWidthDp(requireContext()) == 359;
    }

    @Override
    public void showNoNetworkToast(View view) {
        uploadStatistics(PowerOnLoginTrace.noNetworkPage());
        toast(getString(R.string.ac_account_boot_no_network));
    }
}
