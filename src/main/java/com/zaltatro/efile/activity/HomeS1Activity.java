/*
 * Runs the home screen of a TV launcher: a tab strip linked to a pager of six content fragments,
 * plus an apps tab when isEtvLaunch holds, a status bar with network icon and weather, and the
 * account start-up flow. On start it tries activation or login from stored credentials. A
 * successful login stores the returned account data and fetches the live channel list, and a
 * successful fetch rebuilds the tabs. Login, live fetch and activation each keep one request
 * object that is set while a request runs and is reset to null by the result callbacks, which also
 * step through fallback server URLs by index. Receivers registered in onCreate and released in
 * onDestroy refresh the status bar or weather or open other screens, and digit key sequences on
 * key-up start device test actions.
 */
package com.zaltatro.efile.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.text.Editable;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zaltatro.efile.R;
import com.zaltatro.efile.activity.fragments.FragmentApps;
import com.zaltatro.efile.activity.fragments.FragmentChannel;
import com.zaltatro.efile.activity.fragments.FragmentKids;
import com.zaltatro.efile.activity.fragments.FragmentMovie;
import com.zaltatro.efile.activity.fragments.FragmentMy;
import com.zaltatro.efile.activity.fragments.FragmentRecSports;
import com.zaltatro.efile.activity.fragments.FragmentSeries;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.adapter.PageAdapter;
import com.zaltatro.efile.controls.handler.CodeActivateHandler;
import com.zaltatro.efile.controls.handler.EmailBindHandler;
import com.zaltatro.efile.controls.handler.EmailCodeHandler;
import com.zaltatro.efile.controls.handler.EmailResetHandler;
import com.zaltatro.efile.controls.handler.LiveGetHandler;
import com.zaltatro.efile.controls.handler.LoginHandler;
import com.zaltatro.efile.controls.httppost.HttpPostCodeActive;
import com.zaltatro.efile.controls.httppost.HttpPostEmailBind;
import com.zaltatro.efile.controls.httppost.HttpPostEmailCode;
import com.zaltatro.efile.controls.httppost.HttpPostEmailReset;
import com.zaltatro.efile.controls.httppost.HttpPostLiveGet;
import com.zaltatro.efile.controls.httppost.HttpPostLogin;
import com.zaltatro.efile.controls.interfaces.ICodeActivate;
import com.zaltatro.efile.controls.interfaces.ILiveGet;
import com.zaltatro.efile.controls.interfaces.ILogin;
import com.zaltatro.efile.controls.tab.TvTabLayout;
import com.zaltatro.efile.data.account.AccountSuccessInfo;
import com.zaltatro.efile.data.live.DialogMsg;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.data.profile.FunctionItem;
import com.zaltatro.efile.databinding.ActivityHomeMainBinding;
import com.zaltatro.efile.match.utils.LogUtils;
import com.zaltatro.efile.myyahoo.Dao.BitmapUtil;
import com.zaltatro.efile.myyahoo.Data.WeatherInfo;
import com.zaltatro.efile.myyahoo.Data.YahooWeather;
import com.zaltatro.efile.myyahoo.SetWeatherActivity;
import com.zaltatro.efile.myyahoo.WeatherUtils;
import com.zaltatro.efile.myyahoo.YahooWeatherInfoListener;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.GooglePlayApkUpdateUtils;
import com.zaltatro.efile.utils.ListUtil;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.MyApplication;
import com.zaltatro.efile.utils.MySharedPreferences;
import com.zaltatro.efile.view.MyLoadingDialog;
import com.zaltatro.efile.view.MyTipsDialog;
import com.zaltatro.efile.view.SpeedProgressDialog;
import com.zaltatro.efile.view.TimerTitleDialog;

import java.io.PrintWriter;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Acts as the callback target for login, live fetch, activation and weather results, and reaches
 * the fragments through getFragmentChannel and getFragmentMy.
 */
