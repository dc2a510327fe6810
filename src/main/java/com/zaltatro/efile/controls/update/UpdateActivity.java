/*
 * Shows the new version, a horizontal progress bar, a percent label and a hide button, and starts
 * UpdateService to run the download. It gets no progress callbacks; every 300 ms it polls the
 * UpdateInfo from GetServerUrl and closes itself once the received size reaches the total.
 */
package com.zaltatro.efile.controls.update;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.zaltatro.efile.R;
import com.zaltatro.efile.databinding.DialogUpdateBinding;
import com.zaltatro.efile.utils.LogsOut;

/**
 * 升级界面：显示新版本说明（loadUpdateText 按";"分行），由 UpdateService 用 HttpPostUpdate 下载，这里显示进度。
 * 隐藏后下载在后台继续。
 */
public class UpdateActivity extends Activity {
    private static final String TAG = "UpdateActivity";
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ProgressBar progressBar;
    private TextView tvPercent;

    private final Runnable refresh = new Runnable() {
        @Override
        public void run() {
            // Reads the same UpdateInfo that the download writes its sizes into.
            UpdateInfo info = GetServerUrl.getUpdateInfo();
            long max = info.getUpdateSizeMax();
            long curr = info.getUpdateSizeCurr();
            // Long arithmetic keeps curr * 100 from overflowing, e.g. 5,000,000 of 20,000,000
            // bytes gives 25. Skipped until the total is known.
            if (max > 0) progressBar.setProgress((int) (curr * 100 / max));
            if (info.getUpdateSizePer() != null) tvPercent.setText(info.getUpdateSizePer());
            // Once complete, polling stops and the screen closes; UpdateService opens the
            // installer.
            if (max > 0 && curr >= max) {
                LogsOut.v(TAG, "下载完成");
                finish();
                return;
            }
            handler.postDelayed(this, 300);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogUpdateBinding binding = DataBindingUtil.setContentView(this, R.layout.dialog_update);
        UpdateInfo info = GetServerUrl.getUpdateInfo();
        binding.setUpdateInfo(info);
        LinearLayout box = binding.updateBox;
        TextView tvInfo = new TextView(this);
        tvInfo.setText(getString(R.string.update_new_version, String.valueOf(info.getVersion())));
        // Index 0 puts the version line above the layout's existing content.
        box.addView(tvInfo, 0);
        progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        box.addView(progressBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        tvPercent = new TextView(this);
        box.addView(tvPercent);
        Button btnHide = new Button(this);
        btnHide.setText(R.string.update_hide);
        // Hiding only closes this screen; the started service keeps downloading.
        btnHide.setOnClickListener(v -> finish());
        box.addView(btnHide);

        // Started rather than bound, so the download outlives this activity.
        startService(new Intent(this, UpdateService.class));
        handler.post(refresh);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops polling once the activity is gone.
        handler.removeCallbacks(refresh);
    }
}
