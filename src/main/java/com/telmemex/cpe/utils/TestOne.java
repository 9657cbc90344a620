/*
 * Holds an item type that is fixed at construction, and offers a helper that strips spaces, tabs
 * and line feeds from a string.
 */
package com.telmemex.cpe.utils;

import java.util.Arrays;

public class TestOne {


    /**
     * type
     */
    private int itemType;

    public TestOne(int type) {
        this.itemType = type;
    }

    /**
     * 去除一串URL中的空格、制表符和换行符
     *
     * @param urlString 一串字符串
     * @return 去除后的字符串
     */
    public String checkString(String urlString) {
        // A null urlString throws NullPointerException here.
        int urlLength = urlString.length();
        char[] urlCharArray = urlString.toCharArray();
        /*
         真正存储URL的字符位置
         */
        int insertIndex = 0;
        // Compacts in place by shifting each kept character left to insertIndex; "a b\tc" keeps a,
        // b and c, so insertIndex ends at 3 and the result is "abc".
        for (int index = 0; index < urlLength; index++) {
            // Carriage returns and other whitespace are kept.
            if (' ' == urlCharArray[index] || '\t' == urlCharArray[index] || '\n' == urlCharArray[index]) {
                continue;
            }
            // Until the first removal the two indexes match, so the copy is skipped.
            if (index != insertIndex) {
                urlCharArray[insertIndex] = urlCharArray[index];
            }
            insertIndex++;
        }
        return new String(Arrays.copyOf(urlCharArray, insertIndex));
    }

    public int getItemType() {
        return itemType;
    }

    public void aes(){

    }
}
