// Stands in for the Glide image loader's entry point (not served): with(context) starts a load.
package com.bumptech.glide;

import android.content.Context;

public final class Glide {
    private Glide() {
    }

    public static RequestBuilder with(Context context) {
        return new RequestBuilder(context);
    }
}
