/*
 * Decrypts with the decimal string of ssoid.hashCode() as the key; e.g. ssoid "abc" gives key
 * "96354". encrypt keeps the interface default of null.
 */
package com.platform.usercenter.ac.storage.cursor

import com.platform.usercenter.ac.storage.algorithm.IAlgorithm
import com.platform.usercenter.ac.storage.datahandle.algorithm.RoomAlgorithm

/**
 * Desc  这里只负责解密
 */
class MyCoderAlgorithm(private val ssoid : String) :
    IAlgorithm<String, String> {

    override fun decrypt(source: String): String {
        return RoomAlgorithm.decrypt(ssoid.hashCode().toString(), source)
    }
}
