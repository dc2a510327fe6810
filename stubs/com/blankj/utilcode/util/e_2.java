// Stands in for the event bus of the blankj utilcode library (not served), under the obfuscated
// names the code calls: q = register, s = unregister, l = post to a tag. That bus delivers to
// methods the library's annotation marks for a tag; the app marks none, so a post reaches nobody.
package com.blankj.utilcode.util;

import android.util.Log;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class e_2 {
    private static final Set<Object> BUS = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    private e_2() {
    }

    public static void q(Object bus) {
        BUS.add(bus);
    }

    public static void s(Object bus) {
        BUS.remove(bus);
    }

    public static void l(String tag, Object arg) {
        Log.d("BusUtils", "post " + tag + " to " + BUS.size() + " registered, no subscriber for it");
    }
}
