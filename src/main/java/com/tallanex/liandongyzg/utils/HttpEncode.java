/*
 * createEncode turns a string into UTF-8 bytes, encrypts them and Base64-encodes the result.
 * parseDecode trims, Base64-decodes, decrypts and reads UTF-8, so the two methods invert each
 * other. Each call builds its own Cipher through cipher(mode), so no cipher state is shared
 * between calls.
 */
package com.tallanex.liandongyzg.utils;

import org.apache.commons.codec.binary.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

/**
 * 报文加解密：请求/返回的 JSON 与本地保存的密码都用它编码。
 * AES/ECB/PKCS5Padding，密钥为类内常量，密文以 Base64 文本传输。
 * Only javax.crypto and commons-codec are used, so the backend stand-in runs it on a plain JVM.
 */
public class HttpEncode {
    private static final String ALGORITHM = "AES";
    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";
    private static final String CHARSET = "UTF-8";
    // 16 字节 AES-128 密钥
    private static final String KEY = "LdYzg#Agent@2019";

    private Cipher cipher(int mode) throws NoSuchAlgorithmException, NoSuchPaddingException,
            InvalidKeyException, UnsupportedEncodingException {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        // Both directions must use this transformation and these key bytes; text encrypted any
        // other way fails here with a padding or block-size error.
        cipher.init(mode, new SecretKeySpec(KEY.getBytes(CHARSET), ALGORITHM));
        return cipher;
    }

    /**
     * 加密：明文 -> Base64 密文（单行，无换行）
     */
    public String createEncode(String str) throws InvalidKeyException, NoSuchAlgorithmException,
            NoSuchPaddingException, IllegalBlockSizeException, BadPaddingException,
            UnsupportedEncodingException {
        // PKCS5 padding always adds 1 to 16 bytes, so 5 bytes of UTF-8 become one 16-byte block
        // (24 Base64 characters), while exactly 16 bytes become two blocks (44 characters).
        byte[] bytes = cipher(Cipher.ENCRYPT_MODE).doFinal(str.getBytes(CHARSET));
        return new String(Base64.encodeBase64(bytes), CHARSET);
    }

    /**
     * 解密：Base64 密文 -> 明文。不是本方案密文的输入抛出 IllegalBlockSizeException/BadPaddingException。
     */
    public String parseDecode(String str) throws InvalidKeyException, NoSuchAlgorithmException,
            NoSuchPaddingException, IllegalBlockSizeException, BadPaddingException,
            UnsupportedEncodingException {
        // Trimming strips surrounding whitespace or line breaks before Base64 decoding, and a null
        // string throws NullPointerException here.
        byte[] bytes = cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decodeBase64(str.trim()));
        return new String(bytes, CHARSET);
    }
}
