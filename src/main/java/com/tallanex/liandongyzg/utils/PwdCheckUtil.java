/*
 * Accepts only ASCII letters and digits with at least one of each: "abc123" passes, while
 * "abcdef", "abc_12" and null fail.
 */
package com.tallanex.liandongyzg.utils;

/**
 * 密码检查
 */
public class PwdCheckUtil {

    /**
     * 只由字母和数字组成，并且字母和数字都有
     */
    public static boolean isContainAll(String str) {
        return str != null && str.matches("^[A-Za-z0-9]+$")
                && str.matches(".*[A-Za-z].*") && str.matches(".*\\d.*");
    }
}
