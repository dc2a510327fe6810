// Stands in for one of Glide's disk cache strategies (not served), under the obfuscated name the
// code calls: b = a strategy other than RESOURCE, which one the callers don't show (ALL here; no
// cache is kept anyway).
package j;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class j_2 {
    public static final DiskCacheStrategy b = DiskCacheStrategy.ALL;

    private j_2() {
    }
}
