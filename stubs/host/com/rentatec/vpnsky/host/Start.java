/*
 * The start command's host (see Host.java): starts Debian's ss-server for the data file's lines and
 * the API server stand-in, then runs the app under Robolectric from its launcher screen until
 * MainActivity shows a line, printing the screens it passed and what MainActivity shows.
 */
package com.rentatec.vpnsky.host;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.rentatec.vpnsky.R;
import com.rentatec.vpnsky.activity.MainActivity;
import com.rentatec.vpnsky.activity.WelcomeActivity;
import com.rentatec.vpnsky.constant.Constant;
import com.rentatec.vpnsky.server.ApiServer;
import com.rentatec.vpnsky.utils.SPUtil;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileReader;
import java.util.concurrent.Callable;

import me.weyye.hipermission.PermissionActivity;

public class Start {

    public static void main(String[] args) throws Exception {
        File data = new File("stubs/server/data.json");
        JsonObject line = new Gson().fromJson(new FileReader(data), JsonObject.class)
                .getAsJsonArray("lines").get(0).getAsJsonObject();
        Process ssServer = new ProcessBuilder("ss-server", "-s", line.get("IP").getAsString(),
                "-p", line.get("VpnPort").getAsString(), "-k", line.get("SSPass").getAsString(),
                "-m", line.get("Authscheme").getAsString()).inheritIO().start();
        ApiServer server = new ApiServer(data).start();
        System.setProperty("vpnsky.domain", server.host());
        boolean ok = JUnitCore.runClasses(App.class).wasSuccessful();
        server.stop();
        ssServer.destroy();
        System.exit(ok ? 0 : 1);
    }

    /**
     * Runs the app from its launcher screen with its domain pool set to the given one, answering
     * the permission request as a user does, until MainActivity shows a line; null if it does not.
     */
    public static MainActivity toMain(String domain) throws Exception {
        SPUtil.put(RuntimeEnvironment.getApplication(), Constant.Domain_url, domain);
        Host.start(WelcomeActivity.class, new Intent());
        final MainActivity[] main = new MainActivity[1];
        Host.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                if (Host.last() instanceof PermissionActivity && !Host.last().isFinishing()) {
                    Host.answerPermissions(Host.last(), true);
                }
                for (Activity screen : Host.screens) {
                    if (screen instanceof MainActivity && ((TextView) screen.findViewById(R.id.country)).length() > 0) {
                        main[0] = (MainActivity) screen;
                    }
                }
                return main[0] != null;
            }
        }, 30000);
        return main[0];
    }

    @RunWith(RobolectricTestRunner.class)
    public static class App {

        @Test
        public void run() throws Exception {
            MainActivity main = toMain(System.getProperty("vpnsky.domain"));
            StringBuilder passed = new StringBuilder();
            for (Activity screen : Host.screens) {
                passed.append(screen.getClass().getSimpleName()).append(' ');
            }
            System.out.println("Screens: " + passed);
            if (main == null) {
                throw new AssertionError("MainActivity did not show a line");
            }
            System.out.println("MainActivity line: " + ((TextView) main.findViewById(R.id.country)).getText());
            System.out.println("MainActivity comment: " + ((TextView) main.findViewById(R.id.tv_comment)).getText());
        }
    }
}
