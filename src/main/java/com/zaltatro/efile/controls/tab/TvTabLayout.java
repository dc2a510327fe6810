/*
 * A horizontal bar of tabs kept in step with a ViewPager, with one tab per adapter page titled by
 * getPageTitle. Clicks, DPAD keys and page swipes all go through selectTab, which moves the
 * highlight, turns the pager if needed and notifies listeners. The page listener skips the
 * position already selected, and selectTab calls setCurrentItem only when the pager shows another
 * page, so the two never feed back into each other. The focus highlight is recomputed whenever the
 * selection or the bar's focus changes.
 */
package com.zaltatro.efile.controls.tab;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zaltatro.efile.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 电视用的标签栏：一个标签对应ViewPager的一页。
 * The bar itself takes the focus; left/right select the neighbouring tab, which turns the pager.
 */
public class TvTabLayout extends LinearLayout {

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    /**
     * One tab: its fixed index and a FrameLayout that holds its custom view and receives clicks.
     */
    public static class Tab {
        private final int mPosition;
        private final FrameLayout mView;

        Tab(Context context, int position) {
            mPosition = position;
            mView = new FrameLayout(context);
        }

        public Tab setCustomView(View view) {
            // Replaces any earlier content; a null view leaves the tab empty.
            mView.removeAllViews();
            if (view != null) {
                mView.addView(view);
            }
            return this;
        }

        public int getPosition() {
            return mPosition;
        }
    }

    private final List<Tab> mTabs = new ArrayList<>();
    private final List<OnTabSelectedListener> mListeners = new ArrayList<>();
    /**
     * -1 means nothing is selected; getTabAt(-1) returns null, so the first selection sends no
     * onTabUnselected.
     */
    private int mSelected = -1;
    private ViewPager mViewPager;
    private final ViewPager.OnPageChangeListener mPageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            // Skips the position selectTab just set, which stops selectTab and the pager from
            // triggering each other.
            if (position != mSelected) {
                selectTab(position);
            }
        }
    };

    public TvTabLayout(Context context) {
        this(context, null);
    }

    public TvTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setFocusable(true);
        setFocusableInTouchMode(true);
        // Children never take focus, so key events and the highlight stay with the bar as a whole.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    /**
     * 按ViewPager的页面重建标签，标题取getPageTitle，并选中当前页
     */
    public void setupWithViewPager(ViewPager viewPager) {
        // Detaches from the previous pager so it no longer drives this bar.
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(mPageListener);
        }
        mViewPager = viewPager;
        removeAllViews();
        mTabs.clear();
        // Reset so the selectTab call below treats the current page as a new selection and sends
        // onTabSelected.
        mSelected = -1;
        PagerAdapter adapter = viewPager.getAdapter();
        // A pager with no adapter gives no tabs.
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            final Tab tab = new Tab(getContext(), i);
            TextView title = new TextView(getContext());
            title.setText(adapter.getPageTitle(i));
            title.setTextColor(Color.WHITE);
            tab.setCustomView(title);
            // A click selects the tab by its stored position.
            tab.mView.setOnClickListener(v -> selectTab(tab.getPosition()));
            // setPadding takes raw pixels, not dp.
            tab.mView.setPadding(24, 8, 24, 8);
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            lp.gravity = Gravity.CENTER_VERTICAL;
            addView(tab.mView, lp);
            mTabs.add(tab);
        }
        viewPager.addOnPageChangeListener(mPageListener);
        // With no tabs, selectTab ignores the index and nothing stays selected.
        selectTab(viewPager.getCurrentItem());
    }

    public int getTabCount() {
        return mTabs.size();
    }

    public Tab getTabAt(int index) {
        // Out-of-range indexes, including -1, return null instead of throwing.
        return index >= 0 && index < mTabs.size() ? mTabs.get(index) : null;
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        // A listener added twice is kept once, so it is notified once per event.
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    /**
     * 选中标签并翻到对应页；已选中的标签只通知onTabReselected
     */
    public void selectTab(int position) {
        // Out-of-range positions are ignored without notifying anyone.
        if (position < 0 || position >= mTabs.size()) {
            return;
        }
        Tab tab = mTabs.get(position);
        if (position == mSelected) {
            // Iterates over a copy, so a listener can add listeners during the callback without a
            // ConcurrentModificationException.
            for (OnTabSelectedListener listener : new ArrayList<>(mListeners)) {
                listener.onTabReselected(tab);
            }
            return;
        }
        Tab old = getTabAt(mSelected);
        // mSelected changes before setCurrentItem, so the page listener sees the match and does
        // not select again.
        mSelected = position;
        updateSelectedState();
        if (mViewPager != null && mViewPager.getCurrentItem() != position) {
            mViewPager.setCurrentItem(position);
        }
        for (OnTabSelectedListener listener : new ArrayList<>(mListeners)) {
            // Each listener first hears about the old tab, then the new one; moving from 0 to 1
            // calls onTabUnselected(tab 0), then onTabSelected(tab 1).
            if (old != null) {
                listener.onTabUnselected(old);
            }
            listener.onTabSelected(tab);
        }
    }

    private void updateSelectedState() {
        for (int i = 0; i < mTabs.size(); i++) {
            View view = mTabs.get(i).mView;
            view.setSelected(i == mSelected);
            // The highlight colour appears only while the bar has focus; without focus the
            // selected tab is marked only through setSelected.
            view.setBackgroundColor(i == mSelected && isFocused() ? getContext().getColor(R.color.views_item_focused) : Color.TRANSPARENT);
        }
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        // Redraws the highlight when focus enters or leaves the bar.
        updateSelectedState();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On the first tab a left press, and on the last tab a right press, is not consumed and
        // goes to default handling, so focus can leave the bar.
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && mSelected > 0) {
            selectTab(mSelected - 1);
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && mSelected < mTabs.size() - 1) {
            selectTab(mSelected + 1);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
