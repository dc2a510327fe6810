/*
 * Turns five login variables into view state. Each setter stores its value, sets one dirty bit,
 * announces the change and asks for a rebind. executeBindings later reads and clears those bits
 * and updates only the views tied to them. Views are located once in the constructor through
 * mapBindings and the id table, and the constructor ends with invalidateAll so the first pass
 * writes every view. The dirty mask is the state shared between the setters and the binding pass,
 * and it is guarded by the object's own lock.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zaltatro.efile.R;

/**
 * currLoginViewType shows one of the four pages; the email login fields take currLoginEmailName/Pwd.
 */
public class ActivityLoginMainBindingImpl extends ActivityLoginMainBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slots 9 to 23 hold views reached
        // only by id. Slots 1 to 8 are not listed here, because those views are reached through
        // their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_reg_active, 9);
        sViewsWithIds.put(R.id.iv_reg_email, 10);
        sViewsWithIds.put(R.id.active_code_eidt, 11);
        sViewsWithIds.put(R.id.btn_activate, 12);
        sViewsWithIds.put(R.id.et_email_name, 13);
        sViewsWithIds.put(R.id.et_email_vercode, 14);
        sViewsWithIds.put(R.id.bt_email_vercode, 15);
        sViewsWithIds.put(R.id.et_email_pwd, 16);
        sViewsWithIds.put(R.id.tv_email_pwd, 17);
        sViewsWithIds.put(R.id.et_email_recommed, 18);
        sViewsWithIds.put(R.id.tv_email_recommed, 19);
        sViewsWithIds.put(R.id.et_mail_retrieve_name, 20);
        sViewsWithIds.put(R.id.et_mail_retrieve_vercode, 21);
        sViewsWithIds.put(R.id.bt_mail_retrieve_vercode, 22);
        sViewsWithIds.put(R.id.et_mail_retrieve_pwd, 23);
    }
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final Button mboundView2;
    @NonNull
    private final LinearLayout mboundView3;
    @NonNull
    private final LinearLayout mboundView6;
    @NonNull
    private final LinearLayout mboundView7;
    @NonNull
    private final TextView mboundView8;

    public ActivityLoginMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the array size: slot 0 for the root, up to the highest slot used below, 23.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityLoginMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, so the slot numbers jump
        // around; for example, the first argument, activeCodeEidt, comes from slot 11.
        super(bindingComponent, root, 0
            , (EditText) bindings[11]
            , (Button) bindings[15]
            , (Button) bindings[22]
            , (Button) bindings[12]
            , (EditText) bindings[13]
            , (EditText) bindings[16]
            , (EditText) bindings[18]
            , (EditText) bindings[14]
            , (EditText) bindings[4]
            , (EditText) bindings[5]
            , (EditText) bindings[20]
            , (EditText) bindings[23]
            , (EditText) bindings[21]
            , (ImageView) bindings[9]
            , (ImageView) bindings[10]
            , (TextView) bindings[17]
            , (TextView) bindings[19]
            );
        // Views without an id are kept privately here; mapBindings found each one by its tag, and
        // the tag is reset to null once the reference is held.
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        // These two EditTexts carry both an id and an expression, so they too were found by a
        // binding tag that is now cleared.
        this.etMailLoginName.setTag(null);
        this.etMailLoginPwd.setTag(null);
        setRootTag(root);
        // Must run last: it sets bit 0x20, which matches every mask in executeBindings, so the
        // first pass writes all views from the current, still null, variables.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x20 alone already covers every branch, so
                // earlier bits add nothing.
                mDirtyFlags = 0x20L;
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
        // Each id is the one the matching setter passes to notifyPropertyChanged. An unknown id
        // returns false without touching any state, and a value of the wrong type throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (21 == variableId) {
            setCurrLoginEmailName((String) variable);
        }
        else if (22 == variableId) {
            setCurrLoginEmailPwd((String) variable);
        }
        else if (23 == variableId) {
            setCurrLoginViewType((Integer) variable);
        }
        else if (36 == variableId) {
            setCurrVersion((String) variable);
        }
        else if (70 == variableId) {
            setIsShowQrbt((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCurrLoginEmailName(@Nullable String CurrLoginEmailName) {
        this.mCurrLoginEmailName = CurrLoginEmailName;
        // Bit 0x1 affects only the email name field; the lock keeps this update from racing with
        // executeBindings clearing the mask.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setCurrLoginEmailPwd(@Nullable String CurrLoginEmailPwd) {
        this.mCurrLoginEmailPwd = CurrLoginEmailPwd;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setCurrLoginViewType(@Nullable Integer CurrLoginViewType) {
        this.mCurrLoginViewType = CurrLoginViewType;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setCurrVersion(@Nullable String CurrVersion) {
        this.mCurrVersion = CurrVersion;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setIsShowQrbt(@Nullable Boolean IsShowQrbt) {
        this.mIsShowQrbt = IsShowQrbt;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the mask under the lock. A setter that runs during the pass sets a
        // fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // safeUnbox turns null into 0, which matches none of the four cases, so every page
            // becomes GONE. Example: viewType 3 shows mboundView6 and hides the other three.
            int viewType = safeUnbox(mCurrLoginViewType);
            this.mboundView1.setVisibility(viewType == 1 ? View.VISIBLE : View.GONE);
            this.mboundView3.setVisibility(viewType == 2 ? View.VISIBLE : View.GONE);
            this.mboundView6.setVisibility(viewType == 3 ? View.VISIBLE : View.GONE);
            this.mboundView7.setVisibility(viewType == 4 ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // Example: after only setCurrLoginEmailName the mask is 0x1. Since 0x1 & 0x21 is
            // nonzero while 0x1 masked with 0x24, 0x22, 0x28 or 0x30 is zero, only this field is
            // rewritten.
            TextViewBindingAdapter.setText(this.etMailLoginName, mCurrLoginEmailName);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            TextViewBindingAdapter.setText(this.etMailLoginPwd, mCurrLoginEmailPwd);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView8, mCurrVersion);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // A null flag unboxes to false, so the button stays hidden until true is set.
            this.mboundView2.setVisibility(safeUnbox(mIsShowQrbt) ? View.VISIBLE : View.GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
