// Stand-in for androidx.fragment.app.FragmentPagerAdapter: pages of a ViewPager are fragments added
// to the pager (as their container) and kept; a page out of range is only detached. The visible
// page gets setUserVisibleHint(true), the others false.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public abstract class FragmentPagerAdapter extends PagerAdapter {
    private final FragmentManager mManager;
    private FragmentTransaction mTransaction;
    private Fragment mPrimary;

    public FragmentPagerAdapter(FragmentManager fm) {
        mManager = fm;
    }

    public abstract Fragment getItem(int position);

    public long getItemId(int position) {
        return position;
    }

    private FragmentTransaction transaction() {
        if (mTransaction == null) {
            mTransaction = mManager.beginTransaction();
        }
        return mTransaction;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // This tag differs from the library's, which names pager fragments "android:switcher:"
        // plus the view id and item id, so fragments that were added under the library's name are
        // not found here.
        String tag = "pager:" + container.getId() + ":" + getItemId(position);
        Fragment f = mManager.findFragmentByTag(tag);
        if (f != null) {
            transaction().attach(f);
        } else {
            f = getItem(position);
            transaction().add(container.getId(), f, tag);
        }
        if (f != mPrimary) {
            f.setUserVisibleHint(false);
        }
        return f;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        transaction().detach((Fragment) object);
        if (object == mPrimary) {
            mPrimary = null;
        }
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment f = (Fragment) object;
        if (f != mPrimary) {
            if (mPrimary != null) {
                mPrimary.setUserVisibleHint(false);
            }
            f.setUserVisibleHint(true);
            mPrimary = f;
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (mTransaction != null) {
            FragmentTransaction t = mTransaction;
            mTransaction = null;
            t.commitNowAllowingStateLoss();
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }
}
