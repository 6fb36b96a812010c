// Plain stand-in for the push service's network task (the push service is not rebuilt): work that a Connection runs and that answers with a packet.
package com.igexin.base.core.network;

import com.igexin.base.core.network.socket.io.Packet;

public interface NetTask {

    Packet run() throws Exception;
}
