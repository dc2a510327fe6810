// Stands in for the Glide image loader's entry point (not served): with(context) starts a load,
// with(view) in the view's context.
package com.bumptech.glide;

import android.content.Context;
import android.view.View;

public final class Glide {
    private Glide() {
    }

    public static RequestBuilder with(Context context) {
        return new RequestBuilder(context);
    }

    public static RequestBuilder with(View view) {
        return new RequestBuilder(view.getContext());
    }
}
