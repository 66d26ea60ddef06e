/*
 * Stand-in for HiPermission's asking screen (see HiPermission.java): asks the system for the
 * missing permissions and hands the user's answer to the callback: refused ones to onDeny, then
 * onClose; all granted to onGuarantee, then onFinish.
 */
package me.weyye.hipermission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class PermissionActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] names = new String[HiPermission.items.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = HiPermission.items.get(i).permission;
        }
        requestPermissions(names, 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        boolean denied = false;
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                HiPermission.callback.onGuarantee(permissions[i], i);
            } else {
                denied = true;
                HiPermission.callback.onDeny(permissions[i], i);
            }
        }
        if (denied) {
            HiPermission.callback.onClose();
        } else {
            HiPermission.callback.onFinish();
        }
        finish();
    }
}
