// Stands in for Glide's custom load target (not served), under the obfuscated name the code calls.
package a0;

import b0.b_2;

public abstract class g_2<Z> {
    public abstract void onResourceReady(Z resource, b_2<? super Z> transition);
}
