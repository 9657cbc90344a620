/*
 * Declares reads of a string or string set by key, answered through a ConfigCallback or, for
 * strings, as LiveData, and writes that return nothing.
 */
package com.platform.usercenter.configcenter.core;

import androidx.lifecycle.LiveData;

import java.util.Set;

/** The config center's key-value store. */
public interface IKeyValueInterface {
    void getString(String key, ConfigCallback<String> callback);

    void getStringSet(String key, ConfigCallback<Set<String>> callback);

    void setString(String key, String value);

    void setStringSet(String key, Set<String> sets);

    LiveData<String> getString(String key);
}
