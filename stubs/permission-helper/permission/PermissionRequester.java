// Stand-in for the runtime-permission helper library (its manager).
package permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for the permissions not yet granted and answers the callback once: onGranted() when all are
 * granted, else onDenied(first refused permission). Results arrive through
 * onRequestPermissionsResult, which BaseActivity forwards.
 */
public class PermissionRequester {

    private static PermissionRequester instance;
    private PermissionCallback pending;
    private String[] pendingPermissions;

    public static synchronized PermissionRequester getInstance() {
        if (instance == null) {
            instance = new PermissionRequester();
        }
        return instance;
    }

    public void request(Activity activity, String[] permissions, PermissionCallback cb) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            cb.onGranted();
            return;
        }
        pending = cb;
        pendingPermissions = missing.toArray(new String[0]);
        ActivityCompat.requestPermissions(activity, pendingPermissions, 1);
    }

    public void onRequestPermissionsResult(String[] permissions, int[] grantResults) {
        PermissionCallback cb = pending;
        if (cb == null) {
            return;
        }
        pending = null;
        if (permissions.length == 0 || grantResults.length < permissions.length) {
            cb.onDenied(pendingPermissions[0]);
            return;
        }
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                cb.onDenied(permissions[i]);
                return;
            }
        }
        cb.onGranted();
    }
}
