/*
 * Lists locally stored history, favorite and locked entries in a five-column grid and lets the
 * user switch lists, play an entry, delete single entries or clear a whole list. INDEX_CURR
 * records which list is shown, and the tab buttons, item clicks and dialog callbacks all branch on
 * it. Lists are loaded through SeparateS1Product and changed through DB_DAO, and every change is
 * followed by a reload into the binding. Locked entries and changes to the locked list pass
 * through an unlock dialog first, and its request code comes back in iUnlockSuccess to resume the
 * action.
 */
package com.zaltatro.efile.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.DB.news.DB_DAO;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.data.live.DialogMsg;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.databinding.ActivityHistoryFavBinding;
import com.zaltatro.efile.utils.LogsOut;
import com.safedk.android.utils.Logger;

/**
 * 我的界面：  本地的历史、收藏
 */
public class ProfileHistoryFavActivity extends BaseActivity {

    private static final String TAG = "ProfileHistoryFavActivity";
    public static final String INTENT_KEY_INDEX = "INTENT_KEY_INDEX";
    public static final int INDEX_HISTORY = 0;
    public static final int INDEX_FAVORITE = 1;
    public static final int INDEX_MY_LIST = 2;
    /**
     * Set in onCreate before initView runs; every handler reads and writes the grid, title and
     * delete flag through it.
     */
    private ActivityHistoryFavBinding binding;

    /** 当前状态；
     * =0：历史；=1：收藏；=2：锁定
     */
    private int INDEX_CURR = 0;



