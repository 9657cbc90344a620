/*
 * Wraps a query cursor so that getString returns values decrypted with a key derived from the
 * ssoid, except for columns named in the combined ignore list.
 */
package com.platform.usercenter.ac.storage.cursor

import android.database.Cursor
import android.database.CursorWrapper
import com.platform.usercenter.ac.storage.table.AccountInfo
import com.platform.usercenter.ac.storage.table.SecondaryTokenInfo
import com.platform.usercenter.basic.annotation.Keep

/**
 * Desc  查询解密工具类
 */
@Keep
class SecurityCursor(cursor: Cursor, ssoid: String) : CursorWrapper(cursor) {

    /**
     * Desc  不需要解密的字段
     */
    private val ignoreField = AccountInfo.ignoreEncrypt + SecondaryTokenInfo.ignoreEncrypt + arrayOf("authToken")

    private val mAlgorithm: MyCoderAlgorithm by lazy {
        MyCoderAlgorithm(ssoid)
    }

    override fun getString(i: Int): String? {
        val text = super.getString(i)
        // An SQL NULL passes through without decryption.
        if (text == null) {
            return null
        }
        val column = getColumnName(i)
        // Column names are matched exactly, so an aliased column such as authToken is skipped only
        // under that alias.
        if (!ignoreField.contains(column)) {
            return mAlgorithm.decrypt(text)
        }
        return text
    }
}
