/*
 * Decryption contract; encrypt is optional and returns null unless overridden.
 */
package com.platform.usercenter.ac.storage.algorithm

/**
 * Desc  算法接口，用于加解密
 */
interface IAlgorithm<X, Y> {

    fun encrypt(value: X): Y? {
        return null
    }

    fun decrypt(source: String): String?
}
