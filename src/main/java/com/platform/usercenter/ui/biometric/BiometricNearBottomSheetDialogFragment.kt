/*
 * Bottom-sheet dialog that installs a new BiometricMainPanelFragment as its main panel each time
 * its view is created, before the base class handles onViewCreated.
 */
package com.platform.usercenter.ui.biometric

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.annotation.RequiresApi
import com.heytap.nearx.uikit.widget.panel.NearBottomSheetDialogFragment

@RequiresApi(Build.VERSION_CODES.O)
class BiometricNearBottomSheetDialogFragment : NearBottomSheetDialogFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setMainPanelFragment(BiometricMainPanelFragment())
        super.onViewCreated(view, savedInstanceState)
    }
}
