/*
 * Shows a full-screen, transparent dialog with a football match schedule: a nine-day date strip, a
 * league filter row and a match list where tapping a match turns its reminder subscription on or
 * off. On every start it sizes the window, attaches the listeners and loads data. If the shared
 * DataFactory.mMatchList is empty it asks a new ViewModel to fetch matches; otherwise it posts
 * message 1005 to its own handler. The 1005 case copies the shared list into mMatcheslist and
 * rebuilds the league row from it, while messages 1020 and 1021 show, update and close a wait
 * dialog. Subscriptions live in DataFactory.mSubscribeMatchIdList and are mirrored in
 * Dao_SubMatch, with at most five kept.
 */
package com.zaltatro.efile.activity.fragments;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.ToastUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.interfaces.ILiveOkList;
import com.zaltatro.efile.databinding.FragmentTvFootballBinding;
import com.zaltatro.efile.match.Database.Dao_SubMatch;
import com.zaltatro.efile.match.adapter.DateListAdapter;
import com.zaltatro.efile.match.adapter.LeagueListAdapter;
import com.zaltatro.efile.match.adapter.MatchesAdapter;
import com.zaltatro.efile.match.bean.League;
import com.zaltatro.efile.match.bean.Matches;
import com.zaltatro.efile.match.model.DataFactory;
import com.zaltatro.efile.match.utils.LogUtils;
import com.zaltatro.efile.match.utils.MyUtils;
import com.zaltatro.efile.match.viewmodel.ViewModel;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.LogsOut;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class FragmentTVFootball extends DialogFragment implements DtvMsgWhat {
    private static final String TAG = "FragmentTVFootball";
    private Context mContext;
    //是否显示
    private boolean isVisibleToUser = true;
    /**
     * Null while no wait dialog is shown. Message 1020 creates it and message 1021 cancels it and
     * sets it back to null.
     */
    private ProgressDialog waitProgDia;
    /**
     * Index into mdatelist and mdatelistValue of the chosen day. It starts at 3, which is "Today",
     * and the refresh button reads it.
     */
    private int curSelDateIndex;
    public FragmentTvFootballBinding binding;
    /**
     * Distinct leagues taken from mMatcheslist. Their positions match the league row, which the
     * league click handler relies on.
     */
    private List<League> mLeaguelist = new ArrayList<>();
    /**
     * Matches currently shown, either all of them or one league's. Their positions match the match
     * list view, so SubscribeMatch can look a match up by the clicked position.
     */
    private List<Matches> mMatcheslist = new ArrayList<>();
    /**
     * Parallel lists: entry i of mdatelist is the display label and entry i of mdatelistValue is
     * the same day as yyyyMMdd, the form sent to getMatchesListAll.
     */
    private List<String> mdatelist = new ArrayList<>();
    private List<String> mdatelistValue = new ArrayList<>();
    ILiveOkList iLiveOkList;
    /**
     * Static, so each instance uses whichever ViewModel the last initData created.
     */
    public static ViewModel viewModel;

    /**
     * No-arg constructor, used by newInstance; iLiveOkList stays null here.
     */
    public FragmentTVFootball() {

    }

    /**
     * live预约 运动界面
     *
     * @param iLiveTV
     */
    public FragmentTVFootball(ILiveOkList iLiveTV) {
        this.iLiveOkList = iLiveTV;
    }

    /**
     * 预约比赛
     *
     * @param position
     */
    private void SubscribeMatch(int position) {
        // Position comes straight from the match list view, so it must index the same list that is
        // bound there.
        Matches match = mMatcheslist.get(position);
        LogUtils.i(TAG, "SubscribeMatch " + match);
        Dao_SubMatch dao_subMatch = Dao_SubMatch.getInstance(mContext);
        // Set to true when an existing subscription is found and removed, which skips the add
        // branch below.
        boolean flag = false;

        //If the match is already subscribed, remove the subscription
        for (int i = 0; i < DataFactory.mSubscribeMatchIdList.size(); i++) {
            // Subscriptions are compared by match id. The loop breaks right after removing an
            // entry, so no index shifts during iteration.
            if (DataFactory.mSubscribeMatchIdList.get(i).getMatch_id().equals(match.getMatch_id())) {
                dao_subMatch.delete(match.getMatch_id());
                DataFactory.mSubscribeMatchIdList.remove(i);
                flag = true;
                break;
            }
        }
        if (!flag) {
            // Status 2 only shows the status_2 reminder. The next branch subscribes only when the
            // current minute is nonzero or score1 is -1; any other match gets the status_end
            // toast.
            if (match.getStatus() == 2) {
                Toast.makeText(mContext, getResources().getString(R.string.match_remind) + getResources().getString(R.string.status_2), Toast.LENGTH_LONG).show();
            } else if (match.getCurrent_minute() != 0 || match.getScore1() == -1) {
                //Save the subscription if not subscribed yet
                DataFactory.mSubscribeMatchIdList.add(match);
                // The in-memory list and the DAO are changed together so both hold the same set.
                dao_subMatch.add(match);
                //保存最新5场
                if (DataFactory.mSubscribeMatchIdList.size() > 5) {
                    // Entries are appended at the end, so index 0 is the oldest. For example, a
                    // sixth subscription makes the size 6, and the first entry is deleted from the
                    // DAO and the list, leaving five.
                    dao_subMatch.delete(DataFactory.mSubscribeMatchIdList.get(0).getMatch_id());
                    DataFactory.mSubscribeMatchIdList.remove(0);
                }
            } else {
                Toast.makeText(mContext, getResources().getString(R.string.match_remind) + getResources().getString(R.string.status_end), Toast.LENGTH_LONG).show();
            }
        }
        // Runs after every outcome, including unsubscribe and the two toast cases. viewModel is
        // assigned in initData on every start, bound to this dialog's handler.
        viewModel.openSubMatchTask();
    }

    private void getCurMatchesList() {
        // The formatted time is only logged.
        String cur = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", new Locale("en")).format(new Date());
        LogUtils.i(TAG, "curtime = " + cur);
        mMatcheslist.clear();
        // Copies the whole shared list, so any league filter that was applied is dropped.
        mMatcheslist.addAll(DataFactory.mMatchList);
        int mCurTimePosition = 0;//当前比赛位置 固定为0
        LogUtils.i(TAG, "mCurTimePosition = " + mCurTimePosition);
        // Setting the binding variable rebinds the match list view to the refreshed list.
        binding.setMatchlist(mMatcheslist);
    }

    /**
     * 时间控件
     */
    private void getDateList() {
        mdatelist.clear();
        mdatelistValue.clear();
        SimpleDateFormat sdf = new SimpleDateFormat("MMM dd", new Locale("en"));
        SimpleDateFormat sdf01 = new SimpleDateFormat("yyyyMMdd", new Locale("en"));
        // Nine days with an offset of i-3: i=0 is three days back, i=3 is today and i=8 is five
        // days ahead.
        for (int i = 0; i < 9; i++) {
            long currentTimeMillis = System.currentTimeMillis();
            String time;
            if (i == 3) {
                time = "Today";
            } else
                time = sdf.format(currentTimeMillis + (i - 3) * 86400000);
            mdatelist.add(time);
            String timeValue = sdf01.format(System.currentTimeMillis() + (i - 3) * 86400000);
            mdatelistValue.add(timeValue);
        }
        LogUtils.i(TAG, "mdatelist " + mdatelist.size());
        binding.setDatelist(mdatelist);
        // 选中今天 index =3 autoSelector
        binding.dateListview.setSelection(3);
        curSelDateIndex = 3;
    }

    /**
     * 时间联赛控件
     */
    private void getLeaguelist() {
        mLeaguelist.clear();
        boolean flag = false;
        for (int j = 0; j < mMatcheslist.size(); j++) {
            flag = false;
            League league0 = mMatcheslist.get(j).getLeague();
            for (int k = 0; k < mLeaguelist.size(); k++) {
                // contains() uses League.equals over the whole list. When mLeaguelist is empty the
                // inner loop body never runs, so the first match's league is always added.
                if (mLeaguelist.contains(league0)) {
                    flag = true;
                    break;
                }
            }
            if (!flag) {
                mLeaguelist.add(league0);
            }
        }
        LogUtils.i(TAG, "mLeaguelist " + mLeaguelist.size());
        binding.setLeaguelist(mLeaguelist);
    }

    /**
     * init data
     */
    private void initData() {
        LogsOut.v(TAG, "initData");
        getDateList();
        // A fresh ViewModel is built on each start from this dialog's mainHandler and context.
        viewModel = new ViewModel(mainHandler, mContext);
        // With no cached matches, it fetches for the local date and time zone; otherwise it posts
        // 1005 to redraw from the cache.
        if (DataFactory.mMatchList.isEmpty()) {
            LogsOut.v(TAG, "DataFactory.mMatchList " + DataFactory.mMatchList.size());
            viewModel.initDataToAlphsat();
            viewModel.getMatchesListAll(0, MyUtils.getLocalDate(false), MyUtils.getLocalTimeZone(), true);
        } else {
            // Posted with no obj, so the 1005 case shows no error toast.
            mainHandler.sendEmptyMessage(1005);
        }
    }

    /**
     * init listener
     */
    private void initListener() {
        LogsOut.v(TAG, "初始化事件");

        //日期点击事件
        binding.dateListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                ((DateListAdapter) adapterView.getAdapter()).setSeleted(position);
                curSelDateIndex = position;
                //更新数据
                viewModel.getMatchesListAll(0, mdatelistValue.get(position), MyUtils.getLocalTimeZone(), true);
            }
        });
        //联赛列表点击事件
        binding.leagueListview.setOnItemClickListener(new com.zaltatro.efile.view.horizontal.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(com.zaltatro.efile.view.horizontal.AdapterView<?> adapterView, View view, int position, long l) {
                //all league置为白色
                binding.btAllLeague.setTextColor(getResources().getColor(R.color.white));
                ((LeagueListAdapter) adapterView.getAdapter()).setSeleted(position);
                // Position indexes mLeaguelist, the list that getLeaguelist bound to this row.
                League league1 = mLeaguelist.get(position);
                mMatcheslist.clear();
                for (int i = 0; i < DataFactory.mMatchList.size(); i++) {
                    League league2 = DataFactory.mMatchList.get(i).getLeague();
                    // Filters the full shared list, not the currently shown one, and needs both
                    // league id and title to match.
                    if (league2.getLeague_id().equals(league1.getLeague_id()) && league2.getLeague_title().equals(league1.getLeague_title())) {
                        mMatcheslist.add(DataFactory.mMatchList.get(i));
                    }
                }
                // After this, match positions refer to the filtered list, which SubscribeMatch
                // then indexes.
                binding.setMatchlist(mMatcheslist);
            }
        });

        //比赛列表点击事件
        binding.matchListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Toggles the subscription, then hands the adapter the updated subscription list
                // so its alarm marks redraw.
                SubscribeMatch(position);
                ((MatchesAdapter) parent.getAdapter()).setmAlarmList(DataFactory.mSubscribeMatchIdList);
            }
        });

        //全部联赛点击
        binding.btAllLeague.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //清除联赛选中状态
                ((LeagueListAdapter) binding.leagueListview.getAdapter()).setSeleted(-1);
                //all league置为黄色
                binding.btAllLeague.setTextColor(getResources().getColor(R.color.yellow));
                mMatcheslist.clear();
                // Restores every cached match, just as the 1005 refresh does.
                mMatcheslist.addAll(DataFactory.mMatchList);
                binding.setMatchlist(mMatcheslist);
            }
        });
        //回到顶部
        binding.btBackTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.matchListview.setSelection(0);
            }
        });
        //刷新
        binding.btnRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloads the day currently selected, which is today until a date is clicked.
                viewModel.getMatchesListAll(0, mdatelistValue.get(curSelDateIndex), MyUtils.getLocalTimeZone(), true);
            }
        });
    }

    private void initView() {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogsOut.v(TAG, "onActivityCreated");
        // Any touch on the dialog's decor view dismisses it. Returning false leaves the event
        // unconsumed.
        getDialog().getWindow().getDecorView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                LogsOut.v(TAG, "触摸事件");
                dismiss();
                return false;
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogsOut.v(TAG, "onActivityResult()," + "requestCode=" + requestCode + ";resultCode=" + resultCode);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogsOut.v(TAG, "onCreateView");
        // The host activity serves as the context for toasts, the DAO, the ViewModel and the wait
        // dialog.
        mContext = requireActivity();
        // attachToParent is false because the fragment returns the root and does not add it
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tv_football, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogsOut.v(TAG, "onDestroyView");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogsOut.v(TAG, "onHiddenChanged=" + hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        LogsOut.v(TAG, "onPause()");
    }

    @Override
    public void onResume() {
        super.onResume();
        LogsOut.v(TAG, "onResume()," + isVisibleToUser);
    }

    @Override
    public void onStart() {
        super.onStart();
        LogsOut.v(TAG, "onStart：" + isVisibleToUser + ";isadded=" + isAdded() + ";isVisible:" + isVisible());
        // A transparent background with no dimming, so the activity behind stays visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams param = getDialog().getWindow().getAttributes();
        // Anchored top-left and set to match_parent in both directions, which makes the dialog
        // fill the screen.
        param.gravity = Gravity.LEFT | Gravity.TOP;
        param.width = ViewGroup.LayoutParams.MATCH_PARENT;
        param.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(param);
        // This runs on every start, so listeners are reattached and data reloaded each time.
        // initData comes last because it creates the viewModel the listeners call.
        initView();
        initListener();
        initData();
    }

    @Override
    public void onStop() {
        super.onStop();
        LogsOut.v(TAG, "onStop()");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogsOut.i(TAG, "setUserVisibleHint-" + isVisibleToUser);
    }

    /**
     * Built without an ILiveOkList.
     */
    public static FragmentTVFootball newInstance() {
        FragmentTVFootball fragmentFootball = new FragmentTVFootball();
        return fragmentFootball;
    }

    /**
     * Created with the no-argument Handler constructor, so it uses the looper of the thread that
     * constructs the fragment.
     */
    public Handler mainHandler = new Handler() {
        @Override
        @SuppressLint("StringFormatInvalid")
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1005:
                    // refresh the match list
                    LogsOut.v(TAG, "REFRESH_MATCHLIST " + DataFactory.mMatchList.size());
                    // An "error" obj shows a toast, but the lists are still rebuilt from whatever
                    // DataFactory.mMatchList holds.
                    if (msg.obj != null && msg.obj.toString().equals("error")) {
                        ToastUtils.showShort(R.string.dialog_title_error_getepg);
                    }
                    getCurMatchesList();
                    getLeaguelist();
                    break;
                case 1020:
                    // show or update the wait dialog
                    String chetype = "";
                    if (msg.obj != null) {
                        chetype = msg.obj.toString();
                    }

                    // The first 1020 creates and shows the dialog; later ones only replace its
                    // message.
                    if (waitProgDia == null) {
                        waitProgDia = new ProgressDialog(mContext, R.style.dialogNoBg);
                        // chetype fills wait_check and stays empty when the message has no obj.
                        waitProgDia.setMessage(getString(R.string.wait_check, chetype));
                        waitProgDia.show();
                    } else {
                        waitProgDia.setMessage(getString(R.string.wait_check, chetype));
                    }

                    break;
                case 1021:
                    // close the wait dialog
                    if (waitProgDia != null) {
                        // Cancelling and then clearing the field makes the next 1020 build a new
                        // dialog.
                        waitProgDia.cancel();
                        waitProgDia = null;
                    }
                    break;
            }
        }
    };
}
