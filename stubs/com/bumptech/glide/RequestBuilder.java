// Stands in for the Glide image loader's request (not served): load sets the source (URL or path,
// resource id, Bitmap), apply the options, into the destination. The placeholder shows at once; a
// URL is fetched and decoded on a background thread and set on the main thread, or the error image
// is set. No cache.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;

import java.io.InputStream;
import java.net.URLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RequestBuilder {
    private interface Sink {
        void set(Drawable d, boolean result);
    }

    /** The latest request of each view or target; an older one that finishes later is dropped. */
    private static final Map<Object, RequestBuilder> LATEST = Collections.synchronizedMap(new WeakHashMap<>());
    private static final ExecutorService POOL = Executors.newFixedThreadPool(3, r -> {
        Thread t = new Thread(r, "image-load");
        t.setDaemon(true);
        return t;
    });
    private final Context context;
    private Object model;
    private RequestOptions options = new RequestOptions();

    RequestBuilder(Context context) {
        this.context = context;
    }

    public RequestBuilder load(String url) {
        model = url;
        return this;
    }

    public RequestBuilder load(Integer resId) {
        model = resId;
        return this;
    }

    public RequestBuilder load(Bitmap bitmap) {
        model = bitmap;
        return this;
    }

    public RequestBuilder apply(RequestOptions options) {
        this.options = options;
        return this;
    }

    public void into(ImageView view) {
        run(view, (d, result) -> view.setImageDrawable(d));
    }

    public void into(SimpleTarget<Drawable> target) {
        run(target, (d, result) -> {
            if (result) target.onResourceReady(d, null);
        });
    }

    private void run(Object key, Sink sink) {
        LATEST.put(key, this);
        sink.set(options.pick(context, false), false);
        if (model instanceof String && !((String) model).isEmpty()) {
            String url = (String) model;
            POOL.execute(() -> {
                Bitmap b = fetch(url);
                new Handler(Looper.getMainLooper()).post(() -> done(key, sink, b));
            });
        } else if (model instanceof Integer) {
            Drawable d = null;
            try {
                // A resource image loads at once on the calling thread and, being a Drawable
                // rather than a Bitmap, skips the rounded-corners transform in done, unlike Glide,
                // which also transforms images loaded from resources.
                d = context.getDrawable((Integer) model);
            } catch (RuntimeException ignored) {
            }
            done(key, sink, d);
        } else {
            done(key, sink, model);
        }
    }

    private void done(Object key, Sink sink, Object result) {
        if (LATEST.get(key) != this) return;
        LATEST.remove(key);
        if (result instanceof Bitmap) result = new BitmapDrawable(context.getResources(), options.transform((Bitmap) result));
        if (result instanceof Drawable) sink.set((Drawable) result, true);
        else sink.set(options.pick(context, true), false);
    }

    private static Bitmap fetch(String url) {
        try {
            if (!url.contains("://")) return BitmapFactory.decodeFile(url);
            URLConnection c = new URL(url).openConnection();
            c.setConnectTimeout(10000);
            c.setReadTimeout(20000);
            try (InputStream in = c.getInputStream()) {
                // The image is decoded at its full size in this stub, unlike Glide, which by
                // default downsamples to the size of the target view.
                return BitmapFactory.decodeStream(in);
            }
        } catch (Exception e) {
            return null;
        }
    }
}
