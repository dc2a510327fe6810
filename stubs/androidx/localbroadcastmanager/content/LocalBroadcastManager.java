// Stand-in for androidx.localbroadcastmanager.content.LocalBroadcastManager: broadcasts inside the
// app. sendBroadcast delivers on the main looper to every receiver, still registered then, whose
// IntentFilter matches.
package androidx.localbroadcastmanager.content;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public final class LocalBroadcastManager {
    private static LocalBroadcastManager sInstance;

    private final Context mAppContext;
    private final List<Pair<BroadcastReceiver, IntentFilter>> mReceivers = new ArrayList<>();

    private LocalBroadcastManager(Context context) {
        mAppContext = context;
    }

    public static synchronized LocalBroadcastManager getInstance(Context context) {
        if (sInstance == null) {
            Context app = context.getApplicationContext();
            sInstance = new LocalBroadcastManager(app != null ? app : context);
        }
        return sInstance;
    }

    public synchronized void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        mReceivers.add(Pair.create(receiver, filter));
    }

    public synchronized void unregisterReceiver(BroadcastReceiver receiver) {
        mReceivers.removeIf(p -> p.first == receiver);
    }

    private synchronized List<Pair<BroadcastReceiver, IntentFilter>> matching(Intent intent) {
        List<Pair<BroadcastReceiver, IntentFilter>> list = new ArrayList<>();
        String type = intent.resolveTypeIfNeeded(mAppContext.getContentResolver());
        for (Pair<BroadcastReceiver, IntentFilter> p : mReceivers) {
            if (p.second.match(intent.getAction(), type, intent.getScheme(), intent.getData(),
                    intent.getCategories(), "LocalBroadcastManager") >= 0) {
                // A receiver registered with several filters that all match is added once per
                // filter here, so it gets the same intent that many times; the library's
                // LocalBroadcastManager skips a receiver already taken for the broadcast and
                // delivers it once.
                list.add(p);
            }
        }
        return list;
    }

    private void deliver(List<Pair<BroadcastReceiver, IntentFilter>> list, Intent intent) {
        for (Pair<BroadcastReceiver, IntentFilter> p : list) {
            boolean registered;
            synchronized (this) {
                registered = mReceivers.contains(p);
            }
            if (registered) {
                p.first.onReceive(mAppContext, intent);
            }
        }
    }

    /** Returns whether any receiver matched. */
    public boolean sendBroadcast(Intent intent) {
        List<Pair<BroadcastReceiver, IntentFilter>> list = matching(intent);
        if (list.isEmpty()) {
            return false;
        }
        new Handler(Looper.getMainLooper()).post(() -> deliver(list, intent));
        return true;
    }
}
