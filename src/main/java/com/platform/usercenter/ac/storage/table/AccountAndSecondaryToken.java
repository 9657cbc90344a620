/*
 * Pairs a secondary token with its account for Room's relation queries.
 */
package com.platform.usercenter.ac.storage.table;

import androidx.room.Embedded;
import androidx.room.Relation;

import com.platform.usercenter.basic.annotation.Keep;

/** A secondary token with the account it belongs to. */
@Keep
public class AccountAndSecondaryToken {
    /**
     * The token's columns are read straight from the query row.
     */
    @Embedded
    public SecondaryTokenInfo secondaryTokenInfo;

    /**
     * Room fills this with the user_tb row whose ssoid equals the token's userId.
     */
    @Relation(parentColumn = "userId", entityColumn = "ssoid")
    public AccountInfo accountInfo;

    public AccountInfo getAccountInfo() {
        return accountInfo;
    }

    public SecondaryTokenInfo getSecondaryTokenInfo() {
        return secondaryTokenInfo;
    }
}
