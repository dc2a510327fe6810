/*
 * Measures network speed in two phases, started by a button: first a download from the host of the
 * current live stream, then a download from a public speed-test server, picked as the one with the
 * lowest ping. Background work posts numbered messages to mhandle instead of touching views; this
 * covers OkHttp callbacks, the CountDownTimer or TimerTask, the ping threads and the public
 * worker. The handler updates the arc gauges and records samples in mlist. On a phase's final
 * message it either starts the public phase or marks the test finished. Shared fields carry phase
 * state: testFlag picks the gauge, isTestEnd gates the button and stops chaining, isOnceTestEnd
 * breaks download read loops, and isdownloaded tells the timers the body is complete. The public
 * phase fetches a server list the first time it runs and pings every entry on its own thread; a
 * synchronized counter lets the last ping to finish choose the server.
 */
package com.zaltatro.efile.activity;

import android.net.TrafficStats;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.utils.okhttp.ProgressHelper;
import com.zaltatro.efile.utils.okhttp.ProgressUIListener;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.data.live.Stream;
import com.zaltatro.efile.speedtest.PublicSpeedtestWorker;
import com.zaltatro.efile.speedtest.PublicTestPoint;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.okhttp.OkHttpUtils;
import com.zaltatro.efile.view.ArcView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class SpeedTestActivity extends BaseActivity {
    private final String TAG = "SpeedTestActivity";
    private Button mbtstart;
    private TextView mtvmsg, mtvping, mtvjitter;
    private ArcView mArvViewDl, mArvViewUl, mArvViewNetDl;
    private List<Long> mlist = new ArrayList<Long>();
    /**
     * True while idle; the button only starts a run when it is true. It is set false at start and
     * true on finish or pause, and the what=2 handler returns early when it is true, so no further
     * phase is chained after a pause.
     */
    private boolean isTestEnd = true;
    /**
     * The download read loops break as soon as this is true. The what=2 handler and onPause set
     * it; each onResponse clears it before reading.
     */
    private boolean isOnceTestEnd = false;
    /**
     * Defaults to the configured host, then onCreate replaces it with the host of the live
     * stream's play URL when one can be parsed.
     */
    private String ipAddr;
    private String portAddr;
    private TextView tv_name;
    private TextView tv_bitrate;
    private Live live;

    // 1 = download test; 2 = upload test; 3 = public network download test
    private int testFlag;
    /**
     * Tick count for NetSpeedTask, reset at each phase start; the task takes samples on ticks 1 to
     * 15 and ends on tick 16.
     */
    private int mtime;
    private NetSpeedTask mTaskNetSpeed;
    private Timer mTimerNetSpeed;
    CountDownTimer mCountDownTimer;
    /**
     * Set once the measured download has fully arrived (or on pause); both timers then post a
     * final result on their next tick instead of another sample.
     */
    private boolean isdownloaded;
    /**
     * Written by the ping thread and read by the handler on message 3, so the thread sets them
     * before posting.
     */
    private int ping;
    private int jitter;
    /**
     * Built with no looper argument, so it binds to the thread that constructs the activity; every
     * background callback hands its results here to reach the views.
     */
    private Handler mhandle = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Message 1 is a live sample: it is appended to mlist, so getAverage can
                    // average it later, and shown on the gauge for the current phase.
                    long speed = Long.parseLong(msg.obj.toString());
                    mlist.add(speed);
                    if (testFlag == 1) {
                        mArvViewDl.setValue(speed);
                    } else if (testFlag == 2) {
                        mArvViewUl.setValue(speed);
                    } else if (testFlag == 3) {
                        mArvViewNetDl.setValue(speed);
                    }
                    break;
                case 2:
                    // Message 2 is a phase's final value, either a measured speed or the result of
                    // getAverage.
                    long finalspeed = Long.parseLong(msg.obj.toString());
                    if (testFlag == 1) {
                        mArvViewDl.setValue(finalspeed);
                    } else if (testFlag == 2) {
                        mArvViewUl.setValue(finalspeed);
                    } else if (testFlag == 3) {
                        mArvViewNetDl.setValue(finalspeed);
                    }
                    // Raising this breaks any download read loop still running for the phase that
                    // just ended.
                    isOnceTestEnd = true;
                    if (isTestEnd) {
                        return;
                    }
                    // Only the first phase chains on: a server download (flag 1) is followed by
                    // the public download (flag 3). The other flags end the run.
                    if (testFlag == 1) {
                        startNetSpeedTestDl();
                    } else if (testFlag == 2) {
                        isTestEnd = true;
                        mtvmsg.setText(R.string.testfinish);
                    } else if (testFlag == 3) {
                        isTestEnd = true;
                        mtvmsg.setText(R.string.testfinish);
                    }
                    break;
                case 3:
                    // Message 3 carries no payload; the values come from the fields set by the
                    // ping thread.
                    mtvping.setText(ping + " ms");
                    mtvjitter.setText(jitter + " ms");
                    break;
                case 4:
                    // Message 4 ends the run. It is sent when the public server list cannot be
                    // fetched and when the public worker reports its end.
                    isTestEnd = true;
                    mtvmsg.setText(R.string.testfinish);
                    break;
                case 5:
                    // Message 5 means every public server has been pinged and the download against
                    // the chosen one is starting.
                    mtvmsg.setText(R.string.network_speed_testing);
                    break;

            }
        }
    };

    List<PublicTestPoint> pubServerList = new ArrayList<>();//所有的测试点
    PublicTestPoint curSelTestPoint;//ping值最小的测试点


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.speedtest);
        ipAddr = getString(R.string.speedtest_host);
        portAddr = getString(R.string.speedtest_port);
        live = SeparateS1Product.getCurrLive();
        initView();
        initListener();
        if (live != null) {
            String videopath = live.getUrlPlay();
            if (videopath != null) {
                String[] tmp = videopath.split("//");
                if (tmp != null && tmp.length > 1) {
                    tmp = tmp[1].split("[:/]");
                    if (tmp != null && tmp.length > 0) {
                        ipAddr = tmp[0];
                    }
                }
            }
        }
        LogsOut.v(TAG, "播放地址:" + ipAddr + ";" + portAddr);
    }


    private void initListener() {
        mbtstart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click while a run is in progress is ignored.
                if (isTestEnd) {
                    isTestEnd = false;
                    mlist.clear();
                    mtvmsg.setText(R.string.start_testing_wait);
                    mtime = 0;
                    isdownloaded = false;
                    testFlag = 1;
                    // Both download gauges and the ping and jitter labels are cleared, so nothing
                    // from an earlier run stays on screen.
                    mArvViewDl.setValue(0);
                    mArvViewNetDl.setValue(0);
                    mtvping.setText(".");
                    mtvjitter.setText(".");
                    startSpeedTestDl();
                }
            }
        });
    }


    private void initView() {
        mbtstart = (Button) findViewById(R.id.bt_start);
        mtvmsg = (TextView) findViewById(R.id.tv_msg);
        mArvViewDl = (ArcView) findViewById(R.id.speedbardl);
        mArvViewUl = (ArcView) findViewById(R.id.speedbarul);
        mtvping = (TextView) findViewById(R.id.tv_pingvalue);
        mtvjitter = (TextView) findViewById(R.id.tv_jitter);
        mArvViewNetDl = (ArcView) findViewById(R.id.netspeed_dl);
        tv_name = findViewById(R.id.tv_name);
        tv_bitrate = findViewById(R.id.tv_bitrate);
        if (live != null) {
            tv_name.setText(live.getTitle());
            List<Stream> streams = live.getStream();
            if (streams != null && streams.size() > 0 && streams.get(0).getBitrate() > 0) {
                tv_bitrate.setText(streams.get(0).getBitrate() + " kb/s");
            } else {
                tv_bitrate.setText(getResources().getString(R.string.TrackType_unknown));
            }
        }
    }

    /**
     * Timer-thread sampler, used only by testDownlowdtype1: once a second it turns the change in
     * device byte counters into a rate and posts it as message 1.
     */
    class NetSpeedTask extends TimerTask {

        @Override
        public void run() {
            mtime++;
            // Samples for at most 15 ticks, and stops early once the download has finished.
            if (mtime <= 15 && !isdownloaded) {
                long nowTotalRxBytes = getUidRxBytes();
                long nowTotalTxBytes = getUidTxBytes();
                long nowTimeStamp = System.currentTimeMillis();

                // The counters are in KB and the elapsed time is in ms, so the result is KB/s. For
                // example, 2048 KB over 1000 ms gives 2048 * 1000 / 1000 = 2048. Flag 1 uses
                // received bytes and every other flag uses sent bytes.
                long speed = (testFlag == 1 ? (nowTotalRxBytes - lastTotalRxBytes) : (nowTotalTxBytes - lastTotalTxBytes)) * 1000 / (nowTimeStamp - lastTimeStamp);

                lastTimeStamp = nowTimeStamp;
                lastTotalRxBytes = nowTotalRxBytes;

                LogsOut.i(TAG, "speed = " + speed);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = speed;
                mhandle.sendMessage(msg);
            } else {
                LogsOut.i(TAG, "---------NetSpeedTask--------------测试end ");
                Message msg = new Message();
                msg.what = 2;
                msg.obj = getAverage();
                mhandle.sendMessage(msg);
                // Only the task is cancelled; the Timer object stays referenced in mTimerNetSpeed.
                mTaskNetSpeed.cancel();
            }
        }
    }


    /**
     * 计算流量
     */
    private long lastTimeStamp = 0;
    private long lastTotalRxBytes = 0;
    private long lastTotalTxBytes = 0;

    /**
     * Records baselines before the timer starts, so the first tick measures one second of traffic
     * instead of the whole counter since boot.
     */
    private void measureNetSpeed() {
        lastTotalRxBytes = getUidRxBytes();
        lastTotalTxBytes = getUidTxBytes();
        lastTimeStamp = System.currentTimeMillis();
        mTimerNetSpeed = new Timer();
        mTaskNetSpeed = new NetSpeedTask();
        mTimerNetSpeed.schedule(mTaskNetSpeed, 1000, 1000); // 1s后启动任务，每1s执行一次
    }

    private long getUidRxBytes() {
        // Returns 0 when per-app stats are unsupported. Otherwise it returns the device-wide
        // received total converted to KB, not the per-app value that was checked.
        return (TrafficStats.getUidRxBytes(getApplicationInfo().uid) == TrafficStats.UNSUPPORTED ? 0 : (TrafficStats.getTotalRxBytes() / 1024)); //转为KB
    }

    private long getUidTxBytes() {
        return (TrafficStats.getUidTxBytes(getApplicationInfo().uid) == TrafficStats.UNSUPPORTED ? 0 : (TrafficStats.getTotalTxBytes() / 1024)); //转为KB
    }

    /**
     * Leaves out the first sample, which may cover ramp-up, and averages the rest with integer
     * division. For example, [100, 400, 500] becomes [400, 500], giving 450. With zero or one
     * sample it returns 0.
     */
    private long getAverage() {
        long averageSpeed = 0;
        if (mlist.size() > 1) {
            // This removes from the shared list itself, so each call drops another leading sample.
            mlist.remove(0);
            for (int i = 0; i < mlist.size(); i++) {
                averageSpeed += mlist.get(i);
            }
            averageSpeed = averageSpeed / mlist.size();
        }
        return averageSpeed;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the sampler so its timer thread no longer posts to a destroyed activity.
        if (mTimerNetSpeed != null && mTaskNetSpeed != null) {
            mTaskNetSpeed.cancel();
            mTaskNetSpeed = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Raising all three flags ends every active path: the read loops break, the timers finish,
        // the handler will not chain a new phase, and getSelectedServer will not start a public
        // test.
        isdownloaded = true;
        isTestEnd = true;
        isOnceTestEnd = true;
        if (mTimerNetSpeed != null && mTaskNetSpeed != null) {
            mTaskNetSpeed.cancel();
            mTaskNetSpeed = null;
        }
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }


    /**
     * The public phase (flag 3) starts fresh samples here. Its gauge updates come from
     * PublicSpeedtestWorker callbacks, not from the local timers.
     */
    private void startNetSpeedTestDl() {
        LogsOut.i(TAG, "startNetSpeedTestDl");
        mtime = 0;
        isdownloaded = false;
        mlist.clear();
        testFlag = 3;
        mtvmsg.setText(R.string.network_server_searching);
        testPublicNetSpeed();
    }

    /**
     * The first phase (flag 1): it downloads a fixed resource from the stream's host while
     * startTimer samples progress.
     */
    private void startSpeedTestDl() {
        LogsOut.i(TAG, "startSpeedTestDl");
        mtime = 0;
        isdownloaded = false;
        mlist.clear();

        testFlag = 1;
        // This uses the host parsed from the live URL (or the configured one) together with the
        // configured port.
        String speedTestUrl = "http://" + ipAddr + ":" + portAddr + "/resource/speedtest.ts";
        mtvmsg.setText(R.string.server_speed_testing);
        testDownlowdtype2(speedTestUrl);
    }


    /**
     * The latest rate from the progress listener. The CountDownTimer reads it on each tick and
     * posts it.
     */
    long curSpeed;

    /**
     * Any earlier countdown is cancelled first, so only one timer posts samples for a phase.
     */
    private void startTimer(int time) {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        // Runs for time seconds with 1 s ticks. Each tick posts curSpeed until the download
        // reports done; then it posts the finished download's speed once, or at the end the
        // average, and stops.
        mCountDownTimer = new CountDownTimer(time * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                LogsOut.i(TAG, "onTick ------------------- " + curSpeed);
                if (isdownloaded) {
                    Message msg = new Message();
                    msg.what = 2;
                    msg.obj = curSpeed;
                    mhandle.sendMessage(msg);
                    this.cancel();
                } else {
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = curSpeed;
                    mhandle.sendMessage(msg);
                }
            }

            @Override
            public void onFinish() {
                LogsOut.i(TAG, "------CountDownTimer-onFinish----------测试end");
                Message msg = new Message();
                msg.what = 2;
                msg.obj = getAverage();
                mhandle.sendMessage(msg);
                this.cancel();
            }
        };
        mCountDownTimer.start();
    }

    /**
     * Download variant measured by the device counters: the body is written to a scratch file
     * while NetSpeedTask samples traffic. On failure it posts the current average as the final
     * result.
     */
    private void testDownlowdtype1(String url) {
        LogsOut.i(TAG, "---testDownlowdtype1  = " + url);
        okhttp(url, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogsOut.i(TAG, "onFailure " + e.toString());
                Message msg = new Message();
                msg.what = 2;
                msg.obj = getAverage();
                mhandle.sendMessage(msg);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                isOnceTestEnd = false;
                ResponseBody responseBody = response.body();
                InputStream is = responseBody.byteStream();
                LogsOut.i(TAG, "len = " + responseBody.contentLength());
                // Removes any leftover scratch file from a previous run before writing and again
                // after the download.
                File pFile = new File("/sdcard/testspeed.cfg");
                if (pFile.exists()) {
                    pFile.delete();
                }
                // Sampling starts only once the response has arrived, so connection setup is not
                // counted in the rate.
                measureNetSpeed();//开始计算流量
                FileOutputStream fos = new FileOutputStream(pFile);
                byte[] buf = new byte[4096];
                int len = 0;
                while ((len = is.read(buf)) != -1) {
                    if (isOnceTestEnd) {
                        break;
                    }
                    fos.write(buf, 0, len);
                }
                fos.flush();
                fos.close();
                is.close();
                response.body().close();
                // Setting this lets the next NetSpeedTask tick post the final average.
                isdownloaded = true;
                LogsOut.i(TAG, "------------testDownlowdtype1-----------测试下载结束 = ");
                if (pFile.exists()) {
                    pFile.delete();
                }
            }
        });
    }

    /**
     * Download variant measured by the progress listener. Reading the wrapped body drives the
     * listener callbacks, which start the 15 s countdown and keep curSpeed current.
     */
    private void testDownlowdtype2(String url) {
        LogsOut.i(TAG, "testDownlowdtype2 " + url);
        okhttp(url, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogsOut.i(TAG, "onFailure " + e.toString());
                Message msg = new Message();
                msg.what = 2;
                msg.obj = getAverage();
                mhandle.sendMessage(msg);
            }

            @Override
            public void onResponse(Call call, Response response) {
                isOnceTestEnd = false;
                ResponseBody responseBody = response.body();
                try {
                    ProgressUIListener progressUIListener = new ProgressUIListener() {

                        @Override
                        public void onUIProgressStart(long totalBytes) {
                            super.onUIProgressStart(totalBytes);
                            LogsOut.i(TAG, "onUIProgressStart ");
                            // The countdown starts with the first body bytes, so the 15 s window
                            // leaves out connection time.
                            startTimer(15);
                        }

                        @Override
                        public void onUIProgressFinish() {
                            super.onUIProgressFinish();
                            LogsOut.i(TAG, "onUIProgressFinish ");
                            // Once this is set, the next countdown tick posts curSpeed as the
                            // final result and stops the timer.
                            isdownloaded = true;
                        }

                        @Override
                        public void onUIProgressChanged(long numBytes, long totalBytes, float percent, float speed) {
                            // Converts the listener's rate by multiplying by 8 and 1000 and
                            // dividing by 1024. For example, 1.5 gives 1.5 * 8 * 1000 / 1024 =
                            // 11.71875, stored as 11.
                            curSpeed = (long) (speed * 8.0F * 1000.0F / 1024.0F);
                        }
                    };
                    ResponseBody mResponseBody = ProgressHelper.withProgress(responseBody, progressUIListener);
                    LogsOut.i(TAG, "len2 = " + mResponseBody.contentLength());
                    InputStream is = mResponseBody.byteStream();
                    byte[] buf = new byte[4096];
                    int len = 0;
                    // The bytes are discarded; reading exists only to pull data through the
                    // progress wrapper. The loop ends at end of stream or when the phase ends.
                    while ((len = is.read(buf)) != -1) {
                        if (isOnceTestEnd) {
                            break;
                        }
                    }
                    LogsOut.i(TAG, "---------testDownlowdtype2----- finish --------------- ");
                    mResponseBody.close();
                } catch (Exception e) {
                    e.printStackTrace();
                    LogsOut.i(TAG, "e  " + e);
                } finally {
                    // The original body is closed here even if reading threw.
                    responseBody.close();
                }
            }
        });
    }

    /**
     * Pings the host ten times on a background thread and takes the round-trip figures from the
     * summary line. Ping becomes the average and jitter becomes max minus min; both are posted
     * with message 3.
     */
    private void ping(String url) {
        Thread thread = new Thread() {
            public void run() {
                super.run();
                try {
                    LogsOut.i(TAG, "ping--------- ");
                    // The -c option sets the number of echoes and -w sets an overall deadline in
                    // seconds.
                    Process p = Runtime.getRuntime().exec(
                            new String[]{"ping", "-c", "10", "-w", "100", url});
                    InputStream result = p.getInputStream();
                    BufferedReader buf = new BufferedReader(new InputStreamReader(
                            result));
                    String line = null;

                    StringBuffer sb = new StringBuffer();
                    while ((line = buf.readLine()) != null) {
                        sb.append(line);
                    }
                    LogsOut.i(TAG, "ping " + sb.toString());
                    // The summary line looks like "rtt min/avg/max/mdev = 10.1/12.3/15.0/1.2 ms".
                    // Split on '/', the last four fields are "mdev = 10.1", "12.3", "15.0" and
                    // "1.2 ms".
                    String[] result2 = sb.toString().split("/");
                    // The third field from the end is the average; its integer part, 12 in the
                    // example, becomes ping.
                    int pingrtt = Integer.parseInt(result2[result2.length - 3].split("\\.")[0]);
                    ping = pingrtt;

                    String result3 = result2[result2.length - 2].split("\\.")[0];
                    String jit = result2[result2.length - 4].split("\\.")[0];
                    String[] jit2 = jit.split("\\s+");

                    String jit3 = jit2[jit2.length - 1];
                    // The fourth field from the end is "mdev = 10.1", which yields min 10 after
                    // the split on whitespace. Jitter is then max minus min, so 15 - 10 = 5.
                    jitter = Integer.parseInt(result3) - Integer.parseInt(jit3);
                    mhandle.sendEmptyMessage(3);
                    buf.close();
                    result.close();
                } catch (Exception e) {
                    e.printStackTrace();
                    LogsOut.i(TAG, "e = " + e.toString());
                }
            }
        };
        thread.start();
    }

    /**
     * ping 公网测试点的ip
     */
    private void pingPubServer(PublicTestPoint testPoint) {
        String url = testPoint.getServer();
        if (url.contains("//")) {
            url = url.split("//")[1];
        }
        int finalIndex = url.indexOf("/");
        String finalUrl = finalIndex != -1 ? url.substring(0, finalIndex) : url;
        Thread thread = new Thread() {
            public void run() {
                super.run();
                // Stays -1 when the ping fails or its output cannot be parsed; getSelectedServer
                // skips such servers.
                int ping = -1;
                try {
                    Process process = Runtime.getRuntime().exec(new String[]{"ping", "-c", "5", finalUrl});
                    InputStream result = process.getInputStream();
                    BufferedReader buf = new BufferedReader(new InputStreamReader(result));
                    String line = null;
                    StringBuffer sb = new StringBuffer();
                    while ((line = buf.readLine()) != null) {
                        sb.append(line);
                    }
                    String[] result2 = sb.toString().split("/");
                    // Takes the integer part of the average round-trip time, with the same
                    // summary-line layout as in ping().
                    ping = Integer.parseInt(result2[result2.length - 3].split("\\.")[0]);
                    buf.close();
                    result.close();
                } catch (Exception e) {
                    e.printStackTrace();
                    LogsOut.i(TAG, "e = " + e.toString());
                } finally {
                    LogsOut.v(TAG, "公网测速,ping结果:" + ping + ";" + finalUrl);
                }
                // Each ping thread bumps the shared counter and then checks it, one thread at a
                // time. Only the call that sees every point done picks a server.
                synchronized (SpeedTestActivity.this) {
                    // The counter goes up even when the ping failed, so one unreachable server
                    // cannot stop the selection.
                    tpPointer++;
                    testPoint.setPing(ping);
                    getSelectedServer();
                }
            }
        };
        thread.start();
    }


    /**
     * Each call builds a client from the shared one with a 5 s connect timeout and 3 min read and
     * write timeouts. The call is enqueued, so the callback runs on an OkHttp worker thread, not
     * the UI thread.
     */
    public static void okhttp(String url, okhttp3.Callback callback) {
        OkHttpClient ok = OkHttpUtils.getInstance().getOkHttpClient();
        OkHttpClient mOkHttpClient = ok.newBuilder()
                .connectTimeout(5, TimeUnit.SECONDS)
                .readTimeout(3, TimeUnit.MINUTES)
                .writeTimeout(3, TimeUnit.MINUTES)
                .build();
        Request request = new Request.Builder().url(url).build();
        okhttp3.Call call = mOkHttpClient.newCall(request);
        call.enqueue(callback);
    }

    public void testPublicNetSpeed() {
        // A server list fetched earlier is reused; only the ping round and the selection run
        // again.
        if (pubServerList.size() > 0) {
            setListPing();
        } else {
            String url = "https://librespeed.org/backend-servers/servers.php";
            okhttp(url, new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    LogsOut.i(TAG, "-------公网获取服务器列表失败 ");
                    LogsOut.i(TAG, "-------e  " + e);
                    // Without a server list the public phase cannot run, so the test is marked
                    // finished.
                    mhandle.sendEmptyMessage(4);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String json = response.body().string();
                    pubServerList = new ArrayList<>();
                    Type listType = new TypeToken<List<PublicTestPoint>>() {
                    }.getType();
                    Gson gson = new Gson();
                    // Replaces the list wholesale with the parsed JSON array of test points. If
                    // the array is empty, setListPing starts no threads and no server is ever
                    // selected.
                    pubServerList = gson.fromJson(json, listType);
                    LogsOut.i(TAG, "size = " + pubServerList.size());
                    setListPing();
                }
            });
        }
    }

    int tpPointer;//测点计数器

    public void setListPing() {
        // The counter is reset before any thread starts, because each thread increments it when
        // its ping completes.
        tpPointer = 0;
        for (int i = 0; i < pubServerList.size(); i++) {
            PublicTestPoint testPoint = pubServerList.get(i);
            pingPubServer(testPoint);
        }
    }

    /**
     * 测点计数器,所有测点ping测试完成后,回调获取ping值最小的测试点
     */
    public void getSelectedServer() {
        LogsOut.i(TAG, "tpPointer = " + tpPointer);
        // Only the call that sees the counter reach the list size picks a server, and only while
        // the run has not been ended or paused.
        if (tpPointer >= pubServerList.size() && !isTestEnd) {//代表所有测试点都ping完了
            mhandle.sendEmptyMessage(5);

            curSelTestPoint = null;
            // Picks the lowest non-negative ping; on a tie the earlier server in the list wins.
            for (PublicTestPoint point : pubServerList) {
                if (point.ping == -1) continue;//测速超时,ping不通
                if (curSelTestPoint == null || point.ping < curSelTestPoint.ping) {
                    curSelTestPoint = point;
                }
            }
            // 开始自定义公网网络测试
            startPubNetHttp(curSelTestPoint);
        }
    }

    /**
     * 开始自定义公网网络测试
     */
    public void startPubNetHttp(PublicTestPoint point) {
        // When no server answered a ping, the first server in the list is used instead.
        if (point == null) point = pubServerList.get(0);
        LogsOut.v(TAG, "公网测速:" + point);
        // The anonymous worker forwards only download progress and the end of the test to the
        // handler; its other callbacks do nothing.
        new PublicSpeedtestWorker(point) {
            @Override
            public void onEnd() {
                mhandle.sendEmptyMessage(4);
            }

            @Override
            public void onPingJitterUpdate(double ping, double jitter, double pingProgress) {
            }

            @Override
            public void onDownloadUpdate(double dl, double progress) {
                // Multiplies the worker's download figure by 1024 before truncating to a long; for
                // example, 2.5 gives 2560. It is posted as a message 1 sample.
                long speed = (long) (dl * 1024);
                LogsOut.i(TAG, "dl long  = " + speed);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = speed;
                mhandle.sendMessage(msg);
            }

            @Override
            public void onUploadUpdate(double ul, double progress) {
            }

            @Override
            public void onIPInfoUpdate(String IPInfo) {
            }

            @Override
            public void onCriticalFailure(String err) {
            }

            @Override
            public void onTestIDReceived(String resultURL) {
            }
        };

    }

}
