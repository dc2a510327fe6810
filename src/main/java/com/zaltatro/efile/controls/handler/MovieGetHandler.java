/*
 * Turns each movie download Message, on the thread that built this handler, into one call on a
 * weakly held IMovieGet chosen by the what code. After the listener is collected, messages are
 * dropped without a call.
 */
package com.zaltatro.efile.controls.handler;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.zaltatro.efile.controls.interfaces.IMovieGet;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.LogsOut;

import java.lang.ref.WeakReference;

/**
 * Delivers movie list download results to a weakly held IMovieGet: 0 offline, 200 done, 999
 * progress text, any other code a failure for the server at indexUrl.
 */
public class MovieGetHandler extends Handler implements DtvMsgWhat {
    private static final String TAG = "MovieGetHandler";
    private WeakReference mWeakReference = null;

    public MovieGetHandler(IMovieGet iMovieGet) {
        // Binds to the calling thread's Looper, so build this on a thread that has one.
        super();
        mWeakReference = new WeakReference(iMovieGet);
    }

    public void handleMessage(Message msg) {
        IMovieGet iMovieGet = (IMovieGet) mWeakReference.get();
        LogsOut.v(TAG, "MovieGetHandler：" + msg.what);
        if (iMovieGet == null) {
            return;
        }
        Bundle bundle = msg.getData();
        switch (msg.what) {
            case 0:   //没有网络
                iMovieGet.networkError();
                return;
            case 200:   //成功
                iMovieGet.iMovieGetSuccess();
                return;
            case 999:   //下载进度
                // arg1 and the text of obj go through as they are; a null obj is passed as null.
                iMovieGet.iMovieGetShowProgress(msg.arg1, msg.obj == null ? null : msg.obj.toString());
                return;
        }
        iMovieGet.iMovieGetFail(bundle.getInt("indexUrl"), msg.what);
    }
}
