// Stand-in for androidx.fragment.app.Fragment: a piece of UI with its own lifecycle, driven by the
// FragmentManager of its host FragmentActivity.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    int mState = FragmentManager.NONE;
    FragmentActivity mHost;
    FragmentManager mManager;
    int mContainerId;
    ViewGroup mContainer;
    View mView;
    String mTag;
    boolean mAdded, mHidden, mDetached;

    public Fragment() {
    }

    public final FragmentActivity getActivity() {
        return mHost;
    }

    public final FragmentActivity requireActivity() {
        if (mHost == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return mHost;
    }

    public Context getContext() {
        return mHost;
    }

    public final Context requireContext() {
        return requireActivity();
    }

    public final Resources getResources() {
        return requireContext().getResources();
    }

    public final CharSequence getText(int resId) {
        return getResources().getText(resId);
    }

    public final String getString(int resId) {
        return getResources().getString(resId);
    }

    public final String getString(int resId, Object... formatArgs) {
        return getResources().getString(resId, formatArgs);
    }

    public View getView() {
        return mView;
    }

    public final boolean isAdded() {
        return mHost != null && mAdded;
    }

    public final boolean isHidden() {
        return mHidden;
    }

    /** Added, not hidden, and its view is attached to a window and visible. */
    public final boolean isVisible() {
        return isAdded() && !mHidden && mView != null && mView.getWindowToken() != null
                && mView.getVisibility() == View.VISIBLE;
    }

    /**
     * Ignores the hint, unlike the library, which records it for getUserVisibleHint and can put
     * off starting a fragment that is not visible.
     */
    public void setUserVisibleHint(boolean isVisibleToUser) {
    }

    public void startActivity(Intent intent) {
        requireActivity().startActivity(intent);
    }

    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Gives the activity's own inflater, unlike the library, which clones it and sets the
        // child fragment manager's factory on it.
        return requireActivity().getLayoutInflater();
    }

    public final LayoutInflater getLayoutInflater() {
        // Asks onGetLayoutInflater on every call, unlike the library, which keeps the first
        // inflater it gets and hands that back.
        return onGetLayoutInflater(null);
    }

    /** Puts the created view into the container (a dialog fragment puts it into its dialog). */
    void placeView(View view) {
        if (mContainer != null) {
            mContainer.addView(view);
        }
    }

    public void onAttach(Context context) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onActivityCreated(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    public void onDetach() {
    }

    public void onHiddenChanged(boolean hidden) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
