/*
 * Runs the app's start from the welcome screen against the local API server from ServerCase, and
 * checks what it stores, which screens open and where it ends when domains, update pages or
 * answers fail. Start.toMain and startGranted both go through Host, whose screens list records
 * each created screen in order, so indexes 1 and 2 name the second and third screens of the start.
 * Host.runUntil turns the main looper in real time until a stored value or the newest screen
 * matches, or a timeout passes.
 */
package com.rentatec.vpnsky.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.rentatec.vpnsky.R;
import com.rentatec.vpnsky.ServerCase;
import com.rentatec.vpnsky.bean.AllLines;
import com.rentatec.vpnsky.bean.Comments;
import com.rentatec.vpnsky.constant.Constant;
import com.rentatec.vpnsky.host.Host;
import com.rentatec.vpnsky.host.Start;
import com.rentatec.vpnsky.server.ApiServer;
import com.rentatec.vpnsky.utils.JsonUtil;
import com.rentatec.vpnsky.utils.SPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.List;

import me.weyye.hipermission.PermissionActivity;

@RunWith(RobolectricTestRunner.class)
public class StartupTest extends ServerCase {

    @Test
    public void startStoresWhatItLoadsThenOpensMain() throws Exception {
        MainActivity main = Start.toMain(server.host());
        assertNotNull(main);
        // The second screen created is the library's permission screen.
        assertTrue(Host.screens.get(1) instanceof PermissionActivity);
        assertNotEquals("null", SPUtil.get(app, Constant.name, "null"));
        // Stop and present times are stored as strings of longs; parseLong throws if either is
        // missing, since the default is empty.
        long stop = Long.parseLong((String) SPUtil.get(app, Constant.stop_Time, ""));
        long present = Long.parseLong((String) SPUtil.get(app, Constant.present_Time, ""));
        assertTrue("a new user has no reward time", stop <= present);
        assertEquals("1", SPUtil.get(app, Constant.PopViewSwitch, ""));
        assertEquals("http://" + server.host() + "/update/link.txt", SPUtil.get(app, Constant.UpdateAdd1, ""));
        assertEquals(4, JsonUtil.fromJsonList((String) SPUtil.get(app, Constant.COMMENTS, ""), Comments.class).size());
        List<AllLines> lines = JsonUtil.fromJsonList((String) SPUtil.get(app, Constant.ALLLINES, ""), AllLines.class);
        // The per-area value may arrive after main is returned, so the test polls the last listed
        // area's key for up to 10 s.
        final String lastArea = lines.get(lines.size() - 1).getArea();
        assertTrue(Host.runUntil(() -> !"".equals(SPUtil.get(app, lastArea, "")), 10000));
        // The timer is on the first screen created, which keeps counting; within 3 s it must show
        // one digit from 0 to 3 followed by s.
        TextView countdown = (TextView) Host.screens.get(0).findViewById(R.id.timer);
        assertTrue(Host.runUntil(() -> countdown.getText().toString().matches("[0-3]s"), 3000));
        assertEquals("Looking forward to your five-star rating ^_^",
                ((TextView) main.findViewById(R.id.tv_comment)).getText().toString());
    }

    @Test
    public void refusedPermissionsEndTheStart() throws Exception {
        WelcomeActivity welcome = Host.start(WelcomeActivity.class, new Intent());
        assertTrue(Host.runUntil(() -> Host.last() instanceof PermissionActivity, 5000));
        // Every requested permission is denied and the result is delivered directly, so the
        // welcome screen is finishing without another looper turn.
        Host.answerPermissions(Host.last(), false);
        assertTrue(welcome.isFinishing());
        assertEquals(app.getString(R.string.permission), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deadFirstDomainFallsToThePoolWhoseLinksRefreshIt() throws Exception {
        // The domain list is comma separated, with DEAD first and the live server second; once the
        // second answers, its links rewrite the stored list to the live host with a trailing
        // comma.
        assertNotNull(Start.toMain(DEAD + "," + server.host()));
        assertTrue(Host.runUntil(() -> (server.host() + ",").equals(SPUtil.get(app, Constant.Domain_url, "")), 5000));
    }

    @Test
    public void deadPoolFallsBackToTheFirstUpdatePage() throws Exception {
        // Only the first update page is live here.
        SPUtil.put(app, Constant.UpdateAdd, "http://" + server.host() + "/update/link.html");
        assertNotNull(Start.toMain(DEAD));
        // The third screen is the network wait screen, already destroyed by the time main is
        // returned.
        assertTrue(Host.screens.get(2) instanceof NetworkWaitActivity);
        assertTrue(Host.screens.get(2).isDestroyed());
        assertEquals(server.host() + ",", SPUtil.get(app, Constant.Domain_url, ""));
    }

    @Test
    public void everyDeadSourceEndsInDomainError() throws Exception {
        // Both update pages point at DEAD too, so no source can give a domain.
        SPUtil.put(app, Constant.UpdateAdd, "http://" + DEAD + "/link.html");
        SPUtil.put(app, Constant.UpdateAdd1, "http://" + DEAD + "/link.txt");
        WelcomeActivity welcome = startGranted(DEAD);
        assertTrue(Host.runUntil(() -> Host.last() instanceof Domain_Error_Activity, 10000));
        assertTrue(welcome.isFinishing());
        assertEquals(app.getString(R.string.domain_error),
                ((TextView) Host.last().findViewById(R.id.er_tv)).getText().toString());
    }

    @Test
    public void failingAnswersOpenError() throws Exception {
        // Read from the stub file relative to the working directory.
        JsonObject data = new Gson().fromJson(new FileReader("stubs/server/data.json"), JsonObject.class);
        // Each pair is a key to drop and, if not null, a value to put back in its place: no lines,
        // no switch, or a different desKey.
        String[][] breaks = {{"lines", null}, {"switch", null}, {"desKey", "otherkey"}};
        for (String[] each : breaks) {
            // deepCopy keeps each break applied to the original data alone.
            JsonObject changed = data.deepCopy();
            changed.remove(each[0]);
            if (each[1] != null) {
                changed.addProperty(each[0], each[1]);
            }
            File file = File.createTempFile("data", ".json");
            try (FileWriter writer = new FileWriter(file)) {
                writer.write(changed.toString());
            }
            // A second API server serves the changed file; stopping it in finally frees it even
            // when an assertion fails.
            ApiServer broken = new ApiServer(file).start();
            try {
                WelcomeActivity welcome = startGranted(broken.host());
                // The key is the failure message, naming which break did not reach the error
                // screen.
                assertTrue(each[0], Host.runUntil(() -> Host.last() instanceof ErrorActivity, 10000));
                assertTrue(welcome.isFinishing());
            } finally {
                broken.stop();
            }
        }
    }

    private WelcomeActivity startGranted(String domain) {
        // Grants both permissions, stores the given domain list as Domain_url, then starts the
        // welcome screen through Host so runUntil can drive it.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SPUtil.put(app, Constant.Domain_url, domain);
        return Host.start(WelcomeActivity.class, new Intent());
    }
}
