/*
 * Calls OkGoHttp's get, get1 and get2 against the local server from ServerCase and checks that
 * each reaches its callback with the decoded first item, and that an error answer reaches error.
 * Each request first points the matching Constant URL at the server. The test waits for each
 * callback before starting the next, so the list holds the version, then the link from the HTML
 * page, then the link from the text page.
 */
package com.rentatec.vpnsky.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.rentatec.vpnsky.ServerCase;
import com.rentatec.vpnsky.bean.Domain_Name;
import com.rentatec.vpnsky.bean.Version;
import com.rentatec.vpnsky.constant.Constant;
import com.rentatec.vpnsky.host.Host;
import com.rentatec.vpnsky.tools.ResultCallBack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OkGoHttpTest extends ServerCase {

    @Test
    public void getsDecodeWhatTheServerEncodes() throws Exception {
        final List<Object> got = new ArrayList<>();
        // One callback serves both get1 and get2, recording the first item's link.
        ResultCallBack<Domain_Name> links = new ResultCallBack<Domain_Name>() {
            @Override
            public void successFromList(List<Domain_Name> list) {
                got.add(list.get(0).getLinkUrl());
            }
        };
        Constant.GetVersion = "http://" + server.host() + "/api/urls_version.php";
        new OkGoHttp<>().get(Constant.GetVersion, new ResultCallBack<Version>() {
            @Override
            public void successFromList(List<Version> list) {
                got.add(list.get(0).getLinkVersion());
            }
        });
        assertTrue(Host.runUntil(() -> got.size() == 1, 5000));
        Constant.UpdateAdd = "http://" + server.host() + "/update/link.html";
        new OkGoHttp<>().get1(Constant.UpdateAdd, links);
        assertTrue(Host.runUntil(() -> got.size() == 2, 5000));
        Constant.UpdateAdd1 = "http://" + server.host() + "/update/link.txt";
        new OkGoHttp<>().get2(Constant.UpdateAdd1, links);
        assertTrue(Host.runUntil(() -> got.size() == 3, 5000));
        assertEquals("1.1", got.get(0));
        assertEquals("http://" + server.host(), got.get(1));
        assertEquals("http://" + server.host(), got.get(2));
    }

    @Test
    public void serverErrorReachesError() throws Exception {
        // An array, so the anonymous callback can set it.
        final boolean[] failed = new boolean[1];
        // The request asks for an area named nowhere; the test expects error() within 5 s.
        Constant.GET_ANDROID_ADD_VPN_IP = "http://" + server.host() + "/api/server_ip.php?type=area&area=nowhere";
        new OkGoHttp<>().get(Constant.GET_ANDROID_ADD_VPN_IP, new ResultCallBack<Version>() {
            @Override
            public void error() {
                failed[0] = true;
            }
        });
        assertTrue(Host.runUntil(() -> failed[0], 5000));
    }
}