    private void initView() {
        // Five columns, with focused cells scaled to 1.1 and drawn with the two selector
        // drawables.
        binding.rvFgPfFavorite.setNumColumns(5);
        binding.rvFgPfFavorite.setSelector(R.drawable.anim11);
        binding.rvFgPfFavorite.setMySelector(R.drawable.gridview_focusedbg);
        binding.rvFgPfFavorite.setMyScaleValues(1.1f, 1.1f);

        // Each tab handler sets INDEX_CURR, sets the title, leaves delete mode and reloads its
        // list, so switching tabs always starts in normal mode.
        binding.btnPhfHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                INDEX_CURR = 0;
                binding.tvFgPfTitle.setText(R.string.textview_history);
                binding.setIsDelStatus(false);
                binding.setLiveList(SeparateS1Product.getAllHisList());
            }
        });

        binding.btnPhfFavorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                INDEX_CURR = 1;
                binding.tvFgPfTitle.setText(R.string.textview_favorite);
                binding.setIsDelStatus(false);
                binding.setLiveList(SeparateS1Product.getAllFavList());
            }
        });

        binding.btnPhfMyList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                INDEX_CURR = 2;
                binding.tvFgPfTitle.setText(R.string.lock);
                binding.setIsDelStatus(false);
                binding.setLiveList(SeparateS1Product.getAllLockList());
            }
        });



        //列表项的点击事件
        binding.rvFgPfFavorite.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked Live is taken from the bound adapter, so the position always refers
                // to the list loaded last.
                Live temp = (Live) parent.getItemAtPosition(position);

                //是否删除状态
                if(binding.getIsDelStatus()) {
                    if(INDEX_CURR == 1){
                        DB_DAO.getInstance(ProfileHistoryFavActivity.this).deleteFav(temp);
                        binding.setLiveList(SeparateS1Product.getAllFavList());
                    }else if(INDEX_CURR == 2){
                        DB_DAO.getInstance(ProfileHistoryFavActivity.this).deleteLock(temp);
                        binding.setLiveList(SeparateS1Product.getAllLockList());
                    }else if(INDEX_CURR == 0){
                        DB_DAO.getInstance(ProfileHistoryFavActivity.this).deleteHis(temp);
                        binding.setLiveList(SeparateS1Product.getAllHisList());
                    }

                } else {
                    // A locked entry opens the unlock dialog with code 8 and passes the entry
                    // along; iUnlockSuccess receives it back and starts playback.
                    if(temp.getIsLocked()){
                        showUnlockDialog(8, ProfileHistoryFavActivity.this, temp);
                    }else {
                        tureToDetailPlay(temp);
                    }
                }
            }
        });

        //删除所有数据
        binding.ivFgPfDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogsOut.v(TAG, "删除所有数据");
                DialogMsg temp = new DialogMsg();
                temp.setIcon(R.drawable.error);
                temp.setTitle(getResources().getString(R.string.tv_menu_title));
                temp.setMessage(getResources().getString(R.string.vs_clear_title));
                temp.setMessageCode("");

                showMySelfDialog(8, temp);
            }
        });

        //编辑状态
        binding.ivFgPfEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogsOut.v(TAG, "进入编辑模式");
                // Delete mode on the locked list is only granted after unlocking (code 12); the
                // other lists switch to it at once.
                if(INDEX_CURR == 2) {
                    showUnlockDialog(12, ProfileHistoryFavActivity.this, null);
                }else {
                    binding.setIsDelStatus(true);
                }
            }
        });

        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra falls back to 0, the history list.
            int index = intent.getIntExtra(INTENT_KEY_INDEX, 0);//默认是历史
            LogsOut.i(TAG, "index = "+index);
            Button defaultBtn = null;
            switch (index){
                case INDEX_MY_LIST:
                    INDEX_CURR = 2;
                    binding.tvFgPfTitle.setText(R.string.lock);
                    defaultBtn = binding.btnPhfMyList;
                    // performClick runs the tab listener set above, which loads the list; the
                    // listeners must therefore be attached before this block.
                    binding.btnPhfMyList.performClick();
                    break;

                case INDEX_FAVORITE:
                    INDEX_CURR = 1;
                    binding.tvFgPfTitle.setText(R.string.textview_favorite);
                    defaultBtn = binding.btnPhfFavorite;
                    binding.btnPhfFavorite.performClick();
                    break;

                case INDEX_HISTORY:
                    INDEX_CURR = 0;
                    binding.tvFgPfTitle.setText(R.string.textview_history);
                    defaultBtn = binding.btnPhfHistory;
                    binding.btnPhfHistory.performClick();

                    break;

                default:
                    // An unknown index returns before any list is loaded or any button is focused.
                    return;
            }

            defaultBtn.requestFocus();
        }



    }

    @Override
    public void iSelectDialog(int requestCode, Object _extraObject, Object _selectObject) {

    }

    @Override
    public void iFinishTimerTile(Object millisUntilFinished) {

    }

    /**
     * Code 8 here comes from the clear-all confirmation; for the locked list the clear is
     * postponed until the code 9 unlock succeeds.
     */
    @Override
    public void selfDialogYesClick(int dialogType) {
        LogsOut.v(TAG, "selfDialogYesClick->type=" + dialogType);
        if (dialogType == 8) {
            if(INDEX_CURR == 1){
                DB_DAO.getInstance(ProfileHistoryFavActivity.this).deleteAllFav();
                binding.setLiveList(SeparateS1Product.getAllFavList());
            }else if(INDEX_CURR == 2){//锁定列表 要解锁
                showUnlockDialog(9, ProfileHistoryFavActivity.this, null);

            }else if(INDEX_CURR == 0){
                DB_DAO.getInstance(ProfileHistoryFavActivity.this).deleteAllHis();
                binding.setLiveList(SeparateS1Product.getAllHisList());
            }
        }
    }


    @Override
    public void iClickDateTimeOk(Object extraObject, long dateTime) {

    }

    /**
     * Resumes the action whose code was given to showUnlockDialog: 9 clears all locks, 12 enters
     * delete mode, 8 plays the entry passed as _selectObject.
     */
    @Override
    public void iUnlockSuccess(int type, Object _selectObject) {
        LogsOut.v(TAG, "解锁成功："+type);
        if(type == 9) {//删除所有这里是取消锁定了
            DB_DAO.getInstance(ProfileHistoryFavActivity.this).deleteAllLock();
            binding.setLiveList(SeparateS1Product.getAllLockList());
        }else if(type == 12){//编辑锁定列表
            binding.setIsDelStatus(true);
        }else if(type == 8){//观看电影要解锁
            tureToDetailPlay((Live) _selectObject);
        }
    }


    /**
     * The chosen entry is handed on through SeparateS1Product.setCurrLive rather than intent
     * extras, and a null entry starts nothing.
     */
    private void tureToDetailPlay(Live liveItem){
        LogsOut.v(TAG, "进入电影详情："+liveItem);
        SeparateS1Product.setCurrLive(liveItem);
        if(liveItem != null) {
            Intent intent = new Intent();
            // Entries of type "premiumLive" open IJKPlayerS1Activity and all other types open
            // PremiumVodPlayerActivity.
            if (liveItem.getType().equals("premiumLive")) {
                SeparateS1Product.setCurrLive(liveItem);
                intent.setClass(this, IJKPlayerS1Activity.class);
            } else {
                intent.setClass(this, PremiumVodPlayerActivity.class);
            }
            startActivitySafely(this, intent);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initView, which dereferences it on its first line.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_history_fav);
        initView();
    }

    /**
     * Same helper as in ProfileActivity: logs a fixed line, returns on a null intent and otherwise
     * starts the activity.
     */
    public static void startActivitySafely(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }

        activity.startActivity(intent);
    }


}
