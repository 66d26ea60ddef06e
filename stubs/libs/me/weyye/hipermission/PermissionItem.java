/*
 * Stand-in for HiPermission's PermissionItem (see HiPermission.java).
 */
package me.weyye.hipermission;

public class PermissionItem {

    final String permission;

    public PermissionItem(String permission, String permissionName, int permissionIconRes) {
        this.permission = permission;
    }
}
