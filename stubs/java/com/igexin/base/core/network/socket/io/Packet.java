// Plain stand-in for the push service's packet (the push service is not rebuilt): the extras of one push broadcast.
package com.igexin.base.core.network.socket.io;

import android.os.Bundle;

public class Packet {

    final Bundle extras;

    public Packet(Bundle extras) {
        this.extras = extras;
    }
}
