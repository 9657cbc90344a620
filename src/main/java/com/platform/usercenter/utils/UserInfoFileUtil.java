package com.platform.usercenter.utils;

import android.net.Uri;

import com.platform.usercenter.BaseApp;

import java.io.File;

/** Where the settings keep the files they download: the Omoji videos under the app's files folder. */
public final class UserInfoFileUtil {

    private UserInfoFileUtil() {
    }

    /** The local file of the video at url (named after the URL's last path segment). */
    public static File getOmojiVideoFile(String url) {
        String name = Uri.parse(url).getLastPathSegment();
        return new File(new File(BaseApp.mContext.getFilesDir(), "omoji"), name == null ? "omoji_video" : name);
    }
}
