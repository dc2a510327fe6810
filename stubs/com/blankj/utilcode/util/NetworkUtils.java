// Stands in for the network helpers of the blankj utilcode library (not served).
// State comes from ConnectivityManager; listeners hear of changes of the network type.
package com.blankj.utilcode.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.List;

public final class NetworkUtils {
    public enum NetworkType { NETWORK_ETHERNET, NETWORK_WIFI, NETWORK_5G, NETWORK_4G, NETWORK_UNKNOWN, NETWORK_NO }

    public interface OnNetworkStatusChangedListener {
        void onDisconnected();

        void onConnected(NetworkType networkType);
    }

    private static final List<OnNetworkStatusChangedListener> LISTENERS = new ArrayList<>();
    private static NetworkType last;
    private static final BroadcastReceiver RECEIVER = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            NetworkType now = getNetworkType();
            if (now == last) return;
            last = now;
            for (OnNetworkStatusChangedListener l : new ArrayList<>(LISTENERS)) {
                if (now == NetworkType.NETWORK_NO) l.onDisconnected();
                else l.onConnected(now);
            }
        }
    };

    private NetworkUtils() {
    }

    private static NetworkInfo active() {
        ConnectivityManager cm = (ConnectivityManager) ToastUtils.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isConnected() {
        NetworkInfo info = active();
        return info != null && info.isConnected();
    }

    public static NetworkType getNetworkType() {
        NetworkInfo info = active();
        if (info == null || !info.isConnected()) return NetworkType.NETWORK_NO;
        switch (info.getType()) {
            case ConnectivityManager.TYPE_ETHERNET:
                return NetworkType.NETWORK_ETHERNET;
            case ConnectivityManager.TYPE_WIFI:
                return NetworkType.NETWORK_WIFI;
            case ConnectivityManager.TYPE_MOBILE:
                // Mobile subtypes other than NR and LTE fall through to NETWORK_UNKNOWN in this
                // stub, unlike the library, which also reports 2G and 3G networks as their own
                // types.
                if (info.getSubtype() == TelephonyManager.NETWORK_TYPE_NR) return NetworkType.NETWORK_5G;
                if (info.getSubtype() == TelephonyManager.NETWORK_TYPE_LTE) return NetworkType.NETWORK_4G;
            default:
                return NetworkType.NETWORK_UNKNOWN;
        }
    }

    public static void registerNetworkStatusChangedListener(OnNetworkStatusChangedListener listener) {
        if (listener == null || LISTENERS.contains(listener)) return;
        if (LISTENERS.isEmpty()) {
            last = getNetworkType();
            ToastUtils.app().registerReceiver(RECEIVER, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
        LISTENERS.add(listener);
    }

    public static boolean isRegisteredNetworkStatusChangedListener(OnNetworkStatusChangedListener listener) {
        return LISTENERS.contains(listener);
    }

    public static void unregisterNetworkStatusChangedListener(OnNetworkStatusChangedListener listener) {
        if (LISTENERS.remove(listener) && LISTENERS.isEmpty()) ToastUtils.app().unregisterReceiver(RECEIVER);
    }
}
