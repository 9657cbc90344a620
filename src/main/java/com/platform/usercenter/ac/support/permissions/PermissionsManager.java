package com.platform.usercenter.ac.support.permissions;

import android.content.pm.PackageManager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Keeps what the user last answered to each runtime permission that an account screen asked for. */
public final class PermissionsManager {
    private static final PermissionsManager INSTANCE = new PermissionsManager();

    private final Map<String, Boolean> mGranted = new ConcurrentHashMap<>();

    private PermissionsManager() {
    }

    public static PermissionsManager getInstance() {
        return INSTANCE;
    }

    /** Records each permission of a request with its result (a permission without a result is refused). */
    public void notifyPermissionsChange(String[] permissions, int[] grantResults) {
        for (int i = 0; i < permissions.length; i++) {
            mGranted.put(permissions[i], i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED);
        }
    }
}
