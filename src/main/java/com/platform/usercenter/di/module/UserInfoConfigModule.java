/*
 * Computes values for the user-info screens: a device id, an HMAC signature of a package name,
 * whether the current Android user is the primary user, and a Uri for a photo file. The methods
 * hold no state and recompute on every call.
 */
package com.platform.usercenter.di.module;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.platform.usercenter.tools.algorithm.HmacHelper;
import com.platform.usercenter.tools.device.ClientIdUtils;
import com.platform.usercenter.tools.os.MultiUserUtil;

import java.io.File;

public class UserInfoConfigModule {

    /**
     * 提供设备id
     */
    public String provideDeviceId(Context context) {
        String deviceId;
        // A null or empty client id becomes "", so this method never returns null.
        if (TextUtils.isEmpty(deviceId = ClientIdUtils.getClientId(context))) {
            return "";
        }
        return deviceId;
    }

    public String providePackageNameMd5(String packageName) {
        return HmacHelper.hmacSign("hyriAFoQRxaWCF19tyH9OD6XRni2ljbDZZD9ux3LoDchN5NN3LVv6W3g1JaOqKIIfdrOhTEtHdkOJTWSuSYqsCQQDwkSF2W2aqgnQBTqm1UmQoomh7kOCpCVQBLx5W4NngW6+JTxyZbWRcCEAH+clCy8rMEkcwYv9XbhDAF3paRwMEgWAOXKjlmCwa/gXFgIVLxoYqxuSTcqVoMQsUV/NBF6wQo",
                packageName);
    }

    /**
     * 是否是主人用户
     */
    public boolean providePrimaryUser(Context context) {
        return MultiUserUtil.isPrimaryUser(context);
    }

    /**
     * 获得保存图片路径，android 7.0 以上使用 FileProvider
     */
    public Uri provideSavePhotoDir(Context context) {
        // Points at images/new.jpg in the app's files directory; mkdir creates only the images
        // level.
        File file = new File(context.getFilesDir().getPath() + "/images/", "/new.jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdir();
        }
        Uri imageUri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From Android 7.0 the content Uri uses the package name plus
            // ".usercenter.fileprovider" as its authority (package a.b gives
            // a.b.usercenter.fileprovider). That authority must match a FileProvider declared for
            // the app.
            imageUri = FileProvider.getUriForFile(context, context.getPackageName() + ".usercenter.fileprovider", file);
        } else {
            imageUri = Uri.fromFile(file);
        }
        return imageUri;
    }

}
