/*
 * Routes sports data results to a weakly held ISportGet listener by message code. The category,
 * channel and play-link lists and a refreshed match list each have their own success callback. A
 * message with one of these four codes but an obj that is not a List, and any message with another
 * code, ends in iSportGetFail with the code. Once the listener has been collected, nothing is
 * called.
 */
package com.zaltatro.efile.controls.handler;

import android.os.Handler;
import android.os.Message;

import com.zaltatro.efile.controls.interfaces.ISportGet;
import com.zaltatro.efile.utils.LogsOut;

import java.lang.ref.WeakReference;
import java.util.List;

public class SportGetHandler extends Handler {
    private static final String TAG = "SportGetHandler";
    private WeakReference mWeakReference = null;

    /**
     * These four codes choose the success callback, so senders must use the same values.
     */
    private int GETMATCHESHIGHLIGHTLEAGUELIST = 1022; //获取体育分类
    private int GETMATCHESHIGHLIGHTPLAYLIST = 1023; //获取体育频道
    private int GETMATCHESHIGHLIGHTPLAYLINK = 1024; //获取体育播放连接

    private int REFRESH_MATCHLIST = 1005; //刷新体育列表

    public SportGetHandler(ISportGet iSport) {
        super();
        mWeakReference = new WeakReference(iSport);
    }

    public void handleMessage(Message msg) {
        ISportGet iSport = (ISportGet) mWeakReference.get();
        LogsOut.v(TAG, "SportGetHandler："+msg.what);
        if (msg.what == GETMATCHESHIGHLIGHTLEAGUELIST) {
            if (iSport == null) {
                return;
            }
            // 获取体育分类回调
            Object objList = msg.obj;
            // instanceof already rejects null. An obj that is not a List falls through to the
            // failure call; for example, code 1023 with a String obj reports iSportGetFail(1023).
            if (objList != null && objList instanceof List) {
                iSport.iSportCategoryGetSuccess((List) objList);
                return;
            }
        } else if (msg.what == GETMATCHESHIGHLIGHTPLAYLIST) {
            if (iSport == null) {
                return;
            }
            // 获取体育频道回调
            Object objList = msg.obj;
            if (objList != null && objList instanceof List) {
                iSport.iSportChannelGetSuccess((List) objList);
                return;
            }
        } else if (msg.what == GETMATCHESHIGHLIGHTPLAYLINK) {
            if (iSport == null) {
                return;
            }
            // 获取体育播放回调
            Object objList = msg.obj;
            if (objList != null && objList instanceof List) {
                iSport.iSportPlayLinkGetSuccess((List) objList);
                return;
            }
        } else if (msg.what == REFRESH_MATCHLIST) {
            if (iSport == null) {
                return;
            }
            // 获取体育列表（刷新）回调
            Object objList = msg.obj;
            if (objList != null && objList instanceof List) {
                iSport.iSportListGetSuccess((List) objList);
                return;
            }
        } else {
            // Unknown codes still need this null check, because the shared failure call below
            // dereferences iSport.
            if (iSport == null) {
                return;
            }
        }
        // Reached with a non-null listener only, either for an unknown code or for a known code
        // whose obj was not a List.
        iSport.iSportGetFail(msg.what);
    }
}
