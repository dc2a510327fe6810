/*
 * Lays out every adapter row side by side from left to right at its own measured width, and
 * scrolls horizontally so the selected row stays in view. The adapter's observer rebuilds all rows
 * through fillChildren whenever the data changes. setSelection, the D-pad keys and row clicks all
 * set mSelectedPosition, and scrollToSelected turns it into a scroll offset once onLayout has
 * placed the rows. Rows are marked selected and framed only while the list itself holds focus, and
 * rows never take focus themselves.
 */
package com.zaltatro.efile.view.horizontal;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListAdapter;

import com.zaltatro.efile.R;

/**
 * 横向列表：所有行从左到右排开，超出宽度时横向滚动到选中行。
 * Like ListView, the list itself takes the focus; left/right move the selection, OK clicks it.
 */
public class HListView extends AdapterView<ListAdapter> {
    private ListAdapter mAdapter;
    /**
     * Index of the selected row, or -1 when there is none; fillChildren and setSelection keep it
     * below getCount().
     */
    private int mSelectedPosition = -1;
    /**
     * Sum of all row widths, their horizontal margins and both paddings, set by onLayout and used
     * to cap the scroll offset.
     */
    private int mContentWidth;
    private final Paint mSelectorPaint = new Paint();
    /**
     * Both callbacks rebuild every row, so the children always match the adapter's current
     * contents.
     */
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            fillChildren();
        }

        @Override
        public void onInvalidated() {
            fillChildren();
        }
    };

    public HListView(Context context) {
        this(context, null);
    }

    public HListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(true);
        setFocusableInTouchMode(true);
        // Rows cannot take focus, so D-pad keys and focus changes reach the list itself.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setWillNotDraw(false);
        mSelectorPaint.setStyle(Paint.Style.STROKE);
        mSelectorPaint.setStrokeWidth(4);
        mSelectorPaint.setColor(context.getColor(R.color.views_item_focused));
    }

    @Override
    public ListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Detaches from the old adapter first so its later changes no longer rebuild this list.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        // A new adapter starts with no selection, scrolled back to the left edge.
        mSelectedPosition = -1;
        scrollTo(0, 0);
        fillChildren();
    }

    private int getCount() {
        return mAdapter == null ? 0 : mAdapter.getCount();
    }

    /** One child per row, rebuilt whenever the data changes. */
    private void fillChildren() {
        // Every call throws away all rows and creates each one anew from getView with no recycled
        // view.
        removeAllViewsInLayout();
        for (int i = 0; i < getCount(); i++) {
            final int position = i;
            View child = mAdapter.getView(i, null, this);
            // The position is captured per row; a click selects that row and then reports it as an
            // item click.
            child.setOnClickListener(v -> {
                setSelection(position);
                performItemClick(v, position);
            });
            LayoutParams lp = child.getLayoutParams();
            // Params are always copied or defaulted as MarginLayoutParams, which onMeasure,
            // onLayout and scrollToSelected cast to.
            addViewInLayout(child, -1, lp == null ? generateDefaultLayoutParams() : generateLayoutParams(lp), true);
        }
        // Keeps the selection inside the new range after the data shrinks; with zero rows it
        // becomes -1.
        if (mSelectedPosition >= getCount()) {
            mSelectedPosition = getCount() - 1;
        }
        updateSelectedState();
        requestLayout();
        invalidate();
    }

    @Override
    public void setSelection(int position) {
        // Out-of-range positions are ignored, so with zero rows no call changes anything.
        if (position < 0 || position >= getCount()) {
            return;
        }
        mSelectedPosition = position;
        updateSelectedState();
        scrollToSelected();
        fireOnSelected(getChildAt(position), position);
    }

    private void updateSelectedState() {
        for (int i = 0; i < getChildCount(); i++) {
            // A row counts as selected only while the list is focused, so the selected state
            // clears when focus leaves.
            getChildAt(i).setSelected(i == mSelectedPosition && isFocused());
        }
        invalidate();
    }

    private void scrollToSelected() {
        View child = getChildAt(mSelectedPosition);
        // getChildAt(-1) gives null when nothing is selected; before the first layout the width is
        // 0, and onLayout calls this again.
        if (child == null || getWidth() == 0) {
            return;
        }
        MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
        // left is the offset that puts the row's left margin at the left padding edge, right the
        // offset that puts its right margin at the right padding edge; e.g. width 100, no padding
        // or margins, a row from 150 to 200 at scroll 0 gives left 150 and right 100, so x becomes
        // 100.
        int left = child.getLeft() - lp.leftMargin - getPaddingLeft();
        int right = child.getRight() + lp.rightMargin + getPaddingRight() - getWidth();
        int x = getScrollX();
        // A row cut off on the left wins; otherwise the list scrolls just enough on the right, and
        // a fully visible row leaves x unchanged.
        if (left < x) {
            x = left;
        } else if (right > x) {
            x = right;
        }
        // When the rows are narrower than the view, mContentWidth - getWidth() is negative and the
        // max keeps the offset at 0.
        scrollTo(Math.max(0, Math.min(x, mContentWidth - getWidth())), 0);
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        // First focus with rows but no selection picks row 0, which also scrolls to it.
        if (gainFocus && mSelectedPosition < 0 && getCount() > 0) {
            setSelection(0);
        }
        // Also runs when focus is lost, clearing the rows' selected state.
        updateSelectedState();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
                // At the first or last row the key is not consumed and passes on to the
                // superclass.
                if (mSelectedPosition > 0) {
                    setSelection(mSelectedPosition - 1);
                    return true;
                }
                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                if (mSelectedPosition < getCount() - 1) {
                    setSelection(mSelectedPosition + 1);
                    return true;
                }
                break;
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                if (mSelectedPosition >= 0 && mSelectedPosition < getCount()) {
                    performItemClick(getChildAt(mSelectedPosition), mSelectedPosition);
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * While the list has the focus, a frame marks the selected row.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // With no selection getChildAt(-1) is null, so no frame is drawn.
        View child = isFocused() ? getChildAt(mSelectedPosition) : null;
        if (child != null) {
            // A 4-pixel stroke is centred on the path, so insetting by 2 puts the frame inside the
            // row, from its edge to 4 pixels in.
            canvas.drawRect(child.getLeft() + 2, child.getTop() + 2, child.getRight() - 2, child.getBottom() - 2, mSelectorPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int padV = getPaddingTop() + getPaddingBottom();
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            // Rows with a fixed width get exactly that; wrap or match widths are measured
            // unconstrained, so a row takes its natural width.
            int widthSpec = lp.width >= 0 ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            // The height spec comes from the list's own spec minus vertical padding and the row's
            // margins.
            child.measure(widthSpec, getChildMeasureSpec(heightMeasureSpec, padV + lp.topMargin + lp.bottomMargin, lp.height));
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }
        // The list's width ignores the row total, so rows past it are reached only by scrolling;
        // height is the tallest row plus margins and padding.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(Math.max(maxHeight + padV, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Rows are placed one after another, each starting after the previous row's right margin.
        int x = getPaddingLeft();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            x += lp.leftMargin;
            int top = getPaddingTop() + lp.topMargin;
            child.layout(x, top, x + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + lp.rightMargin;
        }
        mContentWidth = x + getPaddingRight();
        // Row positions are known only now, so the selection is scrolled into view again.
        scrollToSelected();
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Rows without params wrap their width and fill the height.
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
