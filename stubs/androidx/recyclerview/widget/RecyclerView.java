// Stand-in for androidx.recyclerview.widget.RecyclerView: a list/grid view fed by an Adapter.
// Simple form: one ViewHolder is created and bound per item (no recycling); the LayoutManager's
// orientation and span count decide how items are laid out in rows or columns, and the view
// scrolls (without animation) to keep the focused item on screen.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    public abstract static class ViewHolder {
        public final View itemView;
        int mLeft, mTop;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        }

        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        }
    }

    public abstract static class LayoutManager {
        RecyclerView mRecyclerView;
        int mOrientation = VERTICAL;
        int mSpanCount = 1;

        public void requestLayout() {
            if (mRecyclerView != null) {
                mRecyclerView.requestLayout();
            }
        }
    }

    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.set(0, 0, 0, 0);
        }
    }

    public static class State {
    }

    public static class LayoutParams extends MarginLayoutParams {
        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    private Adapter mAdapter;
    private LayoutManager mLayout;
    private final List<ViewHolder> mHolders = new ArrayList<>();
    private final List<ItemDecoration> mDecorations = new ArrayList<>();
    private final State mState = new State();
    private int mContentWidth, mContentHeight;

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.onDetachedFromRecyclerView(this);
        }
        removeAllViews();
        mHolders.clear();
        mAdapter = adapter;
        if (adapter != null) {
            adapter.onAttachedToRecyclerView(this);
        }
        scrollTo(0, 0);
        dataSetChanged();
    }

    public Adapter getAdapter() {
        return mAdapter;
    }

    public void setLayoutManager(LayoutManager layout) {
        if (mLayout != null) {
            mLayout.mRecyclerView = null;
        }
        mLayout = layout;
        if (layout != null) {
            layout.mRecyclerView = this;
        }
        requestLayout();
    }

    public void addItemDecoration(ItemDecoration decor) {
        mDecorations.add(decor);
        requestLayout();
    }

    public int getItemDecorationCount() {
        return mDecorations.size();
    }

    public ItemDecoration getItemDecorationAt(int index) {
        return mDecorations.get(index);
    }

    public void removeItemDecorationAt(int index) {
        mDecorations.remove(index);
        requestLayout();
    }

    /** Creates and binds one holder per item. */
    private void dataSetChanged() {
        int count = mAdapter == null ? 0 : mAdapter.getItemCount();
        for (int i = 0; i < count; i++) {
            // All holders are made and bound at once, each only once; the library creates and
            // binds only the items that are on screen and rebinds holders as they are recycled.
            ViewHolder h = mAdapter.onCreateViewHolder(this, mAdapter.getItemViewType(i));
            mHolders.add(h);
            addView(h.itemView);
            mAdapter.onBindViewHolder(h, i);
        }
        requestLayout();
    }

    private static int childSpec(int size, int mode, int used, int dim, boolean scrolling) {
        if (dim >= 0) {
            return MeasureSpec.makeMeasureSpec(dim, MeasureSpec.EXACTLY);
        }
        if (mode == MeasureSpec.UNSPECIFIED || scrolling && dim == LayoutParams.WRAP_CONTENT) {
            return MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
        return MeasureSpec.makeMeasureSpec(Math.max(0, size - used),
                dim == LayoutParams.MATCH_PARENT ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
    }

    /**
     * Items go in lines along the scroll direction; each line holds span-count cells that share
     * the cross size equally. Item decoration offsets and margins surround each item.
     */
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (mLayout == null) {
            super.onMeasure(widthSpec, heightSpec);
            return;
        }
        boolean vertical = mLayout.mOrientation == VERTICAL;
        int span = Math.max(1, mLayout.mSpanCount);
        int padH = getPaddingLeft() + getPaddingRight(), padV = getPaddingTop() + getPaddingBottom();
        int crossSpec = vertical ? widthSpec : heightSpec;
        int cell = Math.max(0, MeasureSpec.getSize(crossSpec) - (vertical ? padH : padV)) / span;
        int crossMode = MeasureSpec.getMode(crossSpec);
        int lineStart = 0, lineSize = 0, crossMax = 0;
        Rect insets = new Rect(), offsets = new Rect();
        for (int i = 0; i < mHolders.size(); i++) {
            ViewHolder h = mHolders.get(i);
            View v = h.itemView;
            if (i % span == 0) {
                lineStart += lineSize;
                lineSize = 0;
            }
            MarginLayoutParams lp = (MarginLayoutParams) v.getLayoutParams();
            insets.set(lp.leftMargin, lp.topMargin, lp.rightMargin, lp.bottomMargin);
            for (ItemDecoration d : mDecorations) {
                offsets.setEmpty();
                d.getItemOffsets(offsets, v, this, mState);
                insets.left += offsets.left;
                insets.top += offsets.top;
                insets.right += offsets.right;
                insets.bottom += offsets.bottom;
            }
            int usedH = insets.left + insets.right, usedV = insets.top + insets.bottom;
            if (vertical) {
                v.measure(childSpec(cell, crossMode, usedH, lp.width, false), childSpec(
                        MeasureSpec.getSize(heightSpec) - padV, MeasureSpec.getMode(heightSpec), usedV, lp.height, true));
            } else {
                v.measure(childSpec(MeasureSpec.getSize(widthSpec) - padH, MeasureSpec.getMode(widthSpec),
                        usedH, lp.width, true), childSpec(cell, crossMode, usedV, lp.height, false));
            }
            boolean gone = v.getVisibility() == GONE;
            int w = gone ? 0 : v.getMeasuredWidth() + usedH, ht = gone ? 0 : v.getMeasuredHeight() + usedV;
            int cross = (i % span) * cell;
            h.mLeft = getPaddingLeft() + (vertical ? cross : lineStart) + insets.left;
            h.mTop = getPaddingTop() + (vertical ? lineStart : cross) + insets.top;
            lineSize = Math.max(lineSize, vertical ? ht : w);
            crossMax = Math.max(crossMax, cross + (vertical ? w : ht));
        }
        lineStart += lineSize;
        mContentWidth = (vertical ? crossMax : lineStart) + padH;
        mContentHeight = (vertical ? lineStart : crossMax) + padV;
        setMeasuredDimension(resolveSize(Math.max(mContentWidth, getSuggestedMinimumWidth()), widthSpec),
                resolveSize(Math.max(mContentHeight, getSuggestedMinimumHeight()), heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (ViewHolder h : mHolders) {
            View v = h.itemView;
            v.layout(h.mLeft, h.mTop, h.mLeft + v.getMeasuredWidth(), h.mTop + v.getMeasuredHeight());
        }
        scrollTo(getScrollX(), getScrollY());
    }

    /** Scrolls along the layout direction only, within the content. */
    @Override
    public void scrollTo(int x, int y) {
        // Unlike the library, whose scrollTo only logs a warning and does not move, this stub
        // moves the content, clamped to its measured size along the layout direction.
        boolean vertical = mLayout == null || mLayout.mOrientation == VERTICAL;
        x = vertical ? 0 : Math.max(0, Math.min(x, mContentWidth - getWidth()));
        y = vertical ? Math.max(0, Math.min(y, mContentHeight - getHeight())) : 0;
        int dx = x - getScrollX(), dy = y - getScrollY();
        if (dx != 0 || dy != 0) {
            super.scrollTo(x, y);
        }
    }

    private void scrollToShow(View child) {
        int x = getScrollX(), y = getScrollY();
        if (child.getLeft() - getPaddingLeft() < x) {
            x = child.getLeft() - getPaddingLeft();
        } else if (child.getRight() + getPaddingRight() > x + getWidth()) {
            x = child.getRight() + getPaddingRight() - getWidth();
        }
        if (child.getTop() - getPaddingTop() < y) {
            y = child.getTop() - getPaddingTop();
        } else if (child.getBottom() + getPaddingBottom() > y + getHeight()) {
            y = child.getBottom() + getPaddingBottom() - getHeight();
        }
        scrollTo(x, y);
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        super.requestChildFocus(child, focused);
        scrollToShow(child);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p);
    }
}
