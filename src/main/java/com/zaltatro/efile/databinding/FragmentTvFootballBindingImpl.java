/*
 * Puts the football screen's three lists straight into their views. Each setter stores the list
 * and at once sets a new adapter built with the root view's context, so the data shows without
 * waiting for a binding pass. A dirty flag exists, but executeBindings only clears it and binds
 * nothing. The setters neither set a flag, notify listeners nor request a rebind.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.match.adapter.DateListAdapter;
import com.zaltatro.efile.match.adapter.LeagueListAdapter;
import com.zaltatro.efile.match.adapter.MatchesAdapter;
import com.zaltatro.efile.match.model.DataFactory;
import com.zaltatro.efile.view.horizontal.HListView;
import java.util.List;

/**
 * Each list is stored and put into its view at once through the match.adapter adapters.
 */
public class FragmentTvFootballBindingImpl extends FragmentTvFootballBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps layout ids to slots 1 to 6 so that mapBindings finds these views by id; the slot
        // order differs from the order of the constructor's parameters.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bt_all_league, 1);
        sViewsWithIds.put(R.id.league_listview, 2);
        sViewsWithIds.put(R.id.date_listview, 3);
        sViewsWithIds.put(R.id.match_listview, 4);
        sViewsWithIds.put(R.id.bt_back_top, 5);
        sViewsWithIds.put(R.id.btn_refresh, 6);
    }

    public FragmentTvFootballBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentTvFootballBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot to view: 1 is bt_all_league, 5 bt_back_top, 6 btn_refresh, 3 date_listview, 2
        // league_listview and 4 match_listview, matching the static table.
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (Button) bindings[5]
            , (Button) bindings[6]
            , (ListView) bindings[3]
            , (HListView) bindings[2]
            , (ListView) bindings[4]
            );
        setRootTag(root);
        // Sets 0x1, so hasPendingBindings stays true until a pass runs executeBindings and zeroes
        // the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 39, 78 and 84 route to the three setters; any other id returns false.
        if (39 == variableId) {
            setDatelist((List) variable);
        }
        else if (78 == variableId) {
            setLeaguelist((List) variable);
        }
        else if (84 == variableId) {
            setMatchlist((List) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDatelist(@Nullable List Datelist) {
        this.mDatelist = Datelist;
        // Each call builds a fresh adapter rather than updating the old one, and a null list goes
        // to the adapter unchanged.
        dateListview.setAdapter(new DateListAdapter(getRoot().getContext(), Datelist));
    }

    @Override
    public void setLeaguelist(@Nullable List Leaguelist) {
        this.mLeaguelist = Leaguelist;
        leagueListview.setAdapter(new LeagueListAdapter(getRoot().getContext(), Leaguelist));
    }

    @Override
    public void setMatchlist(@Nullable List Matchlist) {
        this.mMatchlist = Matchlist;
        // Reads the static field DataFactory.mSubscribeMatchIdList at call time and passes that
        // reference to the new adapter.
        matchListview.setAdapter(new MatchesAdapter(getRoot().getContext(), Matchlist, DataFactory.mSubscribeMatchIdList));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
