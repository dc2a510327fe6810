/*
 * Base for horizontal adapter-backed views. Subclasses supply the adapter and selection, and call
 * performItemClick and fireOnSelected. These forward to the stored listeners along with the
 * adapter's item id for the position. getItemAtPosition returns null rather than throwing for
 * positions outside the adapter.
 */
package com.zaltatro.efile.view.horizontal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;

/**
 * 横向列表的基类：持有点击/选中监听，按位置取数据
 */
public abstract class AdapterView<T extends Adapter> extends ViewGroup {

    public interface OnItemClickListener {
        void onItemClick(AdapterView<?> parent, View view, int position, long id);
    }

    public interface OnItemSelectedListener {
        void onItemSelected(AdapterView<?> parent, View view, int position, long id);

        void onNothingSelected(AdapterView<?> parent);
    }

    private OnItemClickListener mOnItemClickListener;
    private OnItemSelectedListener mOnItemSelectedListener;

    public AdapterView(Context context) {
        super(context);
    }

    public AdapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract T getAdapter();

    public abstract void setAdapter(T adapter);

    public abstract void setSelection(int position);

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mOnItemSelectedListener = listener;
    }

    /**
     * The adapter's item at the position, or null outside the adapter.
     */
    public Object getItemAtPosition(int position) {
        T adapter = getAdapter();
        // e.g. with 3 items, position 3 or -1 gives null.
        return (adapter == null || position < 0 || position >= adapter.getCount()) ? null : adapter.getItem(position);
    }

    protected boolean performItemClick(View view, int position) {
        // Returns false when nobody listens, so the caller can treat the click as unhandled; no
        // sound is played then.
        if (mOnItemClickListener == null) {
            return false;
        }
        playSoundEffect(SoundEffectConstants.CLICK);
        // An adapter must be set and the position valid, because the position goes to getItemId as
        // is.
        mOnItemClickListener.onItemClick(this, view, position, getAdapter().getItemId(position));
        return true;
    }

    protected void fireOnSelected(View view, int position) {
        if (mOnItemSelectedListener == null) {
            return;
        }
        // A negative position, such as -1, reports that nothing is selected.
        if (position < 0) {
            mOnItemSelectedListener.onNothingSelected(this);
        } else {
            mOnItemSelectedListener.onItemSelected(this, view, position, getAdapter().getItemId(position));
        }
    }
}
