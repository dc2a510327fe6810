/*
 * When opened with a url extra, binds MovieDownloadService, which starts or resumes the download;
 * the activity shows its percentage, speed and status, and the pause icon toggles it. Each service
 * callback does its UI work inside runOnUiThread. Finished files are listed from the public
 * Downloads/etvDownloadMovie folder, and tapping one sets playurl on the binding, which plays it
 * in the embedded IjkVideoView. A task repeating every second copies the player's position and
 * duration into the binding.
 */
package com.zaltatro.efile.controls.moviedownload;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.zaltatro.efile.R;
import com.zaltatro.efile.activity.BaseActivity;
import com.zaltatro.efile.activity.services.MovieDownloadService;
import com.zaltatro.efile.controls.ijk.IjkVideoView;
import com.zaltatro.efile.databinding.ActivityMoviedownloadBinding;
import com.zaltatro.efile.utils.LogsOut;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 电影下载：带 filename、url 打开时绑定 MovieDownloadService 开始（续传）下载，显示进度和速度，
 * 点暂停图标暂停/继续；列出 Downloads/etvDownloadMovie 里的文件，点一个就播放。
 */
public class MovieDownloadActivity extends BaseActivity implements MovieDownloadService.DownloadCallBack {
    private static final String TAG = "MovieDownloadActivity";
    private ActivityMoviedownloadBinding binding;
    private MovieDownloadService.DownloadBinder downloadBinder;
    /**
     * Main-looper handler that drives progressTask; onDestroy clears all of its callbacks so the
     * loop ends.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast works only because the service runs in this process and returns its own
            // binder type.
            downloadBinder = (MovieDownloadService.DownloadBinder) service;
            // Registers this activity for callbacks before the current file is shown, so no update
            // is missed after connecting.
            downloadBinder.setDownloadCallBack(MovieDownloadActivity.this);
            binding.setCurfile(downloadBinder.getCurFileInfo());
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // With the binder gone, pause taps and onProgress do nothing until the service
            // connects again.
            downloadBinder = null;
        }
    };

    /**
     * 每秒更新播放进度
     */
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            // The player is only queried once a file has been chosen for playback.
            if (binding.getPlayurl() != null) {
                binding.setProgress(binding.movieDownloadPlayer.getCurrentPosition());
                binding.setDuration(binding.movieDownloadPlayer.getDuration());
            }
            // Reschedules itself, so it runs about once a second until onDestroy removes it.
            handler.postDelayed(this, 1000);
        }
    };

    /**
     * 播放下载的文件（ActivityMoviedownloadBindingImpl 在 playurl 改变时调用）
     */
    public static void downloadMoviePlayUrl(IjkVideoView player, String url) {
        // The initial null binding value leaves the player untouched.
        if (url != null) {
            player.setVideoPath(url);
            player.start();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_moviedownload);
        // The request is not awaited: showFiles runs right after and lists nothing if the folder
        // cannot be read yet.
        if (!checkStoragePermission()) {
            requestStoragePermission();
        }
        // Without a url extra the screen only lists and plays existing files; onDestroy uses the
        // same check to decide whether to unbind.
        if (getIntent().getStringExtra("url") != null) {
            // putExtras copies all of this activity's extras, such as filename and url, into the
            // service intent.
            bindService(new Intent(this, MovieDownloadService.class).putExtras(getIntent()), connection, BIND_AUTO_CREATE);
        }
        binding.ivPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores taps until the service is connected and has a current file.
                if (downloadBinder == null || downloadBinder.getCurFileInfo() == null) {
                    return;
                }
                // Toggles on the binder's isDownloading flag; after a resume the status text
                // changes with the next onData speed update.
                if (downloadBinder.isDownloading) {
                    downloadBinder.stopDownload();
                    binding.tvStatus.setText(R.string.download_paused);
                } else {
                    downloadBinder.continueDownload();
                }
            }
        });
        binding.downloadedListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter holds bare names, so the full path is rebuilt from the download
                // folder.
                File file = new File(getDownloadDir(), (String) parent.getItemAtPosition(position));
                binding.setCurPlayFile(file);
                binding.setPlayurl(file.getAbsolutePath());
            }
        });
        showFiles();
        // Starts the once-a-second progress loop.
        handler.post(progressTask);
    }

    private static File getDownloadDir() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "etvDownloadMovie");
    }

    private void showFiles() {
        List<String> names = new ArrayList<>();
        // listFiles returns null when the folder is missing or unreadable; that case shows an
        // empty list.
        File[] files = getDownloadDir().listFiles();
        if (files != null) {
            for (File file : files) {
                names.add(file.getName());
            }
        }
        binding.downloadedListview.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }

    @Override
    public void onMessage(final String message) {
        LogsOut.v(TAG, "onMessage:" + message);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Any message is treated as the end of the current download: it is shown, the
                // current file is cleared and the list is refreshed.
                binding.tvStatus.setText(message);
                binding.setCurfile(null);
                Toast.makeText(MovieDownloadActivity.this, message, Toast.LENGTH_LONG).show();
                showFiles();
            }
        });
    }

    @Override
    public void onProgress(final int progress) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                FileInfo info = downloadBinder == null ? null : downloadBinder.getCurFileInfo();
                if (info != null && info.getLength() > 0) {
                    // Multiplying as a long avoids int overflow, e.g. progress 30,000,000 of
                    // length 60,000,000 gives 3,000,000,000 / 60,000,000 = 50%. progress must be
                    // in the same unit as length.
                    binding.tvProgress.setText((int) (progress * 100L / info.getLength()) + "%");
                }
            }
        });
    }

    @Override
    public void onFinished() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.tvProgress.setText("100%");
                binding.tvStatus.setText(R.string.download_finished);
                // Clearing curfile and listing again makes the finished file available to play.
                binding.setCurfile(null);
                showFiles();
            }
        });
    }

    @Override
    public void onData(String dataType, final String dataValue) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 速度是 字节/毫秒，即 KB/s
                binding.tvStatus.setText(getString(R.string.download_speed, Float.parseFloat(dataValue)));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing every callback stops progressTask before the player is released.
        handler.removeCallbacksAndMessages(null);
        if (downloadBinder != null) {
            // Detaches the activity so the service no longer calls into it after it is destroyed.
            downloadBinder.setDownloadCallBack(null);
        }
        if (getIntent().getStringExtra("url") != null) {
            // Guarded like the bind in onCreate, since unbinding a connection that was never bound
            // throws IllegalArgumentException.
            unbindService(connection);
        }
        binding.movieDownloadPlayer.stopPlayback();
        binding.movieDownloadPlayer.release(true);
    }
}
