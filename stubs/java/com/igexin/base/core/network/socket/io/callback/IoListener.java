// Plain stand-in for the push service's IO listener (the push service is not rebuilt): what a Connection tells of its traffic.
package com.igexin.base.core.network.socket.io.callback;

import com.igexin.base.core.network.NetTask;
import com.igexin.base.core.network.socket.io.Packet;

public interface IoListener {

    void onPacket(Packet packet);

    void onTask(NetTask task);

    void onException(Exception exception);
}
