/*
 * Declares the security center's data calls, each returning a LiveData of a Resource. The two
 * entrance queries share one signature (isExpAccount, isOpen). The two scan queries share another:
 * find-phone state, the SIM's mobile number, and the biometric and lock-screen flags. A caller can
 * therefore move between the paired calls with the same arguments.
 */
package com.platform.usercenter.repository;

import androidx.lifecycle.LiveData;
import com.platform.usercenter.basic.core.mvvm.Resource;
import com.platform.usercenter.data.EntrancesResult;
import com.platform.usercenter.data.ScanDetailsResult;
import com.platform.usercenter.data.ScanResult;
import java.util.List;

/** The security center: its entrances (local or from the server), item details and scans. */
public interface ISecurityCenterRepository {

    LiveData<Resource<List<EntrancesResult>>> getLocalSecuritySubEntrances(boolean isExpAccount, boolean isOpen);

    /**
     * Returns a ScanDetailsResult, while scanSecurityResult returns a ScanResult for the same four
     * inputs.
     */
    LiveData<Resource<ScanDetailsResult>> getSecurityDetails(boolean isFindPhoneOpen, String simCardMobile, boolean isBiometricChange, boolean isLockScreenClear);

    LiveData<Resource<List<EntrancesResult>>> getSecuritySubEntrances(boolean isExpAccount, boolean isOpen);

    LiveData<Resource<ScanResult>> scanSecurityResult(boolean isFindPhoneOpen, String simCardMobile, boolean isBiometricChange, boolean isLockScreenClear);
}
