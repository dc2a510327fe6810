/*
 * Builds the account ("my") screen and handles its clicks and account callbacks. On each start it
 * binds the login info, a history row and a favourites row, and a settings menu. Each row holds
 * the first three entries after SortUtils.sortMovieListByTime, plus one trailing tile. Clicks open
 * a player, the full history or favourites screen, or small switch and password dialogs that write
 * preferences. The same instance receives the unlock result and the email code, bind and reset
 * results. These close the loading dialog, then either store account data or show an alert with a
 * composed error code. A self-restarting CountDownTimer can refresh an encrypted token URL in the
 * binding.
 */
package com.zaltatro.efile.activity.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.activity.BaseActivity;
import com.zaltatro.efile.activity.HomeS1Activity;
import com.zaltatro.efile.activity.IJKPlayerS1Activity;
import com.zaltatro.efile.activity.PremiumVodPlayerActivity;
import com.zaltatro.efile.activity.ProfileHistoryFavActivity;
import com.zaltatro.efile.activity.ProfileMoreSettingActivity;
import com.zaltatro.efile.activity.QRCodeActivity;
import com.zaltatro.efile.activity.RecordsActivity;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.ijk.Settings;
import com.zaltatro.efile.controls.interfaces.IDialogListener;
import com.zaltatro.efile.controls.interfaces.IEmailBind;
import com.zaltatro.efile.controls.interfaces.IEmailCode;
import com.zaltatro.efile.controls.interfaces.IEmailReset;
import com.zaltatro.efile.data.account.AccountSuccessInfo;
import com.zaltatro.efile.data.live.DialogMsg;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.databinding.FragmentMyBinding;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.ListUtil;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.MyApplication;
import com.zaltatro.efile.utils.MySharedPreferences;
import com.zaltatro.efile.utils.SortUtils;
import com.zaltatro.efile.view.MarqueeTextView;
import com.zaltatro.efile.view.MyLoadingDialog;
import com.zaltatro.efile.view.MySmDialog;
import com.zaltatro.efile.view.horizontal.AdapterView;

import java.util.ArrayList;
import java.util.List;

/**
 * The instance passes itself as the listener to showUnlockDialog. The email and dialog interfaces
 * let the host and network code report results straight to this fragment.
 */
public class FragmentMy extends Fragment implements DtvMsgWhat, IEmailCode, IEmailBind, IEmailReset, IDialogListener {
    private static final String TAG = "FragmentMy";
    /**
     * Set in onCreateView. initData, the click listeners and the email callbacks all reach the
     * layout through it, and setQr checks it for null before use.
     */
    private FragmentMyBinding binding;
    /**
     * Holds the running timer so that a restart or stop can cancel it first. Without this, old
     * timers would keep firing.
     */
    CountDownTimer countDownTimer;

    /** Creates a new instance of this fragment. */
    public static FragmentMy newInstance() {
        return new FragmentMy();
    }

