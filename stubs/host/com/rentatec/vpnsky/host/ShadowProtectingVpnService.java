/*
 * Stand-in for the host's part of VpnService that Robolectric lacks: it shadows only protect(Socket),
 * and the app's DNS socket is a DatagramSocket, which the host keeps out of the TUN as well.
 * Registered for the start command and every test in robolectric.properties.
 */
package com.rentatec.vpnsky.host;

import android.net.VpnService;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowVpnService;

import java.net.DatagramSocket;

@Implements(VpnService.class)
public class ShadowProtectingVpnService extends ShadowVpnService {

    @Implementation
    protected boolean protect(DatagramSocket socket) {
        return true;
    }
}
