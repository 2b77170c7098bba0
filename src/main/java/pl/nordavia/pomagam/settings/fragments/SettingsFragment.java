/*
 * Builds the settings screen from a preference XML and handles each preference click: account
 * deletion over the network, logout, password change, terms of use, picking a lock-screen
 * wallpaper, and choosing a lock-screen method. Lock-screen choices and wallpaper flags go into a
 * single Settings record, held by a RealmManager that is created in onCreate and closed in
 * onDestroy. Each write first creates that record if it is missing, then changes it between
 * beginTransaction and commitTransaction. A progress dialog and a flag cover the account deletion
 * call, whose subscription is disposed in onDestroy. The host activity forwards results here, and
 * this fragment passes them on to the image picker.
 */
package pl.nordavia.pomagam.settings.fragments;

import android.accounts.NetworkErrorException;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.util.DisplayMetrics;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.github.ajalt.reprint.core.Reprint;
import com.myhexaville.smartimagepicker.ImagePicker;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.DiskCacheUtils;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;

import pl.nordavia.pomagam.ElpisApplication;
import pl.nordavia.pomagam.R;
import pl.nordavia.pomagam.abstracts.activities.AbstractActivity;
import pl.nordavia.pomagam.abstracts.utils.ScreenUtils;
import pl.nordavia.pomagam.abstracts.utils.SystemUtils;
import pl.nordavia.pomagam.lockscreen.LockScreen;
import pl.nordavia.pomagam.lockscreen.helpers.PatternLockScreenManager;
import pl.nordavia.pomagam.lockscreen.helpers.PinLockScreenManager;
import pl.nordavia.pomagam.lockscreen.managers.NotificationsManager;
import pl.nordavia.pomagam.networks.NetworkClient;
import pl.nordavia.pomagam.permissions.managers.PermissionsManager;
import pl.nordavia.pomagam.realm.RealmManager;
import pl.nordavia.pomagam.settings.model.Settings;
import pl.nordavia.pomagam.user.activities.SetNewPasswordActivity;
import pl.nordavia.pomagam.user.activities.SignInActivity;
import pl.nordavia.pomagam.user.managers.UserManager;

