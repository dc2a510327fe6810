// Stand-in for androidx.core.view.ViewCompat: animate() hands back the view's own
// ViewPropertyAnimator (setDuration/scaleX/scaleY/start...).
package androidx.core.view;

import android.view.View;
import android.view.ViewPropertyAnimator;

public class ViewCompat {
    protected ViewCompat() {
    }

    public static ViewPropertyAnimator animate(View view) {
        return view.animate();
    }
}
