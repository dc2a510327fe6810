/*
 * Shows one of two settings panels inside R.id.fragment_container, picked first from the int extra
 * under FUNCTION_INDEX_NAME and later from the version and hide-adult buttons. initView sets this
 * activity as the click and focus listener for both buttons, then passes the extra to selectTab
 * and setFocus, in that order. selectTab hides every panel field that is non-null, then shows or
 * creates the one for the index, so each panel is built once and kept while hidden. Clicks and
 * focus gains both go to selectTab, so moving focus onto a button switches the panel without a
 * click.
 */
package com.zaltatro.efile.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zaltatro.efile.R;
import com.zaltatro.efile.activity.fragments.FragmentHideAdult;
import com.zaltatro.efile.activity.fragments.FragmentTVRenew;
import com.zaltatro.efile.databinding.ProfileMoreSettingBinding;
import com.zaltatro.efile.utils.LogsOut;

public class ProfileMoreSettingActivity extends BaseActivity implements View.OnClickListener, View.OnFocusChangeListener {
    /**
     * These are the values expected in the intent extra; only FUNCTION_INDEX_HIDEADULT and
     * FUNCTION_INDEX_UPDATE have a case in selectTab and setFocus.
     */
    public static final int FUNCTION_INDEX_HIDEADULT = 6;
    public static final int FUNCTION_INDEX_UPDATE = 3;
    public static final int FUNCTION_INDEX_AUTOPLAY = 2;
    public static final String FUNCTION_INDEX_NAME = "function_index";
    private static final String TAG = "ProfileMoreSettingActivity";

    private ProfileMoreSettingBinding binding;
    private Fragment mFragAutoPlaySetting;
    private Fragment mFragCleanCache;
    private Fragment mFragVersion;
    private Fragment mFragAbout;
    private Fragment mFragPlayerSetting;
    private Fragment mFragHideAdult;
    private Fragment mFragOpenP2P;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.profile_more_setting);

        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    private void initView() {//初始化界面
        binding.btnVersion.setOnClickListener(this);
        binding.btnVersion.setOnFocusChangeListener(this);
        binding.btnHideAdult.setOnClickListener(this);
        binding.btnHideAdult.setOnFocusChangeListener(this);

        Intent intent = getIntent();
        if (intent != null) {
            // Without the extra the index falls back to FUNCTION_INDEX_UPDATE, so the version
            // panel opens; any other value, such as FUNCTION_INDEX_AUTOPLAY (2), reaches the
            // default cases and leaves the container empty with no button focused.
            int index = intent.getIntExtra(FUNCTION_INDEX_NAME, FUNCTION_INDEX_UPDATE);
            LogsOut.i(TAG, "index = " + index);

            selectTab(index);
            // If requestFocus moves focus onto the button, onFocusChange calls selectTab again
            // with the same index; the fragment exists by then, so it is hidden and shown again,
            // not added twice.
            setFocus(index);
        }
    }

    private void hideFragments(FragmentTransaction transaction) {
        if (mFragAutoPlaySetting != null) {
            transaction.hide(mFragAutoPlaySetting);
        }
        if (mFragPlayerSetting != null) {
            transaction.hide(mFragPlayerSetting);
        }
        if (mFragCleanCache != null) {
            transaction.hide(mFragCleanCache);
        }
        if (mFragVersion != null) {
            transaction.hide(mFragVersion);
        }
        if (mFragAbout != null) {
            transaction.hide(mFragAbout);
        }
        if (mFragHideAdult != null) {
            transaction.hide(mFragHideAdult);
        }
        if (mFragOpenP2P != null) {
            transaction.hide(mFragOpenP2P);
        }
    }

    private void selectTab(int index) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Hiding everything first leaves only the fragment chosen below visible after the commit.
        hideFragments(transaction);
        switch (index) {
            case FUNCTION_INDEX_HIDEADULT:
                if (mFragHideAdult != null) {
                    transaction.show(mFragHideAdult);
                } else {
                    // Created on first selection and kept in the field, so later selections show
                    // this instance with its state.
                    mFragHideAdult = new FragmentHideAdult();
                    transaction.add(R.id.fragment_container, mFragHideAdult);
                }
                break;
            case FUNCTION_INDEX_UPDATE:
                if (mFragVersion != null) {
                    transaction.show(mFragVersion);
                } else {
                    mFragVersion = new FragmentTVRenew();
                    transaction.add(R.id.fragment_container, mFragVersion);
                }
                break;
            default:
                break;
        }
        // Committing now applies the add or show before selectTab returns, and allowing state loss
        // stops it from throwing when it runs after the activity state was saved.
        transaction.commitNowAllowingStateLoss();
    }

    private void setFocus(int index) {
        switch (index) {
            case FUNCTION_INDEX_HIDEADULT:
                binding.btnHideAdult.requestFocus();
                break;
            case FUNCTION_INDEX_UPDATE:
                binding.btnVersion.requestFocus();
                break;
            default:
                break;
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_hideAdult:
                selectTab(FUNCTION_INDEX_HIDEADULT);
                break;
            case R.id.btn_version:
                selectTab(FUNCTION_INDEX_UPDATE);
                break;
            default:
                break;
        }
    }


    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Only a focus gain switches panels; the other button's focus loss is ignored, so each
        // move runs selectTab once.
        if (hasFocus) {
            switch (view.getId()) {
                case R.id.btn_hideAdult:
                    selectTab(FUNCTION_INDEX_HIDEADULT);
                    break;
                case R.id.btn_version:
                    selectTab(FUNCTION_INDEX_UPDATE);
                    break;
                default:
                    break;
            }
        }
    }
}