public class HomeS1Activity extends BaseActivity implements DtvMsgWhat, ILogin, ILiveGet,
        ICodeActivate, YahooWeatherInfoListener {
    private static final String TAG = "HomeS1Activity:Fragment";
    /**
     * These positions match the order in which initData adds fragments. Position 6 exists only
     * when isEtvLaunch adds the apps tab, so the pager then has seven pages instead of six.
     */
    private static final int FRAGMENT_APPS = 6;
    private static final int FRAGMENT_SPORTS = 5;
    private static final int FRAGMENT_KIDS = 4;
    private static final int FRAGMENT_SERIES = 3;
    private static final int FRAGMENT_MOVIE = 2;
    private static final int FRAGMENT_CHANNEL = 1;
    private static final int FRAGMENT_MY = 0;
    /**
     * Data-binding root for activity_home_main. It is set at the start of onCreate, before
     * initView, initStatusBarView or any callback touches a view.
     */
    public ActivityHomeMainBinding binding;
    /**
     * Holds the digits typed for the hidden key sequences in onKeyUp. A start digit (1, 5, 6 or 7)
     * replaces it with a new buffer, and each 8 appends to it.
     */
    StringBuffer sb_loader;
    /**
     * Parallel to itemList: index i in both lists describes the same tab, and PageAdapter receives
     * the two lists together, so they must grow in the same order.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<FunctionItem> itemList = new ArrayList<>();
    /**
     * Read from the launch intent in each onStart and handed to FragmentChannel.onBackPressed when
     * back or escape is pressed.
     */
    int startByWay = 0;
    /**
     * The email bind or reset dialog currently shown. hiddenDialog dismisses the old one before a
     * new one is assigned, so at most one is open from here.
     */
    AlertDialog mBindEmailDialog;
    /**
     * Set while a login request is in flight. startLogin does nothing while it is set, and every
     * login callback clears it so that a retry or a later login can start.
     */
    private HttpPostLogin mHttpPostLogin = null;
    /**
     * Same in-flight guard for the live list fetch. liveGetSuccess, liveGetFail and networkError
     * reset it.
     */
    HttpPostLiveGet mHttpPostLiveGet;
    /**
     * Same in-flight guard for activation. activeSuccess, activeFail, loginNetworkError and
     * networkError reset it.
     */
    private HttpPostCodeActive mHttpPostCodeActive;
    /**
     * Unlike the other request fields, this one is replaced on each send-code press, and the
     * previous request is cleared first.
     */
    HttpPostEmailCode httpPostEmailCode;
    /**
     * The countdown that keeps the send-code button disabled. Only one runs at a time because
     * startCountDownTimer finishes the old one first.
     */
    CountDownTimer countDownTimer;
    /**
     * Position of the last selected tab, -1 before any selection. The Glide callbacks compare
     * against it, so an image that arrives after the user has moved to another tab is dropped.
     */
    private int tabPos = -1;
    /**
     * Set once the tab selection listener is registered, so rebuilding the tabs does not add it
     * again.
     */
    private boolean tabListenerAdded = false;
    /**
     * Reached from onKeyUp with the sequence 7 followed by seven 8s. It starts an activity in
     * another package by explicit class name.
     */
    private void agingTest() {
        LogUtils.v(TAG, "老化测试");
        Intent i = new Intent();
        i.setClassName("com.rockchip.devicetest","com.rockchip.devicetest.AgingTestActivity");
        startActivity(i);
    }

    /**
     * Reached from onKeyUp with the sequence 6 followed by seven 8s. It starts an activity in
     * another package by explicit class name.
     */
    private void rebootTest() {
        LogUtils.v(TAG, "重启测试");
        Intent i = new Intent();
        i.setClassName("com.cghs.stresstest","com.cghs.stresstest.test.RebootTest");
        startActivity(i);
    }

    /**
     * Reached from onKeyUp with the sequence 1 followed by seven 8s. Any exception from
     * Runtime.exec is caught and ignored, so a refused command has no visible effect here.
     */
    private void rebootLoader() {
        LogUtils.v(TAG, "烧录模式");
        try {
            //需要root权限的命令
            String cmd = "reboot loader";
            Runtime.getRuntime().exec(cmd);//运行命令
        } catch (Exception e) {
        }
    }

    /**
     * Triggered by the 0 key on key-up. The socket work runs on a separate thread because Android
     * does not allow network I/O on the main thread.
     */
    private void printSN() {
        LogsOut.v(TAG, "打印sn");
        Thread thread = new Thread() {
            @Override
            public void run() {
                try {
                    String mac = Contant.getEthernetAddress();
                    LogsOut.v(TAG, "------------mac=" + mac);
                    // Host and port come from app resources, so the target can change without
                    // touching this code.
                    Socket socket = new Socket(getString(R.string.factory_sn_host), getResources().getInteger(R.integer.factory_sn_port));
                    PrintWriter output = new PrintWriter(socket.getOutputStream());
                    //输入流传递标记位+mac
                    output.println("MAC-" + mac + "\r");
                    // The second line sends the MAC with twelve zeros appended. On Android println
                    // ends with \n, so the first line goes out as "MAC-…\r\n".
                    output.println("STBID-" + mac + "000000000000" + "\r\n");
                    // Closing the writer flushes its buffered lines into the socket stream, so it
                    // has to happen before the socket is closed.
                    output.close();
                    socket.close();
                    ToastUtils.showShort("Get SN:" + mac);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        thread.start();
    }

    /**
     * Only index 8 is acted on. The unlocked object is stored as the current live item in
     * SeparateS1Product before the player activity is started.
     */
    @Override
    public void iUnlockSuccess(int index, Object object) {
        if (index == 8) {
            SeparateS1Product.setCurrLive((Live) object);
            Intent intent = new Intent();
            intent.setClass(this, PremiumVodPlayerActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void iClickDateTimeOk(Object object, long timeSec) {

    }

    @Override
    public void iFinishTimerTile(Object object) {
        LogsOut.v(TAG, "iFinishTimerTile()");
    }

    @Override
    public void iSelectDialog(int index, Object object, Object obj) {

    }

    /**
     * Delegates to startNetworkSet from the base activity.
     */
    @Override
    public void iStartNetSet() {
        LogsOut.v(TAG, "iStartNetSet()");
        startNetworkSet();
    }

    /**
     * Forwards the progress type and text from the live fetch to the shared loading dialog.
     */
    @Override
    public void liveGetShowProgress(int type, String text) {
        MyLoadingDialog.setMessage(type, text);
    }

    //fragment中的内容显示区域
    private void initData() {
        //首先清空数据，避免重复初始化
        if (fragmentList != null) {
            // Clearing first lets onCreate, refushHomeLive and liveGetSuccess all call this method
            // without creating duplicate tabs.
            fragmentList.clear();
        }
        if (itemList != null) {
            itemList.clear();
        }

        //我的模块
        fragmentList.add(FragmentMy.newInstance());
        FunctionItem myItem = new FunctionItem(getString(R.string.home_top_my), R.color.red,
                false, true);
        itemList.add(myItem);
        //直播模块
        fragmentList.add(FragmentChannel.newInstance());
        FunctionItem liveItem = new FunctionItem(getString(R.string.home_top_channel),
                R.color.red, false, true);
        itemList.add(liveItem);

        //点播电影
        fragmentList.add(FragmentMovie.newInstance());
        FunctionItem movieItem = new FunctionItem(getString(R.string.home_top_movie),
                R.color.red, false, true);
        itemList.add(movieItem);

        //点播剧集
        fragmentList.add(FragmentSeries.newInstance());
        FunctionItem seriesItem = new FunctionItem(getString(R.string.home_top_series),
                R.color.red, false, true);
        itemList.add(seriesItem);

        //儿童
        fragmentList.add(FragmentKids.newInstance());
        // Kids is the only entry built with a drawable and with the two flags reversed. The other
        // entries share R.color.red and false, true.
        FunctionItem kidsItem = new FunctionItem(getString(R.string.home_top_kids),
                R.drawable.home_tab_kids, true, false);
        itemList.add(kidsItem);

        //体育
        fragmentList.add(FragmentRecSports.newInstance());
        FunctionItem sportsItem = new FunctionItem(getString(R.string.home_top_sports),
                R.color.red, false, true);
        itemList.add(sportsItem);

        //应用程序
        if (Contant.isEtvLaunch()) {
            fragmentList.add(FragmentApps.newInstance());
            FunctionItem appItem = new FunctionItem(getString(R.string.home_top_apps),
                    R.color.red, false, true);
            itemList.add(appItem);
        }

    }

    /**
     * Builds a new adapter from the two lists on each call, so it must run after initData has
     * filled them. The offscreen limit of 7 is at least the largest page count, which keeps every
     * page alive; this lets getFragmentChannel find the channel fragment among the attached
     * fragments from any tab.
     */
    private void initView(int index) {
        LogsOut.v(TAG, "显示界面:" + index);
        PageAdapter mAdapter = new PageAdapter(getSupportFragmentManager(), fragmentList, itemList);
        binding.viewPagerHome.setAdapter(mAdapter); // 适配器
        binding.viewPagerHome.setOffscreenPageLimit(7); //ViewPage 的缓存界面数
        // The starting page is set on the pager before the tab strip is linked to it.
        binding.viewPagerHome.setCurrentItem(index); // 界面
        binding.homTopCustomList.setupWithViewPager(binding.viewPagerHome); //tablayout 和ViewPage对应

        // Each tab gets the custom view that the adapter builds for the same index.
        for (int i = 0; i < binding.homTopCustomList.getTabCount(); i++) {
            TvTabLayout.Tab tab = binding.homTopCustomList.getTabAt(i);
            tab.setCustomView(mAdapter.getTabView(i));
        }

        // addOnTabSelectedListener adds rather than replaces, so without this flag each rebuild
        // would stack one more listener and every tab change would run the switch several times.
        if (!tabListenerAdded) {
            tabListenerAdded = true;
            binding.homTopCustomList.addOnTabSelectedListener(new TvTabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TvTabLayout.Tab tab) {

                    // Stored before any image load starts, so that each callback below can tell
                    // whether its tab is still the selected one.
                    HomeS1Activity.this.tabPos = tab.getPosition();
                    LogsOut.i(TAG, "tab.getPosition() = " + HomeS1Activity.this.tabPos);
                    switch (HomeS1Activity.this.tabPos) {
                        // The channel tab restarts playback in the channel fragment and loads the
                        // background from the recommended live data. If that data is null, the
                        // previous background stays.
                        case 1://直播
                            if (getFragmentChannel() != null) {
                                getFragmentChannel().startPlayByHandler();
                            }

                            if (SeparateS1Product.getmJsonLiveRecData() != null) {
                                // Placeholder and error both use the bundled bg drawable, so a
                                // failed URL still gives a background.
                                RequestOptions options = new RequestOptions().placeholder(R.drawable.bg)
                                        .error(R.drawable.bg).f().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                                Glide.with(MyApplication.context())
                                        .load(SeparateS1Product.getmJsonLiveRecData().getBackground())
                                        .apply(options)
                                        .into(new SimpleTarget<Drawable>() {
                                            @Override
                                            public void onResourceReady(@NonNull Drawable resource,
                                                                        @Nullable Transition<? super Drawable> transition) {
                                                // Drops a late result. For example, if the user
                                                // selects tab 1 and then tab 2 before the tab 1
                                                // image arrives, tabPos is 2 by then and the tab 1
                                                // image is not applied.
                                                if (HomeS1Activity.this.tabPos == 1) {
                                                    binding.llMain.setBackground(resource);
                                                }
                                            }
                                        });
                            }
                            break;
                        // Leaving the channel tab stops its playback and request through
                        // stopHttpPostAndPlay(true). Each of the tabs 2 to 4 then loads its own
                        // background URL.
                        case 2://电影
                            if (getFragmentChannel() != null) {
                                getFragmentChannel().stopHttpPostAndPlay(true);
                            }

                            if (SeparateS1Product.getmJsonMovieRecData() != null) {
                                RequestOptions options = new RequestOptions().placeholder(R.drawable.bg)
                                        .error(R.drawable.bg).f().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                                Glide.with(MyApplication.context())
                                        .load(SeparateS1Product.getmJsonMovieRecData().getBackground())
                                        .apply(options)
                                        .into(new SimpleTarget<Drawable>() {
                                            @Override
                                            public void onResourceReady(@NonNull Drawable resource,
                                                                        @Nullable Transition<? super Drawable> transition) {
                                                if (HomeS1Activity.this.tabPos == 2) {
                                                    binding.llMain.setBackground(resource);
                                                }
                                            }
                                        });
                            }
                            break;
                        case 3://剧集
                            if (getFragmentChannel() != null) {
                                getFragmentChannel().stopHttpPostAndPlay(true);
                            }

                            if (SeparateS1Product.getmJsonSeriesRecData() != null) {
                                RequestOptions options = new RequestOptions().placeholder(R.drawable.bg)
                                        .error(R.drawable.bg).f().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                                Glide.with(MyApplication.context())
                                        .load(SeparateS1Product.getmJsonSeriesRecData().getBackground())
                                        .apply(options)
                                        .into(new SimpleTarget<Drawable>() {
                                            @Override
                                            public void onResourceReady(@NonNull Drawable resource,
                                                                        @Nullable Transition<? super Drawable> transition) {
                                                if (HomeS1Activity.this.tabPos == 3) {
                                                    binding.llMain.setBackground(resource);
                                                }
                                            }
                                        });
                            }
                            break;
                        case 4://儿童
                            if (getFragmentChannel() != null) {
                                getFragmentChannel().stopHttpPostAndPlay(true);
                            }

                            if (SeparateS1Product.getmJsonKidsRecData() != null) {
                                RequestOptions options = new RequestOptions().placeholder(R.drawable.bg)
                                        .error(R.drawable.bg).f().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                                Glide.with(MyApplication.context())
                                        .load(SeparateS1Product.getmJsonKidsRecData().getBackground())
                                        .apply(options)
                                        .into(new SimpleTarget<Drawable>() {
                                            @Override
                                            public void onResourceReady(@NonNull Drawable resource,
                                                                        @Nullable Transition<? super Drawable> transition) {
                                                if (HomeS1Activity.this.tabPos == 4) {
                                                    binding.llMain.setBackground(resource);
                                                }
                                            }
                                        });
                            }
                            break;
                        // These three tabs use the bundled bg drawable with no remote URL. The
                        // branch then falls into default, which only breaks.
                        case 0://我的
                        case 5://体育
                        case 6://应用
                            if (getFragmentChannel() != null) {
                                getFragmentChannel().stopHttpPostAndPlay(true);
                            }
                            RequestOptions options = new RequestOptions().placeholder(R.drawable.bg)
                                    .error(R.drawable.bg).f().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                            Glide.with(MyApplication.context())
                                    .load(R.drawable.bg).apply(options)
                                    .into(new SimpleTarget<Drawable>() {
                                        @Override
                                        public void onResourceReady(@NonNull Drawable resource,
                                                                    @Nullable Transition<? super Drawable> transition) {
                                            int pos = HomeS1Activity.this.tabPos;
                                            // The same late-result check, accepting any of the
                                            // three tabs that share this background.
                                            if (pos == 0 || pos == 5 || pos == 6) {
                                                binding.llMain.setBackground(resource);
                                            }
                                        }
                                    });
                        default:
                            break;
                    }
                }

                // Unselect and reselect only log. All the work is done on selection.
                @Override
                public void onTabUnselected(TvTabLayout.Tab tab) {
                    LogsOut.i(TAG, "tab.onTabUnselected() = " + tab.getPosition());
                }

                @Override
                public void onTabReselected(TvTabLayout.Tab tab) {
                    LogsOut.i(TAG, "tab.getPosition() = " + tab.getPosition());
                }
            });
        }

        //直播
        binding.homTopCustomList.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, final KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_DPAD_DOWN:
                            // Down from the tab strip on the channel page moves focus into the
                            // category list, but only when that list has children; otherwise the
                            // key is not consumed.
                            if (binding.viewPagerHome.getCurrentItem() == FRAGMENT_CHANNEL) {
                                LogsOut.v(TAG, "直播模块焦点获取");
                                if (getFragmentChannel() != null &&
                                        getFragmentChannel().binding != null &&
                                        getFragmentChannel().binding.homeLivLeftListCate != null &&
                                        getFragmentChannel().binding.homeLivLeftListCate.getChildCount()>0) {
                                    getFragmentChannel().binding.homeLivLeftListCate.requestFocus();
                                    //记忆上次的焦点
                                    if (getFragmentChannel().binding.getCurrHomeCategory() != null) {
                                        // Restores the category that was selected last, using the
                                        // index kept in the fragment's binding.
                                        getFragmentChannel().binding.homeLivLeftListCate.setSelection(
                                                getFragmentChannel().binding.getCurrHomeCategory().getIndexCategory());
                                    }
                                    // Returning true consumes the key, so the tab strip does not
                                    // also move focus.
                                    return true;
                                }
                            }
                            break;
                        default:
                            break;
                    }
                }
                return false;
            }
        });

        // Focuses the tab strip and selects the start tab, so the strip and the pager agree on the
        // starting page.
        binding.homTopCustomList.requestFocus();
        binding.homTopCustomList.selectTab(index);

    }

    /**
     * When this activity receives a new intent, only the tab changes. The default is the channel
     * tab, and negative indices are ignored.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        LogsOut.v(TAG, "重新打开:" + intent);
        if (intent != null) {
            int index = intent.getIntExtra("index", FRAGMENT_CHANNEL);
            if (index > -1) {
                binding.homTopCustomList.selectTab(index);
            }
        }
        super.onNewIntent(intent);
        // Replacing the stored intent lets onStart and onResume read the new extras, such as
        // startByWay and isflushlive, through getIntent.
        setIntent(intent);
    }

    /**
     * Rebuilds the tabs once per "isflushlive" request, only on an Etv launch and only when StringUtils.isEmpty
     * rejects the token. The flag is cleared on the intent, so the next onResume does not rebuild
     * again.
     */
    private void refushHomeLive() {
        if (!StringUtils.isEmpty(SeparateS1Product.getToken())) {
            Intent intent = getIntent();
            if (intent != null) {
                boolean isFlushLive = intent.getBooleanExtra("isflushlive", false);
                LogsOut.v(TAG, "自动刷新节目->isFlush=" + isFlushLive);
                if (isFlushLive && Contant.isEtvLaunch()) {
                    intent.putExtra("isflushlive", false);
                    initData();
                    // The rebuild opens on the channel tab, whatever tab was showing before.
                    initView(1);
                }
            }
        }
    }

    /**
     * Passes the live items of the given category to the channel fragment. Nothing happens if the
     * fragment cannot be found.
     */
    @Override
    protected void updateLive(int cateId) {
        if (getFragmentChannel() != null) {
            getFragmentChannel().updateLive(SeparateS1Product.getLiveListByCategory(cateId));
        }
    }

    /**
     * Prefers the instance attached in the fragment manager, found by its toString containing the
     * class name, because after recreation that instance can differ from the one in fragmentList.
     * Only then does it fall back to position 1 of fragmentList. It returns null when neither has
     * a channel fragment.
     */
    private FragmentChannel getFragmentChannel() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment != null) {
                //find channel fragment
                if (fragment.toString().contains("FragmentChannel")) {
                    return (FragmentChannel) fragment;
                }
            }
        }
        if (!ListUtil.isEmpty(fragmentList)) {
            if (fragmentList.size() > 1) {
                Fragment fragment = fragmentList.get(1);
                if (fragment != null && fragment instanceof FragmentChannel) {
                    return (FragmentChannel) fragment;
                }
            } else {
                return null;
            }
        }
        return null;
    }

    /**
     * Same lookup as getFragmentChannel, but the fallback casts position 0 of fragmentList, where
     * initData places the My fragment.
     */
    private FragmentMy getFragmentMy() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment != null) {
                //find my fragment
                if (fragment.toString().contains("FragmentMy")) {
                    return (FragmentMy) fragment;
                }
            }
        }
        if (!ListUtil.isEmpty(fragmentList)) {
            if (fragmentList.size() > 0) {
                Fragment fragment = fragmentList.get(0);
                return (FragmentMy) fragment;
            } else {
                return null;
            }
        }
        return null;
    }

    /**
     * Maps the connection type to an icon. Ethernet, Wi-Fi, and 4G or 5G each get one; other
     * connected types leave the icon unchanged, and no connection shows the disconnected icon. It
     * then sets the binding flags and starts a weather lookup.
     */
    @SuppressLint("MissingPermission")
    private void initStatusBarView() {
        int netIndex;
        if (NetworkUtils.isConnected()) {
            NetworkUtils.NetworkType type = NetworkUtils.getNetworkType();
            // Comparing ordinals gives the same result as comparing the enum values directly.
            netIndex = type.ordinal();
            if (netIndex == NetworkUtils.NetworkType.NETWORK_ETHERNET.ordinal()) {
                binding.homeStatusbarNetwork.setImageResource(R.drawable.statusbar_eth_n);
            } else if (netIndex == NetworkUtils.NetworkType.NETWORK_WIFI.ordinal()) {
                binding.homeStatusbarNetwork.setImageResource(R.drawable.statusbar_wifi_n);
            } else if (netIndex == NetworkUtils.NetworkType.NETWORK_4G.ordinal()
                    || netIndex == NetworkUtils.NetworkType.NETWORK_5G.ordinal()) {
                binding.homeStatusbarNetwork.setImageResource(R.drawable.statusbar_4g_n);
            }
        } else {
            binding.homeStatusbarNetwork.setImageResource(R.drawable.statusbar_wifi_disconnect);
        }

        binding.setIsShowSetting(Contant.isEtvLaunch());

        //刷新状态栏
        binding.setFreshStatus(true);

        //搜索天气
        initWeather();
    }

    /**
     * Creates a fresh request that is not stored in mHttpPostLiveGet, so an in-flight PostV4 fetch
     * does not block it.
     */
    private void startNativeLiveGet() {
        LogsOut.v(TAG, "加载本地直播视频:");
        new HttpPostLiveGet(this, new LiveGetHandler(this)).toLiveGetForNative();
    }

    /**
     * indexUrl picks the server from the live URL list. liveGetFail calls this again with the next
     * index after clearing the field, so the retry is not blocked by the guard.
     */
    private void startLiveGet(int indexUrl) {
        if (mHttpPostLiveGet == null) {
            mHttpPostLiveGet = new HttpPostLiveGet(this, new LiveGetHandler(this));
            mHttpPostLiveGet.toLiveGetForPostV4(indexUrl);
        }
    }

    /**
     * A call while a login is in flight is dropped without notice. loginFail clears the field
     * before it retries, so the next index is not dropped.
     */
    public void startLogin(int indexUrl, AccountSuccessInfo info) {
        LogsOut.v(TAG, "开始登录：" + indexUrl + ";" + info);
        if (mHttpPostLogin == null) {
            mHttpPostLogin = new HttpPostLogin(this, new LoginHandler(this), info);
            mHttpPostLogin.toLoginForPost(indexUrl);
        }
    }

    /**
     * Same guard pattern as startLogin. Only autoActive starts activation here.
     */
    private void startActive(int indexUrl, AccountSuccessInfo info) {
        LogsOut.v(TAG, "开始激活码激活：" + indexUrl);
        if (mHttpPostCodeActive == null) {
            mHttpPostCodeActive = new HttpPostCodeActive(this, new CodeActivateHandler(this), info);
            mHttpPostCodeActive.toActivateForPost(indexUrl);
        }
    }

    /**
     * The request goes out with the "bind" action, and its result goes to the My fragment through
     * EmailCodeHandler.
     */
    private void startEmailCode(int indexUrl, String name) {
        LogsOut.v(TAG, "开始邮箱验证码：" + indexUrl);
        AccountSuccessInfo info = new AccountSuccessInfo();
        info.setAction("bind");
        info.setEmail(name);
        if (httpPostEmailCode != null) {
            httpPostEmailCode.clear();
        }
        httpPostEmailCode = new HttpPostEmailCode(this, new EmailCodeHandler(this.getFragmentMy()), info);
        httpPostEmailCode.toActivateForPost(indexUrl);
    }

    /**
     * Identical to startEmailCode except for the "reset" action, and it shares the same field, so
     * a bind request and a reset request never both stay active.
     */
    private void startEmailResetCode(int indexUrl, String name) {
        LogsOut.v(TAG, "开始邮箱验证码：" + indexUrl);
        AccountSuccessInfo info = new AccountSuccessInfo();
        info.setAction("reset");
        info.setEmail(name);
        if (httpPostEmailCode != null) {
            httpPostEmailCode.clear();
        }
        httpPostEmailCode = new HttpPostEmailCode(this, new EmailCodeHandler(this.getFragmentMy()), info);
        httpPostEmailCode.toActivateForPost(indexUrl);
    }

    /**
     * Activation only runs when StringUtils.isEmpty accepts the token and all three stored fields (serial,
     * email, password). Any stored credential means an account exists, so autoStart handles it
     * instead.
     */
    public void autoActive() {
        LogsOut.v(TAG, "本地没有数据则尝试自动激活");
        if (StringUtils.isEmpty(SeparateS1Product.getToken())) {
            String email = MySharedPreferences.getStringSec(this, "email_name1", "");
            String pwd = MySharedPreferences.getStringSec(this, "email_pwd1", "");
            String qrAddress = MySharedPreferences.getStringSec(this, "register_eidt1", "");
            if (!StringUtils.isEmpty(qrAddress) ||
                    !StringUtils.isEmpty(email) ||
                    !StringUtils.isEmpty(pwd)) {
                return;
            }
            // Activation also depends on the box check or an Etv launch. Other devices wait for
            // the user to log in.
            if (Contant.checkIfOurCompanyBox() || Contant.isEtvLaunch()) {
                startActive(0, getAccountInfo());
            }
        }
    }

    /**
     * Runs after autoActive in onStart. autoActive needs all three stored fields empty, and this
     * method needs at least one stored, so the two never both start. For example, a stored serial
     * gives a login only, and an email without a password gives neither.
     */
    public void autoStart() {
        LogsOut.v(TAG, "本地有数据则尝试自动登录");
        if (StringUtils.isEmpty(SeparateS1Product.getToken())) {
            String email = MySharedPreferences.getStringSec(this, "email_name1", "");
            String pwd = MySharedPreferences.getStringSec(this, "email_pwd1", "");
            String qrAddress = MySharedPreferences.getStringSec(this, "register_eidt1", "");
            // Both branches send the same getAccountInfo result, which itself decides between the
            // token and the serial with email.
            if (!StringUtils.isEmpty(qrAddress)) {//已经登录的用户,有内容优先使用sn登录
                startLogin(0, getAccountInfo());
            } else if (!StringUtils.isEmpty(email) && !StringUtils.isEmpty(pwd)) {
                startLogin(0, getAccountInfo());
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogsOut.i(TAG, "onCreate");

        // Must run first: initView and initStatusBarView write through binding.
        binding = DataBindingUtil.setContentView(HomeS1Activity.this, R.layout.activity_home_main);

        // The player libraries are loaded once here, and profiling is ended again in onDestroy. If
        // loading throws, the activity is asked to finish.
        try {
            IjkMediaPlayer.loadLibrariesOnce(null);
            IjkMediaPlayer.native_profileBegin("libijkplayer.so");
        } catch (Exception e) {
            finish();
        }


        int index = FRAGMENT_CHANNEL;
        Intent intent = getIntent();
        if (intent != null) {
            index = intent.getIntExtra("index", FRAGMENT_CHANNEL);
        }
        initData();
        initView(index);
        initStatusBarView();
        // The receivers registered here are released by unRegisterReceiver in onDestroy.
        initBroadcastReceiver();

        //激活后绑定天数,< = 7时即提示
        int expireDay = intent.getIntExtra("expireDay", 8);
        String goodNews = intent.getStringExtra("toastString");
        LogsOut.v(TAG, "expireDay=" + expireDay + " toastString=" + goodNews);
        if (expireDay <= 7) {
            ToastUtils.getDefaultMaker().setBgColor(getResources().getColor(R.color.detail_point)).setTextSize(26);
            ToastUtils.showShort(goodNews);
        }

        // Starts a flexible-mode app update check only when isEtvPlus holds.
        if (Contant.isEtvPlus()) {//google store 更新检测
            GooglePlayApkUpdateUtils.update(this, GooglePlayApkUpdateUtils.UPDATETYPE_FLEXIBLE);
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        LogsOut.v(TAG, "onStart()");
        Intent intent = getIntent();
        // Read again on each start, so a relaunch with a different startByWay changes how back is
        // handled.
        startByWay = intent.getIntExtra("startByWay", 0);
        // Both calls return early when a token is already held, so returning to a logged-in home
        // screen sends no request.
        autoActive();
        autoStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        LogsOut.v(TAG, "onStop");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogsOut.v(TAG, "onDestroy");
        // Dismisses the shared dialogs, ends the player profiling started in onCreate, and
        // releases the receivers.
        TimerTitleDialog.dismiss(this);
        SpeedProgressDialog.dismiss(this);
        IjkMediaPlayer.native_profileEnd();
        unRegisterReceiver();
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogsOut.v(TAG, "onResume");
        // Gives a flagged intent a chance to rebuild the tabs each time the screen comes back.
        refushHomeLive();
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogsOut.v(TAG, "onPause");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        LogsOut.v(TAG, "按键事件");
        // Any key press closes the tips dialog.
        MyTipsDialog.dismiss();
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (getFragmentChannel() != null && !Contant.isEtvLaunch()) {
                    LogsOut.v(TAG, "返回2=====onBackPressed");
                    getFragmentChannel().onBackPressed(startByWay);
                }
                // Back is consumed in every case, so it never reaches the default handling.
                // Outside an Etv launch it is first passed to the channel fragment.
                return true;
            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                if (binding.homTopCustomList.hasFocus() || binding.viewPagerHome.hasFocus()) {
                    // Left and right are consumed here while the tab strip or the pager holds
                    // focus, so they go no further.
                    return true;
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        LogsOut.v(TAG, "onTouchEvent onTouch事件被触发了");
        MyTipsDialog.dismiss();
        // Closes the tips dialog on touch but returns false, leaving the event unconsumed.
        return false;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Trace for 1, 8, 8, 8, 8, 8, 8, 8: the 1 starts the buffer as "1", each 8 appends, and at
        // length 8 the text "18888888" calls rebootLoader and the buffer is reset. An 8 before any
        // start digit is ignored because the buffer is null.
        if (keyCode == KeyEvent.KEYCODE_5) {
            sb_loader = new StringBuffer();
            sb_loader.append("5");
        } else if (keyCode == KeyEvent.KEYCODE_1) {
            sb_loader = new StringBuffer();
            sb_loader.append("1");
        } else if (keyCode == KeyEvent.KEYCODE_0) {
            // The 0 key sends the SN at once and does not touch the buffer.
            printSN();
        } else if (keyCode == KeyEvent.KEYCODE_7) {
            sb_loader = new StringBuffer();
            sb_loader.append("7");
        } else if (keyCode == KeyEvent.KEYCODE_8) {
            if (sb_loader != null) {
                sb_loader.append("8");
                if (sb_loader.length() >= 8) {
                    ToastUtils.showShort("loader:" + sb_loader.toString());
                    if ("18888888".equals(sb_loader.toString())) {
                        rebootLoader();
                    } else if ("68888888".equals(sb_loader.toString())) {
                        rebootTest();
                    } else if ("78888888".equals(sb_loader.toString())) {
                        agingTest();
                    }
                    sb_loader = new StringBuffer();
                } else if (sb_loader.length() >= 4) {
                    if ("5888".equals(sb_loader.toString())) {
                        ToastUtils.showShort("loader:" + sb_loader.toString());
                        sb_loader = new StringBuffer();
                    }
                }
            }
        } else if (keyCode == KeyEvent.KEYCODE_6) {
            sb_loader = new StringBuffer();
            sb_loader.append("6");
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogsOut.v(TAG, "HomeV5 onActivityResult()," +
                "requestCode=" + requestCode + ";" +
                "resultCode=" + resultCode);
        // Results for request code 3000 stay here. Every other result is passed to each attached
        // fragment, so fragments receive results for requests that went through the activity.
        if (requestCode != 3000) {
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            if (!ListUtil.isEmpty(fragments)) {
                for (Fragment fragment : fragments) {
                    if (fragment != null) {
                        fragment.onActivityResult(requestCode, resultCode, data);
                    }
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        LogsOut.v(TAG, "onRequestPermissionsResult()," +
                "requestCode=" + requestCode);
        // Request codes 1 and 2 open the app's system settings page when the result is empty or
        // the first permission was denied. Other codes return before super is called.
        switch (requestCode) {
            case 1:
                if (grantResults == null ||
                        grantResults.length <= 0 ||
                        grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    startAppDetailsSettings();
                }
                break;
            case 2:
                if (grantResults == null ||
                        grantResults.length <= 0 ||
                        grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    startAppDetailsSettings();
                }
                break;
            default:
                return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Builds a package: URI for this app, so the system settings open the details page of this
     * app.
     */
    private void startAppDetailsSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", MyApplication.context().getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

    /**
     * When the network comes back, a pending dialog is stopped and activation and login are
     * retried. The token and in-flight guards keep the retries from duplicating. The icon uses the
     * same mapping as initStatusBarView, and a null type leaves it unchanged.
     */
    @Override
    public void networkResume(NetworkUtils.NetworkType type) {
        LogsOut.v(TAG, "networkResume:" + type);
        stopOneDialog();
        autoActive();
        autoStart();
        //udpate icon
        if (type != null) {
            int netIndex = type.ordinal();
            if (netIndex == NetworkUtils.NetworkType.NETWORK_ETHERNET.ordinal()) {
                binding.homeStatusbarNetwork.setImageResource(R.drawable.statusbar_eth_n);
            } else if (netIndex == NetworkUtils.NetworkType.NETWORK_WIFI.ordinal()) {
                binding.homeStatusbarNetwork.setImageResource(R.drawable.statusbar_wifi_n);
            } else if (netIndex == NetworkUtils.NetworkType.NETWORK_4G.ordinal()
                    || netIndex == NetworkUtils.NetworkType.NETWORK_5G.ordinal()) {
                binding.homeStatusbarNetwork.setImageResource(R.drawable.statusbar_4g_n);
            }
        }
        initWeather();
    }

    /**
     * Walks the account URL list. With three URLs, a failure at index 0 retries at 1, then at 2;
     * at 2, 2+1 >= 3, so the error path runs. The list is read from SeparateS1Product, not from
     * the info argument.
     */
    @Override
    public void loginFail(int indexUrl, int error, AccountSuccessInfo info) {
        LogsOut.v(TAG, "登录失败->" +
                "indexUrl=" + indexUrl + ";" +
                "errorCode=" + error);
        MyLoadingDialog.dismiss();
        mHttpPostLogin = null;
        AccountSuccessInfo bean = SeparateS1Product.getLoginSuccessInfo();
        String[] urlArray = bean.getUrl_account();
        if (urlArray == null || indexUrl + 1 >= urlArray.length) {
            // On an Etv launch no error dialog is shown. The native live list is loaded instead,
            // but only when StringUtils.isEmpty accepts the token and a serial is stored.
            if (Contant.isEtvLaunch()) {
                if (StringUtils.isEmpty(SeparateS1Product.getToken()) &&
                        !StringUtils.isEmpty(MySharedPreferences.getString(this, "register_eidt1", ""))) {
                    startNativeLiveGet();
                }
            } else {
                String title = getString(R.string.dialog_title_error_login);
                String message = "";
                String code = "";
                switch (error) {
                    case 400:
                        message = getString(R.string.login_error_400);
                        // The code is "-0x" followed by the decimal sum of the parsed error_code
                        // resource and the error. With the resource parsing to N, error 431 gives
                        // "-0x" followed by N+431 in decimal; the number is not converted to hex.
                        code = "-0x" + (Integer.parseInt(MyApplication.context()
                                .getResources().getString(R.string.error_code)) + 400);
                        break;
                    case 431:
                        message = getString(R.string.login_error_431);
                        code = "-0x" + (Integer.parseInt(MyApplication.context()
                                .getResources().getString(R.string.error_code)) + 431);
                        break;
                    case 434:
                        message = getString(R.string.login_error_434);
                        code = "-0x" + (Integer.parseInt(MyApplication.context()
                                .getResources().getString(R.string.error_code)) + 434);
                        break;
                    case 436:
                        message = getString(R.string.login_error_436);
                        code = "-0x" + (Integer.parseInt(MyApplication.context()
                                .getResources().getString(R.string.error_code)) + 436);
                        break;
                    case 443:
                        message = getString(R.string.login_error_443);
                        code = "-0x" + (Integer.parseInt(MyApplication.context()
                                .getResources().getString(R.string.error_code)) + 443);
                        break;
                    case 455:
                        message = getString(R.string.login_error_455);
                        code = "-0x" + (Integer.parseInt(MyApplication.context()
                                .getResources().getString(R.string.error_code)) + 455);
                        break;
                    case 501:
                        message = getString(R.string.login_error_501);
                        code = "-0x" + (Integer.parseInt(MyApplication.context()
                                .getResources().getString(R.string.error_code)) + 501);
                        break;
                    case 502:
                        message = getString(R.string.login_error_502);
                        code = "-0x" + (Integer.parseInt(MyApplication.context()
                                .getResources().getString(R.string.error_code)) + 502);
                        break;
                    case 503:
                        message = getString(R.string.login_error_503);
                        code = "-0x" + (Integer.parseInt(MyApplication.context()
                                .getResources().getString(R.string.error_code)) + 503);
                        break;
                    case 1110:
                        message = getString(R.string.error_login_exception);
                        code = "-0x0000001";
                        break;
                    default:
                        message = getString(R.string.error_unknow);
                        // Unknown errors get the "-0x00" prefix and the same decimal sum.
                        code = "-0x00" + (error + Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
                        break;
                }
                DialogMsg dialogMsg = new DialogMsg();
                dialogMsg.setIcon(R.drawable.error);
                dialogMsg.setTitle(title);
                dialogMsg.setMessage(message);
                dialogMsg.setMessageCode(code);
                // Dialog id 2 means that pressing yes in selfDialogYesClick retries login from the
                // first URL.
                showMySelfDialog(2, dialogMsg);
            }
        } else {
            // The pre-increment passes the next index. mHttpPostLogin was cleared above, so
            // startLogin accepts it.
            startLogin(++indexUrl, info);
        }
    }

    @Override
    public void loginNetworkError() {
        LogsOut.v(TAG, "登录网络异常");
        // Clears both the login and the activation fields, since either request can end here, so
        // each one can start again.
        mHttpPostLogin = null;
        mHttpPostCodeActive = null;
        MyLoadingDialog.dismiss();
        binding.homeStatusbarNetwork.setImageResource(R.drawable.statusbar_wifi_disconnect);
        // Without a token but with a stored serial, the live list is loaded through the native
        // path instead.
        if (StringUtils.isEmpty(SeparateS1Product.getToken()) &&
                !StringUtils.isEmpty(MySharedPreferences.getString(this, "register_eidt1", ""))) {
            startNativeLiveGet();
        }
    }

    @Override
    public void loginSuccess(int expireDays, AccountSuccessInfo info) {
        MyLoadingDialog.dismiss();
        mHttpPostLogin = null;
        AccountSuccessInfo bean = null;
        // The account data is read from SeparateS1Product after clear(false), and all the fields
        // stored below come from that bean.
        SeparateS1Product.clear(false);
        bean = SeparateS1Product.getLoginSuccessInfo();
        LogsOut.v(TAG, "登录成功->" +
                "expireDay=" + expireDays + ";" +
                "info=" + bean);
        if (bean != null) {
            if (!StringUtils.isEmpty(bean.getToken())) {
                SeparateS1Product.setToken(bean.getToken());
                LogsOut.v(TAG, "token保存到内存");
            } else {
                LogsOut.v(TAG, "token无法保存到内存:" + bean.getToken());
            }

            // An expiry time of -1 marks a permanent account, so no expiry toast is shown.
            if (bean.getExpTime() == -1L) {
                LogsOut.v(TAG, "永久账号");
            } else {
                if (bean.isExpired()) {
                    ToastUtils.getDefaultMaker().setBgColor(getResources().getColor(R.color.detail_point)).setTextSize(26);
                    ToastUtils.showShort(getResources().getString(R.string.login_toast_expired));
                } else {
                    // Days left are the difference of the two seconds values, truncated. For
                    // example, 600000 s gives 6 days (6.94 truncated), which is 7 or less, so the
                    // toast is shown.
                    long expireLong = bean.getExpTime() - bean.getTime();
                    long expireDay = TimeUnit.SECONDS.toDays(expireLong);
                    if (expireDay <= 7) {
                        ToastUtils.getDefaultMaker().setBgColor(getResources().getColor(R.color.detail_point)).setTextSize(26);
                        ToastUtils.showShort(String.format(getResources().getString(R.string.login_toast_expire), expireDays + ""));
                    }
                }
            }

            // Saved for the QR login path of getAccountInfo.
            if (!StringUtils.isEmpty(bean.getToken_value())) {
                MySharedPreferences.saveStringSec(this, "qr_token", bean.getToken_value());
            }

            // Saved only as a pair. getAccountInfo and autoStart also need both.
            if (!StringUtils.isEmpty(bean.getEmail()) && !StringUtils.isEmpty(bean.getPassword())) {
                MySharedPreferences.saveStringSec(this, "email_name1", bean.getEmail());
                MySharedPreferences.saveStringSec(this, "email_pwd1", bean.getPassword());
            }

            if (!StringUtils.isEmpty(bean.getSn())) {
                LogsOut.v(TAG, "保存sn:" + bean.getSn());
                // A stored serial is what makes autoStart try login on the next start and what
                // blocks autoActive.
                MySharedPreferences.saveStringSec(this, "register_eidt1", bean.getSn());
            }

            // Joins the list with ";" between entries and none after the last. For example, [a, b,
            // c] is stored as "a;b;c".
            if (bean.getUrl_account() != null && bean.getUrl_account().length > 0) {
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < bean.getUrl_account().length; i++) {
                    sb.append(bean.getUrl_account()[i]);
                    if (i != bean.getUrl_account().length - 1) {
                        sb.append(";");
                    }
                }
                LogsOut.v(TAG, "保持账号链接：" + sb.toString());
                MySharedPreferences.saveStringSec(this, "aaa_account_url", sb.toString());
            }

            if (bean.getUrl_live() != null && bean.getUrl_live().length > 0) {
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < bean.getUrl_live().length; i++) {
                    sb.append(bean.getUrl_live()[i]);
                    if (i != bean.getUrl_live().length - 1) {
                        sb.append(";");
                    }
                }
                LogsOut.v(TAG, "保持直播链接：" + sb.toString());
                MySharedPreferences.saveStringSec(this, "aaa_live_url", sb.toString());
            }

            if (bean.getUrl_vod() != null && bean.getUrl_vod().length > 0) {
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < bean.getUrl_vod().length; i++) {
                    sb.append(bean.getUrl_vod()[i]);
                    if (i != bean.getUrl_vod().length - 1) {
                        sb.append(";");
                    }
                }
                LogsOut.v(TAG, "保持点播链接：" + sb.toString());
                MySharedPreferences.saveStringSec(this, "aaa_vod_url", sb.toString());
            }

            if (bean.getUrl_picture() != null && bean.getUrl_picture().length > 0) {
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < bean.getUrl_picture().length; i++) {
                    sb.append(bean.getUrl_picture()[i]);
                    if (i != bean.getUrl_picture().length - 1) {
                        sb.append(";");
                    }
                }
                LogsOut.v(TAG, "保持图片链接：" + sb.toString());
                MySharedPreferences.saveStringSec(this, "aaa_picture_url", sb.toString());
            }
            MySharedPreferences.saveLongValue(this, "regTimeLong", bean.getRegTime());
            MySharedPreferences.saveLongValue(this, "expTimeLong", bean.getExpTime());
            MySharedPreferences.saveIntValue(this, "expDay", expireDays);

            //启动续期服务
            startRenewalService();
            // The live fetch starts from the first live URL. Its success callback rebuilds the
            // tabs when isLogin is false.
            startLiveGet(0);
        }
    }

    @Override
    public void liveGetSuccess(boolean isLogin) {
        LogsOut.v(TAG, "直播节目下载成功:" + isLogin);
        mHttpPostLiveGet = null;
        MyLoadingDialog.dismiss();
        MyTipsDialog.dismiss();
        // When isLogin is false, the tabs are rebuilt on the channel tab and the status bar is
        // refreshed. When it is true, nothing is rebuilt here.
        if (!isLogin) {
            initData();
            initView(1);
            initStatusBarView();
        }
    }

    @Override
    public void liveGetFail(int indexUrl, int error) {
        LogsOut.v(TAG, "直播节目下载失败:" + indexUrl + ";" + error);
        mHttpPostLiveGet = null;
        String title = getString(R.string.dialog_title_error_getepg);
        String message = null;
        String code = null;
        // Same fallback walk as loginFail, over the live URL list. An error code with no case
        // leaves message and code null in the dialog.
        String[] urlArray = SeparateS1Product.getLoginSuccessInfo().getUrl_live();
        if (urlArray == null || indexUrl + 1 >= urlArray.length) {
            switch (error) {
                case 400:
                    message = getString(R.string.liveget_error_400);
                    code = "-0x" + (Integer.parseInt(getResources().getString(R.string.error_code)) + 400);
                    break;
                case 434:
                    message = getString(R.string.liveget_error_434);
                    code = "-0x" + (Integer.parseInt(getResources().getString(R.string.error_code)) + 434);
                    break;
                case 460:
                    message = getString(R.string.liveget_error_460);
                    code = "-0x" + (Integer.parseInt(getResources().getString(R.string.error_code)) + 460);
                    break;
                case 461:
                    message = getString(R.string.liveget_error_461);
                    code = "-0x" + (Integer.parseInt(getResources().getString(R.string.error_code)) + 461);
                    break;
                case 462:
                    message = getString(R.string.liveget_error_462);
                    code = "-0x" + (Integer.parseInt(getResources().getString(R.string.error_code)) + 462);
                    break;
                case 501:
                    message = getString(R.string.liveget_error_501);
                    code = "-0x" + (Integer.parseInt(getResources().getString(R.string.error_code)) + 501);
                    break;
                case 1110:
                    message = getString(R.string.error_login_exception);
                    code = "-0x0000001";
                    break;
                default:
                    break;
            }
            DialogMsg dialogMsg = new DialogMsg();
            dialogMsg.setIcon(R.drawable.error);
            dialogMsg.setTitle(title);
            dialogMsg.setMessage(message);
            dialogMsg.setMessageCode(code);
            // Dialog id 3 means that pressing yes opens the login screen.
            showMySelfDialog(3, dialogMsg);
        } else {
            startLiveGet(++indexUrl);
        }
    }

    @Override
    public void activeSuccess(int indexUrl, AccountSuccessInfo info) {
        LogsOut.v(TAG, "注册成功：" + indexUrl + ";" + info);
        mHttpPostCodeActive = null;
        if (info != null) {
            // The values must be saved before getAccountInfo runs below, because it reads the
            // stored email, password and serial.
            MySharedPreferences.saveLongValue(this, "regTimeLong", info.getRegTime());
            MySharedPreferences.saveLongValue(this, "expTimeLong", info.getExpTime());
            if (!StringUtils.isEmpty(info.getEmail()) &&
                    !StringUtils.isEmpty(info.getPassword())) {
                MySharedPreferences.saveStringSec(this, "email_name1", info.getEmail());
                MySharedPreferences.saveStringSec(this, "email_pwd1", info.getPassword());
            }
            if (!StringUtils.isEmpty(info.getSn())) {
                LogsOut.v(TAG, "保存sn:" + info.getSn());
                MySharedPreferences.saveStringSec(this, "register_eidt1", info.getSn());
            }
        }
        startLogin(0, getAccountInfo());
    }

    @Override
    public void activeFail(int indexUrl, int error) {
        LogsOut.v(TAG, "注册失败：" + indexUrl + ";" + error);
        mHttpPostCodeActive = null;

        // On the box check, login is still tried with whatever credentials are stored. Otherwise a
        // failed activation ends here.
        if (Contant.checkIfOurCompanyBox()) {
            startLogin(0, getAccountInfo());
        }
    }

    @Override
    public void networkError() {
        LogsOut.v(TAG, "网络异常");
        // Clears all three request fields, because a network error can end any of them, so every
        // request can start again.
        mHttpPostCodeActive = null;
        mHttpPostLogin = null;
        mHttpPostLiveGet = null;
        MyLoadingDialog.dismiss();
        String title = getString(R.string.dialog_tips);
        String message = getString(R.string.toast_network_connect_error);
        showAlertDialog(title, message, this);
        binding.homeStatusbarNetwork.setImageResource(R.drawable.statusbar_wifi_disconnect);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        LogsOut.v(TAG, "按键事件getAction=" + event.getAction() +
                " getKeyCode=" + event.getKeyCode() + "--" + getFragmentChannel());
        // Escape is handled here, before the views see it, and only on key-down outside an Etv
        // launch. The first press hides the soft keyboard if that succeeds; otherwise it acts like
        // back in the channel fragment.
        if (event.getAction() == KeyEvent.ACTION_DOWN &&
                event.getKeyCode() == KeyEvent.KEYCODE_ESCAPE &&
                getFragmentChannel() != null &&
                !Contant.isEtvLaunch()) {
            boolean hideResult = hideInputMethod();
            LogsOut.v(TAG, "ESC键盘按键事件 " + "getAction=" + "ESC-->" + " input hideResult=" + hideResult);
            if (hideResult) {
                return true;
            }
            getFragmentChannel().onBackPressed(startByWay);
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    //我的模块的登录
    public void home_my_login_onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(this, LoginTVV5Activity.class);
        startActivity(intent);
    }

    //我的模块的续费
    public void home_my_renew_onClick(View view) {
        // checkNoCode returning true blocks the renewal screen.
        if (checkNoCode()) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, AccountRenewS1Activity.class);
        startActivity(intent);
    }

    //我的模块的退出
    public void home_my_logout_onClick(View view) {
        showCleanDataDialog();
    }

    /**
     * Registers four receivers. The weather refresh uses the local broadcast manager, so only
     * broadcasts sent inside the app reach localReceiver.
     */
    public void initBroadcastReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_LOCALE_CHANGED);//语言改变
        registerReceiver(languageReceiver, intentFilter);

        IntentFilter intentFilter1 = new IntentFilter();
        intentFilter1.addAction("com.daqi.ott.HOME_STARTIPTV_F12");
        intentFilter1.addAction("com.daqi.ott.HOME_STARTIPTV_F10");
        // myReceiver has no branch for boot completed, so that action is only logged.
        intentFilter1.addAction(Intent.ACTION_BOOT_COMPLETED);
        registerReceiver(myReceiver, intentFilter1);

        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(localReceiver, new IntentFilter("com.daqi.myyahoo.SetWeatherActivity"));

        IntentFilter d = new IntentFilter();
        d.addAction(Intent.ACTION_MEDIA_EJECT);  //SD卡已经从root路径卸载
        d.addAction(Intent.ACTION_MEDIA_UNMOUNTED);
        d.addAction(Intent.ACTION_MEDIA_MOUNTED);
        // Media broadcasts carry a file URI, and a filter with no scheme matches only intents
        // without data, so without this line mediaReceiver would never fire.
        d.addDataScheme("file");
        registerReceiver(mediaReceiver, d);
    }

    /**
     * Mirrors initBroadcastReceiver and expects it to have run, since unregistering a receiver
     * that was never registered throws.
     */
    public void unRegisterReceiver() {
        unregisterReceiver(languageReceiver);
        unregisterReceiver(myReceiver);
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(localReceiver);
        unregisterReceiver(mediaReceiver);
    }

    /**
     * Any mount or unmount of storage refreshes the status bar, which also starts a new weather
     * lookup.
     */
    private BroadcastReceiver mediaReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            LogUtils.v(TAG, "mediaReceiver：" + action);
            if (action != null) {
                if (Intent.ACTION_MEDIA_EJECT.equals(action) ||
                        Intent.ACTION_MEDIA_UNMOUNTED.equals(action) ||
                        Intent.ACTION_MEDIA_MOUNTED.equals(action)) {
                    initStatusBarView();
                }
            }
        }
    };

    private BroadcastReceiver localReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.daqi.myyahoo.SetWeatherActivity")) {//刷新请求
                LogUtils.v(TAG, "广播刷新天气：");
                initWeather();
            }
        }
    };

    /**
     * Locale changes are only logged. The branch is empty.
     */
    private BroadcastReceiver languageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            LogUtils.v(TAG, "languageReceiver：" + action);
            if (action.equals(Intent.ACTION_LOCALE_CHANGED)) {

            }
        }
    };

    /**
     * F12 starts this activity with index 6, which selects the apps tab through onNewIntent when
     * the running instance is reused; that tab exists only on an Etv launch. F10 opens the player
     * activity.
     */
    private BroadcastReceiver myReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            LogUtils.v(TAG, "广播：" + action);
            Intent intentApk = null;
            if (action.equals("com.daqi.myyahoo.SetWeatherActivity")) {//刷新请求
                initWeather();
            } else if (action.equals("com.daqi.ott.HOME_STARTIPTV_F12")) {
                intentApk = new Intent(context, HomeS1Activity.class);
                intentApk.putExtra("index", 6);
            } else if (action.equals("com.daqi.ott.HOME_STARTIPTV_F10")) {
                intentApk = new Intent(context, IJKPlayerS1Activity.class);
            } else if (action.equals("com.daqi.ott.RESET_HOME_DATA")) {

            }
            if (intentApk != null) {
                startActivity(intentApk);
            }
        }
    };

    /**
     * Uses a new helper on each call, with this activity as both the context and the listener. The
     * result arrives in gotWeatherInfo.
     */
    private void initWeather() {
        LogUtils.v(TAG, "刷新天气WeatherUtils");
        WeatherUtils weatherUtils = new WeatherUtils();
        weatherUtils.initWeather(this, this, false);
    }

    @Override
    public void gotWeatherInfo(WeatherInfo info) {
        LogUtils.v(TAG, "天气搜索完成 ");
        // A null result hides the weather area. The unit follows the shared weather setting and
        // shows Celsius only when that is selected.
        if (info != null) {
            binding.homeStatusbarWeatherLayout.setVisibility(View.VISIBLE);
            String unit = "ºF";
            if (YahooWeather.getInstance().getUnit() == YahooWeather.UNIT.CELSIUS) {
                unit = "ºC";
            }
            // The text and icon are updated only when a condition icon is present. Text has the
            // form "condition temp unit" followed by spaces and the city.
            if (info.getCurrentConditionIcon() != null) {
                String text = info.getCurrentText() + " " + info.getCurrentTemp() + " " + unit + "      " + info.getLocationCity();
                binding.homeStatusbarWeatherTv.setText(text);

                Bitmap bitmap = null;
                // Uses a bundled drawable mapped from the condition code. A result of -1 means
                // there is no mapping, so the downloaded icon is used instead.
                if (BitmapUtil.getLocalBitmap(info.getCurrentCode()) != -1) {
                    bitmap = ((BitmapDrawable) getResources().getDrawable(BitmapUtil.getLocalBitmap(info.getCurrentCode()))).getBitmap();
                } else {
                    bitmap = info.getCurrentConditionIcon();
                }
                binding.homeStatusbarWeatherIv.setImageBitmap(bitmap);
            }
        } else {
            binding.homeStatusbarWeatherLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The status bar handlers are public with a View parameter so the layout can bind them as
     * click handlers.
     */
    public void home_statusbar_setting_onclick(View view) {
        startSettings();
    }

    public void home_statusbar_network_onclick(View view) {
        startNetworkSet();
    }

    public void home_statusbar_usb_onclick(View view) {
        startUsb();
    }

    public void home_statusbar_weateriv_onclick(View view) {
        Intent intent = new Intent();
        intent.setClass(HomeS1Activity.this, SetWeatherActivity.class);
        startActivity(intent);
    }

    public void home_statusbar_search_onclick(View view) {
        // checkNoCode returning true blocks the search screen.
        if (checkNoCode()) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, SearchActivity.class);
        startActivity(intent);
    }

    public void home_statusbar_shop_onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(this, OnlineShopActivity.class);
        startActivity(intent);
    }

    /**
     * Maps dialog ids to actions: 0 opens renewal, 2 retries login from loginFail, 3 opens login
     * after liveGetFail, and 4 closes everything and finishes. Other ids do nothing.
     */
    @Override
    public void selfDialogYesClick(int what) {
        LogsOut.v(TAG, "在弹框中选了yes:" + what);
        Intent intent = null;
        switch (what) {
            case 0:
                intent = new Intent();
                intent.setClass(this, AccountRenewS1Activity.class);
                startActivity(intent);
                break;
            case 2:
                startLogin(0, getAccountInfo());
                break;
            case 3:
                intent = new Intent();
                intent.setClass(this, LoginTVV5Activity.class);
                startActivity(intent);
                break;
            case 4:
                closeAll();
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * In QR mode only the stored token is sent. Otherwise the serial is sent, together with email
     * and password when both are stored. loginSuccess and activeSuccess write these values.
     */
    public AccountSuccessInfo getAccountInfo() {
        AccountSuccessInfo info = new AccountSuccessInfo();
        if (Contant.isLoginByQR(this)) {
            //使用qr_token登录
            info.setToken(MySharedPreferences.getStringSec(this, "qr_token", ""));
        } else {
            //使用sn去登录
            String email = MySharedPreferences.getStringSec(this, "email_name1", "");
            String pwd = MySharedPreferences.getStringSec(this, "email_pwd1", "");
            if (!StringUtils.isEmpty(email) && !StringUtils.isEmpty(pwd)) {
                info.setEmail(email);
                info.setPassword(pwd);
            }
            info.setSn(Contant.getSnId(this, ""));
        }
        return info;
    }

    //我的模块邮箱绑定
    public void home_my_bindemail_onClick(View view) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.dialog_email_bind, null);
        EditText et_email_name = (EditText) layout.findViewById(R.id.et_email_name);
        EditText et_email_pwd = (EditText) layout.findViewById(R.id.et_email_pwd);
        EditText et_email_vercode = (EditText) layout.findViewById(R.id.et_email_vercode);
        Button bt_email_vercode = (Button) layout.findViewById(R.id.bt_email_vercode);
        Button bt_email_bind = (Button) layout.findViewById(R.id.bt_email_bind);
        bt_email_vercode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Editable emailEdit = et_email_name.getText();
                if (emailEdit != null && RegexUtils.isEmail(emailEdit.toString())) {
                    String name = emailEdit.toString();
                    startCountDownTimer(bt_email_vercode, 60);
                    startEmailCode(0, name);
                } else {
                    ToastUtils.showLong(R.string.email_toast_erroremail);
                }
            }
        });
        bt_email_bind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = et_email_name.getText().toString();
                String pwd = et_email_pwd.getText().toString();
                String vercode = et_email_vercode.getText().toString();
                if (StringUtils.isEmpty(name)) {
                    ToastUtils.showLong(R.string.email_toast_erroremail);
                    return;
                }
                if (StringUtils.isEmpty(pwd)) {
                    ToastUtils.showLong(R.string.email_toast_errorpwd);
                    return;
                }
                if (StringUtils.isEmpty(vercode)) {
                    ToastUtils.showLong(R.string.email_toast_errorvercode);
                    return;
                }
                AccountSuccessInfo info = new AccountSuccessInfo();
                info.setEmail(name);
                info.setPassword(pwd);
                info.setVercode(vercode);
                info.setSn(Contant.getSnId(HomeS1Activity.this, ""));
                new HttpPostEmailBind(HomeS1Activity.this, new EmailBindHandler(getFragmentMy()), info).toActivateForPost(0);
            }
        });
        dialog.setTitle(getResources().getString(R.string.settings_bindemail));
        dialog.setView(layout);
        // Closes any dialog still open before the new one replaces the field.
        hiddenDialog();
        mBindEmailDialog = dialog.create();
        mBindEmailDialog.show();
        Window window = mBindEmailDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay();
        // The dialog is centred with a 0.6 dim behind it and sized from dimension resources. This
        // dialog uses x500 for its height.
        params.dimAmount = 0.6f;
        params.gravity = Gravity.CENTER;
        int width = (int) getResources().getDimension(R.dimen.y600);
        int height = (int) getResources().getDimension(R.dimen.x500);
        params.width = width;
        params.height = height;
        window.setAttributes(params);
        mBindEmailDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    //我的模块邮箱重置
    public void home_my_modifypwd_onClick(View view) {
        LogsOut.v(TAG, "修改邮箱密码");
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.dialog_email_bind, null);
        EditText et_email_name = (EditText) layout.findViewById(R.id.et_email_name);
        et_email_name.setText(MySharedPreferences.getStringSec(this, "email_name1", ""));
        et_email_name.setEnabled(false);
        et_email_name.setFocusable(false);
        EditText et_email_pwd = (EditText) layout.findViewById(R.id.et_email_pwd);
        EditText et_email_vercode = (EditText) layout.findViewById(R.id.et_email_vercode);
        Button bt_email_vercode = (Button) layout.findViewById(R.id.bt_email_vercode);
        Button bt_email_bind = (Button) layout.findViewById(R.id.bt_email_bind);
        bt_email_vercode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Editable emailEdit = et_email_name.getText();
                if (emailEdit != null && RegexUtils.isEmail(emailEdit.toString())) {
                    String name = emailEdit.toString();
                    startCountDownTimer(bt_email_vercode, 60);
                    startEmailResetCode(0, name);
                } else {
                    ToastUtils.showLong(R.string.email_toast_erroremail);
                }
            }
        });
        bt_email_bind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = et_email_name.getText().toString();
                String pwd = et_email_pwd.getText().toString();
                String vercode = et_email_vercode.getText().toString();
                if (StringUtils.isEmpty(name)) {
                    ToastUtils.showLong(R.string.email_toast_erroremail);
                    return;
                }
                if (StringUtils.isEmpty(pwd)) {
                    ToastUtils.showLong(R.string.email_toast_errorpwd);
                    return;
                }
                if (StringUtils.isEmpty(vercode)) {
                    ToastUtils.showLong(R.string.email_toast_errorvercode);
                    return;
                }
                AccountSuccessInfo info = new AccountSuccessInfo();
                info.setEmail(name);
                info.setPassword(pwd);
                info.setVercode(vercode);
                info.setSn(Contant.getSnId(HomeS1Activity.this, ""));
                new HttpPostEmailReset(HomeS1Activity.this, new EmailResetHandler(getFragmentMy()), info).toActivateForPost(0);
            }
        });
        dialog.setTitle(getResources().getString(R.string.settings_function_changepwd));
        dialog.setView(layout);
        hiddenDialog();
        mBindEmailDialog = dialog.create();
        mBindEmailDialog.show();
        Window window = mBindEmailDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay();
        params.dimAmount = 0.6f;
        params.gravity = Gravity.CENTER;
        int width = (int) getResources().getDimension(R.dimen.y600);
        int height = (int) getResources().getDimension(R.dimen.x400);
        params.width = width;
        params.height = height;
        window.setAttributes(params);
        mBindEmailDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * Any earlier timer is finished first, so its button is re-enabled and relabelled; then the
     * given button is disabled for the new countdown. A time of 60 gives 60000 ms in 1000 ms
     * ticks, so the label counts down from about 59.
     */
    private void startCountDownTimer(Button button, int time) {
        if (countDownTimer != null) {
            countDownTimer.onFinish();
            countDownTimer.cancel();
        }
        button.setEnabled(false);
        countDownTimer = new CountDownTimer(time * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                LogsOut.v(TAG, "onTick()");
                // The label shows the whole seconds left by integer division. For example, 59400
                // ms shows (59).
                button.setText(getResources().getText(R.string.email_button_sendmail) + "(" + millisUntilFinished / 1000 + ")");
            }

            @Override
            public void onFinish() {
                LogsOut.v(TAG, "onFinish()");
                button.setEnabled(true);
                button.setText(R.string.email_button_sendmail);
                // Cancelling inside onFinish also covers the manual onFinish calls made before a
                // restart or a stop.
                this.cancel();
            }
        };
        countDownTimer.start();
    }

    /**
     * Finishing by hand restores the button's label and enables it. Cancelling stops any further
     * ticks.
     */
    private void stopCountDownTimer() {
        if (countDownTimer != null) {
            countDownTimer.onFinish();
            countDownTimer.cancel();
        }
    }

    /**
     * Does nothing when no dialog has been created or it is already closed, so it can be called
     * before each new dialog.
     */
    public void hiddenDialog() {
        if (mBindEmailDialog != null) {
            if (mBindEmailDialog.isShowing()) {
                mBindEmailDialog.dismiss();
            }
        }
    }

}
