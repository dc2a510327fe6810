/*
 * Declares a final class with no fields or methods, so it holds no state.
 */
package com.zaltatro.efile.controls.tab;

public final class TabHolder {
}
