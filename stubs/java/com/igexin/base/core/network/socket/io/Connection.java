// Plain stand-in for the push service's connection (no push server can be had): runs its tasks in-process and hands their packets to the app's push receiver.
package com.igexin.base.core.network.socket.io;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.igexin.base.core.log.Logger;
import com.igexin.base.core.network.NetTask;
import com.igexin.base.core.network.socket.io.callback.IoListener;

import java.util.ArrayList;
import java.util.List;

public class Connection {

    static final String TAG = "Connection";
    /**
     * The message that ConnectionIoListener sends for a new task.
     */
    static final int MSG_RUN_TASKS = 3;
    final Handler handler;
    private final Context mContext;
    private final String mAction;
    private final IoListener mIoListener = new ConnectionIoListener(this);
    private final List<NetTask> mTasks = new ArrayList<>();
    private boolean mClosed;

    /**
     * Packets go out as broadcasts with this action to the context's own package.
     */
    public Connection(Context context, String action) {
        this.mContext = context;
        this.mAction = action;
        this.handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == MSG_RUN_TASKS) {
                    runTasks();
                }
                return true;
            }
        });
    }

    /**
     * Queues the task; it runs on the main thread.
     */
    public void send(NetTask task) {
        mTasks.add(task);
        mIoListener.onTask(task);
    }

    private void runTasks() {
        while (!mClosed && !mTasks.isEmpty()) {
            try {
                mIoListener.onPacket(mTasks.remove(0).run());
            } catch (Exception e) {
                mIoListener.onException(e);
            }
        }
    }

    void handlePacket(Packet packet) {
        Intent intent = new Intent(mAction).setPackage(mContext.getPackageName());
        intent.putExtras(packet.extras);
        mContext.sendBroadcast(intent);
    }

    public void close() {
        mClosed = true;
        mTasks.clear();
        handler.removeCallbacksAndMessages(null);
        Logger.log(TAG + "|closed");
    }
}
