/*
 * Shows a 20-second reminder for a subscribed programme and then switches playback to that
 * programme's live channel. The EpgData passed in the intent supplies the live id. One
 * CountDownTimer rewrites the tip text each second. When it finishes, or when OK is pressed, the
 * matching live channel is set as current through SeparateS1Product and IJKPlayerS1Activity is
 * started. Cancel, OK, the timer's own finish and onDestroy all cancel the shared timer, so it
 * cannot fire after this screen closes.
 */
package com.zaltatro.efile.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.databinding.ActivityAppointmerntBinding;

import java.util.Locale;

public class AppointmentActivity extends BaseActivity {
    /**
     * Holds the timer started in onCreate so that every exit path can stop it.
     */
    private ActivityAppointmerntBinding binding;
    private CountDownTimer mTimer;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_appointmernt);
        EpgData bean = getIntent().getParcelableExtra("EpgSubscribeBean");
        startDownTimer(bean);
        binding.btCancel.setOnClickListener(v -> {
            if (mTimer != null) {
                mTimer.cancel();
            }
            finish();
        });

        binding.btOk.setOnClickListener(v -> {
            if (bean != null) {
                // The current live channel must be set before the player is started, because the
                // player is started with an empty intent.
                SeparateS1Product.setCurrLive(SeparateS1Product.getLiveByLiveId(bean.getLiveId()));
                Intent intent = new Intent();
                intent.setClass(this, IJKPlayerS1Activity.class);
                startActivity(intent);
                if (mTimer != null) {
                    mTimer.cancel();
                }
            }
            // The screen finishes even with no EpgData, so OK always dismisses the reminder.
            finish();
        });
    }

    @Override
    protected void onDestroy() {
        if (mTimer != null) {
            mTimer.cancel();
        }
        // Cancelling before super.onDestroy stops a pending tick from writing to the binding of a
        // destroyed screen.
        super.onDestroy();
    }

    private void startDownTimer(EpgData bean) {
        mTimer = new CountDownTimer(20000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The seconds shown are the whole seconds left minus one; for example, 15400 ms
                // left gives 15 - 1 = 14.
                binding.tvTips.setText(String.format(Locale.US, AppointmentActivity.this.getString(R.string.epg_subscribe_msg), SeparateS1Product.getLiveByLiveId(bean.getLiveId()).getTitle(), (millisUntilFinished / 1000) - 1));
            }

            @Override
            public void onFinish() {
                //倒计时结束
                SeparateS1Product.setCurrLive(SeparateS1Product.getLiveByLiveId(bean.getLiveId()));
                Intent intent = new Intent();
                intent.setClass(AppointmentActivity.this, IJKPlayerS1Activity.class);
                startActivity(intent);
                // Cancelling here also stops any further tick before the screen finishes.
                cancel();
                finish();
            }
        }.start();
    }
}
