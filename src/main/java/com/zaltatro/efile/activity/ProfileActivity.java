/*
 * Shows the account screen. onCreate inflates the layout, and initView finds the account rows,
 * fills a four-column grid of function tiles, writes the stored registration details into text
 * views and wires the row clicks. Registration values are read from two stores: the
 * MySharedPreferences helper and the private "elinksmart_preferences" file. Rows and tiles open
 * other activities through startActivitySafely, and tiles pass a function index extra to
 * ProfileMoreSettingActivity. The logout row opens a confirmation dialog; its yes branch wipes
 * preferences and application data, starts the login screen and finishes this activity.
 */
package com.zaltatro.efile.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.adapter.FunctionAdapter;
import com.zaltatro.efile.controls.anima.SpaceItemDecoration2;
import com.zaltatro.efile.controls.videorecord.VideoRecordBean;
import com.zaltatro.efile.controls.videorecord.VideoRecordView;
import com.zaltatro.efile.data.profile.FunctionItem;
import com.zaltatro.efile.utils.DataCleanManager;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.MySharedPreferences;
import com.zaltatro.efile.utils.TimeUtils;
import com.zaltatro.efile.view.SelfDialog;
import com.safedk.android.utils.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as its own focus listener for the account rows and its own child-click listener for the
 * tile grid, and implements VideoRecordView, whose showCleanDataDialog is reused here as the
 * logout confirmation.
 */
public class ProfileActivity extends BaseActivity implements View.OnFocusChangeListener, VideoRecordView, OnItemChildClickListener {
    private static final String TAG = "DUH";

    //FUNCTION_INDEX_NAME：传给 ProfileMoreSettingActivity 的功能序号的 key
    public static final String FUNCTION_INDEX_NAME = "function_index";
    /**
     * Values sent to ProfileMoreSettingActivity under FUNCTION_INDEX_NAME; onItemChildClick picks
     * one of them from the tapped tile position.
     */
    public static final int FUNCTION_INDEX_AUTO_PLAY_SETTING = 0;
    public static final int FUNCTION_INDEX_PLAYER_SETTING = 1;
    public static final int FUNCTION_INDEX_CLEAN = 2;
    public static final int FUNCTION_INDEX_UPDATE = 3;
    public static final int FUNCTION_INDEX_ABOUT = 4;
    public static final int FUNCTION_INDEX_OPENP2P = 5;
    public static final int FUNCTION_INDEX_HIDEADULT = 6;

    private List<VideoRecordBean> historyList = new ArrayList<>();

    private LinearLayout personal_renew, personal_logout, personal_qr, personal_favorite, personal_my_list;
    private RecyclerView rvHistory;

    /**
     * Holds the dialog that is showing now, so a repeated logout tap can dismiss the earlier one
     * and the yes and no handlers can close it.
     */
    private SelfDialog selfDialog;

    private void initHistoryView() {


    }


    /**
     * Fills the three account text views, each from a format resource plus a stored value, and
     * must run after setContentView because it looks its views up by id.
     */
    private void initAccountView() {
        TextView account_snid = findViewById(R.id.account_snid);
        SharedPreferences settings = getSharedPreferences("elinksmart_preferences", MODE_PRIVATE);
        // The stored serial can carry the app_sn resource text appended to it; the block below
        // cuts it off before display.
        String snid = MySharedPreferences.getStringSec(this, "register_eidt1", "");
        if(!StringUtils.isEmpty(snid)) {//把加上去的SN号截掉再显示
            // lastIndexOf is used because that text can also appear earlier in the value; for
            // "ABcdEF" + suffix (with "cd" equal to the suffix text), only the final occurrence is
            // cut, leaving "ABcdEF".
            int lastIndex = snid.lastIndexOf(getResources().getString(R.string.app_sn) + "");//找到SN号的开始位置,SN在其它地方也出现，所以，达到找最末的SN
            // lastIndex is -1 when the suffix is absent and 0 when the whole value starts with it;
            // in both cases the value is shown unchanged, so an empty string is never displayed.
            if(snid.length() > lastIndex && lastIndex>0){
                snid = snid.substring(0, lastIndex);
            }
        }
        account_snid.setText(String.format(getResources().getString(R.string.settings_tv_snid), snid));
        TextView account_active_code = findViewById(R.id.account_active_code);
        // The activation code comes from the plain preferences file rather than the secure helper;
        // if it is missing, an empty string is formatted in.
        account_active_code.setText(String.format(getResources().getString(R.string.settings_tv_activeCode), settings.getString("activeCode_eidt", "")));
        TextView account_time = findViewById(R.id.account_time);
        String startime = null;
        long expTimeLong = MySharedPreferences.getLongValue(ProfileActivity.this, "expTimeLong", -1);
        // -1 is both the default and the marker for no expiry, so a device with no stored expiry
        // shows the unlimited text instead of a date.
        if (expTimeLong == -1) {
            startime = getResources().getString(R.string.exp_unlimited);
        } else {
            startime = TimeUtils.getMiaoDateToString(expTimeLong);
        }
        // If no registration time is stored, the default 0 is passed to the date formatter.
        account_time.setText(String.format(getResources().getString(R.string.settings_tv_time2),
                TimeUtils.getMiaoDateToString(MySharedPreferences.getLongValue(ProfileActivity.this, "regTimeLong",0)),
                startime));


    }

