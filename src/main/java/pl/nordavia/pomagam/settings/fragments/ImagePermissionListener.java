/*
 * Waits on a permission request for SettingsFragment, holding the fragment and the picked-image
 * intent until the answer arrives: a grant starts copying the wallpaper from that intent in the
 * background, and a denial shows a long toast.
 */
package pl.nordavia.pomagam.settings.fragments;

import android.content.Intent;
import android.widget.Toast;

import pl.nordavia.pomagam.R;
import pl.nordavia.pomagam.permissions.interfaces.IPermissionListener;

class ImagePermissionListener implements IPermissionListener {
    final SettingsFragment settingsFragment;
    final Intent data;

    ImagePermissionListener(SettingsFragment settingsFragment, Intent data) {
        this.settingsFragment = settingsFragment;
        this.data = data;
    }

    @Override
    public void onPermissionsGranted() {
        SettingsFragment.saveWallpaperFromIntent(settingsFragment, data);
    }

    @Override
    public void onPermissionsDenied() {
        Toast.makeText(settingsFragment.getActivity(), settingsFragment.getString(R.string.wallpaper_permission_denied), Toast.LENGTH_LONG).show();
    }
}