public class SettingsFragment extends PreferenceFragment
        implements Preference.OnPreferenceClickListener, Preference.OnPreferenceChangeListener {

    /**
     * Directory and file name of the one stored wallpaper; addImage and WallpaperSaveTask both
     * write to this same path.
     */
    public static final String WALLPAPERS_DIR = "wallpapers";
    public static final String FILE_LOCKSCREEN_WALLPAPER = "lockscreen_wallpaper.jpg";

    public static final int REQUEST_SELECT_PHOTO = 23;

    private Uri mOutputFileUri;
    private ImagePicker imagePicker;
    private RealmManager mRealmManager;
    private AlertDialog mProgress;
    /**
     * Built once by initLockScreenMethod and reused as the single-choice items, so a list position
     * is passed through as a method id.
     */
    private CharSequence[] mLockScreenMethods;
    /**
     * Current lock type. onCreate reads it from stored Settings, or uses swipe when none are
     * stored, and it changes when the user picks a method.
     */
    private int mLockScreenMethod;
    /**
     * Set by dismissProgressDialog and cleared by showProgressDialog, so onResume repeats a
     * dismissal that was requested after the last show.
     */
    private boolean mShouldDismissProgressDialog;
    private Disposable deleteAccountDisposable;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);

        // Every listed key sends clicks to onPreferenceClick. findPreference returns null for a
        // key missing from the XML, so this line would then throw.
        findPreference(getString(R.string.pref_key_delete_account)).setOnPreferenceClickListener(this);
        findPreference(getString(R.string.pref_key_logout)).setOnPreferenceClickListener(this);
        findPreference(getString(R.string.pref_key_change_password)).setOnPreferenceClickListener(this);
        findPreference(getString(R.string.pref_key_terms_of_use)).setOnPreferenceClickListener(this);
        findPreference(getString(R.string.pref_key_version)).setOnPreferenceClickListener(this);
        findPreference(getString(R.string.pref_key_lockscreen_wallpaper)).setOnPreferenceClickListener(this);
        findPreference(getString(R.string.pref_key_lockscreen_method)).setOnPreferenceClickListener(this);

        setApplicationVersion();

        mRealmManager = new RealmManager();
        mLockScreenMethod = (mRealmManager.getSettings() == null) ? LockScreen.TYPE_SWIPE : mRealmManager.getSettings().getLockscreenType();

        initLockScreenMethod();
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // Closes the manager created in onCreate. Disposing the delete subscription stops its
        // callbacks from running after the fragment is destroyed.
        mRealmManager.closeRealm();

        if (deleteAccountDisposable != null) {
            deleteAccountDisposable.dispose();
        }
    }

    @Override public void onResume() {
        super.onResume();

        // The flag stays true until the next show, so every resume after a dismissal tries again;
        // dismissProgressDialog catches IllegalArgumentException from a dialog that is already
        // gone.
        if (mShouldDismissProgressDialog) {
            dismissProgressDialog();
        }
    }

    /**
     * The key is compared with each string resource in turn. The version key matches but does
     * nothing, and every click is reported as handled by returning true.
     */
    @Override public boolean onPreferenceClick(Preference preference) {
        if (preference.getKey().equals(getString(R.string.pref_key_delete_account))) {
            deleteUserWithPrompt();
        } else if ( preference.getKey().equals(getString(R.string.pref_key_logout))) {
            logoutUser();
        } else if (preference.getKey().equals(getString(R.string.pref_key_change_password))) {
            changePassword();
        } else if (preference.getKey().equals(getString(R.string.pref_key_terms_of_use))) {
            openTermsOfUse();
        } else if (preference.getKey().equals(getString(R.string.pref_key_version))) {

        } else if (preference.getKey().equals(getString(R.string.pref_key_lockscreen_wallpaper))) {
            addImage();
        } else if (preference.getKey().equals(getString(R.string.pref_key_lockscreen_method))) {

            // The dialog preselects the current method, and picking an item dismisses it. Swipe is
            // saved at once. PIN and pattern are saved only after the user enters a code, through
            // onPinTyped. Fingerprint needs sensor hardware: it shows a warning, then asks for a
            // PIN. A fingerprint pick without hardware, like any other unmatched position, falls
            // through to the toast.
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(R.string.pref_lockscreen_method_title);
            builder.setSingleChoiceItems(mLockScreenMethods, mLockScreenMethod,
                    (dialog, method) -> {
                        dialog.dismiss();

                        // method is the selected lock screen type id
                        if (method == LockScreen.TYPE_SWIPE) {

                            mLockScreenMethod = method;
                            saveLockScreen();
                            // Refreshes the summary after the save so it shows the label of the
                            // new method.
                            initLockScreenMethod();

                        } else if (method == LockScreen.TYPE_PIN) {
                            PinLockScreenManager pinLockScreenManager = new PinLockScreenManager();
                            pinLockScreenManager.getLockScreenPinFromUser(getActivity(),
                                    pin -> onPinTyped(pin, LockScreen.TYPE_PIN),
                                    getString(R.string.pref_lockscreen_method_pin_get_pin_dialog_title));
                        } else if (method == LockScreen.TYPE_PATTERN) {
                            PatternLockScreenManager patternLockScreenManager = new PatternLockScreenManager();
                            patternLockScreenManager.getLockScreenPatternFromUser(getActivity(),
                                    pin -> onPinTyped(pin, LockScreen.TYPE_PATTERN),
                                    getString(R.string.pref_lockscreen_method_pin_get_pattern_dialog_title));
                        } else if (method == LockScreen.TYPE_FINGERPRINT && Reprint.isHardwarePresent()) {
                            // AlertDialog.Builder.setOnDismissListener needs API 17
                            // (JELLY_BEAN_MR1); below that, a fingerprint pick does nothing
                            // further.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                                AlertDialog.Builder fingerprintWarning = new AlertDialog.Builder(getActivity())
                                        .setTitle(R.string.pref_lockscreen_method_fingerprint_warning_title)
                                        .setMessage(R.string.pref_lockscreen_method_fingerprint_warning_message)
                                        .setPositiveButton(R.string.ok, null)
                                        .setOnDismissListener(d -> {
                                            PinLockScreenManager pinLockScreenManager = new PinLockScreenManager();
                                            pinLockScreenManager.getLockScreenPinFromUser(getActivity(),
                                                    pin -> onPinTyped(pin, LockScreen.TYPE_FINGERPRINT),
                                                    getString(R.string.pref_lockscreen_method_pin_get_pin_dialog_fingerprint_title));
                                        });
                                fingerprintWarning.show();
                            }
                        } else {
                            Toast.makeText(getActivity(), getString(R.string.pref_lockscreen_method_soon), Toast.LENGTH_LONG).show();
                        }
                    });
            builder.show();
        }

        return true;
    }

    @Override public boolean onPreferenceChange(Preference preference, Object newValue) {
        // Returning true accepts every change.
        return true;
    }

    private void initLockScreenMethod() {

        // The labels are built on the first call only; later calls just refresh the summary.
        // Example: without a sensor the array is swipe, PIN, pattern, password; with one it is
        // swipe, PIN, pattern, fingerprint, password.
        if (mLockScreenMethods == null) {
            boolean hardwareDetected = Reprint.isHardwarePresent();

            mLockScreenMethods = new CharSequence[hardwareDetected ? 5 : 4];
            mLockScreenMethods[0] = getString(R.string.pref_lockscreen_method_swipe);
            mLockScreenMethods[1] = getString(R.string.pref_lockscreen_method_pin);
            mLockScreenMethods[2] = getString(R.string.pref_lockscreen_method_pattern);
            // The index is the lock type, so with a sensor fingerprint (type 3) comes before password.
            mLockScreenMethods[hardwareDetected ? 4 : 3] = getString(R.string.pref_lockscreen_method_password);

            if (hardwareDetected) {
                mLockScreenMethods[3] = getString(R.string.pref_lockscreen_method_fingerprint);
            }
        }

        // Example: with no sensor the array has 4 entries, so a stored method of 4 fails this test
        // and the summary shows the label at index 1; a stored 0 shows the swipe label.
        if (mLockScreenMethods.length > mLockScreenMethod) {
            findPreference(getString(R.string.pref_key_lockscreen_method))
                    .setSummary(mLockScreenMethods[mLockScreenMethod]);
        } else {
            findPreference(getString(R.string.pref_key_lockscreen_method))
                    .setSummary(mLockScreenMethods[1]);
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    public boolean isFingerprintAuthAvailable(FingerprintManager fingerprintManager) {
        // True only when the manager reports sensor hardware and at least one enrolled
        // fingerprint; FingerprintManager exists from API 23, hence the M target.
        return fingerprintManager.isHardwareDetected()
                && fingerprintManager.hasEnrolledFingerprints();
    }

    /**
     * Stores the chosen type with the hashed code and refreshes the summary, then asks how
     * notifications appear on the lock screen. No item is preselected (-1). The chosen position (0
     * all, 1 hidden, 2 none) is written as the notifications type, and Cancel writes
     * NOTIFICATION_SHOW_ALL. If hashing throws, the stack trace is printed and no dialog appears,
     * but mLockScreenMethod has already been updated.
     */
    private void onPinTyped(String pin, int lockScreenMethod) {
        try {
            mLockScreenMethod = lockScreenMethod;
            // Pattern input arrives through the same String callback and is hashed the same way as
            // a PIN.
            Settings settings = saveLockScreenWithPin(pin);
            initLockScreenMethod();

            CharSequence[] types = { getString(R.string.pref_lockscreen_method_notifications_all),
                    getString(R.string.pref_lockscreen_method_notifications_hidden),
                    getString(R.string.pref_lockscreen_method_notifications_none)
            };

            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(R.string.pref_lockscreen_method_notifications);
            builder.setSingleChoiceItems(types, -1,
                    (dialog, type) -> {
                        // Reuses the settings object returned by saveLockScreenWithPin, with each
                        // write in its own transaction.
                        mRealmManager.getRealm().beginTransaction();
                        settings.setLockscreenNotificationsType(type);
                        mRealmManager.getRealm().commitTransaction();
                        dialog.dismiss();
                    });
            builder.setNegativeButton(R.string.cancel,
                    (dialog, which) -> {
                        mRealmManager.getRealm().beginTransaction();
                        settings.setLockscreenNotificationsType(NotificationsManager.NOTIFICATION_SHOW_ALL);
                        mRealmManager.getRealm().commitTransaction();
                    });
            builder.show();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * When no record exists, an empty Settings is inserted and then read back, so the object that
     * is changed and returned is the one getSettings yields, not the freshly constructed instance.
     */
    @NonNull private Settings saveLockScreen() {
        Settings settings = mRealmManager.getSettings();

        if (settings == null) {
            mRealmManager.insertSettings(new Settings());
            settings = mRealmManager.getSettings();
        }

        mRealmManager.getRealm().beginTransaction();
        settings.setLockscreenType(mLockScreenMethod);
        mRealmManager.getRealm().commitTransaction();

        return settings;
    }

    /**
     * Like saveLockScreen, but also stores UserManager.SHA1 of the code instead of the code
     * itself; both fields change inside one transaction.
     */
    @NonNull private Settings saveLockScreenWithPin(@NonNull String pin) throws UnsupportedEncodingException, NoSuchAlgorithmException {
        Settings settings = mRealmManager.getSettings();

        if (settings == null) {
            mRealmManager.insertSettings(new Settings());
            settings = mRealmManager.getSettings();
        }

        mRealmManager.getRealm().beginTransaction();
        settings.setLockscreenType(mLockScreenMethod);
        settings.setLockscreenPin(UserManager.SHA1(pin));
        mRealmManager.getRealm().commitTransaction();

        return settings;
    }

    private void deleteUserWithPrompt() {
        // Logged before the user confirms; deleteUser runs only on Yes.
        logEvent("Settings", "DeleteAccount", "");

        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.pref_application_delete_account)
                .setMessage(getString(R.string.pref_application_delete_account_description))
                .setPositiveButton(R.string.yes, (dialog, which) -> {
                    deleteUser();
                    dialog.dismiss();
                })
                .setNegativeButton(R.string.no, (dialog, which) -> dialog.dismiss())
                .show();
    }

    private void deleteUser() {
        // A non-cancelable progress dialog covers the call, and both outcomes dismiss it.
        showProgressDialog(null, getString(R.string.synchronization), false);
        // The request runs on the IO scheduler, and results come back on the main thread, where
        // dialogs and toasts are shown. Only HTTP 200 counts as deleted: a 204, for example, goes
        // to onAccountDeleteFailed with the code in the message, as does any thrown error.
        deleteAccountDisposable = NetworkClient.getDeleteAccountService()
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(response -> {
                                            if (response.code() == 200) {
                                                onAccountDeleted();
                                            } else {
                                                onAccountDeleteFailed(new NetworkErrorException("Coulnd't delete account: " + response.code()));
                                            }
                                        }, e -> onAccountDeleteFailed(e));
    }

    private void onAccountDeleted() {
        dismissProgressDialog();
        // A successful deletion ends in the same logout path as the Logout preference, including
        // its analytics event.
        logoutUser();
    }

    private void onAccountDeleteFailed(Throwable e) {
        dismissProgressDialog();
        Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
    }

    private void logoutUser() {
        logEvent("Settings", "Logout", "");

        // Clears the user through UserManager, opens sign-in, and finishes the host activity so
        // settings leaves the back stack.
        UserManager.getInstance().logoutUser(getActivity());
        startActivity(SignInActivity.createIntent(getActivity()));
        getActivity().finish();
    }

    private void changePassword() {
        logEvent("Settings", "ChangePassword", "");
        startActivity(SetNewPasswordActivity.createIntent(getActivity()));
    }

    private void openTermsOfUse() {
        logEvent("Settings", "OpenTermsOfUse", "");
        SystemUtils.openURL(getActivity(), getString(R.string.terms_of_use_url));
    }

    private void setApplicationVersion() {

        findPreference(getString(R.string.pref_key_version))
                .setSummary(ElpisApplication.getAppVersionName(getActivity()));
    }

    /**
     * The picker crops to the screen's pixel size, for example 1080 by 1920 on such a display.
     * When a picture comes back, its temporary file is renamed onto the wallpaper file, the image
     * loader's cached copies for that file's URI are dropped, and the stored settings are flagged.
     * The picker is kept in a field because activity and permission results reach it through the
     * handlers below.
     */
    public void addImage() {
        DisplayMetrics metrics = ScreenUtils.getDisplayMetrics(getActivity());

        imagePicker = new ImagePicker(getActivity(), null, imageUri -> {
            File tmpFile = imagePicker.getImageFile();
            File file = getDestinationFile(getActivity(), FILE_LOCKSCREEN_WALLPAPER);

            tmpFile.renameTo(file);
            clearImageLoaderCache(file);
            onDefaultLockScreenImageChanged();
        }).setWithImageCrop(metrics.widthPixels, metrics.heightPixels);
        imagePicker.choosePicture(true);
    }

    private void onDefaultLockScreenImageChanged() {
        updateSettingsWithNewDefaultWallpaper();
        logEvent("Settings", "ChangeWallpaper", FILE_LOCKSCREEN_WALLPAPER);

        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.wallpaper_default_set_dialog_title)
                .setMessage(R.string.wallpaper_default_set_dialog_description)
                .setPositiveButton(R.string.ok, null)
                .show();
    }

    /**
     * Sets newDefaultLockScreen to true on the single Settings record, creating the record first
     * if it is absent.
     */
    private void updateSettingsWithNewDefaultWallpaper() {
        Settings settings = mRealmManager.getSettings();

        if (settings == null) {
            mRealmManager.insertSettings(new Settings());
            settings = mRealmManager.getSettings();
        }

        mRealmManager.getRealm().beginTransaction();
        settings.setNewDefaultLockScreen(true);
        mRealmManager.getRealm().commitTransaction();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The picker is made by addImage, which a recreated screen has not run yet.
        if (imagePicker != null) imagePicker.handleActivityResult(resultCode, requestCode, data);
    }


    @Override public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        // Answers go both to the picker, if one exists, and to the shared PermissionsManager,
        // which receives every request code.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (imagePicker != null) imagePicker.handlePermission(requestCode, grantResults);
        PermissionsManager.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Both caches are keyed here by the file's URI string, so removing that key makes the next
     * display load the new file instead of a cached copy.
     */
    void clearImageLoaderCache(File file) {
        ImageLoader imageLoader = ElpisApplication.getInstance().getImageLoader();
        String fileUri = Uri.fromFile(file).toString();

        MemoryCacheUtils.removeFromCache(fileUri, imageLoader.getMemoryCache());
        DiskCacheUtils.removeFromCache(fileUri, imageLoader.getDiskCache());
    }

    @NonNull public static File getDestinationFile(Context context, String fileName) {
        ContextWrapper contextWrapper = new ContextWrapper(context);

        // getDir returns the private wallpapers directory, creating it when needed, so the
        // returned file's parent exists even though the file itself may not.
        File directory = contextWrapper.getDir(WALLPAPERS_DIR, Context.MODE_PRIVATE);
        return new File(directory, fileName);
    }


    /**
     * Each call creates a new dialog and replaces the field, so only the latest dialog can be
     * dismissed through this fragment.
     */
    public void showProgressDialog(String title, String message, boolean cancelable) {
        mProgress = new ProgressDialog(getActivity());
        mProgress.setTitle(title);
        mProgress.setMessage(message);
        mProgress.setCancelable(cancelable);
        mProgress.show();

        mShouldDismissProgressDialog = false;
    }

    public void dismissProgressDialog() {
        mShouldDismissProgressDialog = true;

        if (mProgress != null) {
            try {
                // dismiss can throw IllegalArgumentException when the dialog's window is no longer
                // attached; the exception is caught and printed.
                mProgress.dismiss();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The host activity must be an AbstractActivity, or this cast throws ClassCastException.
     */
    void logEvent(@NonNull String category, @NonNull String action, @NonNull String label) {
        ((AbstractActivity)getActivity()).logEvent(category, action, label);
    }

    /**
     * The task runs asynchronously, so this returns before the copy has finished.
     */
    static void saveWallpaperFromIntent(SettingsFragment fragment, Intent data) {
        new WallpaperSaveTask(fragment).execute(data);
    }

    static Context getPictureContext(SettingsFragment fragment) {
        return fragment.getActivity();
    }

    static String getWallpaperFileName(SettingsFragment fragment) {
        return FILE_LOCKSCREEN_WALLPAPER;
    }

    /**
     * Copies in 8192-byte chunks until read returns 0 or less (-1 at end of stream), overwriting
     * any existing file at the destination.
     */
    static void copyPictureToFile(SettingsFragment fragment, Uri uri, File file) throws java.io.IOException {
        java.io.InputStream in = fragment.getActivity().getContentResolver().openInputStream(uri);
        java.io.OutputStream out = new java.io.FileOutputStream(file);
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        out.close();
    }
}
