package com.zaltatro.efile.controls.handler;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.zaltatro.efile.controls.interfaces.IEpgGet;
import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.data.epg.EpgInfo;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.LogsOut;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Delivers EPG results to a weakly held IEpgGet: 0 offline, 200 done, any other code a failure
 * for the server at indexUrl. The EPG title request puts a list of EpgData in obj, passed on inside an EpgInfo.
 */
public class EpgGetHandler extends Handler implements DtvMsgWhat {
    private static final String TAG = "EpgGetHandler";
    private WeakReference mWeakReference = null;

    public EpgGetHandler(IEpgGet iEpgGet) {
        super();
        mWeakReference = new WeakReference(iEpgGet);
    }

    public void handleMessage(Message msg) {
        IEpgGet iEpgGet = (IEpgGet) mWeakReference.get();
        LogsOut.v(TAG, "EpgGetHandler：" + msg.what);
        if (iEpgGet == null) {
            return;
        }
        Bundle bundle = msg.getData();
        switch (msg.what) {
            case 0:   //没有网络
                iEpgGet.networkError();
                return;
            case 200:   //成功
                EpgInfo epgInfo = msg.obj instanceof EpgInfo ? (EpgInfo) msg.obj : null;
                if (msg.obj instanceof List) {
                    // 节目标题请求给的是 EpgData 列表，包成 EpgInfo 交给回调
                    epgInfo = new EpgInfo();
                    epgInfo.setData((List<EpgData>) msg.obj);
                }
                iEpgGet.epgGetSuccess(epgInfo);
                return;
        }
        iEpgGet.epgGetFail(bundle.getInt("indexUrl"), msg.what);
    }
}
