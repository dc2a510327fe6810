// Stands in for Glide's request options (not served): placeholder (resource id / drawable), error
// image (resource id / drawable), disk cache strategy (no cache here), transform (the
// transformation), and f, an option whose effect the callers don't show (nothing here).
package com.bumptech.glide.request;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class RequestOptions {
    private int placeholderId, errorId;
    private Drawable placeholder, error;
    private RoundedCorners transformation;

    public RequestOptions placeholder(int resId) {
        placeholderId = resId;
        return this;
    }

    public RequestOptions placeholder(Drawable d) {
        placeholder = d;
        return this;
    }

    public RequestOptions error(int resId) {
        errorId = resId;
        return this;
    }

    public RequestOptions error(Drawable d) {
        error = d;
        return this;
    }

    public RequestOptions f() {
        return this;
    }

    public RequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return this;
    }

    public RequestOptions transform(RoundedCorners t) {
        transformation = t;
        return this;
    }

    /** The placeholder or (isError) the error image, or null. */
    public Drawable pick(Context context, boolean isError) {
        Drawable d = isError ? error : placeholder;
        int id = isError ? errorId : placeholderId;
        return d != null || id == 0 ? d : context.getDrawable(id);
    }

    public Bitmap transform(Bitmap b) {
        return transformation == null ? b : transformation.transform(b);
    }
}
