// Stands in for Glide's request options (not served) under their plain names; see z.f_2.
package com.bumptech.glide.request;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import z.f_2;

public class RequestOptions extends f_2 {
    public RequestOptions placeholder(int resId) {
        T(resId);
        return this;
    }

    public RequestOptions error(int resId) {
        h(resId);
        return this;
    }

    @Override
    public RequestOptions f() {
        return this;
    }

    public RequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        e(strategy);
        return this;
    }
}
