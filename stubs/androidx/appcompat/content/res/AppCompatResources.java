// Stand-in for androidx.appcompat.content.res.AppCompatResources: loads through the framework.
package androidx.appcompat.content.res;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class AppCompatResources {
    private AppCompatResources() {
    }

    public static Drawable getDrawable(Context context, int resId) {
        // Goes straight to the framework, with no AndroidX vector fallback or tinting.
        return context.getDrawable(resId);
    }
}