    /**
     * Relies on initView having assigned the row fields first; calling it earlier would hit null
     * views.
     */
    private void initPersonalView() {
        personal_renew.setOnClickListener((View.OnClickListener) view -> {
            Intent intentRenew = new Intent();
            intentRenew.setClass(this, AccountRenewS1Activity.class);
            startActivitySafely(this, intentRenew);
        });

        personal_qr.setOnClickListener((View.OnClickListener) view -> {
            Intent intentRenew = new Intent();
            intentRenew.setClass(this, QRCodeActivity.class);
            startActivitySafely(this, intentRenew);
        });

        // Logout does not leave directly; it goes through the confirmation dialog, and only the
        // yes button clears data.
        personal_logout.setOnClickListener((View.OnClickListener) view -> {
            showCleanDataDialog();
        });

        personal_favorite.setOnClickListener((View.OnClickListener) view -> startProfileHistoryFavActivity(ProfileHistoryFavActivity.INDEX_FAVORITE));
        personal_my_list.setOnClickListener((View.OnClickListener) view -> startProfileHistoryFavActivity(ProfileHistoryFavActivity.INDEX_MY_LIST));
    }

    /**
     * The index arrives in ProfileHistoryFavActivity under INTENT_KEY_INDEX; a value outside its
     * three known indices makes that screen return before it loads a list.
     */
    private void startProfileHistoryFavActivity(int index){
        Intent intent = new Intent(this, ProfileHistoryFavActivity.class);
        intent.putExtra(ProfileHistoryFavActivity.INTENT_KEY_INDEX, index);
        startActivitySafely(this, intent);
    }


    private void initView() {
        //账号部分
        personal_renew = findViewById(R.id.personal_renew);
        personal_logout = findViewById(R.id.personal_logout);
        personal_qr = findViewById(R.id.personal_qr);

        personal_favorite = findViewById(R.id.personal_favorite);
        personal_my_list = findViewById(R.id.personal_my_list);

        // Each row shares this activity's onFocusChange, so every row scales the same way when
        // focused.
        personal_renew.setOnFocusChangeListener(this);
        personal_logout.setOnFocusChangeListener(this);
        personal_favorite.setOnFocusChangeListener(this);
        personal_my_list.setOnFocusChangeListener(this);
        personal_qr.setOnFocusChangeListener(this);


        //功能区域
        RecyclerView fun_recyclerView = findViewById(R.id.fun_recyclerView);
        // With four columns, the six tiles added below form a row of four and a row of two.
        fun_recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        fun_recyclerView.addItemDecoration(new SpaceItemDecoration2(10, 10));
        List<FunctionItem> personalFunList = new ArrayList<>();
        // The order of additions fixes each tile's adapter position, and onItemChildClick maps
        // positions 0 to 5 back to the FUNCTION_INDEX constants, so reordering here changes which
        // setting each tile opens.
        personalFunList.add(new FunctionItem(getString(R.string.auto_start), R.drawable.personal_function_autoplay));
        personalFunList.add(new FunctionItem(getString(R.string.settings_function_player), R.drawable.personal_function_player));
        personalFunList.add(new FunctionItem(getString(R.string.settings_function_clean), R.drawable.personal_function_clean));
        personalFunList.add(new FunctionItem(getString(R.string.settings_function_update), R.drawable.personal_function_update));
        personalFunList.add(new FunctionItem(getString(R.string.settings_function_about), R.drawable.personal_function_about));
        personalFunList.add(new FunctionItem(getString(R.string.settings_function_openp2p), R.drawable.personal_function_switch));


        BaseQuickAdapter<FunctionItem,BaseViewHolder> funAdapter = new FunctionAdapter(personalFunList);
        // Only taps on the fun_item_layout child inside a tile reach onItemChildClick.
        funAdapter.addChildClickViewIds(R.id.fun_item_layout);
        funAdapter.setOnItemChildClickListener(this);
        fun_recyclerView.setAdapter(funAdapter);

        // Runs after every findViewById above, so the listeners in initPersonalView attach to
        // assigned views.
        initAccountView();
        initPersonalView();
        initHistoryView();
    }


    /**
     * Logs a fixed debug line through the imported Logger, then ignores a null intent instead of
     * passing it to startActivity.
     */
    public static void startActivitySafely(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }

