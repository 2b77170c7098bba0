/*
 * Outcome callbacks for a permission request made through PermissionsManager.
 */
package pl.nordavia.pomagam.permissions.interfaces;

public interface IPermissionListener {
    void onPermissionsGranted();
    void onPermissionsDenied();
}
