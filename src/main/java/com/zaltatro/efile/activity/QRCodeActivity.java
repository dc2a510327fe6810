/*
 * Shows a login QR address that carries an encrypted token and the current time, and rebuilds it
 * every ten minutes while the activity is visible. onCreate fills the tip text, sets the QR
 * through setQr and starts a 600-second CountDownTimer. When the timer finishes, it sets the QR
 * again and starts a new timer of the same length. getQrUrl is package-private static, so it needs
 * no instance and builds the address from the update info.
 */
package com.zaltatro.efile.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.StringUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.update.GetServerUrl;
import com.zaltatro.efile.databinding.ActivityMainQrcodeBinding;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.LogsOut;

import java.util.Locale;

public class QRCodeActivity extends Activity {
    private static final String TAG = "QRCodeActivity";
    private ActivityMainQrcodeBinding mainQrcodeBinding;
    CountDownTimer countDownTimer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainQrcodeBinding = DataBindingUtil.setContentView(this, R.layout.activity_main_qrcode);

        // Locale.US keeps the formatting the same on every device locale; the app name is the
        // format argument.
        String tips2 = String.format(Locale.US, getString(R.string.settings_qrcode_right_tip2), getString(R.string.app_name));
        mainQrcodeBinding.qrcodeRightTvTip2.setText(tips2);
        setQr();
        startCountDownTimer(600);
    }


    private void setQr() {
        // The QR is set only when there is an address; otherwise the binding keeps its previous URL.
        String qrurl = getQrUrl(this);
        if (qrurl != null) {
            mainQrcodeBinding.setCurrUrl(qrurl);
        }
    }

    /**
     * 分享登录的地址，没有更新信息或 qrurl 时为 null（电视模式的菜单也用）
     */
    static String getQrUrl(Context context) {
        // The plain text is the token, a semicolon and the current time in whole seconds, so
        // builds made in different seconds differ.
        String tmp = SeparateS1Product.getToken() + ";" + (System.currentTimeMillis() / 1000);
        LogsOut.v(TAG, "id加密前");
        String token_encode = Contant.encryptQ(tmp);
        LogsOut.v(TAG, "id加密后：" + token_encode);
        if (GetServerUrl.getUpdateInfo() != null) {
            String qrurl = GetServerUrl.getUpdateInfo().getQrurl();
            if (!StringUtils.isEmpty(qrurl)) {
                // For a store address the package name is also added as id: with qrurl U and
                // encrypted value E the result is U?lid=E&id= plus the package name, otherwise
                // just U?lid=E.
                if (qrurl.contains("play.google.com")) {
                    qrurl = qrurl + "?lid=" + token_encode + "&id=" + context.getPackageName();
                    return qrurl;
                } else {
                    return qrurl + "?lid=" + token_encode;
                }
            }
        }
        return null;
    }

    private void startCountDownTimer(final int times) {
        // Cancelling any earlier timer first keeps only one countdown running at a time.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        // With 600 passed this counts 600000 ms, ticking every 1000 ms; onTick only logs, and the
        // real work is done in onFinish.
        countDownTimer = new CountDownTimer(times * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                LogsOut.v(TAG, "onTick()");
            }

            @Override
            public void onFinish() {
                LogsOut.v(TAG, "onFinish()");
                refreshQr(QRCodeActivity.this);
                restartCountDown(QRCodeActivity.this, times);
            }
        };
        countDownTimer.start();
    }

    /**
     * These static helpers call the instance methods on the given activity; onFinish uses them to
     * refresh the QR and start the next countdown.
     */
    static void refreshQr(QRCodeActivity qrcodeActivity) {
        qrcodeActivity.setQr();
    }

    static void restartCountDown(QRCodeActivity qrcodeActivity, int times) {
        qrcodeActivity.startCountDownTimer(times);
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The timer was cancelled in onStop; refresh the QR and start it again.
        setQr();
        startCountDownTimer(600);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void stopCountDownTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Cancelling here keeps onFinish from running after the activity stops; onCreate and
        // onRestart start the timer.
        stopCountDownTimer();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
