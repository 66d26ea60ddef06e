/*
 * Empty common supertype that each bean shown here extends.
 */
package com.rentatec.vpnsky.bean;

public class BaseBean {
}
