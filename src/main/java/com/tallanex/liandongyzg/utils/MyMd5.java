/*
 * Hashes the UTF-8 bytes of a string with MD5 into lower-case hex, returning an empty string if
 * hashing fails.
 */
package com.tallanex.liandongyzg.utils;

import java.security.MessageDigest;

/**
 * MD5
 */
public class MyMd5 {

    /**
     * 32 位小写十六进制 MD5
     */
    public static String getMD5Code(String str) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff avoids sign extension and %02x pads each byte to two digits,
                // so 16 bytes always give 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
