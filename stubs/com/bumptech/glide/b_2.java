// Stands in for the Glide image loader's entry point (not served), under the obfuscated name the
// code calls: u(view) starts a load in the view's context.
package com.bumptech.glide;

import android.view.View;

public final class b_2 {
    private b_2() {
    }

    public static RequestBuilder u(View view) {
        return new RequestBuilder(view.getContext());
    }
}
