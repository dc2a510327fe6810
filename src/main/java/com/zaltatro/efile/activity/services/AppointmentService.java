/*
 * Schedules a pop-up for the earliest upcoming booked programme stored in the local database, then
 * chains itself to handle the remaining bookings. Each start command cancels the pending timer and
 * calls setSubscribe. setSubscribe deletes bookings whose start time has passed and arms one
 * RxJava timer for the first future booking in the sorted list. When that timer fires, sendMessage
 * opens AppointmentActivity, deletes the booking and starts the service again, so the next booking
 * gets its timer on the following start command.
 */
package com.zaltatro.efile.activity.services;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.zaltatro.efile.activity.AppointmentActivity;
import com.zaltatro.efile.controls.DB.news.DB_DAO;
import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.utils.ListUtil;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.SortUtils;
import com.safedk.android.utils.Logger;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

public class AppointmentService extends Service {
    private static final String TAG = "AppointmentService:wqm";
    /**
     * Holds only the one pending timer, and each new schedule overwrites it, so it must be
     * unsubscribed before setSubscribe runs again, as onStartCommand does.
     */
    private Subscription subscription;

    public static void startActivityFrom(Service service, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Service;->startActivity(Landroid/content/Intent;)V");
        // A null intent is dropped instead of being passed to startActivity.
        if (intent == null)
            return;
        service.startActivity(intent);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        LogsOut.v(TAG, "onBind()");
        // Returning null means the service cannot be bound and runs only through startService.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogsOut.v(TAG, "onCreate");
    }

    @SuppressLint("WrongConstant")
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogsOut.v(TAG, "onStartCommand");
        // Cancels any timer left from an earlier start; otherwise an older timer and the new one
        // could both fire for the same booking.
        unSubscribe(subscription);
        setSubscribe();
        // With START_NOT_STICKY the system does not restart the service after killing the process,
        // so bookings wait in the database until the next explicit start.
        return Service.START_NOT_STICKY;
    }


    /**
     * 【预约节目】预约时间定时器使用Rxjava
     */
    public void setSubscribe() {
        List<EpgData> allSubList = DB_DAO.getInstance(this).getAllSubList();
        if (!ListUtil.isEmpty(allSubList)) {
            SortUtils.sortEpgTimeList(allSubList);
            for (int i = 0; i < allSubList.size(); i++) {
                try {
                    final EpgData epgData = allSubList.get(i);
                    // getStart is in seconds and is scaled to milliseconds before the current time
                    // is subtracted; a start of 120 s with the clock at 60,000 ms gives a delay of
                    // 60,000 ms.
                    long time = epgData.getStart() * 1000L - System.currentTimeMillis();

                    LogsOut.v(TAG, "预约时间比较：" + time);
                    // A negative delay means the programme has already begun, so the booking is
                    // deleted and the loop moves on to the next entry.
                    if (time < 0) {
                        DB_DAO.getInstance(this).deleteSubtime(epgData);
                    } else {
                        final Intent intent = new Intent("com.zaltatro.Appointment");
                        intent.putExtra("EpgSubscribeBean", epgData);
                        subscription = Observable.timer(time, TimeUnit.MILLISECONDS)
                                .subscribe(new Action1<Long>() {
                                    @Override
                                    public void call(Long aLong) {
                                        sendMessage(intent, epgData);
                                    }
                                });
                        // Stops after arming the first future booking, so later bookings are
                        // scheduled one at a time as each timer fires and restarts the service.
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogsOut.e(TAG, "onStartCommand-" + e.getMessage());
                }
            }
        }
    }

    private void unSubscribe(Subscription subscription) {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unSubscribe(subscription);
        LogsOut.v(TAG, "onDestroy");
    }

    private void sendMessage(Intent intent, EpgData epgSubscribeBean) {
        LogsOut.v(TAG, "启动预约弹框");
        Intent intent2 = new Intent(this, AppointmentActivity.class);
        intent2.putExtra("EpgSubscribeBean", epgSubscribeBean);
        // Required because the activity is started from a service context rather than from an
        // activity.
        intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivityFrom(this, intent2);
        // The booking is deleted only after the pop-up is launched, so it is not shown twice; the
        // restart then schedules the next remaining booking.
        DB_DAO.getInstance(this).deleteSubtime(epgSubscribeBean);
        startService(new Intent(this, AppointmentService.class));
    }


}
