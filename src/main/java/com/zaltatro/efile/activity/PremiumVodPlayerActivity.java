/*
 * Plays on-demand titles (movies, series, sport highlights) for the current live, with a hidden
 * menu layer and an inforbar layered over the player. On start it fetches the details, working
 * down the VOD server list until one answers. A 500 ms ticker on detailHandler saves the playing
 * episode's progress and draws online subtitles. The next episode is played on completion. Episode
 * changes only set the playing episode on the live, and the bound views react. Picking a related
 * or recommended title restarts this activity with that title as the current live. Requests,
 * pending runnables and the player are released in onDestroy.
 */
package com.zaltatro.efile.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.DB.news.DB_DAO;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.httppost.HttpPostMovieDetailGet;
import com.zaltatro.efile.controls.httppost.HttpPostSeriesDetailGet;
import com.zaltatro.efile.controls.adapter.PlayerRecRecyclerAdapter;
import com.zaltatro.efile.controls.httppost.HttpPostSubtitleGet;
import com.zaltatro.efile.controls.moviedownload.MovieDownloadActivity;
import com.zaltatro.efile.data.live.Category;
import com.zaltatro.efile.data.live.JsonRecAll;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.data.live.MovieDetailEp;
import com.zaltatro.efile.data.onlinesubtitle.SubtitleInfo;
import com.zaltatro.efile.data.onlinesubtitle.SubtitleUrlRequestResult;
import com.zaltatro.efile.databinding.DialogMovieInforbarBinding;
import com.zaltatro.efile.databinding.DialogMovieplayMenuLayoutBinding;
import com.zaltatro.efile.databinding.MovieDetailPlayerBinding;
import com.zaltatro.efile.utils.BuglyUtil;
import com.zaltatro.efile.utils.ListUtil;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.view.MyLoadingDialog;

import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 点播播放：当前节目（SeparateS1Product.getCurrLive）的详情和分集，播放正在播放的一集（绑定 moviePlayUrl），
 * 播完接下一集。MENU 打开播放菜单（字幕、音轨、比例、分集、收藏、加锁、下载、测速、网络字幕），
 * OK 显示信息条（5 秒后隐藏），信息条显示时 OK 暂停/播放。详情里的相关节目和推荐点击后播放。
 */
public class PremiumVodPlayerActivity extends BaseActivity implements IMediaPlayer.OnCompletionListener, IMediaPlayer.OnErrorListener {
    private static final String TAG = "PremiumVodPlayerActivity";
    private MovieDetailPlayerBinding binding;
    private DialogMovieplayMenuLayoutBinding menu;
    private DialogMovieInforbarBinding inforbar;
    private Live live;
    private HttpPostMovieDetailGet mMovieDetailGet;
    private HttpPostSeriesDetailGet mSeriesDetailGet;
    private HttpPostSubtitleGet mSubtitleGet;
    /**
     * Subtitle shift in whole seconds, moved by 1 per menu click and applied as milliseconds by
     * the ticker; starts at 0 for each activity.
     */
    private long subtitleOffset;

