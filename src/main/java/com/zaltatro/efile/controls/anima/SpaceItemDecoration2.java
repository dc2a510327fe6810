/*
 * Gives every RecyclerView item the same offsets on all four sides, so neighbouring items end up a
 * full spacing apart.
 */
package com.zaltatro.efile.controls.anima;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表项间距：每项左右各留一半横向间距，上下各留一半纵向间距
 */
public class SpaceItemDecoration2 extends RecyclerView.ItemDecoration {
    private final int mSpaceH;
    private final int mSpaceV;

    public SpaceItemDecoration2(int spaceH, int spaceV) {
        mSpaceH = spaceH;
        mSpaceV = spaceV;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The far side gets the remainder so odd spacings are kept: with spaceH 5, left is 2 and
        // right is 3, so adjacent items sit 5 apart.
        outRect.set(mSpaceH / 2, mSpaceV / 2, mSpaceH - mSpaceH / 2, mSpaceV - mSpaceV / 2);
    }
}
