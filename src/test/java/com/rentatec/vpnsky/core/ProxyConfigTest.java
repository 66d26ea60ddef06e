/*
 * Checks that needProxy sends private, loopback and link-local addresses direct, proxies public
 * ones including the first address past 172.31, and proxies the local ones too once globalMode is
 * on.
 */
package com.rentatec.vpnsky.core;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ProxyConfigTest {

    @Test
    public void localAddressesGoDirectUnlessGlobalMode() {
        ProxyConfig config = new ProxyConfig();
        // 10.1.2.3, 172.16.0.1, 172.31.255.255, 192.168.1.1, 127.0.0.1, 169.254.1.1
        int[] local = {0x0A010203, 0xAC100001, 0xAC1FFFFF, 0xC0A80101, 0x7F000001, 0xA9FE0101};
        // 8.8.8.8, 172.32.0.1, 11.0.0.1
        int[] remote = {0x08080808, 0xAC200001, 0x0B000001};
        for (int ip : local) {
            // The host name is the same in each case, so only the address decides.
            assertEquals(false, config.needProxy("host", ip));
        }
        for (int ip : remote) {
            assertEquals(true, config.needProxy("host", ip));
        }
        config.globalMode = true;
        for (int ip : local) {
            assertEquals(true, config.needProxy("host", ip));
        }
    }
}
