package com.rentatec.vpnsky.core;

import android.net.VpnService;
import android.os.ParcelFileDescriptor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowVpnService;

import java.io.File;
import java.net.DatagramSocket;

/**
 * The TUN stand-in: establish() hands back a FIFO, which blocks on read like a device.
 */
@Implements(VpnService.Builder.class)
public class ShadowVpnBuilder {

    @Implementation
    protected ParcelFileDescriptor establish() throws Exception {
        File fifo = File.createTempFile("tun", null);
        fifo.delete();
        new ProcessBuilder("mkfifo", fifo.getPath()).start().waitFor();
        ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(fifo, ParcelFileDescriptor.MODE_READ_WRITE);
        fifo.delete();
        return descriptor;
    }

    /**
     * Robolectric shadows only protect(Socket); the DNS socket is a DatagramSocket.
     */
    @Implements(VpnService.class)
    public static class ShadowProtectingVpnService extends ShadowVpnService {

        @Implementation
        protected boolean protect(DatagramSocket socket) {
            return true;
        }
    }
}
