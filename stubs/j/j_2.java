// Stands in for Glide's disk cache strategies (not served), under the obfuscated names the code
// calls: d = RESOURCE (as the plain form of the same call shows), b = another one.
package j;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class j_2 {
    public static final DiskCacheStrategy b = DiskCacheStrategy.ALL, d = DiskCacheStrategy.RESOURCE;

    private j_2() {
    }
}
