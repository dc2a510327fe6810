// Stand-in for androidx.fragment.app.FragmentManager: keeps an activity's fragments, applies
// transactions and moves each fragment to the lifecycle state its host activity is in.
package androidx.fragment.app;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FragmentManager {
    static final int NONE = 0, CREATED = 1, VIEW = 2, STARTED = 3, RESUMED = 4;

    private final FragmentActivity mHost;
    private final List<Fragment> mFragments = new ArrayList<>();
    private final List<FragmentTransaction> mPending = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mExecPending = this::executePendingTransactions;
    private int mHostState = NONE;

    FragmentManager(FragmentActivity host) {
        mHost = host;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    /** The added fragments that are not detached, in the order they were added. */
    public List<Fragment> getFragments() {
        List<Fragment> list = new ArrayList<>();
        for (Fragment f : mFragments) {
            if (!f.mDetached) {
                list.add(f);
            }
        }
        return Collections.unmodifiableList(list);
    }

    /** The most recently added fragment with this tag, or null. */
    public Fragment findFragmentByTag(String tag) {
        for (int i = mFragments.size() - 1; i >= 0; i--) {
            Fragment f = mFragments.get(i);
            if (tag != null && tag.equals(f.mTag)) {
                return f;
            }
        }
        return null;
    }

    /**
     * The stub runs this on whatever thread calls it and accepts nested calls; the library throws
     * IllegalStateException when it is called off the host's main thread or while transactions are
     * already being executed.
     */
    public boolean executePendingTransactions() {
        mHandler.removeCallbacks(mExecPending);
        boolean any = !mPending.isEmpty();
        while (!mPending.isEmpty()) {
            execute(mPending.remove(0));
        }
        return any;
    }

    void enqueue(FragmentTransaction t) {
        mPending.add(t);
        mHandler.removeCallbacks(mExecPending);
        mHandler.post(mExecPending);
    }

    void execute(FragmentTransaction t) {
        for (FragmentTransaction.Op op : t.mOps) {
            Fragment f = op.fragment;
            switch (op.cmd) {
                case FragmentTransaction.ADD:
                    if (mFragments.contains(f) || f.mManager != null && f.mManager != this) {
                        throw new IllegalStateException("Fragment already added: " + f);
                    }
                    f.mManager = this;
                    f.mContainerId = op.containerId;
                    // A fragment that is re-added with a different tag or container id silently
                    // takes the new values here; the library throws IllegalStateException when the
                    // tag or container id is changed.
                    if (op.tag != null) {
                        f.mTag = op.tag;
                    }
                    f.mAdded = true;
                    f.mDetached = false;
                    mFragments.add(f);
                    moveToState(f);
                    break;
                case FragmentTransaction.REMOVE:
                    remove(f);
                    break;
                case FragmentTransaction.HIDE:
                case FragmentTransaction.SHOW:
                    boolean hide = op.cmd == FragmentTransaction.HIDE;
                    if (f.mHidden != hide) {
                        f.mHidden = hide;
                        if (f.mView != null) {
                            f.mView.setVisibility(hide ? View.GONE : View.VISIBLE);
                        }
                        f.onHiddenChanged(hide);
                    }
                    break;
                default:
                    f.mDetached = op.cmd == FragmentTransaction.DETACH;
                    moveToState(f);
                    break;
            }
        }
    }

    private void remove(Fragment f) {
        if (mFragments.remove(f)) {
            f.mAdded = false;
            moveToState(f);
            f.mManager = null;
        }
    }

    void dispatch(int state) {
        mHostState = state;
        executePendingTransactions();
        for (Fragment f : new ArrayList<>(mFragments)) {
            moveToState(f);
        }
    }

    private int targetState(Fragment f) {
        if (!f.mAdded || f.mManager != this) {
            return NONE;
        }
        return f.mDetached ? Math.min(mHostState, CREATED) : mHostState;
    }

    /**
     * Steps the fragment one state at a time towards its target, which is read again after
     * every callback because a callback may itself remove, detach or attach the fragment.
     */
    private void moveToState(Fragment f) {
        int target;
        while ((target = targetState(f)) != f.mState) {
            if (f.mState < target) {
                switch (++f.mState) {
                    case CREATED:
                        f.mHost = mHost;
                        f.onAttach(mHost);
                        // Every callback here gets a null Bundle, because this stub never saves or
                        // restores fragment state; the library passes the restored saved state
                        // after the activity is recreated.
                        f.onCreate(null);
                        break;
                    case VIEW:
                        createView(f);
                        f.onActivityCreated(null);
                        break;
                    case STARTED:
                        f.onStart();
                        break;
                    default:
                        f.onResume();
                        break;
                }
            } else {
                switch (f.mState--) {
                    case RESUMED:
                        f.onPause();
                        break;
                    case STARTED:
                        f.onStop();
                        break;
                    case VIEW:
                        f.onDestroyView();
                        if (f.mContainer != null && f.mView != null) {
                            f.mContainer.removeView(f.mView);
                        }
                        f.mView = null;
                        f.mContainer = null;
                        break;
                    default:
                        f.onDestroy();
                        f.onDetach();
                        f.mHost = null;
                        break;
                }
            }
        }
    }

    private void createView(Fragment f) {
        f.mContainer = null;
        if (f.mContainerId != 0) {
            View c = mHost.findViewById(f.mContainerId);
            if (!(c instanceof ViewGroup)) {
                throw new IllegalArgumentException("No view found for id 0x"
                        + Integer.toHexString(f.mContainerId) + " for fragment " + f);
            }
            f.mContainer = (ViewGroup) c;
        }
        View v = f.onCreateView(f.onGetLayoutInflater(null), f.mContainer, null);
        f.mView = v;
        if (v != null) {
            f.placeView(v);
            if (f.mHidden) {
                v.setVisibility(View.GONE);
            }
            f.onViewCreated(v, null);
        }
    }
}
