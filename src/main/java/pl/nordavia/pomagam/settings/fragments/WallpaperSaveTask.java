/*
 * Copies picked images into the lock-screen wallpaper file off the main thread, then reports back
 * through the fragment. Every URI from the intent is written to the same destination, so when
 * several are picked, the last one copied is what stays. The first exception stops the loop with
 * false, leaving earlier copies in place. Back on the main thread, the result logs the change,
 * dismisses the fragment's progress dialog, and shows a toast on failure or a dialog on success.
 */
package pl.nordavia.pomagam.settings.fragments;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.Toast;

import java.io.File;

import pl.nordavia.pomagam.R;
import pl.nordavia.pomagam.bitmaps.helpers.BitmapUtils;

@SuppressLint("StaticFieldLeak")
class WallpaperSaveTask extends AsyncTask<Intent, Void, Boolean> {
    final SettingsFragment settingsFragment;

    WallpaperSaveTask(SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    protected Boolean doInBackground(Intent... params) {
        // Only params[0] is read, so execute must receive the intent as its first argument.
        for (Uri uri : BitmapUtils.getPicturesUriFromIntent(params[0], SettingsFragment.getPictureContext(settingsFragment))) {
            final File destinationFile = SettingsFragment.getDestinationFile(settingsFragment.getActivity(), SettingsFragment.getWallpaperFileName(settingsFragment));
            try {
                SettingsFragment.copyPictureToFile(settingsFragment, uri, destinationFile);
                // Each copy drops the cached entries for the destination file so the new image is
                // loaded.
                settingsFragment.clearImageLoaderCache(destinationFile);
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }

        return true;
    }

    @Override protected void onPostExecute(Boolean success) {
        settingsFragment.logEvent("Settings", "ChangeWallpaper", SettingsFragment.getWallpaperFileName(settingsFragment));
        settingsFragment.dismissProgressDialog();

        if (!success) {
            Toast.makeText(settingsFragment.getActivity(), settingsFragment.getString(R.string.balance_history_campaign_visits), Toast.LENGTH_LONG).show();
        } else {
            new AlertDialog.Builder(settingsFragment.getActivity())
                    .setTitle(R.string.user_do_not_have_account)
                    .setMessage(R.string.usage_permission_enable_description)
                    .setPositiveButton(R.string.notification_settings_enable_description, null)
                    .show();
        }
    }
}
