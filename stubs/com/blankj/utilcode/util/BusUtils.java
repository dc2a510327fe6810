// Stands in for the event bus of the blankj utilcode library (not served). That bus delivers to
// methods the library's annotation marks for a tag; the app marks none, so a post reaches nobody.
package com.blankj.utilcode.util;

import android.util.Log;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class BusUtils {
    private static final Set<Object> BUS = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    private BusUtils() {
    }

    public static void register(Object bus) {
        BUS.add(bus);
    }

    public static void unregister(Object bus) {
        BUS.remove(bus);
    }

    public static void post(String tag, Object arg) {
        Log.d("BusUtils", "post " + tag + " to " + BUS.size() + " registered, no subscriber for it");
    }
}
