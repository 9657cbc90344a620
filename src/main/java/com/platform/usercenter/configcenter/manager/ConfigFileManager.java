/*
 * Fetches the text of a configuration type from the server on the network IO executor and writes
 * it as UTF-8 to a file in the app's files directory, named by the type's code. The outcome,
 * either the File or an error message, is posted to the returned LiveData and passed to the
 * optional callback.
 */
package com.platform.usercenter.configcenter.manager;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.platform.usercenter.BaseApp;
import com.platform.usercenter.basic.core.mvvm.AppExecutors;
import com.platform.usercenter.configcenter.cloudconfig.CloudConfigCtrlWrapper;
import com.platform.usercenter.configcenter.core.ConfigCallback;
import com.platform.usercenter.configcenter.core.ConfigCommonResponse;
import com.platform.usercenter.configcenter.data.enums.ConfigTypeEnum;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/** File configurations: the server's text of a type, written to files/config_center/<type>. */
public class ConfigFileManager {
    private final CloudConfigCtrlWrapper mWrapper;

    public ConfigFileManager(CloudConfigCtrlWrapper wrapper) {
        mWrapper = wrapper;
    }

    /** Fetches and writes the file; the answer goes to the callback (if any) and the LiveData. */
    public LiveData<ConfigCommonResponse<File>> updateFile(ConfigTypeEnum cte, ConfigCallback<File> callback) {
        MutableLiveData<ConfigCommonResponse<File>> result = new MutableLiveData<>();
        // fetch blocks on the network, so the fetch and the write run off the caller's thread, and
        // the callback is called on that executor's thread.
        AppExecutors.getInstance().networkIO().execute(() -> {
            ConfigCommonResponse<File> response = write(cte, mWrapper.fetch(cte));
            // postValue, not setValue, because this runs off the main thread.
            result.postValue(response);
            if (callback != null) {
                callback.onResponse(response);
            }
        });
        return result;
    }

    private static ConfigCommonResponse<File> write(ConfigTypeEnum cte, ConfigCommonResponse<String> fetched) {
        // A failed fetch writes nothing and keeps the fetch's message.
        if (!fetched.isSuccess) {
            return ConfigCommonResponse.error(fetched.errorMsg);
        }
        File dir = new File(BaseApp.mContext.getFilesDir(), "config_center");
        // For example, MAP is written to files/config_center/map.
        File file = new File(dir, cte.code);
        // mkdirs runs only when the directory is missing; if it fails, nothing is written.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return ConfigCommonResponse.error("cannot make " + dir);
        }
        // FileOutputStream truncates an existing file, so each update replaces the last text, and
        // try-with-resources closes the stream on any outcome.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(fetched.data.getBytes(StandardCharsets.UTF_8));
            return ConfigCommonResponse.success(file);
        } catch (IOException e) {
            return ConfigCommonResponse.error(e.getMessage());
        }
    }
}
