/*
 * Stand-in for HiPermission's PermissionCallback (see HiPermission.java).
 */
package me.weyye.hipermission;

public interface PermissionCallback {

    void onClose();

    void onFinish();

    void onDeny(String permission, int position);

    void onGuarantee(String permission, int position);
}
