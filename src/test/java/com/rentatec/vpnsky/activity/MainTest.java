/*
 * Drives the main screen end to end against the test API server: connecting and disconnecting the
 * VPN, the no-network toast, the global mode switch and back key, and picking lines through
 * ListActivity, including the high-speed line's gate, the GoogleServiceActivity screen and reward
 * time. Steps across screens and threads are awaited with Host.runUntil and a millisecond limit,
 * whose result is asserted true, while Host.last gives the newest activity to act on.
 */
package com.rentatec.vpnsky.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.rentatec.vpnsky.R;
import com.rentatec.vpnsky.ServerCase;
import com.rentatec.vpnsky.bean.AllLines;
import com.rentatec.vpnsky.constant.Constant;
import com.rentatec.vpnsky.core.LocalVpnService;
import com.rentatec.vpnsky.core.ProxyConfig;
import com.rentatec.vpnsky.host.Host;
import com.rentatec.vpnsky.host.Start;
import com.rentatec.vpnsky.utils.JsonUtil;
import com.rentatec.vpnsky.utils.SPUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVpnService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainTest extends ServerCase {
    /**
     * The decoded shadowsocks line the server provides; each connect test checks that ProxyUrl,
     * after its first five characters, decodes to it.
     */
    private static final String LINE = "aes-256-cfb:vpnsky-local@127.0.0.1:8388";
    private MainActivity main;
    private ToggleButton toggle;

    @Before
    public void startApp() throws Exception {
        main = Start.toMain(server.host());
        toggle = (ToggleButton) main.findViewById(R.id.main_rb);
        // A null result makes the shadowed VpnService.prepare report permission as already
        // granted, so no consent screen comes between click and connect.
        ShadowVpnService.setPrepareResult(null);
    }

    @Test
    public void connectRunsTheVpnOnTheRandomLineAndDisconnectStopsIt() throws Exception {
        final List<Boolean> told = new ArrayList<>();
        // Records each isRunning value the service reports, so the test can wait for true and
        // later for false.
        LocalVpnService.onStatusChangedListener listener = new LocalVpnService.onStatusChangedListener() {
            @Override
            public void onStatusChanged(String status, Boolean isRunning) {
                told.add(isRunning);
            }

            @Override
            public void onLogReceived(String logString) {
            }
        };
        LocalVpnService.addOnStatusChangedListener(listener);
        String area = text(main, R.id.country);
        // Whichever of the three areas the screen picked is reused in the prompt check below.
        assertTrue(Arrays.asList("United States", "Japan", "Singapore").contains(area));

        toggle.performClick();
        // Connecting finishes asynchronously: waits until the service reports running and the
        // toggle is checked.
        assertTrue(Host.runUntil(() -> told.contains(true) && toggle.isChecked(), 10000));
        assertEquals(LINE, new String(Base64.decode(LocalVpnService.ProxyUrl.substring(5), Base64.DEFAULT)));
        // After connecting, the newest activity is the comments prompt naming the same area.
        assertEquals("Connected to the " + area + " route", text(Host.last(), R.id.comments_tv1));
        main.findViewById(R.id.tv_comment).performClick();
        assertTrue(Host.runUntil(() -> Host.last() instanceof CommentsActivity2, 5000));

        toggle.performClick();
        // The second click disconnects; after the false report both the static flag and the toggle
        // must be off.
        assertTrue(Host.runUntil(() -> told.contains(false), 10000));
        assertFalse(LocalVpnService.IsRunning);
        assertFalse(toggle.isChecked());
        // Removed so this listener does not stay registered into later tests.
        LocalVpnService.removeOnStatusChangedListener(listener);
    }

    @Test
    public void noNetworkToastGlobalSwitchAndBackToHome() throws Exception {
        // Clears the shadowed active network and broadcasts the change so the app sees no
        // connection before the click.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Runs the queued broadcast on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        toggle.performClick();
        // With no network the toggle stays off and a toast shows the network string.
        assertFalse(toggle.isChecked());
        assertEquals(app.getString(R.string.network), ShadowToast.getTextOfLatestToast());

        boolean global = ProxyConfig.Instance.globalMode;
        main.findViewById(R.id.main_tb).performClick();
        assertEquals(!global, ProxyConfig.Instance.globalMode);
        // Restores global mode, which lives on a shared instance, so later tests start from the
        // same value.
        ProxyConfig.Instance.globalMode = global;

        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Back starts the home screen intent and stores appBK as true.
        assertTrue(shadowOf(main).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        assertEquals(true, SPUtil.get(app, "appBK", false));
    }

    @Test
    public void noStoreClearsTheLineUntilAPickedLineFillsIt() throws Exception {
        Activity gate = openGate();
        // Gate button 1, with HighSetup not stored, leads to GoogleServiceActivity; closing it
        // leaves main showing main_haoping with the toggle hidden.
        gate.findViewById(R.id.high_btn_1).performClick();
        assertTrue(Host.runUntil(() -> Host.last() instanceof GoogleServiceActivity, 5000));
        Activity noStore = Host.last();
        noStore.findViewById(R.id.gs_btn).performClick();
        assertTrue(Host.runUntil(noStore::isDestroyed, 5000));
        assertEquals(View.VISIBLE, main.findViewById(R.id.main_haoping).getVisibility());
        assertEquals(View.GONE, toggle.getVisibility());

        // Clears present_Time so the next pick can be seen storing a new one.
        SPUtil.put(app, Constant.present_Time, "");
        pick(1);
        assertEquals("Japan", text(main, R.id.country));
        assertEquals("日本", Constant.Area);
        assertTrue(Host.runUntil(() -> !"".equals(SPUtil.get(app, Constant.present_Time, "")), 5000));
        toggle.performClick();
        assertTrue(Host.runUntil(() -> LocalVpnService.IsRunning, 5000));
        assertEquals(LINE, new String(Base64.decode(LocalVpnService.ProxyUrl.substring(5), Base64.DEFAULT)));
        // Clears the running flag this connect set.
        LocalVpnService.IsRunning = false;
    }

    @Test
    public void rewardTimeFromAVideoOpensTheHighSpeedLine() throws Exception {
        // With HighSetup stored as "2", gate button 1 instead returns result 2003 and grants
        // reward time.
        SPUtil.put(app, Constant.HighSetup, "2");
        Activity gate = openGate();
        gate.findViewById(R.id.high_btn_1).performClick();
        assertEquals(2003, shadowOf(gate).getResultCode());
        // Reward time counts as granted once stop_Time, parsed as a long, is past present_Time;
        // the high-speed line then connects.
        assertTrue(Host.runUntil(() -> Long.parseLong((String) SPUtil.get(app, Constant.stop_Time, ""))
                > Long.parseLong((String) SPUtil.get(app, Constant.present_Time, "")), 5000));
        toggle.performClick();
        assertTrue(Host.runUntil(() -> LocalVpnService.IsRunning, 5000));
        LocalVpnService.IsRunning = false;
    }

    @Test
    public void refusingTheGateKeepsTheHighSpeedLineClosed() throws Exception {
        Activity gate = openGate();
        gate.findViewById(R.id.high_btn_2).performClick();
        // Button 2 closes the gate; the toggle stays off, and clicking it opens a new gate instead
        // of connecting.
        assertTrue(Host.runUntil(gate::isDestroyed, 5000));
        assertFalse(toggle.isChecked());
        toggle.performClick();
        assertTrue(Host.runUntil(() -> Host.last() != gate && Host.last() instanceof CommentsActivity3, 5000));
        assertFalse(LocalVpnService.IsRunning);
    }

    /** Picks the high-speed line while no reward time is left: its gate opens. */
    private Activity openGate() throws Exception {
        // Index 3 of the stored line list; its gate is CommentsActivity3.
        pick(3);
        assertTrue(Host.runUntil(() -> Host.last() instanceof CommentsActivity3, 5000));
        return Host.last();
    }

    /** Picks a line in ListActivity, opened from the main screen, once its flag is stored. */
    private void pick(int position) throws Exception {
        // Looks up the area name of the line at this position; its flag bitmap is stored under
        // that name, and the pick waits for it so ListActivity can return it.
        final String area = JsonUtil.fromJsonList((String) SPUtil.get(app, Constant.ALLLINES, ""), AllLines.class)
                .get(position).getArea();
        assertTrue(Host.runUntil(() -> !"".equals(SPUtil.get(app, area, "")), 10000));
        main.findViewById(R.id.main_list).performClick();
        assertTrue(Host.runUntil(() -> Host.last() instanceof ListActivity, 5000));
        Activity list = Host.last();
        ((ListView) list.findViewById(R.id.list_lv)).performItemClick(null, position, position);
        Intent data = shadowOf(list).getResultIntent();
        assertEquals(1003, shadowOf(list).getResultCode());
        assertNotNull(data.getParcelableExtra("bitmap"));
        assertTrue(Host.runUntil(list::isDestroyed, 5000));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
