/*
 * Stand-in for the HiPermission library (me.weyye.hipermission), which no registry serves: the
 * members the app calls. It works from the real permission state and asks the system for the
 * missing permissions through PermissionActivity. Title, message and styles are not shown.
 */
package me.weyye.hipermission;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Process;

import java.util.ArrayList;
import java.util.List;

public class HiPermission {

    static PermissionCallback callback;
    static List<PermissionItem> items;

    private final Context context;
    private List<PermissionItem> permissions;

    private HiPermission(Context context) {
        this.context = context;
    }

    public static HiPermission create(Context context) {
        return new HiPermission(context);
    }

    public HiPermission title(String title) {
        return this;
    }

    public HiPermission msg(String msg) {
        return this;
    }

    public HiPermission animStyle(int animStyle) {
        return this;
    }

    public HiPermission style(int style) {
        return this;
    }

    public HiPermission permissions(List<PermissionItem> permissions) {
        this.permissions = permissions;
        return this;
    }

    public void checkMutiPermission(PermissionCallback permissionCallback) {
        List<PermissionItem> missing = new ArrayList<>();
        // A null list throws here, whereas HiPermission itself falls back to its default
        // permissions (camera, location and storage) when none are set.
        for (PermissionItem item : permissions) {
            if (context.checkPermission(item.permission, Process.myPid(), Process.myUid())
                    != PackageManager.PERMISSION_GRANTED) {
                missing.add(item);
            }
        }
        if (missing.isEmpty()) {
            for (int i = 0; i < permissions.size(); i++) {
                permissionCallback.onGuarantee(permissions.get(i).permission, i);
            }
            permissionCallback.onFinish();
        } else {
            callback = permissionCallback;
            items = missing;
            context.startActivity(new Intent(context, PermissionActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
