/*
 * Stand-in for the TUN device, which is a device: establish() hands back a FIFO, which blocks on
 * read like the device. Robolectric's own Builder hands back none. Registered for the start command
 * and every test in robolectric.properties.
 */
package com.rentatec.vpnsky.host;

import android.net.VpnService;
import android.os.ParcelFileDescriptor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;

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
}
