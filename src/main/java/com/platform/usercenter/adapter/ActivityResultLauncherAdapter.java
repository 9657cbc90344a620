/*
 * Wraps an ActivityResultLauncher so callers launch through it while carrying a small key-value
 * map. Either accessor creates the map on first use, so extra objects can travel alongside the
 * launch.
 */
package com.platform.usercenter.adapter;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityOptionsCompat;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>描述：</p>
 * <p>外部start，与内部方法逻辑衔接</p>
 *
 */
public class ActivityResultLauncherAdapter<I> {
    public ActivityResultLauncher<I> delegate;
    public Map<String, Object> data;

    public ActivityResultLauncherAdapter(ActivityResultLauncher<I> launcher) {
        delegate = launcher;
    }

    /**
     * Returns the stored value, cast unchecked to the caller's type. A missing key gives null, and
     * a wrong type only fails where the result is assigned.
     */
    public <T> T forKey(String key) {
        if (data == null) {
            data = new HashMap<>(3);
        }
        return data.get(key) == null ? null : (T) data.get(key);
    }

    public void launch(I input, @Nullable ActivityOptionsCompat options) {
        delegate.launch(input, options);
    }

    public void putObject(String key, Object obj) {
        if (data == null) {
            data = new HashMap<>(3);
        }
        data.put(key, obj);
    }

}
