// Stands in for androidx.databinding.adapters.SeekBarBindingAdapter (databinding-adapters, not served).
// Own code: only the progress setter the bindings call.
package androidx.databinding.adapters;

import android.widget.SeekBar;

import androidx.databinding.BindingAdapter;

public class SeekBarBindingAdapter {
    @BindingAdapter("android:progress")
    public static void setProgress(SeekBar view, int progress) {
        if (progress != view.getProgress()) {
            view.setProgress(progress);
        }
    }
}
