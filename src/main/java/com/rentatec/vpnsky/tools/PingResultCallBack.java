package com.rentatec.vpnsky.tools;

/**
 * Result of a domain check: whether it answered, and which pool the checked domain came from.
 */
public interface PingResultCallBack {

    void resultCall(boolean result, int code);
}
