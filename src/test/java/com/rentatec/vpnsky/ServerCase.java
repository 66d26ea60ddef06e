/*
 * Base for tests that need the API server: before each test it starts ApiServer on the local data
 * file and resets the static app state the screens read, and after each test it stops the server.
 */
package com.rentatec.vpnsky;

import android.app.Application;

import com.rentatec.vpnsky.constant.Constant;
import com.rentatec.vpnsky.core.LocalVpnService;
import com.rentatec.vpnsky.server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/**
 * Runs the API server stand-in for each test; the app's statics start as in a new process.
 */
public abstract class ServerCase {
    protected static final String DEAD = "127.0.0.1:1";
    protected ApiServer server;
    protected Application app;

    @Before
    public void startServer() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = new ApiServer(new File("stubs/server/data.json")).start();
        Constant.UpdateAdd = "UpdateAdd";
        Constant.UpdateAdd1 = "UpdateAdd1";
        Constant.index = -1;
        // Clears a running flag that an earlier test may have set by hand.
        LocalVpnService.IsRunning = false;
    }

    @After
    public void stopServer() {
        server.stop();
    }
}