    /**
     * 详情的回复：what 200 成功，其他失败（离线 0 除外）换下一个点播地址再取
     */
    private final Handler detailHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            MyLoadingDialog.dismiss();
            int index = msg.getData().getInt("indexUrl");
            LogsOut.v(TAG, "详情:" + msg.what + " index=" + index);
            // 200 notifies the live so every bound view refreshes with the details. Example with
            // two VOD servers: a failure at index 0 fetches index 1, and a failure at index 1
            // shows playerror with the code. What 0 goes straight to the toast.
            if (msg.what == 200) {
                live.notifyChange();
            } else if (msg.what != 0 && index + 1 < SeparateS1Product.getLoginSuccessInfo().getUrl_vod().length) {
                getDetail(index + 1);
            } else {
                Toast.makeText(PremiumVodPlayerActivity.this, getString(R.string.playerror, msg.what), Toast.LENGTH_LONG).show();
            }
        }
    };

    private final Handler subtitleHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            LogsOut.v(TAG, "网络字幕:" + msg.what);
            // A failed download unchecks the switch; that fires the switch listener with false,
            // which clears the subtitle list.
            if (msg.what != 200) {
                menu.onlinesubtitleSwitch.setChecked(false);
                Toast.makeText(PremiumVodPlayerActivity.this, R.string.online_subtitle_fail, Toast.LENGTH_LONG).show();
            }
        }
    };

    private final Runnable hideInforbar = new Runnable() {
        @Override
        public void run() {
            inforbar.getRoot().setVisibility(View.GONE);
        }
    };

    /**
     * 每 500ms：记下播放进度，显示当前时间的字幕
     */
    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            MovieDetailEp ep = live.getPlayingMovieDetailEp();
            // Progress is saved only while playing, so a paused or stopped player doesn't
            // overwrite the last saved position.
            if (ep != null && binding.moviePlayer.isPlaying()) {
                ep.setCurrPlaybackProgress(binding.moviePlayer.getCurrentPosition());
                ep.setMaxPlaybackProgress(binding.moviePlayer.getDuration());
            }
            String text = "";
            List<SubtitleInfo> subtitles = SeparateS1Product.getSubtitleInfoList();
            if (menu.onlinesubtitleSwitch.isChecked() && subtitles != null) {
                // Example: position 12000 ms and offset 2 look up 14000 ms, and the first cue
                // whose start and end cover it is shown. With no match, or with the switch off,
                // the text is cleared.
                long pos = binding.moviePlayer.getCurrentPosition() + subtitleOffset * 1000;
                for (SubtitleInfo info : subtitles) {
                    if (info.getSubStart() <= pos && pos <= info.getSubEnd()) {
                        text = info.getSubtitle();
                        break;
                    }
                }
            }
            binding.tvSubtitle.setText(text);
            // Posted on detailHandler, so onDestroy's removeCallbacksAndMessages stops it along
            // with pending detail replies and the inforbar hide.
            detailHandler.postDelayed(this, 500);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.movie_detail_player);
        live = SeparateS1Product.getCurrLive();
        // Finishing here happens before the layers are inflated; onDestroy checks the same null
        // live before touching them.
        if (live == null) {
            finish();
            return;
        }
        menu = addHidden(R.layout.dialog_movieplay_menu_layout);
        inforbar = addHidden(R.layout.dialog_movie_inforbar);
        binding.setLive(live);
        menu.setLive(live);
        inforbar.setLive(live);
        menu.setCurrOffset(subtitleOffset);
        binding.moviePlayer.setOnCompletionListener(this);
        binding.moviePlayer.setOnErrorListener(this);
        binding.moviePlayer.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer mp) {
                MovieDetailEp ep = live.getPlayingMovieDetailEp();
                // 接着上次的进度播放
                if (ep != null && ep.getCurrPlaybackProgress() > 0) {
                    // Seeks to the saved progress each time a source is prepared; onCompletion
                    // resets it to 0 so a finished episode starts over.
                    binding.moviePlayer.seekTo((int) ep.getCurrPlaybackProgress());
                }
            }
        });
        AdapterView.OnItemClickListener episodeClick = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                playEpisode((MovieDetailEp) parent.getItemAtPosition(position));
            }
        };
        binding.movieEpGrid.setOnItemClickListener(episodeClick);
        // The detail grid and the menu's episode grid share one listener, so both lead to
        // playEpisode.
        menu.gvMenuSerialsEpisode.setOnItemClickListener(episodeClick);
        initMenu();
        initRelated();
        DB_DAO.getInstance(this).addHis(live);
        BuglyUtil.loadAppLovinAds(this);
        // Details start from the first VOD server; the ticker starts at once and runs until the
        // activity is destroyed.
        getDetail(0);
        detailHandler.post(ticker);
    }

    /**
     * 播放界面上的一层（菜单、信息条），先隐藏
     */
    private <T extends ViewDataBinding> T addHidden(int layoutId) {
        // Inflates against the root for layout params without attaching, then adds it; layers
        // added later sit on top of earlier ones.
        T layer = DataBindingUtil.inflate(getLayoutInflater(), layoutId, (ViewGroup) binding.getRoot(), false);
        ((ViewGroup) binding.getRoot()).addView(layer.getRoot());
        layer.getRoot().setVisibility(View.GONE);
        return layer;
    }

    private void getDetail(int index) {
        // Series titles use the series request; every other type uses the movie request, and both
        // answer through detailHandler.
        if (SeparateS1Product.isSeriesType(live.getType())) {
            mSeriesDetailGet = new HttpPostSeriesDetailGet(this, detailHandler, live);
            mSeriesDetailGet.toMovieDetailGetForPost(index);
        } else {
            mMovieDetailGet = new HttpPostMovieDetailGet(this, detailHandler, live);
            mMovieDetailGet.toMovieDetailGetForPost(index);
        }
    }

    /**
     * 换一集：标记正在播放的一集，绑定随之重新播放
     */
    private void playEpisode(MovieDetailEp ep) {
        if (ep == null) {
            return;
        }
        // Clears the flag on the previous episode so only one is marked as playing.
        MovieDetailEp old = live.getPlayingMovieDetailEp();
        if (old != null) {
            old.setIsPlaying(false);
        }
        ep.setIsPlaying(true);
        live.setPlayingMovieDetailEp(ep);
        menu.setLive(live);
        // Hides the detail panel so the new episode is seen full screen.
        binding.detailPanel.setVisibility(View.GONE);
    }

    /**
     * 相关节目（同一分组的节目）和推荐（电影或剧集推荐），取自已有的数据
     */
    private void initRelated() {
        // A Category with only the id set is enough for the list lookups by category.
        Category category = new Category();
        category.setId(live.getCateid());
        boolean isSeries = SeparateS1Product.isSeriesType(live.getType());
        // premiumSport titles show sport highlights from the same category; series show series,
        // and everything else shows movies.
        binding.setMoreList("premiumSport".equals(live.getType()) ? SeparateS1Product.getSportHighlightPlayListByCate(category)
                : isSeries ? SeparateS1Product.getSeriesListByCate(category) : SeparateS1Product.getMovieListByCate(category));
        JsonRecAll rec = SeparateS1Product.getRec(isSeries ? SeparateS1Product.REC_TYPE_SERIES : SeparateS1Product.REC_TYPE_MOVIE);
        binding.setRecList(rec == null ? null : rec.getList());
        // Flushes bindings at once so the lists and the recommendation adapter are in place before
        // the listeners and the adapter cast below.
        binding.executePendingBindings();
        binding.relList.setOnItemClickListener((parent, view, position, id) -> playTitle((Live) parent.getItemAtPosition(position)));
        ((PlayerRecRecyclerAdapter) binding.detailRecList.getAdapter()).setOnItemClickListener(v -> playTitle((Live) v.getTag()));
    }

    /**
     * 播放选中的节目，加锁的先解锁（解锁码 8）
     */
    private void playTitle(Live title) {
        if (title.getIsLocked()) {
            showUnlockDialog(TYPE_UNLOCK_VOD_DETAIL_PLAY, this, title);
        } else {
            // An unlocked title takes the same path as a successful unlock.
            iUnlockSuccess(TYPE_UNLOCK_VOD_DETAIL_PLAY, title);
        }
    }

    private void initMenu() {
        // Subtitle and audio track names are read from the player once, at creation.
        menu.gvMenuSubtitle.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, getSubtitles(binding.moviePlayer)));
        menu.gvMenuAudioswitch.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, getAudioLanguages(binding.moviePlayer)));
        AdapterView.OnItemClickListener trackClick = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // One listener serves both grids; the clicked grid picks the subtitle or audio
                // call, and the position is passed as the track index.
                if (parent == menu.gvMenuSubtitle) {
                    setSubtitle(binding.moviePlayer, position);
                } else {
                    setAudioSwitch(binding.moviePlayer, position);
                }
            }
        };
        menu.gvMenuSubtitle.setOnItemClickListener(trackClick);
        menu.gvMenuAudioswitch.setOnItemClickListener(trackClick);
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMenuClick(v);
            }
        };
        for (View v : new View[]{menu.tvMenuScrceenRadioFull, menu.tvMenuScrceenRadio169, menu.tvMenuScrceenRadio43, menu.tvMenuFav,
                menu.tvMenuLock, menu.tvMenuRecord, menu.tvMenuSpeedtest, menu.tvMenuFeedback, menu.onlinesubtitleMinus, menu.onlinesubtitleAdd}) {
            v.setOnClickListener(click);
        }
        menu.onlinesubtitleSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    getOnlineSubtitle();
                } else {
                    SeparateS1Product.setSubtitleInfoList(null);
                }
            }
        });
    }

    private void onMenuClick(View v) {
        if (v == menu.tvMenuScrceenRadioFull || v == menu.tvMenuScrceenRadio169 || v == menu.tvMenuScrceenRadio43) {
            // By the view names: Full maps to 0, 169 to 1 and 43 to 2.
            setScreenRate(binding.moviePlayer, v == menu.tvMenuScrceenRadioFull ? 0 : v == menu.tvMenuScrceenRadio169 ? 1 : 2);
        } else if (v == menu.tvMenuFav) {
            if (live.getIsFav()) {
                DB_DAO.getInstance(this).deleteFav(live);
            } else {
                DB_DAO.getInstance(this).addFav(live);
            }
        } else if (v == menu.tvMenuLock) {
            // Removing a lock requires the unlock dialog, and iUnlockSuccess deletes it; adding a
            // lock needs no password.
            if (live.getIsLocked()) {
                showUnlockDialog(TYPE_UNLOCK_VOD_DELETELOCK, this, live);
            } else {
                DB_DAO.getInstance(this).addLock(live);
            }
        } else if (v == menu.tvMenuRecord) {
            startDownload();
        } else if (v == menu.tvMenuSpeedtest) {
            startActivity(new Intent(this, SpeedTestActivity.class));
        } else if (v == menu.tvMenuFeedback) {
            showSelectDialog(TYPE_DIALOG_INFORBAR_FEEDBACK, null, null);
        } else {
            // Only the two offset buttons reach this branch among the listed views, so each click
            // shifts the offset by one second.
            subtitleOffset += v == menu.onlinesubtitleAdd ? 1 : -1;
            menu.setCurrOffset(subtitleOffset);
        }
    }

    /**
     * 下载正在播放的一集（MovieDownloadActivity 绑定下载服务）
     */
    private void startDownload() {
        MovieDetailEp ep = live.getPlayingMovieDetailEp();
        // With no playing episode there is nothing to download, so the click is ignored.
        if (ep == null) {
            return;
        }
        String prefix = SeparateS1Product.isSeriesType(live.getType()) ? "series" : "movie";
        Intent intent = new Intent(this, MovieDownloadActivity.class);
        // Example: title "A", episode id 12 and format "mp4" give "A12.mp4".
        intent.putExtra("filename", live.getTitle() + ep.getId() + "." + ep.getFormat());
        // Sport highlights download the episode's own link; other types build the URL from the
        // series or movie prefix with the episode id and format.
        intent.putExtra("url", "premiumSport".equals(live.getType()) ? ep.getLink() : SeparateS1Product.getMoviePlayUrlById(prefix, ep.getId(), ep.getFormat()));
        startActivity(intent);
    }

    /**
     * 网络字幕：详情里的字幕地址（zip），编码按详情里的语言
     */
    private void getOnlineSubtitle() {
        String url = live.getSubtitle();
        // A title with no subtitle URL turns the switch back off at once; that fires the listener
        // again with false.
        if (url == null || url.length() == 0) {
            menu.onlinesubtitleSwitch.setChecked(false);
            Toast.makeText(this, R.string.online_subtitle_fail, Toast.LENGTH_LONG).show();
            return;
        }
        JsonObject body = new JsonObject();
        // A relative subtitle path is prefixed with the first VOD server.
        body.addProperty("url", url.startsWith("http") ? url : SeparateS1Product.getLoginSuccessInfo().getUrl_vod()[0] + url);
        JsonObject result = new JsonObject();
        result.addProperty("language", live.getLanguage());
        result.add("body", body);
        // Builds {"language": ..., "body": {"url": ...}} and turns it into the request object
        // through Gson.
        mSubtitleGet = new HttpPostSubtitleGet(this, subtitleHandler, new Gson().fromJson(result, SubtitleUrlRequestResult.class));
        mSubtitleGet.toSubtitleGetForPost(0);
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        List<MovieDetailEp> eps = live.getEpMap();
        MovieDetailEp ep = live.getPlayingMovieDetailEp();
        if (ep != null) {
            // Resetting progress keeps onPrepared from seeking to the end when this episode is
            // played again.
            ep.setCurrPlaybackProgress(0);
        }
        // Example: with 3 episodes, finishing index 1 gives next 2, which plays; finishing index 2
        // gives 3, which stops. An episode not in the list gives indexOf -1, so next is 0, which
        // also stops.
        int next = ListUtil.isEmpty(eps) ? -1 : eps.indexOf(ep) + 1;
        if (next > 0 && next < eps.size()) {
            playEpisode(eps.get(next));
        }
    }

    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        showErrorTipsDialog(this, live.getId(), live.getTitle(), extra + "");
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isShowMenu = menu != null && menu.getRoot().getVisibility() == View.VISIBLE;
        // MENU toggles the menu; BACK only closes it. Opening the menu also hides the detail
        // panel.
        if (keyCode == KeyEvent.KEYCODE_MENU || (keyCode == KeyEvent.KEYCODE_BACK && isShowMenu)) {
            if (!isShowMenu) {
                binding.detailPanel.setVisibility(View.GONE);
            }
            menu.getRoot().setVisibility(isShowMenu ? View.GONE : View.VISIBLE);
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) {
            MovieDetailEp ep = live.getPlayingMovieDetailEp();
            // OK toggles pause only when the inforbar is already showing; the first press only
            // shows the bar.
            if (inforbar.getRoot().getVisibility() == View.VISIBLE && ep != null) {
                // 跟随播放器的实际状态：播放中则暂停，否则继续播放
                boolean isPlaying = binding.moviePlayer.isPlaying();
                if (isPlaying) {
                    binding.moviePlayer.pause();
                } else {
                    binding.moviePlayer.start();
                }
                ep.setIsPlaying(!isPlaying);
            }
            inforbar.getRoot().setVisibility(View.VISIBLE);
            detailHandler.removeCallbacks(hideInforbar);
            // Each OK restarts the 5-second hide timer.
            detailHandler.postDelayed(hideInforbar, 5000);
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK && binding.detailPanel.getVisibility() != View.VISIBLE) {
            binding.detailPanel.setVisibility(View.VISIBLE);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void iUnlockSuccess(int type, Object obj) {
        if (type == TYPE_UNLOCK_VOD_DELETELOCK) {
            DB_DAO.getInstance(this).deleteLock(live);
        } else if (type == TYPE_UNLOCK_VOD_DETAIL_PLAY) {
            // Restarts this screen for the chosen title, since the layers, bindings and requests
            // are all tied to the current live read in onCreate.
            SeparateS1Product.setCurrLive((Live) obj);
            startActivity(new Intent(this, PremiumVodPlayerActivity.class));
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (live == null) {
            return;
        }
        // Removes the ticker, the inforbar hide and any pending detail replies before requests and
        // the player are released.
        detailHandler.removeCallbacksAndMessages(null);
        if (mMovieDetailGet != null) {
            mMovieDetailGet.clear();
        }
        if (mSeriesDetailGet != null) {
            mSeriesDetailGet.clear();
        }
        if (mSubtitleGet != null) {
            mSubtitleGet.clear();
        }
        binding.moviePlayer.stopPlayback();
        binding.moviePlayer.release(true);
    }
}
