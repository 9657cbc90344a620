package com.platform.usercenter.configcenter.repository.db;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** One stored config value under its key (a config_key_value row). */
@Entity(tableName = "config_key_value")
public class ConfigKeyValuePo {
    @PrimaryKey
    @NonNull
    public String key;
    public String value;

    public ConfigKeyValuePo(@NonNull String key, String value) {
        this.key = key;
        this.value = value;
    }
}
