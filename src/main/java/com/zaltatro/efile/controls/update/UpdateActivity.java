package com.zaltatro.efile.controls.update;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaltatro.efile.R;
import com.zaltatro.efile.utils.LogsOut;

/**
 * 升级界面：显示新版本说明，由 UpdateService 用 HttpPostUpdate 下载，这里显示进度。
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
            UpdateInfo info = GetServerUrl.getUpdateInfo();
            long max = info.getUpdateSizeMax();
            long curr = info.getUpdateSizeCurr();
            if (max > 0) progressBar.setProgress((int) (curr * 100 / max));
            if (info.getUpdateSizePer() != null) tvPercent.setText(info.getUpdateSizePer());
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
        RelativeLayout root = (RelativeLayout) getLayoutInflater().inflate(R.layout.dialog_update, null);
        LinearLayout box = new LinearLayout(this);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER_HORIZONTAL);
        box.setPadding(48, 48, 48, 48);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        root.addView(box, lp);

        UpdateInfo info = GetServerUrl.getUpdateInfo();
        TextView tvInfo = new TextView(this);
        String description = info.getDescription() == null ? "" : "\n" + info.getDescription();
        tvInfo.setText(getString(R.string.update_new_version, String.valueOf(info.getVersion())) + description);
        box.addView(tvInfo);
        progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        box.addView(progressBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        tvPercent = new TextView(this);
        box.addView(tvPercent);
        Button btnHide = new Button(this);
        btnHide.setText(R.string.update_hide);
        btnHide.setOnClickListener(v -> finish());
        box.addView(btnHide);
        setContentView(root);

        startService(new Intent(this, UpdateService.class));
        handler.post(refresh);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(refresh);
    }
}
