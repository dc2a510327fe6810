/*
 * AES-encrypts and decrypts text. aes hashes the key text with SHA-256 and uses the first 16 bytes
 * as an AES-128 key. encrypt and decrypt convert between UTF-8 strings and cipher bytes. The
 * instance methods apply these with the fixed default key and Base58 text, and return null instead
 * of throwing.
 */
package com.zaltatro.efile.utils.security;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES 加解密。密钥取 key 文本的 SHA-256 前 16 字节，AES/ECB/PKCS5Padding。
 * encryptStr/decryptStr 用默认密钥，结果为 Base58 文本（可放进网址参数）。
 */
public class EncryptUtil {
    private static final String DEFAULT_KEY = "efile-register";

    public static byte[] aes(int mode, String key, byte[] data) throws Exception {
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        // Taking 16 of the 32 hash bytes gives a 128-bit key. The same key text always yields the
        // same key, so both ends need only share the text.
        cipher.init(mode, new SecretKeySpec(hash, 0, 16, "AES"));
        return cipher.doFinal(data);
    }

    public static byte[] encrypt(String key, String plain) throws Exception {
        // PKCS5 padding rounds up to the next 16-byte block; e.g. a 5-byte string encrypts to 16
        // bytes and a 16-byte one to 32.
        return aes(Cipher.ENCRYPT_MODE, key, plain.getBytes(StandardCharsets.UTF_8));
    }

    public static String decrypt(String key, byte[] data) throws Exception {
        return new String(aes(Cipher.DECRYPT_MODE, key, data), StandardCharsets.UTF_8);
    }

    /** 失败返回 null */
    public String encryptStr(String plain) {
        if (plain == null) return null;
        try {
            return Base58.encode(encrypt(DEFAULT_KEY, plain));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** 失败返回 null */
    public String decryptStr(String text) {
        if (text == null) return null;
        try {
            // trim drops surrounding whitespace first. A character outside the alphabet, or data
            // that fails to decrypt, ends in null; unlike encryptStr, no stack trace is printed.
            return decrypt(DEFAULT_KEY, Base58.decode(text.trim()));
        } catch (Exception e) {
            return null;
        }
    }
}
