/*
 * Adapts IoListener callbacks to a Connection: packets go straight to handlePacket, a new task
 * only posts a run-tasks message to its handler, and an exception closes the connection.
 */
package com.igexin.base.core.network.socket.io;

import com.igexin.base.core.log.Logger;
import com.igexin.base.core.network.NetTask;
import com.igexin.base.core.network.socket.io.callback.IoListener;

class ConnectionIoListener implements IoListener {
    final Connection connection;

    ConnectionIoListener(Connection connection) {
        this.connection = connection;
    }

    @Override
    public void onPacket(Packet packet) {
        this.connection.handlePacket(packet);
    }

    @Override
    public void onTask(NetTask task) {
        // The task itself is not passed on; the handler message is the only signal.
        this.connection.handler.sendEmptyMessage(Connection.MSG_RUN_TASKS);
    }

    @Override
    public void onException(Exception exception) {
        Logger.log(Connection.TAG + "|w ex = " + exception.toString());
        // Logging comes first so the cause is recorded before close.
        this.connection.close();
    }
}