    @Nullable @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself. Attaching it here as well would add the view twice.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my, container, false);

        View v = binding.getRoot();
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Data is rebuilt and listeners reattached on every start, so a return to this screen
        // shows fresh history and favourites. Listeners must come after data so the rows already
        // hold their items.
        initData();
        initListener();
    }

    /**
     * Fills the binding's account info and its three lists. Each entry's icon and title are set as
     * text. The menu click handler later matches those same title strings.
     */
    private void initData() {
        LogsOut.v(TAG, "初始化数据");
        binding.setAccountInfo(SeparateS1Product.getLoginSuccessInfo());

        // icons and titles hold resource ids written as text
        List<Live> hisList = SeparateS1Product.getAllHisList();
        // The list is sorted before it is cut, so the kept three are the first three in sort
        // order. With five entries, min(3, 5) keeps three. With two entries it keeps both. An
        // empty list skips the cut and holds only the tile.
        SortUtils.sortMovieListByTime(hisList);
        if (!ListUtil.isEmpty(hisList)) {
            hisList = hisList.subList(0, Math.min(3, hisList.size()));
        }
        // The trailing tile gets no id, unlike real entries. The click handlers route an entry to
        // the full history or favourites screen when StringUtils.isEmpty accepts its id.
        Live more = new Live();
        more.setIcon("2131231156");
        more.setTitle("2131821508");
        more.setType("premiumHis");
        // The tile is appended after the cut, so the row shows at most four items: three entries
        // and the tile.
        hisList.add(more);
        binding.setHisList(hisList);

        // Built the same way as the history row. Only the tile's icon and type differ, and its
        // click opens the favourites tab (index 1) instead of history (index 0).
        List<Live> favList = SeparateS1Product.getAllFavList();
        SortUtils.sortMovieListByTime(favList);
        if (!ListUtil.isEmpty(favList)) {
            favList = favList.subList(0, Math.min(3, favList.size()));
        }
        more = new Live();
        more.setIcon("2131231153");
        more.setTitle("2131821508");
        more.setType("premiumFav");
        favList.add(more);
        binding.setFavList(favList);
        List<Live> morelist = new ArrayList<Live>();
        Live m = null;
        // The first two menu entries appear only when isEtvPlus is false or isEtvLaunch is true.
        // The five entries after this block are always added.
        if (!Contant.isEtvPlus() || Contant.isEtvLaunch()) {
            m = new Live();
            m.setIcon("2131231157");
            m.setTitle("2131821392");
            morelist.add(m);

            m = new Live();
            m.setIcon("2131231165");
            m.setTitle("2131821389");
            morelist.add(m);
        }

        m = new Live();
        m.setIcon("2131231150");
        m.setTitle("2131821384");
        morelist.add(m);

        m = new Live();
        m.setIcon("2131231151");
        m.setTitle("2131821382");
        morelist.add(m);

        m = new Live();
        m.setIcon("2131231154");
        m.setTitle("2131821390");
        morelist.add(m);

        m = new Live();
        m.setIcon("2131231162");
        m.setTitle("2131821377");
        morelist.add(m);

        m = new Live();
        m.setIcon("2131231158");
        m.setTitle("2131821339");
        morelist.add(m);

        // The binding drives the menu row, so the order of entries added here is their order on
        // screen.
        binding.setMoreList(morelist);
    }

    /**
     * Attaches click handlers to the three rows. The history and favourites rows share the same
     * logic. The menu row dispatches by title text.
     */
    private void initListener() {
        LogsOut.v(TAG, "初始化事件");
        binding.myFavlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                // When the host activity's checkNoCode returns true, the click is dropped before
                // the item is looked up. The cast requires the host to be a BaseActivity.
                if (((BaseActivity)getActivity()).checkNoCode()) return;

                Live live = (Live) arg0.getItemAtPosition(arg2);
                if (live != null) {
                    if (StringUtils.isEmpty(live.getId())) {
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), ProfileHistoryFavActivity.class);
                        // Index 1 opens the favourites page of ProfileHistoryFavActivity. The
                        // history handler passes 0 for the same screen.
                        intent.putExtra("INTENT_KEY_INDEX", 1);
                        startActivity(intent);
                    } else {
                        // Locked entries go through the unlock dialog with tag 8. iUnlockSuccess
                        // opens the player only for that tag, so both numbers must change
                        // together.
                        if (live.getIsLocked()) {
                            ((BaseActivity)getActivity()).showUnlockDialog(8, FragmentMy.this, live);
                        } else {
                            tureToDetailPlay(live);
                        }
                    }
                }
            }
        });

        // Mirrors the favourites handler but opens the history page. It uses the same checkNoCode
        // gate and the same unlock tag.
        binding.myHislist.setOnItemClickListener((arg0, arg1, arg2, arg3) -> {
            if (((BaseActivity)getActivity()).checkNoCode()) return;

            Live live = (Live) arg0.getItemAtPosition(arg2);
            if (live != null) {
                if (StringUtils.isEmpty(live.getId())) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), ProfileHistoryFavActivity.class);
                    intent.putExtra("INTENT_KEY_INDEX", 0);
                    startActivity(intent);
                } else {
                    if (live.getIsLocked()) {
                        ((BaseActivity)getActivity()).showUnlockDialog(8, FragmentMy.this, live);
                    } else {
                        tureToDetailPlay(live);
                    }
                }
            }
        });

        // Unlike the other rows, this handler has no checkNoCode gate. Each branch compares the
        // clicked entry's title with a fixed string, so a title changed in initData without
        // changing it here leaves that entry doing nothing.
        binding.myMorelist.setOnItemClickListener((arg0, arg1, arg2, arg3) -> {
            Live live = (Live) arg0.getItemAtPosition(arg2);
            LogsOut.v(TAG, "点击事件：" + live);
            if (live != null) {
                if (StringUtils.equals(live.getTitle(), "2131821389")) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), ProfileMoreSettingActivity.class);
                    // Opens the more-settings screen with its update function preselected through
                    // the function_index extra.
                    intent.putExtra("function_index", ProfileMoreSettingActivity.FUNCTION_INDEX_UPDATE);
                    startActivity(intent);
                } else if (StringUtils.equals(live.getTitle(), "2131821391")) {
                    ((BaseActivity)getActivity()).showCleanDataDialog();
                } else if (StringUtils.equals(live.getTitle(), "2131821339")) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), RecordsActivity.class);
                    startActivity(intent);
                } else if (StringUtils.equals(live.getTitle(), "2131821392")) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), QRCodeActivity.class);
                    startActivity(intent);
                } else if (StringUtils.equals(live.getTitle(), "2131821384")) {
                    // Shows a switch dialog for the "hideadult" preference.
                    MySmDialog.Builder builderhadult = new MySmDialog.Builder(getContext());
                    View view2 = getLayoutInflater().inflate(R.layout.fragment_switch, null);
                    RelativeLayout sl = (RelativeLayout) view2.findViewById(R.id.switch_ll);
                    final Switch switch_sw = (Switch) view2.findViewById(R.id.switch_sw);
                    // When no value is stored, the switch starts checked. The initial state is set
                    // before the change listener is attached, so opening the dialog neither writes
                    // the preference nor shows a toast.
                    switch_sw.setChecked(MySharedPreferences.getBooleanValue(getContext(),"hideadult", true));

                    MarqueeTextView tit = (MarqueeTextView) view2.findViewById(R.id.switch_title);
                    tit.setText(R.string.settings_function_hideadult);
                    builderhadult.setContentView(view2);
                    builderhadult.setTitle(R.string.settings_function_hideadult);
                    builderhadult.setPositiveButton(R.string.dialog_ok_str, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
                    sl.setClickable(true);
                    sl.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping anywhere on the row flips the switch. That fires
                            // onCheckedChanged below, so a row tap saves just like a direct
                            // toggle.
                            switch_sw.setChecked(switch_sw.isChecked() ? false : true);
                        }
                    });
                    switch_sw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            LogsOut.v(TAG,"isChecked="+isChecked);
                            // Both arms of the conditional pass getActivity(), so the context is
                            // the same either way.
                            MySharedPreferences.saveBooleanValue(isChecked ? getActivity() : getActivity(), "hideadult", isChecked);
                            // The preference stores "hide" while the product flag stores "show",
                            // hence the negation. Checked means adult content is hidden.
                            SeparateS1Product.setIsShowAdult(!isChecked);
                            ToastUtils.showShort(R.string.weather_set_success);
                        }
                    });
                    Dialog mdHadult = builderhadult.create();
                    mdHadult.show();
                    // The window attributes are applied after show(), with dim 0.6. Width and
                    // height are half the display: on a 1920x1080 display the dialog is 960x540.
                    // The other dialogs below use the same sizing.
                    WindowManager m = getActivity().getWindowManager();
                    Display d = m.getDefaultDisplay();
                    WindowManager.LayoutParams p = mdHadult.getWindow().getAttributes();
                    p.dimAmount = 0.6f;
                    p.width = (int) (d.getWidth()*0.5);
                    p.height = (int) (d.getHeight()*0.5);
                    mdHadult.getWindow().setAttributes(p);
                    mdHadult.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                } else if (StringUtils.equals(live.getTitle(), "2131821382")) {
                    // The program lock code lives in this private preferences file under
                    // "program_lock". The confirm handler below reads it and writes it back.
                    final SharedPreferences sharedPreferences=getActivity().getSharedPreferences("elinksmart_preferences", Context.MODE_PRIVATE);
                    MySmDialog.Builder builderPwd=new MySmDialog.Builder(getContext());
                    View view=getLayoutInflater().inflate(R.layout.lock_set_password_code_input_dialog, null);
                    final EditText et_old=view.findViewById(R.id.codeET_old);
                    final EditText et_new=view.findViewById(R.id.codeET_new);
                    final EditText et_new_two=view.findViewById(R.id.codeET_new_two);
                    TextView  tv_old_password=view.findViewById(R.id.oldPasswordText);
                    tv_old_password.setText(R.string.dialog_old_password);
                    builderPwd.setContentView(view);
                    builderPwd.setTitle(R.string.settings_function_changepwd);
                    // Checks run in a fixed order: old, new or confirmation empty; old not
                    // matching the stored code; new equal to old; confirmation differing from new.
                    // The first failure shows a toast and moves focus to the field at fault.
                    builderPwd.setPositiveButton(R.string.dialog_ok_str, (dialog, which) -> {
                        String old = et_old.getText().toString();
                        String new_one = et_new.getText().toString();
                        String new_two = et_new_two.getText().toString();
                        // If nothing has been stored yet, the built-in default passed here is the
                        // code the old field must match.
                        String default_pwd=sharedPreferences.getString("program_lock","8888");
                        if (!old.isEmpty()) {
                            if (!new_one.isEmpty()) {
                                if (!new_two.isEmpty()) {
                                    if (old.equals(default_pwd)) {
                                        if (!old.equals(new_one)) {
                                            if (new_two.equals(new_one)) {
                                                Contant.makeTextString(getContext(), getString(R.string.toast_change_Password_complete), Toast.LENGTH_LONG);
                                                // commit writes synchronously. dismiss is called
                                                // only on this success path, after the toast.
                                                sharedPreferences.edit().putString("program_lock",new_one).commit();
                                                dialog.dismiss();
                                            } else {
                                                Contant.makeTextString(getContext(), getString(R.string.toast_two_new_different), Toast.LENGTH_LONG);
                                                et_new_two.requestFocus();
                                            }
                                        } else {
                                            Contant.makeTextString(getContext(), getString(R.string.toast_old_new_same_error), Toast.LENGTH_LONG);
                                            et_new.requestFocus();
                                        }
                                    } else {
                                        Contant.makeTextString(getContext(), getString(R.string.toast_old_password_error), Toast.LENGTH_LONG);
                                        et_old.requestFocus();
                                    }
                                } else {
                                    Contant.makeTextString(getContext(), getString(R.string.toast_password_null), Toast.LENGTH_LONG);
                                    et_new_two.requestFocus();
                                }
                            } else {
                                Contant.makeTextString(getContext(), getString(R.string.toast_password_null), Toast.LENGTH_LONG);
                                et_new.requestFocus();
                            }
                        } else {
                            Contant.makeTextString(getContext(), getString(R.string.toast_password_null), Toast.LENGTH_LONG);
                            et_old.requestFocus();
                        }
                    });
                    builderPwd.setNegativeButton(R.string.dialog_cancel_str, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    Dialog mdPwd = builderPwd.create();
                    mdPwd.show();
                    WindowManager m = getActivity().getWindowManager();
                    Display d = m.getDefaultDisplay();
                    WindowManager.LayoutParams p = mdPwd.getWindow().getAttributes();
                    p.dimAmount = 0.6f;
                    p.width = (int) (d.getWidth()*0.5);
                    p.height = (int) (d.getHeight()*0.5);
                    mdPwd.getWindow().setAttributes(p);
                    mdPwd.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

                    // On isEtvPlus builds, remote-key handling is set for each field, passing
                    // neighbouring views in the order old field, new field, confirmation, then the
                    // dialog's positive button.
                    if(Contant.isEtvPlus()) {
                        ((BaseActivity)getActivity()).setTVEditTextKeyEvent(et_old, null, et_new, null, null);
                        ((BaseActivity)getActivity()).setTVEditTextKeyEvent(et_new, et_old, et_new_two, null, null);
                        ((BaseActivity)getActivity()).setTVEditTextKeyEvent(et_new_two, et_new, mdPwd.findViewById(R.id.positiveButton), null, null);
                    }
                } else if (StringUtils.equals(live.getTitle(), "2131821390")) {
                    MySmDialog.Builder builderPwd=new MySmDialog.Builder(getContext());
                    View view2 = getLayoutInflater().inflate(R.layout.fragment_switch, null);
                    RelativeLayout sl = (RelativeLayout) view2.findViewById(R.id.switch_ll);
                    final Switch switch_sw = (Switch) view2.findViewById(R.id.switch_sw);
                    // The switch starts from the stored media-codec setting. It is set before the
                    // listener is attached, so no save happens on open.
                    Settings settings = new Settings(getContext());
                    switch_sw.setChecked(settings.getUsingMediaCodec());

                    MarqueeTextView tit = (MarqueeTextView) view2.findViewById(R.id.switch_title);
                    tit.setText(R.string.settings_harddecoding);
                    builderPwd.setContentView(view2);
                    builderPwd.setTitle(R.string.settings_harddecoding);
                    builderPwd.setPositiveButton(R.string.dialog_ok_str, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
                    sl.setClickable(true);
                    sl.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            switch_sw.setChecked(switch_sw.isChecked() ? false : true);
                        }
                    });
                    switch_sw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            LogsOut.v(TAG,"isChecked="+isChecked);
                            // A fresh Settings object is created for each change and writes the
                            // new media-codec flag straight away. There is no separate save on OK.
                            Settings settings = new Settings(getContext());
                            settings.setUsingMediaCodec(isChecked);
                            ToastUtils.showShort(R.string.weather_set_success);
                        }
                    });
                    Dialog mdPwd = builderPwd.create();
                    mdPwd.show();
                    WindowManager m = getActivity().getWindowManager();
                    Display d = m.getDefaultDisplay();
                    WindowManager.LayoutParams p = mdPwd.getWindow().getAttributes();
                    p.dimAmount = 0.6f;
                    p.width = (int) (d.getWidth()*0.5);
                    p.height = (int) (d.getHeight()*0.5);
                    mdPwd.getWindow().setAttributes(p);
                    mdPwd.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                } else if (StringUtils.equals(live.getTitle(), "2131821377")) {
                    MySmDialog.Builder builderPwd=new MySmDialog.Builder(getContext());
                    View view2 = getLayoutInflater().inflate(R.layout.fragment_switch, null);
                    RelativeLayout sl = (RelativeLayout) view2.findViewById(R.id.switch_ll);
                    final Switch switch_sw = (Switch) view2.findViewById(R.id.switch_sw);
                    // When "autoplay" has never been stored, the app_autolive bool resource gives
                    // the starting state.
                    switch_sw.setChecked(MySharedPreferences.getBooleanValue(getContext(), "autoplay", getContext().getResources().getBoolean(R.bool.app_autolive)));

                    MarqueeTextView tit = (MarqueeTextView) view2.findViewById(R.id.switch_title);
                    tit.setText(R.string.settings_auto);
                    builderPwd.setContentView(view2);
                    builderPwd.setTitle(R.string.settings_auto);
                    builderPwd.setPositiveButton(R.string.dialog_ok_str, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
                    sl.setClickable(true);
                    sl.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            switch_sw.setChecked(switch_sw.isChecked() ? false : true);
                        }
                    });
                    switch_sw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            LogsOut.v(TAG,"isChecked="+isChecked);
                            // Saves the new autoplay value as soon as the switch changes. The OK
                            // button only closes the dialog.
                            MySharedPreferences.saveBooleanValue(isChecked ? getActivity() : getActivity(), "autoplay", isChecked);
                            ToastUtils.showShort(R.string.weather_set_success);
                        }
                    });
                    Dialog mdPwd = builderPwd.create();
                    mdPwd.show();
                    WindowManager m = getActivity().getWindowManager();
                    Display d = m.getDefaultDisplay();
                    WindowManager.LayoutParams p = mdPwd.getWindow().getAttributes();
                    p.dimAmount = 0.6f;
                    p.width = (int) (d.getWidth()*0.5);
                    p.height = (int) (d.getHeight()*0.5);
                    mdPwd.getWindow().setAttributes(p);
                    mdPwd.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                }
            }
        });
    }

    /**
     * This and the callbacks below it, apart from iUnlockSuccess, have empty bodies, so those
     * events are ignored by this fragment.
     */
    @Override
    public void iSelectDialog(int wid, Object dataDialog, Object obj) {

    }

    @Override
    public void iClickDateTimeOk(Object dataDialog, long timeMillins) {
    }

    @Override
    public void iFinishTimerTile(Object object) {
    }

    @Override
    public void iStartNetSet() {
    }

    /**
     * Reached after the unlock dialog that the row click handlers open with tag 8. Other tags are
     * ignored. The object is the Live passed to showUnlockDialog.
     */
    @Override
    public void iUnlockSuccess(int parentTAG, Object object) {
        LogsOut.v(TAG, "解锁成功");
        if (parentTAG == 8) {
            Live live = (Live) object;
            tureToDetailPlay(live);
        }
    }

    @Override
    public void networkError() {
    }

    /**
     * Joins the token and the current time in whole seconds with ";", encrypts the result with
     * Contant.encrypt, and puts it in the lid query parameter of the URL bound to the layout. The
     * seconds part changes the value on each call.
     */
    private void setQr() {
        String id = SeparateS1Product.getToken() + ";" + System.currentTimeMillis() / 1000;
        id = Contant.encrypt(id);
        LogsOut.v(TAG, "id加密后：" + id);
        // The binding is null before onCreateView, so a call that early makes no change.
        if (binding != null) {
            binding.setCurrUrl("http://update.example/IPTV_ETV.html?lid=" + id);
        }
    }

    /**
     * Cancels any previous timer, then counts down times seconds with a one-second tick that only
     * logs. times * 1000 is int arithmetic before it is widened to long.
     */
    private void startCountDownTimer(final int times) {
        if (countDownTimer != null)
            countDownTimer.cancel();
        countDownTimer = new CountDownTimer(times * 1000, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                LogsOut.v(TAG, "onTick()");
            }

            @Override
            public void onFinish() {
                LogsOut.v(TAG, "onFinish()");
                setQr();
                // On finish it refreshes the URL and starts a new timer with the same period. This
                // repeats every times seconds until stopCountDownTimer cancels it.
                startCountDownTimer(times);
            }
        };
        countDownTimer.start();
    }

    /**
     * Cancels the current timer. The field keeps the cancelled instance, and a later start cancels
     * it again harmlessly.
     */
    private void stopCountDownTimer() {
        if (countDownTimer != null)
            countDownTimer.cancel();
    }

    /**
     * Records the entry as the current one in SeparateS1Product, then chooses the player screen by
     * the entry's type.
     */
    private void tureToDetailPlay(Live live) {
        LogsOut.v(TAG, "进入电影详情：" + live);
        SeparateS1Product.setCurrLive(live);
        if (live != null) {
            Intent intent = new Intent();
            // Type "premiumLive" opens the IJK player and sets the current entry again. Every
            // other type opens the VOD player.
            if (live.getType().equals("premiumLive"))
            {
                SeparateS1Product.setCurrLive(live);
                intent.setClass(getActivity(), IJKPlayerS1Activity.class);
            } else {
                intent.setClass(getActivity(), PremiumVodPlayerActivity.class);
            }
            startActivity(intent);
        }
    }

    @Override public void onPause() {
        super.onPause();
    }

    @Override public void onStop() {
        super.onStop();
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
    }

    @Override public void onDestroy() {
        super.onDestroy();
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Only logs visibility changes. The screen's data reloads through onStart, not here.
     */
    @Override public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogsOut.i(TAG, "setUserVisibleHint-"+isVisibleToUser);
    }

    /**
     * Closes the loading dialog before showing the success alert. The alert's title and message
     * come from string resources through the host BaseActivity.
     */
    @Override
    public void emailCodeSuccess() {
        LogsOut.v(TAG, "获得邮箱验证码成功");
        MyLoadingDialog.dismiss();
        ((BaseActivity)getActivity()).showAlertDialog(getActivity().getText(R.string.send_success).toString(),getActivity().getText(R.string.email_sendcode_success).toString(),null);
    }

    /**
     * Maps the server's error_code to a message and a code text. Unmatched codes get the generic
     * unknown-error message.
     */
    @Override
    public void emailCodeFail(int failState, int error_code, int error_type) {
        LogsOut.v(TAG, "获得邮箱验证码失败");
        MyLoadingDialog.dismiss();
        StringBuilder unknownbd = new StringBuilder();
        String msg = null;
        String title = getString(R.string.show_info);
        switch (error_code) {
            case 400:
                msg = getString(R.string.emailcode_error_400);
                // The code text is "-0x" plus the error number, followed by the parsed error_code
                // resource as digits. If that resource parsed to 12, the text would be "-0x40012".
                // The same applies to 453 and 503.
                unknownbd = unknownbd.append("-0x" + "400").append(Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
                break;
            case 453:
                msg = getString(R.string.emailcode_error_453);
                unknownbd = unknownbd.append("-0x" + "453").append(Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
                break;
            case 503:
                msg = getString(R.string.emailcode_error_503);
                unknownbd = unknownbd.append("-0x" + "503").append(Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
                break;
            // There is no break here, so 1110 falls into default. msg is already set, so the
            // default block adds nothing and the code stays "-0x0000001".
            case 1110:
                msg = getString(R.string.error_activate_exception);
                unknownbd = unknownbd.append("-0x" + "0000001");
            default:
                if (msg == null) {
                    msg = getString(R.string.error_unknow);
                    unknownbd = unknownbd.append("-0x" + "0000000");
                }
                break;
        }

        // The alert is built from msg and the code text with a " code:" separator. Any exception
        // thrown while showing it, such as a failed cast of the host, is caught and printed.
        try {
            ((BaseActivity) getActivity()).showAlertDialog(title, msg + " code:" + unknownbd.toString(), null);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Closes the loading and host dialogs, then stores whatever the result carries. Each field is
     * saved only when it passes its own check.
     */
    @Override
    public void emailBindSuccess(int bindCode, AccountSuccessInfo accountSuccessInfo) {
        LogsOut.v(TAG, "邮箱绑定成功:" + bindCode + ";" + accountSuccessInfo);
        MyLoadingDialog.dismiss();
        ((HomeS1Activity)getActivity()).hiddenDialog();
        if (accountSuccessInfo != null) {
            // Email and password are stored only as a pair, and only when StringUtils.isEmpty accepts neither of
            // them. They are written with saveStringSec under the same keys emailResetSuccess
            // uses.
            if (!StringUtils.isEmpty(accountSuccessInfo.getEmail()) && !StringUtils.isEmpty(accountSuccessInfo.getPassword())) {
                    MySharedPreferences.saveStringSec(getContext(),"email_name1",accountSuccessInfo.getEmail());
                    MySharedPreferences.saveStringSec(getContext(),"email_pwd1",accountSuccessInfo.getPassword());
                if(SeparateS1Product.getLoginSuccessInfo() != null) {
                    SeparateS1Product.getLoginSuccessInfo().setEmail(accountSuccessInfo.getEmail());
                    SeparateS1Product.getLoginSuccessInfo().setPassword(accountSuccessInfo.getPassword());
                    binding.setAccountInfo(SeparateS1Product.getLoginSuccessInfo());
                }
            }
            // Expiry is saved when it is positive or exactly -1. Zero and other negative values
            // leave the stored "expTimeLong" unchanged.
            if (accountSuccessInfo.getExpTime() > 0 || accountSuccessInfo.getExpTime() == -1) {
                MySharedPreferences.saveLongValue(getContext(),"expTimeLong",accountSuccessInfo.getExpTime());
            }
            // Registration time is saved only when positive.
            if (accountSuccessInfo.getRegTime() > 0) {
                MySharedPreferences.saveLongValue(getContext(),"regTimeLong",accountSuccessInfo.getRegTime());
            }
            // The serial is saved with saveStringSec when StringUtils.isEmpty does not accept it.
            if (!StringUtils.isEmpty(accountSuccessInfo.getSn())) {
                MySharedPreferences.saveStringSec(getContext(),"register_eidt1", accountSuccessInfo.getSn());
            }
        }
    }

    /**
     * Follows the same pattern as emailCodeFail, with bind-specific messages. The alert puts the
     * code on a new line.
     */
    @Override
    public void emailBindFail(int boundCode, int error_code) {
        LogsOut.v(TAG, "邮箱绑定失败:" + boundCode + ";" + error_code);
        MyLoadingDialog.dismiss();
        StringBuilder unknownbd = new StringBuilder();
        String msg = null;
        String title = getString(R.string.show_info);
        switch (error_code) {
            case 400:
                msg = getString(R.string.emailbind_error_400);
                unknownbd = unknownbd.append("-0x" + "400").append(Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
                break;
            case 435:
                msg = getString(R.string.emailbind_error_435);
                unknownbd = unknownbd.append("-0x" + "435").append(Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
                break;
            case 431:
                msg = getString(R.string.emailbind_error_431);
                unknownbd = unknownbd.append("-0x" + "431").append(Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
                break;
            case 451:
                msg = getString(R.string.emailbind_error_451);
                unknownbd = unknownbd.append("-0x" + "451").append(Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
                break;
            case 432:
                msg = getString(R.string.emailbind_error_432);
                unknownbd = unknownbd.append("-0x" + "432").append(Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
                break;
            case 501:
                msg = getString(R.string.emailbind_error_501);
                unknownbd = unknownbd.append("-0x" + "501").append(Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
                break;
            case 502:
                msg = getString(R.string.emailbind_error_502);
                unknownbd = unknownbd.append("-0x" + "502").append(Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
                break;
            case 503:
                msg = getString(R.string.emailbind_error_503);
                unknownbd = unknownbd.append("-0x" + "503").append(Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
                break;
            // As in emailCodeFail, 1110 falls through to default. The message already set keeps
            // the default block from overwriting it.
            case 1110:
                msg = getString(R.string.error_activate_exception);
                unknownbd = unknownbd.append("-0x" + "0000001");
            default:
                if (msg == null) {
                    msg = getString(R.string.error_unknow);
                    unknownbd = unknownbd.append("-0x" + "0000000");
                }
                break;
        }

        // The alert text is the message, a line break, "code:" and the composed code. Exceptions
        // while showing it are caught and printed.
        try{
            ((BaseActivity)getActivity()).showAlertDialog(title,msg + "\ncode:" +unknownbd.toString(),null);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Closes the dialogs and shows a toast before storing anything, so the toast appears even when
     * the result is null.
     */
    @Override
    public void emailResetSuccess(AccountSuccessInfo accountSuccessInfo) {
        LogsOut.v(TAG, "重置密码成功:" + accountSuccessInfo);
        MyLoadingDialog.dismiss();
        ((HomeS1Activity)getActivity()).hiddenDialog();
        ToastUtils.showShort(R.string.email_retrieve_success);
        if (accountSuccessInfo != null) {
            // Uses the same keys and the same both-present check as emailBindSuccess, so a reset
            // replaces the stored email and password pair.
            if (!StringUtils.isEmpty(accountSuccessInfo.getEmail()) && !StringUtils.isEmpty(accountSuccessInfo.getPassword())) {
                MySharedPreferences.saveStringSec(getContext(), "email_name1", accountSuccessInfo.getEmail());
                MySharedPreferences.saveStringSec(getContext(), "email_pwd1", accountSuccessInfo.getPassword());
            }
        }
    }

    /**
     * Builds the message and code like the other failure handlers, but with the error-dialog title
     * and reset-specific messages.
     */
    @Override
    public void emailResetFail(int resetCode, int error_code) {
        LogsOut.v(TAG, "重置密码失败");
        MyLoadingDialog.dismiss();
        StringBuilder unknownbd = new StringBuilder();
        String msg = null;
        String title = getString(R.string.dialog_title_error_getepg);
        switch (error_code) {
            case 400:
                msg = getString(R.string.emailreset_error_400);
                // Here the resource number is added to the error code, not appended. If the
                // resource parsed to 12, the code would be "-0x412" rather than "-0x40012".
                unknownbd = unknownbd.append("-0x" + (400 + Integer.parseInt(getResources().getString(R.string.error_code))));
                break;
            case 431:
                msg = getString(R.string.emailreset_error_431);
                unknownbd = unknownbd.append("-0x" + (431 + Integer.parseInt(getResources().getString(R.string.error_code))));
                break;
            case 451:
                msg = getString(R.string.emailreset_error_451);
                unknownbd = unknownbd.append("-0x" + (451 + Integer.parseInt(getResources().getString(R.string.error_code))));
                break;
            case 501:
                msg = getString(R.string.emailreset_error_501);
                unknownbd = unknownbd.append("-0x" + (501 + Integer.parseInt(getResources().getString(R.string.error_code))));
                break;
            case 502:
                msg = getString(R.string.emailreset_error_502);
                unknownbd = unknownbd.append("-0x" + (502 + Integer.parseInt(getResources().getString(R.string.error_code))));
                break;
            case 503:
                msg = getString(R.string.emailreset_error_503);
                unknownbd = unknownbd.append("-0x" + (503 + Integer.parseInt(getResources().getString(R.string.error_code))));
                break;
            // This code has its own break, so it keeps the network-connection message and the code
            // "-0x0000001".
            case 1110:
                msg = getString(R.string.toast_network_connect_error);
                unknownbd = unknownbd.append("-0x" + "0000001");
                break;
            default:
                // unknown codes get the generic message and code
                msg = getString(R.string.error_unknow);
                unknownbd = unknownbd.append("-0x" + "0000000");
                break;
        }

        // A DialogMsg is filled with the error icon, title, message and code text. The alert below
        // is built from the same title and message strings.
        DialogMsg dialogMsg = new DialogMsg();
        dialogMsg.setIcon(R.drawable.error);
        dialogMsg.setTitle(title);
        dialogMsg.setMessage(msg);
        dialogMsg.setMessageCode(unknownbd == null ? null : unknownbd.toString());
        // The alert uses the " code:" separator on one line. Exceptions while showing it are
        // caught and printed.
        try{
            ((BaseActivity)getActivity()).showAlertDialog(title,msg + " code:" +unknownbd,null);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
