/*
 * Keeps one variable, currUrl. It hands that value and the unnamed ImageView to
 * DateBindingProgramUtil.loadBitmapImage whenever the dirty mask shows a change or a full
 * invalidation. The setter marks bit 0x1 and invalidateAll marks 0x2. executeBindings takes and
 * clears the mask under the object's lock before deciding.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil;

/**
 * currUrl (BR 35) is drawn as a QR code into the unnamed ImageView.
 */
public class ActivityMainQrcodeBindingImpl extends ActivityMainQrcodeBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the tip view has an id; slot 1, the ImageView, is found through its tag. The 3
        // slots cover the root plus slots 1 and 2.
        sViewsWithIds.put(R.id.qrcode_right_tv_tip2, 2);
    }
    @NonNull
    private final ImageView mboundView1;

    public ActivityMainQrcodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityMainQrcodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            );
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies outside what setCurrUrl sets but inside the 0x3 mask, so the first pass
                // calls the loader even while currUrl is still null.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false; a non-String value for this id throws at the cast.
        if (35 == variableId) {
            setCurrUrl((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCurrUrl(@Nullable String CurrUrl) {
        this.mCurrUrl = CurrUrl;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: a single setCurrUrl leaves the mask at 0x1, and 0x1 & 0x3 is nonzero, so the
        // loader runs once with the new value.
        String currUrl = mCurrUrl;
        if ((dirtyFlags & 0x3L) != 0) {
            DateBindingProgramUtil.loadBitmapImage(this.mboundView1, currUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
