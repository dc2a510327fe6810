// Stand-in for androidx.recyclerview.widget.RecyclerView: a list/grid view fed by an Adapter.
// Simple form: one ViewHolder is created and bound per item (no recycling); the LayoutManager's
// orientation and span count decide how items are laid out in rows or columns, and the view
// scrolls (without animation) to keep the focused item on screen.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RecyclerView extends ViewGroup {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public static final int NO_POSITION = -1;
    public static final long NO_ID = -1;

    public abstract static class ViewHolder {
        public final View itemView;
        int mPosition = NO_POSITION;
        int mItemViewType;
        int mLeft, mTop;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return mPosition;
        }

        public final int getBindingAdapterPosition() {
            return mPosition;
        }

        public final int getLayoutPosition() {
            return mPosition;
        }

        public final int getItemViewType() {
            return mItemViewType;
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        final List<RecyclerView> mRecyclerViews = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
            onBindViewHolder(holder, position);
        }

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public long getItemId(int position) {
            return NO_ID;
        }

        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        }

        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        }

        public final void notifyDataSetChanged() {
            for (RecyclerView rv : new ArrayList<>(mRecyclerViews)) {
                rv.dataSetChanged();
            }
        }

        public final void notifyItemChanged(int position) {
            notifyItemRangeChanged(position, 1, null);
        }

        public final void notifyItemChanged(int position, Object payload) {
            notifyItemRangeChanged(position, 1, payload);
        }

        public final void notifyItemRangeChanged(int positionStart, int itemCount) {
            notifyItemRangeChanged(positionStart, itemCount, null);
        }

        public final void notifyItemRangeChanged(int positionStart, int itemCount, Object payload) {
            for (RecyclerView rv : new ArrayList<>(mRecyclerViews)) {
                rv.itemsChanged(positionStart, itemCount, payload);
            }
        }

        /** Insertions, removals and moves rebind every item at its new position. */
        public final void notifyItemInserted(int position) {
            notifyDataSetChanged();
        }

        public final void notifyItemRemoved(int position) {
            notifyDataSetChanged();
        }

        public final void notifyItemMoved(int fromPosition, int toPosition) {
            notifyDataSetChanged();
        }

        public final void notifyItemRangeInserted(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        public final void notifyItemRangeRemoved(int positionStart, int itemCount) {
            notifyDataSetChanged();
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
        public void onDraw(Canvas c, RecyclerView parent, State state) {
        }

        public void onDrawOver(Canvas c, RecyclerView parent, State state) {
        }

        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.set(0, 0, 0, 0);
        }
    }

    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    public static class State {
        int mItemCount;

        public int getItemCount() {
            return mItemCount;
        }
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
    private final List<OnScrollListener> mScrollListeners = new ArrayList<>();
    private final State mState = new State();
    private int mContentWidth, mContentHeight;
    private int mPendingPosition = NO_POSITION;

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
            mAdapter.mRecyclerViews.remove(this);
            mAdapter.onDetachedFromRecyclerView(this);
        }
        removeAllViews();
        mHolders.clear();
        mAdapter = adapter;
        if (adapter != null) {
            adapter.mRecyclerViews.add(this);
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

    public LayoutManager getLayoutManager() {
        return mLayout;
    }

    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void addItemDecoration(ItemDecoration decor) {
        mDecorations.add(decor);
        setWillNotDraw(false);
        requestLayout();
    }

    public void removeItemDecoration(ItemDecoration decor) {
        mDecorations.remove(decor);
        requestLayout();
    }

    public void addOnScrollListener(OnScrollListener listener) {
        mScrollListeners.add(listener);
    }

    public void removeOnScrollListener(OnScrollListener listener) {
        mScrollListeners.remove(listener);
    }

    public ViewHolder getChildViewHolder(View child) {
        for (ViewHolder h : mHolders) {
            if (h.itemView == child) {
                return h;
            }
        }
        return null;
    }

    public int getChildAdapterPosition(View child) {
        ViewHolder h = getChildViewHolder(child);
        return h == null ? NO_POSITION : h.mPosition;
    }

    public int getChildLayoutPosition(View child) {
        return getChildAdapterPosition(child);
    }

    public ViewHolder findViewHolderForAdapterPosition(int position) {
        return position >= 0 && position < mHolders.size() ? mHolders.get(position) : null;
    }

    /** Scrolls just enough, at the next layout, for the item to be on screen. */
    public void scrollToPosition(int position) {
        mPendingPosition = position;
        requestLayout();
    }

    public void smoothScrollToPosition(int position) {
        scrollToPosition(position);
    }

    /** Rebinds every item, creating a new holder where there is none or its view type changed. */
    void dataSetChanged() {
        int count = mAdapter == null ? 0 : mAdapter.getItemCount();
        while (mHolders.size() > count) {
            ViewHolder gone = mHolders.remove(mHolders.size() - 1);
            gone.mPosition = NO_POSITION;
            removeView(gone.itemView);
        }
        for (int i = 0; i < count; i++) {
            int type = mAdapter.getItemViewType(i);
            ViewHolder h = i < mHolders.size() ? mHolders.get(i) : null;
            if (h == null || h.mItemViewType != type) {
                ViewHolder created = mAdapter.onCreateViewHolder(this, type);
                created.mItemViewType = type;
                if (h != null) {
                    h.mPosition = NO_POSITION;
                    removeView(h.itemView);
                    mHolders.set(i, created);
                } else {
                    mHolders.add(created);
                }
                addView(created.itemView);
                h = created;
            }
            bind(h, i, null);
        }
        requestLayout();
    }

    void itemsChanged(int start, int count, Object payload) {
        if (mAdapter == null || mHolders.size() != mAdapter.getItemCount()) {
            dataSetChanged();
            return;
        }
        for (int i = Math.max(0, start); i < start + count && i < mHolders.size(); i++) {
            if (mHolders.get(i).mItemViewType != mAdapter.getItemViewType(i)) {
                dataSetChanged();
                return;
            }
            bind(mHolders.get(i), i, payload);
        }
        requestLayout();
    }

    @SuppressWarnings("unchecked")
    private void bind(ViewHolder h, int position, Object payload) {
        h.mPosition = position;
        mAdapter.onBindViewHolder(h, position, payload == null ? Collections.emptyList()
                : Collections.singletonList(payload));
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
        mState.mItemCount = mHolders.size();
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
        ViewHolder pending = findViewHolderForAdapterPosition(mPendingPosition);
        mPendingPosition = NO_POSITION;
        if (pending != null) {
            scrollToShow(pending.itemView);
        } else {
            scrollTo(getScrollX(), getScrollY());
        }
    }

    /** Scrolls along the layout direction only, within the content. */
    @Override
    public void scrollTo(int x, int y) {
        boolean vertical = mLayout == null || mLayout.mOrientation == VERTICAL;
        x = vertical ? 0 : Math.max(0, Math.min(x, mContentWidth - getWidth()));
        y = vertical ? Math.max(0, Math.min(y, mContentHeight - getHeight())) : 0;
        int dx = x - getScrollX(), dy = y - getScrollY();
        if (dx != 0 || dy != 0) {
            super.scrollTo(x, y);
            for (OnScrollListener l : new ArrayList<>(mScrollListeners)) {
                l.onScrolled(this, dx, dy);
            }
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
    protected void onDraw(Canvas c) {
        super.onDraw(c);
        for (ItemDecoration d : mDecorations) {
            d.onDraw(c, this, mState);
        }
    }

    @Override
    public void draw(Canvas c) {
        super.draw(c);
        for (ItemDecoration d : mDecorations) {
            d.onDrawOver(c, this, mState);
        }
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
