// Stand-in for the runtime-permission helper library (its result action, obfuscated xa.b_2 in the first commit).
package permission;

public abstract class PermissionCallback {

    public abstract void onGranted();

    public abstract void onDenied(String permission);
}
