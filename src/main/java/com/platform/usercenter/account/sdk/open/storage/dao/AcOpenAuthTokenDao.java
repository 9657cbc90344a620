/*
 * Looks up and deletes the tokens of a single app id, replaces a clashing row on insert, and drops
 * every app's tokens at once with deleteAll when the account signs out.
 */
package com.platform.usercenter.account.sdk.open.storage.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import com.platform.usercenter.account.sdk.open.storage.table.AcOpenAuthToken;

/**
 * The tokens of each app id.
 */
@Dao
public interface AcOpenAuthTokenDao {

  @Query("SELECT * FROM ac_open_auth_token_tb WHERE appId = :appId")
  AcOpenAuthToken query(String appId);

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insert(AcOpenAuthToken value);

  @Query("DELETE FROM ac_open_auth_token_tb WHERE appId = :appId")
  void delete(String appId);

  @Query("DELETE FROM ac_open_auth_token_tb")
  void deleteAll();
}
