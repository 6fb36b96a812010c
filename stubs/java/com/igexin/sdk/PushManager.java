// Plain stand-in for the push service (no push server can be had): on start it makes a client id and hands it to the app's push receiver.
package com.igexin.sdk;

import android.content.Context;
import android.os.Bundle;

import com.igexin.base.core.network.NetTask;
import com.igexin.base.core.network.socket.io.Connection;
import com.igexin.base.core.network.socket.io.Packet;

import java.util.UUID;

public class PushManager {

    /**
     * The broadcast action that the app's push receiver is registered for.
     */
    public static final String ACTION_PUSH = "com.igexin.sdk.action.PUSH";
    private static final String CMD_ACTION = "action";
    private static final int GET_CLIENTID = 10002;
    private static final String KEY_CLIENT_ID = "clientid";
    private static final PushManager sInstance = new PushManager();
    private final String mClientId = UUID.randomUUID().toString().replace("-", "");
    private Connection mConnection;

    public static PushManager getInstance() {
        return sInstance;
    }

    /**
     * Opens a connection in place of an earlier one; once the main thread runs, the receiver gets
     * this process's client id.
     */
    public void initialize(Context context) {
        if (mConnection != null) {
            mConnection.close();
        }
        mConnection = new Connection(context.getApplicationContext(), ACTION_PUSH);
        mConnection.send(new NetTask() {
            @Override
            public Packet run() {
                Bundle extras = new Bundle();
                extras.putInt(CMD_ACTION, GET_CLIENTID);
                extras.putString(KEY_CLIENT_ID, mClientId);
                return new Packet(extras);
            }
        });
    }
}
