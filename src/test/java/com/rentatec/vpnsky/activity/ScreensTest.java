/*
 * Drives the help and how-to-connect screens under Robolectric and checks what each tap starts:
 * the intent an item launches, the toast shown while the VPN is off, and that opening the list
 * finishes the help screen. Taps go through click, which idles the main looper after each one so
 * the next tap is taken. Other tests set stored preferences or the static running flag first and
 * then check how a screen reacts. The upgrade test uses Host to carry the start from the main
 * screen to the upgrade screen.
 */
package com.rentatec.vpnsky.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.widget.TextView;

import com.rentatec.vpnsky.R;
import com.rentatec.vpnsky.constant.Constant;
import com.rentatec.vpnsky.core.LocalVpnService;
import com.rentatec.vpnsky.host.Host;
import com.rentatec.vpnsky.utils.SPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void itemsStartWhatTheyName() {
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        Intent share = click(help, R.id.ll_help_share);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals("http://www.help-site.example/help/index.html",
                share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("https://contact.example/group", click(help, R.id.tv_help_contact).getDataString());
        assertEquals(How_ConnectionActivity.class.getName(), click(help, R.id.ll_help_solve).getComponent().getClassName());

        // IsRunning is a static flag, so it is set before each tap and put back to false at the
        // end so it doesn't leak into later tests.
        LocalVpnService.IsRunning = false;
        click(help, R.id.ll_help_good);
        // With the VPN off the item starts nothing, so click returns null and only the main_vpn
        // string appears as a toast.
        assertEquals(help.getString(R.string.main_vpn), ShadowToast.getTextOfLatestToast());
        LocalVpnService.IsRunning = true;
        assertEquals(GoogleServiceActivity.class.getName(), click(help, R.id.ll_help_good).getComponent().getClassName());
        LocalVpnService.IsRunning = false;

        // Another store takes market links, but the store app the item opens is missing.
        ComponentName store = new ComponentName("com.example.store", "com.example.store.Store");
        // The store is registered with a filter for the market scheme and the default category, so
        // a market link resolves; the item still falls back to an intent whose data is the help
        // page.
        shadowOf(help.getPackageManager()).addActivityIfNotPresent(store);
        IntentFilter market = new IntentFilter(Intent.ACTION_VIEW);
        market.addDataScheme("market");
        market.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(help.getPackageManager()).addIntentFilterForActivity(store, market);
        assertEquals("http://www.help-site.example/help/index.html", click(help, R.id.ll_help_error).getDataString());

        // Opening the list also finishes the help screen, which the next assertion checks.
        assertEquals(ListActivity.class.getName(), click(help, R.id.help_list).getComponent().getClassName());
        assertTrue(help.isFinishing());
    }

    @Test
    public void returnFromTheBackgroundIsTakenOnce() {
        // Both the stored value and get's default are true, so the check below passes only if
        // creating the screen wrote false, not if it merely removed the key.
        SPUtil.put(RuntimeEnvironment.getApplication(), "appBK", true);
        Robolectric.buildActivity(HelpActivity.class).setup();
        assertEquals(false, SPUtil.get(RuntimeEnvironment.getApplication(), "appBK", true));
    }

    @Test
    public void strongSwitchOpensTheUpgradeScreen() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        SPUtil.put(app, Constant.StrongSwitch, "1");
        SPUtil.put(app, Constant.ENStrongTitle, "New version");
        SPUtil.put(app, Constant.ENStrongLink, "https://www.example.com/new");
        Constant.url = "127.0.0.1:1";
        // Host.start builds the screen; runUntil then turns the looper in real time and creates
        // each screen started, for up to 5 s, until the upgrade screen is the newest.
        Host.start(MainActivity.class, new Intent());
        assertTrue(Host.runUntil(() -> Host.last() instanceof UpgradeActivity, 5000));
        Activity upgrade = Host.last();
        assertEquals("New version", ((TextView) upgrade.findViewById(R.id.upgrade_title)).getText().toString());
        // The upgrade image opens the stored link.
        upgrade.findViewById(R.id.upgrade_iv).performClick();
        assertEquals("https://www.example.com/new", shadowOf(upgrade).getNextStartedActivity().getDataString());
    }

    @Test
    public void howToConnectBackImageCloses() {
        How_ConnectionActivity how = Robolectric.buildActivity(How_ConnectionActivity.class).setup().get();
        how.findViewById(R.id.iv_resove_back).performClick();
        // Idling lets any work the click posted run before the finish is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(how.isFinishing());
    }

    /** ButterKnife takes one click at a time, until the main looper runs. */
    private static Intent click(HelpActivity help, int id) {
        // getNextStartedActivity removes the intent it returns, so each tap sees only its own
        // start, and it is null when the tap started nothing.
        help.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(help).getNextStartedActivity();
    }
}
