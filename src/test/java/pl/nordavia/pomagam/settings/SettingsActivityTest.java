/*
 * Tests the settings screen by tapping rows of the fragment's ListView and of the dialogs they
 * open, then checking what RealmManager stored. open() builds SettingsActivity, finds
 * SettingsFragment by its simple class name and idles the main looper. Each tapping helper also
 * idles afterwards, so dialogs and stores finish before the next step. Lock methods are picked by
 * row index, and the rows shift when the device has a fingerprint sensor.
 */
package pl.nordavia.pomagam.settings;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.preference.Preference;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;

import pl.nordavia.pomagam.R;
import pl.nordavia.pomagam.TestSupport;
import pl.nordavia.pomagam.realm.RealmManager;
import pl.nordavia.pomagam.settings.activities.SettingsActivity;
import pl.nordavia.pomagam.settings.fragments.SettingsFragment;
import pl.nordavia.pomagam.settings.model.Settings;
import pl.nordavia.pomagam.user.activities.SetNewPasswordActivity;
import pl.nordavia.pomagam.user.activities.SignInActivity;
import pl.nordavia.pomagam.user.managers.UserManager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /**
     * Indexed by digit value, so DIGITS[c - '0'] maps the characters '0' to '9' to their buttons.
     */
    private static final int[] DIGITS = { R.id.button_0, R.id.button_1, R.id.button_2, R.id.button_3, R.id.button_4,
            R.id.button_5, R.id.button_6, R.id.button_7, R.id.button_8, R.id.button_9 };

    private SettingsActivity mActivity;
    private SettingsFragment mFragment;

    @Before
    public void setUp() {
        TestSupport.setUp();
    }

    private void open() {
        mActivity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The fragment sits in the platform FragmentManager, tagged with its simple class name.
        mFragment = (SettingsFragment) mActivity.getFragmentManager().findFragmentByTag(SettingsFragment.class.getSimpleName());
        idle();
    }

    private static void idle() {
        // Runs every task posted to the main looper, including dialog showing and stores triggered
        // by a tap.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Preference preference(int key) {
        return mFragment.findPreference(mActivity.getString(key));
    }

    /** Taps the preference's row in the settings list. */
    private void click(int key) {
        ListView list = mFragment.getView().findViewById(android.R.id.list);
        for (int i = 0; i < list.getCount(); i++) {
            // Rows are matched by identity with the Preference object. If no row matches, nothing
            // is clicked.
            if (list.getItemAtPosition(i) == preference(key)) list.performItemClick(null, i, i);
        }
        idle();
    }

    /** Taps a row of the latest list dialog (lock method, notification display type). */
    private static void choose(int row) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, row, row);
        idle();
    }

    private void chooseLockMethod(int method) {
        click(R.string.pref_key_lockscreen_method);
        choose(method);
    }

    private static void typePin(String pin) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only characters '0' to '9' are valid here; any other character indexes outside DIGITS.
        for (char digit : pin.toCharArray()) dialog.findViewById(DIGITS[digit - '0']).performClick();
        ((androidx.appcompat.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static Settings settings() {
        return new RealmManager().getSettings();
    }

    private String summary() {
        return preference(R.string.pref_key_lockscreen_method).getSummary().toString();
    }

    @Test
    public void eachLockMethodIsStoredWithItsNotificationTypeAndNamed() throws Exception {
        open();

        // Row 1 is PIN. The typed PIN is stored as its SHA1, then the next list dialog's row 1
        // becomes the notification type.
        chooseLockMethod(1);
        typePin("1234");
        choose(1);
        assertEquals(1, settings().getLockscreenType());
        assertEquals(UserManager.SHA1("1234"), settings().getLockscreenPin());
        assertEquals(1, settings().getLockscreenNotificationsType());
        assertEquals(mActivity.getString(R.string.pref_lockscreen_method_pin), summary());

        chooseLockMethod(2);
        // The pattern over cells 0, 1, 2 and 5 is stored as the SHA1 of those indices joined,
        // "0125".
        TestSupport.drawPattern(ShadowDialog.getLatestDialog().findViewById(R.id.pattern), 0, 1, 2, 5);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(2, settings().getLockscreenType());
        assertEquals(UserManager.SHA1("0125"), settings().getLockscreenPin());
        // After the pattern's dialog is closed with its negative button, the notification type is
        // stored as 0.
        assertEquals(0, settings().getLockscreenNotificationsType());
        assertEquals(mActivity.getString(R.string.pref_lockscreen_method_pattern), summary());

        // Swipe needs no PIN or pattern, so choosing row 0 stores it at once.
        chooseLockMethod(0);
        assertEquals(0, settings().getLockscreenType());
        assertEquals(mActivity.getString(R.string.pref_lockscreen_method_swipe), summary());

        // Without a fingerprint sensor the fourth row is "password", which is not there yet.
        chooseLockMethod(3);
        assertEquals(mActivity.getString(R.string.pref_lockscreen_method_soon), ShadowToast.getTextOfLatestToast());
        // The lock type stays at swipe (0) after the toast.
        assertEquals(0, settings().getLockscreenType());
    }

    @Test
    public void withASensorFingerprintIsRow3AndSetUpWithABackupPin() throws Exception {
        // With the fingerprint feature, fingerprint takes row 3 and password moves to row 4.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        open();

        chooseLockMethod(3);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        typePin("9876");
        choose(2);
        assertEquals(3, settings().getLockscreenType());
        assertEquals(UserManager.SHA1("9876"), settings().getLockscreenPin());
        assertEquals(2, settings().getLockscreenNotificationsType());
        assertEquals(mActivity.getString(R.string.pref_lockscreen_method_fingerprint), summary());

        click(R.string.pref_key_lockscreen_method);
        assertEquals(mActivity.getString(R.string.pref_lockscreen_method_password),
                ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getItemAtPosition(4));
    }

    @Test
    public void aPickedPictureBecomesTheLockScreenWallpaper() throws Exception {
        open();
        // Results that reach a settings screen made again before any pick, as after the process was recreated, are passed over.
        mFragment.onActivityResult(1, Activity.RESULT_OK, new Intent());
        mFragment.onRequestPermissionsResult(30, new String[0], new int[0]);
        click(R.string.pref_key_lockscreen_wallpaper);

        // The wallpaper row starts a content picker for a result.
        Intent pick = shadowOf(mActivity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        Uri picture = Uri.parse("content://media/external/images/media/7");
        byte[] bytes = { 1, 2, 3, 4 };
        // The resolver returns these four bytes for the picked URI.
        shadowOf(mActivity.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(bytes));
        shadowOf(mActivity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        idle();

        // The picture is copied byte for byte into the app's private wallpapers directory, under a
        // fixed file name.
        File wallpaper = new File(mActivity.getDir("wallpapers", Context.MODE_PRIVATE), "lockscreen_wallpaper.jpg");
        assertArrayEquals(bytes, Files.readAllBytes(wallpaper.toPath()));
        assertTrue(settings().isNewDefaultLockScreen());
    }

    @Test
    public void changePasswordTermsAndVersion() {
        open();

        // The version row's summary is the app version.
        assertEquals("1.0.2", preference(R.string.pref_key_version).getSummary());
        click(R.string.pref_key_change_password);
        assertEquals(SetNewPasswordActivity.class.getName(), shadowOf(mActivity).getNextStartedActivity().getComponent().getClassName());
        click(R.string.pref_key_terms_of_use);
        Intent terms = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, terms.getAction());
        assertEquals(mActivity.getString(R.string.terms_of_use_url), terms.getDataString());
    }

    @Test
    public void logOutForgetsTheStoredDataAndShowsSignIn() throws Exception {
        TestSupport.signedInUser("settings-logout@example.com", true);
        open();

        click(R.string.pref_key_logout);

        assertNull(new RealmManager().getUser());
        assertEquals(SignInActivity.class.getName(), shadowOf(mActivity).getNextStartedActivity().getComponent().getClassName());
        // The settings screen finishes after starting sign-in.
        assertTrue(mActivity.isFinishing());
    }

    @Test
    public void deletedAccountCanNoLongerSignIn() throws Exception {
        TestSupport.signedInUser("settings-delete@example.com", true);
        open();

        click(R.string.pref_key_delete_account);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Deleting goes through the server asynchronously, so the test waits for the activity to
        // finish.
        TestSupport.waitFor(mActivity::isFinishing);

        assertNull(new RealmManager().getUser());
        // A sign-in with the deleted account's credentials now returns status 3.
        assertEquals(3, TestSupport.signIn("settings-delete@example.com", TestSupport.PASSWORD).getStatus());
    }

    @Test
    public void aRefusedDeleteKeepsTheUserSignedIn() throws Exception {
        TestSupport.signedInUser("settings-refused@example.com", true);
        TestSupport.setUp(); // another device id, which the server does not know
        open();

        click(R.string.pref_key_delete_account);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The refused delete ends in a toast; the activity stays open and the user stays stored.
        TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        assertFalse(mActivity.isFinishing());
        assertNotNull(new RealmManager().getUser());
    }
}
