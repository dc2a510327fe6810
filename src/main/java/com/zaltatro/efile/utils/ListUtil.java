/*
 * Null-safe emptiness check: a null collection counts as empty.
 */
package com.zaltatro.efile.utils;

import java.util.Collection;

public class ListUtil {
    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }
}
