package com.platform.usercenter.router.wrapper;

import android.content.Context;
import android.content.Intent;

import java.net.URISyntaxException;

/** Turns a link that a web page hands over into an intent that may not reach this app's private parts. */
public final class IntentWrapper {
    private IntentWrapper() {
    }

    /**
     * The link as Intent.parseUri reads it (flags such as URI_INTENT_SCHEME), made browsable, with no
     * explicit component or selector and no URI permission grants.
     */
    public static Intent parseUriSecurity(Context context, String uri, int flags) throws URISyntaxException {
        Intent intent = Intent.parseUri(uri, flags);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setComponent(null);
        intent.setSelector(null);
        intent.removeFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
        return intent;
    }
}
