/*
 * Fills a category row with the Category's title and a one-based number such as "5.".
 * setOkListCategory or setVariable stores the Category, sets dirty bit 0x1 and requests a rebind.
 * executeBindings later snapshots and clears the bits and writes both texts. The Category is not
 * observed, so edits inside it show only after the setter is called again.
 */
package com.zaltatro.efile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaltatro.efile.R;

public class LiveMainCategoryItemBindingImpl extends LiveMainCategoryItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.program_img, 3);
        sViewsWithIds.put(R.id.program_info, 4);
        sViewsWithIds.put(R.id.program_fav, 5);
    }

    public LiveMainCategoryItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0, the tagged views at 1 and 2, and the id-mapped views at 3 to
        // 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LiveMainCategoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A field count of 0 means there are no observer slots, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Only the views found by tag have their marker tags cleared.
        this.programName.setTag(null);
        this.programNum.setTag(null);
        this.programParent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full refresh; the 0x3 mask in executeBindings treats it the same
                // as a Category change.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 97 matches the id that the setter sends through notifyPropertyChanged; any other id
        // returns false.
        if (97 == variableId) {
            setOkListCategory((com.zaltatro.efile.data.live.Category) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOkListCategory(@Nullable com.zaltatro.efile.data.live.Category OkListCategory) {
        this.mOkListCategory = OkListCategory;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(97);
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
        int okListCategoryIndexCategory = 0;
        java.lang.String stringBuilderOkListCategoryIndexCategory = null;
        com.zaltatro.efile.data.live.Category okListCategory = mOkListCategory;
        java.lang.String okListCategoryTitle = null;

        // The zero-based index plus one becomes the label: index 4 gives 5 and then "5.".
        // Integer.MAX_VALUE wraps to Integer.MIN_VALUE.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null Category, the title stays null and the index stays 0, so the number
                // still reads "1.".
                if (okListCategory != null) {
                    // read okListCategory.title
                    okListCategoryTitle = okListCategory.getTitle();
                    // read okListCategory.indexCategory
                    okListCategoryIndexCategory = okListCategory.getIndexCategory();
                }
                // read (okListCategory.indexCategory) + (1)
                okListCategoryIndexCategory = (okListCategoryIndexCategory) + (1);


                // read java.lang.String.valueOf(okListCategory.indexCategory + 1) + "."
                stringBuilderOkListCategoryIndexCategory = java.lang.String.valueOf(okListCategoryIndexCategory) + ".";
        }
        // TextViewBindingAdapter.setText skips the write when the text is unchanged.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.programName, okListCategoryTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.programNum, stringBuilderOkListCategoryIndexCategory);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): okListCategory
        flag 1 (0x2L): null
    flag mapping end*/
}
