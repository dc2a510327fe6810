/*
 * Gathers static helpers for request encryption, request-header values, device and version
 * identity, switches read from resources, and toasts. The three encryption pairs share one
 * pattern: AES through EncryptUtil with a pair-specific key, turned into Base64 or Base58 text. In
 * each pair, null input and any failure give null. The device id falls back from ANDROID_ID to a
 * MAC address read from sysfs. Several switches read MyApplication's static context and report
 * false until it is set.
 */
package com.zaltatro.efile.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Toast;

import com.zaltatro.efile.R;
import com.zaltatro.efile.utils.security.Base58;
import com.zaltatro.efile.utils.security.EncryptUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.UUID;

/**
 * 设备信息、版本、产品开关、请求加解密
 * <p>
 * 加密：AES（EncryptUtil），encrypt 用于账号接口（Base64），encryptQ 用于扫码网址的 lid（Base58），
 * encryptQR 用于分享登录的 key 和 token（Base64）。解密失败返回 null。
 */
public class Contant {
    private static final String TAG = "Contant";
    /** 本地节目单文件名（files 目录和 assets） */
    public static final String nativeLivingPL = "nativeLivingPL";
    private static final String KEY = "efile-request";
    private static final String KEY_Q = "efile-share-q";
    private static final String KEY_QR = "efile-share-qr";

    /* ---------------- 加解密 ---------------- */

    public static String encrypt(String plain) {
        return encode64(KEY, plain);
    }

    public static String decrypt(String text) {
        return decode64(KEY, text);
    }

    public static String encryptQ(String plain) {
        if (plain == null) return null;
        try {
            // Base58 output has only letters and digits, with none of the + / = characters Base64
            // would put into a web address.
            return Base58.encode(EncryptUtil.encrypt(KEY_Q, plain));
        } catch (Exception e) {
            LogsOut.e(TAG, "encryptQ: " + e);
            return null;
        }
    }

    public static String decryptQ(String text) {
        if (text == null) return null;
        try {
            // Surrounding whitespace is trimmed before decoding; any decode or decrypt error is
            // logged and gives null.
            return EncryptUtil.decrypt(KEY_Q, Base58.decode(text.trim()));
        } catch (Exception e) {
            LogsOut.e(TAG, "decryptQ: " + e);
            return null;
        }
    }

    public static String encryptQR(String plain) {
        return encode64(KEY_QR, plain);
    }

    public static String decryptQR(String text) {
        return decode64(KEY_QR, text);
    }

    private static String encode64(String key, String plain) {
        if (plain == null) return null;
        try {
            // NO_WRAP keeps the result on one line, with no newline inside the value.
            return Base64.encodeToString(EncryptUtil.encrypt(key, plain), Base64.NO_WRAP);
        } catch (Exception e) {
            LogsOut.e(TAG, "encrypt: " + e);
            return null;
        }
    }

    private static String decode64(String key, String text) {
        if (text == null) return null;
        try {
            // Any Base64 or decryption failure is logged and becomes null, so callers must check
            // for null.
            return EncryptUtil.decrypt(key, Base64.decode(text.trim(), Base64.NO_WRAP));
        } catch (Exception e) {
            LogsOut.e(TAG, "decrypt: " + e);
            return null;
        }
    }

    /* ---------------- 请求头 ---------------- */

    public static String getXHid(Context context) {
        // The plain device id is the header value; getXHidQR sends the encrypted form.
        return getDeviceId(context);
    }

    public static String getXVserion(Context context) {
        // Package name, a slash and the version name without versionCode. A failed lookup leaves
        // the part after the slash empty.
        return context.getPackageName() + "/" + getAPKVersion(context, false);
    }

    /** 分享登录：设备号以 encryptQR 加密 */
    public static String getXHidQR(Context context) {
        // Returns null if the device id is null or encryption fails.
        return encryptQR(getXHid(context));
    }

    public static String getXVserionQR(Context context) {
        // Unlike the id, the version value is not encrypted in the QR variant.
        return getXVserion(context);
    }

    /* ---------------- 设备与版本 ---------------- */

