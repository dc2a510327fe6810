/*
 * Sends a keep-alive request on a repeating timer while the service runs. Each start command
 * restarts a Timer whose task, when the device has a connection, replaces the previous
 * HttpPostKeepAlive and posts a new request through a KeepAliveHandler. Results return through the
 * IKeepAlive callbacks: a success fetches live data for the returned category, and the listed
 * failure codes show a toast. A screen-off broadcast stops the service, and onDestroy takes the
 * same lock as the timer task so that no new request starts after teardown.
 */
package com.zaltatro.efile.activity.services;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.handler.KeepAliveHandler;
import com.zaltatro.efile.controls.httppost.HttpPostCategoryLiveGet;
import com.zaltatro.efile.controls.httppost.HttpPostKeepAlive;
import com.zaltatro.efile.controls.interfaces.IKeepAlive;
import com.zaltatro.efile.data.live.Category;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.MySharedPreferences;
import com.zaltatro.efile.utils.NetworkUtil;

import java.util.Timer;
import java.util.TimerTask;

public class RenewalService extends Service implements DtvMsgWhat,IKeepAlive {
    private static final String TAG = "RenewalService:wqm";
    HttpPostKeepAlive mHttpPostRenewal = null;
    /**
     * Set under the service lock in onDestroy and checked under the same lock by the timer task,
     * so a tick that races with destruction does not create a new request.
     */
    private boolean mDestroyed = false;
    /**
     * Binding only hands back the service instance; the timer is started by onStartCommand, not by
     * binding.
     */
    private MyBinder binder = new MyBinder();

    public class MyBinder extends Binder {

        public RenewalService getService() {
            LogsOut.v(TAG, "获得本服务");
            return RenewalService.this;
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        LogsOut.v(TAG, "onBind()");
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogsOut.v(TAG, "onCreate()");
        if (netReceiver != null) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            // Only screen-off broadcasts reach netReceiver; it is unregistered again in onDestroy.
            this.registerReceiver(netReceiver, filter);
        }
    }

    @SuppressLint("WrongConstant")
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogsOut.v(TAG, "onStartCommand()");
        startTimer();
        // With START_NOT_STICKY the timer is not restored if the system kills the process.
        return Service.START_NOT_STICKY;
    }


    @Override
    public boolean onUnbind(Intent intent) {
        LogsOut.v(TAG, "onUnbind()");
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogsOut.v(TAG, "onDestroy()");
        // Uses the same monitor as the timer task, so a request already being created finishes
        // before mDestroyed is set and its client is cleared.
        synchronized (this) {
            mDestroyed = true;
            if (mHttpPostRenewal != null) {
                mHttpPostRenewal.clear();
                mHttpPostRenewal = null;
            }
        }
        stopTimer();

        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered, and that exception is swallowed here.
            if (netReceiver != null) {
                unregisterReceiver(netReceiver);
            }
        } catch (Exception e) {}
    }


    @Override
    public void keepAliveSuccess(Category currentEpgCategory) {
        LogsOut.v(TAG,"保活成功:"+currentEpgCategory);
        if(currentEpgCategory!=null){
            // A non-null category from a successful keep-alive triggers a live data request for
            // it; a null category does nothing more.
            HttpPostCategoryLiveGet httpGet = new HttpPostCategoryLiveGet(RenewalService.this, null, currentEpgCategory);
            httpGet.toLiveGetForPostV4(0);

        }
    }

    @Override
    public void keepAliveFail(int focus, int keepErrCode) {
        LogsOut.v(TAG, "保活失败,index=" + focus + ";error=" + keepErrCode);
        // No toast is shown when there is no login info or no account URL.
        if (SeparateS1Product.getLoginSuccessInfo() == null ||
                SeparateS1Product.getLoginSuccessInfo().getUrl_account() == null) {
            return;
        }
        String message = null;
        // Only codes 400, 431, 460, 461, 464, 465 and 468 produce a message. Any other code is
        // logged and shows nothing.
        switch (keepErrCode) {
            case 400:
                message = getString(R.string.keepalive_error_400);
                Integer.valueOf(getString(R.string.error_code)).intValue();
                break;
            case 431:
                message = getString(R.string.keepalive_error_431);
                Integer.valueOf(getString(R.string.error_code)).intValue();
                break;
            case 460:
                message = getString(R.string.keepalive_error_460);
                Integer.valueOf(getString(R.string.error_code)).intValue();
                break;
            case 461:
                message = getString(R.string.keepalive_error_461);
                Integer.valueOf(getString(R.string.error_code)).intValue();
                break;
            case 464:
                message = getString(R.string.keepalive_error_464);
                Integer.valueOf(getString(R.string.error_code)).intValue();
                break;
            case 465:
                message = getString(R.string.keepalive_error_465);
                Integer.valueOf(getString(R.string.error_code)).intValue();
                break;
            case 468:
                message = getString(R.string.keepalive_error_468);
                Integer.valueOf(getString(R.string.error_code)).intValue();
                break;
            default:
                break;
        }
        if (message != null) ToastUtils.showShort(message);
    }

    @Override
    public void networkError() {

    }

    TimerTask task;
    Timer timer;

    public void startTimer() {
        LogsOut.v(TAG, "定时器()------------------------");
        // Cancels the previous timer and task first. A cancelled TimerTask cannot be scheduled
        // again, so a new task has to be built.
        stopTimer();
        timer = new Timer();
        final KeepAliveHandler handler = new KeepAliveHandler(this);
        // After stopTimer, task is always null here, so a fresh task is created on every call.
        if (task == null) {
            task = new TimerTask() {

                @Override
                public void run() {
                    LogsOut.v(TAG, "定时器：保活" + System.currentTimeMillis());
                    // Runs on the Timer's own background thread. Without a connection the tick is
                    // skipped and no request is sent.
                    boolean isConnectingToInternet = NetworkUtil.isConnectingToInternet(RenewalService.this);
                    if (isConnectingToInternet) {
                        synchronized (RenewalService.this) {
                            if (mDestroyed) {
                                return;
                            }
                            // The previous keep-alive client is cleared before it is replaced, so
                            // only the newest request's client is kept.
                            if (mHttpPostRenewal != null) {
                                mHttpPostRenewal.clear();
                                mHttpPostRenewal = null;
                            }
                            mHttpPostRenewal = new HttpPostKeepAlive(RenewalService.this, handler);
                            mHttpPostRenewal.toRenewalForPostV4(0);
                        }
                    } else {
                        LogsOut.v(TAG, "保活：无网络");
                    }

                }
            };
        }
        if (timer != null && task != null) {
            // The interval is in seconds from shared preferences, with a default of 60. The first
            // tick runs at once and then repeats every 60,000 ms. Timer.schedule throws
            // IllegalArgumentException if a stored value makes the period zero or negative.
            int duration_aut = MySharedPreferences.getIntValue(this, "duration_aut", 60);
            LogsOut.v(TAG, "启动定时器：保活时间间隔：" + duration_aut);
            timer.schedule(task, 0, duration_aut * 1000);
        }
    }

    public void stopTimer() {
        LogsOut.v(TAG, "定时器：关闭()------------------");
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (task != null) {
            task.cancel();
            task = null;
        }
    }

    private BroadcastReceiver netReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            intent.getAction();
            LogsOut.v(TAG, "屏幕关闭");
            // Stopping the service runs onDestroy, which cancels the timer and releases the
            // receiver. SeparateS1Product.clear(true) is then called.
            stopSelf();
            SeparateS1Product.clear(true);
        }
    };

}
