// Stands in for Glide's request options (not served), under the obfuscated names the code calls:
// T/U = placeholder (resource id / drawable), h/i = error image (resource id / drawable),
// e = disk cache strategy (no cache here), d0 = transformation, f = an option whose effect the
// callers don't show (nothing here).
package z;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import q.y_2;

public class f_2 {
    private int placeholderId, errorId;
    private Drawable placeholder, error;
    private y_2 transformation;

    public f_2 T(int resId) {
        placeholderId = resId;
        return this;
    }

    public f_2 U(Drawable d) {
        placeholder = d;
        return this;
    }

    public f_2 h(int resId) {
        errorId = resId;
        return this;
    }

    public f_2 i(Drawable d) {
        error = d;
        return this;
    }

    public f_2 f() {
        return this;
    }

    public f_2 e(DiskCacheStrategy strategy) {
        return this;
    }

    public f_2 d0(y_2 t) {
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
