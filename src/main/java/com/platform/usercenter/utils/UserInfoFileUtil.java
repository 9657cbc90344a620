package com.platform.usercenter.utils;

import android.net.Uri;

import com.platform.usercenter.BaseApp;

import java.io.File;

/** Where the settings keep the files they download: the Omoji videos under the app's files folder. */
public final class UserInfoFileUtil {

    private UserInfoFileUtil() {
    }

    /** The local file of the video at url (named after the URL's last path segment), in a folder that exists. */
    public static File getOmojiVideoFile(String url) {
        String name = Uri.parse(url).getLastPathSegment();
        File folder = new File(BaseApp.mContext.getFilesDir(), "omoji");
        folder.mkdirs();
        return new File(folder, name == null ? "omoji_video" : name);
    }
}
