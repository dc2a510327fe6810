/*
 * Reads and writes one private preferences file. Plain getters and setters store values as they
 * are, while the Sec pair passes strings through encode and decode with AES and Base64. Writes use
 * apply, so they are queued and return before reaching disk. A value saved with saveStringSec must
 * be read with getStringSec, because getString would return the ciphertext.
 */
package com.zaltatro.efile.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.zaltatro.efile.utils.security.EncryptUtil;

/**
 * elinksmart_preferences 的读写。*Sec 的值以 AES + Base64 保存（空值原样保存），读时还原。
 */
public class MySharedPreferences {
    private static final String TAG = "MySharedPreferences";
    public static final String NAME = "elinksmart_preferences";
    private static final String SEC_KEY = "efile-preferences";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String def) {
        return sp(context).getString(key, def);
    }

    public static void saveStringSec(Context context, String key, String value) {
        sp(context).edit().putString(key, encode(value)).apply();
    }

    public static String getStringSec(Context context, String key, String def) {
        // A null default tells a missing key apart from a stored value.
        String stored = sp(context).getString(key, null);
        if (stored == null) return def;
        String value = decode(stored);
        // A value that cannot be decrypted falls back to def instead of null.
        return value == null ? def : value;
    }

    static String encode(String value) {
        // Null and empty pass through unchanged, so an empty string reads back as empty. A null
        // value, like a failed encryption, reaches putString as null, which removes the key.
        if (value == null || value.isEmpty()) return value;
        try {
            return Base64.encodeToString(EncryptUtil.encrypt(SEC_KEY, value), Base64.NO_WRAP);
        } catch (Exception e) {
            LogsOut.e(TAG, "encode: " + e);
            return null;
        }
    }

    static String decode(String stored) {
        // Empty text is returned as is, matching encode; getStringSec has already excluded null.
        if (stored.isEmpty()) return stored;
        try {
            return EncryptUtil.decrypt(SEC_KEY, Base64.decode(stored, Base64.NO_WRAP));
        } catch (Exception e) {
            LogsOut.e(TAG, "decode: " + e);
            return null;
        }
    }

    public static boolean getBooleanValue(Context context, String key, boolean def) {
        return sp(context).getBoolean(key, def);
    }

    public static void saveBooleanValue(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static int getIntValue(Context context, String key, int def) {
        return sp(context).getInt(key, def);
    }

    public static void saveIntValue(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static long getLongValue(Context context, String key, long def) {
        return sp(context).getLong(key, def);
    }

    public static void saveLongValue(Context context, String key, long value) {
        sp(context).edit().putLong(key, value).apply();
    }
}