    /**
     * @param withCode true 时带上 versionCode，如 1.0(1)
     */
    public static String getAPKVersion(Context context, boolean withCode) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return withCode ? info.versionName + "(" + info.versionCode + ")" : info.versionName;
        } catch (Exception e) {
            // A lookup failure gives an empty string instead of an exception.
            return "";
        }
    }

    /**
     * 激活码加上 app_sn 后缀即 sn；没有激活码时用保存的 sn
     */
    public static String getSnId(Context context, String code) {
        if (TextUtils.isEmpty(code)) {
            // The saved sn is stored encrypted and comes back decrypted, or empty if it is missing
            // or cannot be decrypted.
            return MySharedPreferences.getStringSec(context, "register_eidt1", "");
        }
        return code + context.getString(R.string.app_sn);
    }

    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // getEthernetAddress never returns null, so stripping the colons here never sees null.
        if (TextUtils.isEmpty(id)) id = getEthernetAddress().replace(":", "");
        return id;
    }

    /** 本机订阅号：首次生成后保存在 subscriberId */
    public static String getSubId(Context context) {
        String id = MySharedPreferences.getString(context, "subscriberId", "");
        if (TextUtils.isEmpty(id)) {
            // A random UUID without dashes gives 32 hex characters. It is written to the file
            // MySharedPreferences reads, so later calls return the same id.
            id = UUID.randomUUID().toString().replace("-", "");
            context.getSharedPreferences(MySharedPreferences.NAME, Context.MODE_PRIVATE)
                    .edit().putString("subscriberId", id).apply();
        }
        return id;
    }

    public static String getDeviceInfo(Context context) {
        return Build.MANUFACTURER + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE;
    }

    public static String getDeviceDes() {
        return Build.PRODUCT + "/" + Build.DEVICE;
    }

    public static String getEthernetAddress() {
        // eth0 is tried before wlan0, so the wired interface wins when both give a usable value.
        for (String name : new String[]{"eth0", "wlan0"}) {
            String mac = readLine(new File("/sys/class/net/" + name + "/address"), null);
            // Empty and all-zero readings are skipped; a kept value is trimmed and upper-cased.
            if (!TextUtils.isEmpty(mac) && !"00:00:00:00:00:00".equals(mac)) return mac.trim().toUpperCase();
        }
        // When neither interface gives a usable value, a fixed address comes back, so callers
        // never get null.
        return "02:00:00:00:00:00";
    }

    public static String getCpuId() {
        String serial = readLine(new File("/proc/cpuinfo"), "Serial");
        // Takes the text after the first colon of the Serial line; without such a line, a fixed
        // fallback string is returned.
        if (serial != null && serial.contains(":")) return serial.substring(serial.indexOf(':') + 1).trim();
        return "0000000000000000";
    }

    /** 第一行，或以 prefix 开头的那一行 */
    private static String readLine(File file, String prefix) {
        // A missing or unreadable file is swallowed and yields null, as does a file with no
        // matching line.
        try (BufferedReader br = new BufferedReader(new FileReader(file))) {
            String line;
            while ((line = br.readLine()) != null) {
                if (prefix == null || line.startsWith(prefix)) return line;
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    /* ---------------- 产品开关 ---------------- */

    /** 本公司盒子：厂商与 app_company 相同 */
    public static boolean checkIfOurCompanyBox() {
        Context c = MyApplication.context();
        // False while the application context is unset or app_company is empty. The manufacturer
        // match ignores case.
        return c != null && !TextUtils.isEmpty(c.getString(R.string.app_company))
                && c.getString(R.string.app_company).equalsIgnoreCase(Build.MANUFACTURER);
    }

    /** 作为桌面（默认 HOME）运行 */
    public static boolean isEtvLaunch() {
        Context c = MyApplication.context();
        if (c == null) return false;
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        // Asks for the activity the system would open for the HOME intent; the result is true only
        // when that activity is in this package.
        ResolveInfo info = c.getPackageManager().resolveActivity(home, 0);
        return info != null && info.activityInfo != null && c.getPackageName().equals(info.activityInfo.packageName);
    }

    /** 应用商店版本 */
    public static boolean isEtvPlus() {
        return bool(R.bool.app_etvplus);
    }

    /** 直接进入电视直播界面 */
    public static boolean isPlayTv() {
        return bool(R.bool.app_playtv);
    }

    /** 先读本地保存的节目单 */
    public static boolean isGetNative(Context context) {
        // Unlike the switches read through bool, this one uses the passed context, so it does not
        // depend on MyApplication.
        return context.getResources().getBoolean(R.bool.app_getnative);
    }

    /** 以扫码分享登录 */
    public static boolean isLoginByQR(Context context) {
        // getStringSec gives the empty default for a missing or undecryptable token, so both count
        // as not logged in by QR.
        return !TextUtils.isEmpty(MySharedPreferences.getStringSec(context, "qr_token", ""));
    }

    private static boolean bool(int id) {
        Context c = MyApplication.context();
        // Before MyApplication.onCreate the context is null, and switches read here report false.
        return c != null && c.getResources().getBoolean(id);
    }

    /* ---------------- 提示 ---------------- */

    public static void makeText(Context context, int resId, int duration) {
        Toast.makeText(context, resId, duration).show();
    }

    public static void makeTextString(Context context, String text, int duration) {
        Toast.makeText(context, text, duration).show();
    }
}
