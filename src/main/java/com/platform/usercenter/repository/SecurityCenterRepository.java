/*
 * Serves security-center data to callers as LiveData of Resource values. Every method wraps a
 * token handle in BaseNetworkBound, and the handle's secondary token always comes from the account
 * provider. Three methods forward the token received by createCall to the remote source.
 * getLocalSecuritySubEntrances builds its list through the local source and does not pass the
 * token on; it is also the only method that overrides saveCallResult, with an empty body.
 */
package com.platform.usercenter.repository;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.platform.usercenter.ac.di.Local;
import com.platform.usercenter.ac.di.Remote;
import com.platform.usercenter.basic.core.mvvm.BaseNetworkBound;
import com.platform.usercenter.basic.core.mvvm.CoreResponse;
import com.platform.usercenter.basic.core.mvvm.Resource;
import com.platform.usercenter.basic.core.mvvm.protocol.BaseProtocolTokenHandle;
import com.platform.usercenter.components.provider.IAccountProvider;
import com.platform.usercenter.data.EntrancesResult;
import com.platform.usercenter.data.ScanDetailsResult;
import com.platform.usercenter.data.ScanResult;
import com.platform.usercenter.repository.local.LocalSecurityCenterDataSource;
import com.platform.usercenter.repository.remote.RemoteSecurityCenterDataSource;

import java.util.List;

public class SecurityCenterRepository implements ISecurityCenterRepository {
    /**
     * Supplies the secondary token for all four methods.
     */
    private final IAccountProvider mProvider;
    /**
     * Read only by getLocalSecuritySubEntrances.
     */
    private final LocalSecurityCenterDataSource mLocal;
    /**
     * Used by the three remote-backed methods, each of which passes the token as the first
     * argument.
     */
    private final RemoteSecurityCenterDataSource mRemote;

    public SecurityCenterRepository(IAccountProvider provider, @Local LocalSecurityCenterDataSource local, @Remote RemoteSecurityCenterDataSource remote) {
        this.mProvider = provider;
        this.mLocal = local;
        this.mRemote = remote;
    }

    @Override
    public LiveData<Resource<List<EntrancesResult>>> getLocalSecuritySubEntrances(boolean isExpAccount, boolean isOpen) {
        // The token given to createCall is not forwarded; only isExpAccount and isOpen reach the
        // local source.
        return new BaseNetworkBound<>(
                new BaseProtocolTokenHandle<List<EntrancesResult>>() {
                    @Override
                    public void saveCallResult(@NonNull List<EntrancesResult> data) {
                        // locally built entrances are not persisted
                    }

                    @NonNull
                    @Override
                    public LiveData<CoreResponse<List<EntrancesResult>>> createCall(String token) {
                        return mLocal.getLocalSecuritySubEntrances(isExpAccount, isOpen);
                    }

                    @Override
                    public LiveData<String> getSecondaryToken() {
                        return mProvider.getSecondaryToken();
                    }
                }).asLiveData();
    }

    @Override
    public LiveData<Resource<ScanDetailsResult>> getSecurityDetails(boolean isFindPhoneOpen, String simCardMobile, boolean isBiometricChange, boolean isLockScreenClear) {
        // Fetches the detailed scan; the token, the find-phone flag, the SIM mobile, the
        // biometric-change flag and the lock-screen flag are forwarded in the same order they
        // arrive.
        return new BaseNetworkBound<>(
                new BaseProtocolTokenHandle<ScanDetailsResult>() {
                    @NonNull
                    @Override
                    public LiveData<CoreResponse<ScanDetailsResult>> createCall(String token) {
                        return mRemote.getSecurityDetails(token, isFindPhoneOpen, simCardMobile, isBiometricChange, isLockScreenClear);
                    }

                    @Override
                    public LiveData<String> getSecondaryToken() {
                        return mProvider.getSecondaryToken();
                    }
                }).asLiveData();
    }

    @Override
    public LiveData<Resource<List<EntrancesResult>>> getSecuritySubEntrances(boolean isExpAccount, boolean isOpen) {
        // Remote counterpart of getLocalSecuritySubEntrances; the token is the only value sent to
        // the server.
        return new BaseNetworkBound<>(
                new BaseProtocolTokenHandle<List<EntrancesResult>>() {
                    @NonNull
                    @Override
                    public LiveData<CoreResponse<List<EntrancesResult>>> createCall(String token) {
                        return mRemote.getSecuritySubEntrances(token);
                    }

                    @Override
                    public LiveData<String> getSecondaryToken() {
                        return mProvider.getSecondaryToken();
                    }
                }).asLiveData();
    }

    @Override
    public LiveData<Resource<ScanResult>> scanSecurityResult(boolean isFindPhoneOpen, String simCardMobile, boolean isBiometricChange, boolean isLockScreenClear) {
        // Runs the summary scan with the same inputs as getSecurityDetails and returns ScanResult
        // instead of ScanDetailsResult.
        return new BaseNetworkBound<>(
                new BaseProtocolTokenHandle<ScanResult>() {
                    @NonNull
                    @Override
                    public LiveData<CoreResponse<ScanResult>> createCall(String token) {
                        return mRemote.scanSecurityResult(token, isFindPhoneOpen, simCardMobile, isBiometricChange, isLockScreenClear);
                    }

                    @Override
                    public LiveData<String> getSecondaryToken() {
                        return mProvider.getSecondaryToken();
                    }
                }).asLiveData();
    }
}
