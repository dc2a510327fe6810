// Stands in for Glide's disk cache strategies (not served). This stand-in keeps no cache.
package com.bumptech.glide.load.engine;

public final class DiskCacheStrategy {
    public static final DiskCacheStrategy ALL = new DiskCacheStrategy(), RESOURCE = new DiskCacheStrategy();

    private DiskCacheStrategy() {
    }
}
