/*
 * Removes whitespace, so "6222 0000 1111" becomes "622200001111" and null stays null.
 */
package com.tallanex.liandongyzg.utils;

/**
 * 字符串处理
 */
public class StringTools {

    /**
     * 去掉所有空白（如银行卡号每 4 位之间的空格）
     */
    public static String subString(String str) {
        if (str == null) {
            return null;
        }
        return str.replaceAll("\\s", "");
    }
}
