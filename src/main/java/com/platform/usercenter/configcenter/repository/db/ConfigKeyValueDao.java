/*
 * Declares access to config_key_value rows by key: a lookup, an insert of a new key, and an update
 * of a key already present.
 */
package com.platform.usercenter.configcenter.repository.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

@Dao
public interface ConfigKeyValueDao {
    @Query("SELECT * FROM config_key_value WHERE `key` = :key")
    ConfigKeyValuePo selectByKey(String key);

    @Insert
    void insert(ConfigKeyValuePo po);

    @Update
    void update(ConfigKeyValuePo po);
}