        activity.startActivity(intent);
    }


    @Override
    public void deleteDataSuccess(int index) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profile_main);
        initView();
    }


    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            // bringToFront keeps the enlarged view drawn above its neighbours so the 1.1 scale is
            // not clipped by sibling rows.
            view.bringToFront();
            ViewCompat.animate(view).setDuration(200)
                    .scaleX(1.1f).scaleY(1.1f).start();
        } else {
            ViewCompat.animate(view).setDuration(200)
                    .scaleX(1.0f).scaleY(1.0f).start();
        }
    }





    /**
     * The adapter position of the tapped tile is mapped to an index constant, and every case opens
     * the same ProfileMoreSettingActivity; positions outside 0 to 5 do nothing.
     */
    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {

        Intent intent;
        switch (position) {
            case 0:
                intent = new Intent();
                intent.setClass(this, ProfileMoreSettingActivity.class);
                intent.putExtra(FUNCTION_INDEX_NAME, FUNCTION_INDEX_AUTO_PLAY_SETTING);
                startActivitySafely(this, intent);
                break;
            case 1:
                intent = new Intent();
                intent.setClass(this, ProfileMoreSettingActivity.class);
                intent.putExtra(FUNCTION_INDEX_NAME, FUNCTION_INDEX_PLAYER_SETTING);
                startActivitySafely(this, intent);
                break;
            case 2:
                intent = new Intent();
                intent.setClass(this, ProfileMoreSettingActivity.class);
                intent.putExtra(FUNCTION_INDEX_NAME, FUNCTION_INDEX_CLEAN);
                startActivitySafely(this, intent);
                break;
            case 3:
                intent = new Intent();
                intent.setClass(this, ProfileMoreSettingActivity.class);
                intent.putExtra(FUNCTION_INDEX_NAME, FUNCTION_INDEX_UPDATE);
                startActivitySafely(this, intent);
                break;
            case 4:
                intent = new Intent();
                intent.setClass(this, ProfileMoreSettingActivity.class);
                intent.putExtra(FUNCTION_INDEX_NAME, FUNCTION_INDEX_ABOUT);
                startActivitySafely(this, intent);
                break;
            case 5:
                intent = new Intent();
                intent.setClass(this, ProfileMoreSettingActivity.class);
                intent.putExtra(FUNCTION_INDEX_NAME, FUNCTION_INDEX_OPENP2P);
                startActivitySafely(this, intent);
                break;

        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        initHistoryData();
    }

    private void initHistoryData() {

    }

    @Override
    public void showCleanDataDialog() {
        // Dismisses any earlier instance before the field is replaced, so repeated calls do not
        // stack dialogs.
        if (selfDialog != null) {
            selfDialog.dismiss();
        }
        selfDialog = null;
        selfDialog = new SelfDialog(this);
        selfDialog.setIcon(R.drawable.error);
        selfDialog.setTitle(getString(R.string.dialog_warn));
        selfDialog.setMessage(getString(R.string.dialog_clear));
        selfDialog.setYesOnclickListener(getString(R.string.dialog_ok_str), new SelfDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                // Each key is blanked with its own editor and apply call; the final clear then
                // empties the whole file, including keys not listed here.
                SharedPreferences settings = getSharedPreferences("elinksmart_preferences", MODE_PRIVATE);
                if (settings != null) {
                    settings.edit().putString("register_eidt1", null).apply();
                    settings.edit().putString("activeCode_eidt", null).apply();
                    settings.edit().putString("subscriberId", null).apply();
                    settings.edit().putString("aut", null).apply();
                    settings.edit().putString("currEpgVersionDate", null).apply();
                    settings.edit().putString("aaa_url", null).apply();
                    settings.edit().putString("signIn", null).apply();
                    settings.edit().putString("currEpgVersionLiv", null).apply();
                    settings.edit().putString("currEpgVersionVod", null).apply();
                    settings.edit().putString("currEpgVersionSeries", null).apply();
                    settings.edit().putBoolean("first_open", false).apply();
                    settings.edit().clear().apply();
                }
                // After the preference file, further application data is removed through
                // DataCleanManager.
                DataCleanManager.cleanApplicationData(ProfileActivity.this, null);
                if(selfDialog != null){
                    selfDialog.dismiss();
                }

                // The login screen is told the user started it, and finish removes this screen
                // from the task so Back does not return to a profile whose data was wiped.
                Intent intent = new Intent();
                intent.setClass(ProfileActivity.this, LoginTVV5Activity.class);
                intent.putExtra("isStartByUser", true);
                startActivitySafely(ProfileActivity.this, intent);
                finish();

            }
        });

        selfDialog.setNoOnclickListener(getString(R.string.dialog_cancel_str), new SelfDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                selfDialog.dismiss();
            }
        });

        // The dialog is shown only if it is not already visible and the activity is not finishing,
        // so it never attaches to a closing window.
        if (null != selfDialog && !selfDialog.isShowing() && selfDialog != null && !selfDialog.isShowing() && !ProfileActivity.this.isFinishing()) {
            LogsOut.v(TAG, "dialog.isShowing");

            selfDialog.show();
        }
    }


}
