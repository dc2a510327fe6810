/*
 * A GridView that enlarges the selected cell while the grid has focus and draws a selector
 * drawable around it. dispatchDraw sets each child's scale before the children are drawn.
 * getChildDrawingOrder moves the selected child to the end of the draw order. Focus changes
 * invalidate the grid so the enlargement is applied or removed.
 */
package com.zaltatro.efile.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

/**
 * 节目海报九宫格：焦点所在的格子放大并套上自己的选中框，画在其它格子之上
 */
public class CustomGridView_Not_UP extends GridView {
    private Drawable mMySelector;
    private float mScaleX = 1f;
    private float mScaleY = 1f;
    private final Rect mRect = new Rect();

    public CustomGridView_Not_UP(Context context) {
        this(context, null);
    }

    public CustomGridView_Not_UP(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Without this flag the framework never calls getChildDrawingOrder.
        setChildrenDrawingOrderEnabled(true);
    }

    /**
     * 选中框图片
     */
    public void setMySelector(int resId) {
        // Context.getDrawable requires API level 21 or higher.
        mMySelector = getContext().getDrawable(resId);
        invalidate();
    }

    /**
     * 选中格子的放大倍数
     */
    public void setMyScaleValues(float scaleX, float scaleY) {
        mScaleX = scaleX;
        mScaleY = scaleY;
        invalidate();
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        invalidate();
    }

    /**
     * The selected cell is drawn last, so its enlarged edges cover its neighbours.
     */
    @Override
    protected int getChildDrawingOrder(int childCount, int i) {
        // Converts the adapter position to a child index, since only visible cells exist as
        // children.
        int selected = getSelectedItemPosition() - getFirstVisiblePosition();
        if (selected < 0 || selected >= childCount) {
            return i;
        }
        if (i == childCount - 1) {
            return selected;
        }
        // Every index after the selected one shifts down by one to fill its slot; e.g. 5 children
        // with selected 2 draw as 0,1,3,4,2.
        return i >= selected ? i + 1 : i;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Without focus no cell counts as selected, so every child is reset to scale 1.
        View selected = hasFocus() ? getSelectedView() : null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float scaleX = child == selected ? mScaleX : 1f;
            float scaleY = child == selected ? mScaleY : 1f;
            // Scale is changed only when it differs, so drawing does not set properties that are
            // already correct.
            if (child.getScaleX() != scaleX || child.getScaleY() != scaleY) {
                child.setScaleX(scaleX);
                child.setScaleY(scaleY);
            }
        }
        super.dispatchDraw(canvas);
        if (selected != null && mMySelector != null) {
            // Half the growth goes on each side because the default pivot is the cell's centre;
            // e.g. a 200 px cell at 1.2 gets 20 px on each side.
            int dw = (int) (selected.getWidth() * (mScaleX - 1f) / 2);
            int dh = (int) (selected.getHeight() * (mScaleY - 1f) / 2);
            mRect.set(selected.getLeft() - dw, selected.getTop() - dh, selected.getRight() + dw, selected.getBottom() + dh);
            mMySelector.setBounds(mRect);
            // Drawn after super.dispatchDraw so the frame lies on top of every cell.
            mMySelector.draw(canvas);
        }
    }
}
