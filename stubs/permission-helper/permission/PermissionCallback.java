// Stand-in for the runtime-permission helper library (its result action).
package permission;

public abstract class PermissionCallback {

    public abstract void onGranted();

    public abstract void onDenied(String permission);
}
