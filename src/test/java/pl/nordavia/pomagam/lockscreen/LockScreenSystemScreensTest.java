/*
 * Checks the system screens around the lock: the overlay permission request, the phone state
 * permission, the keyguard dismissal activity, the double-lock hint dialog and the restarts on
 * boot and on destroy. Most tests take the intent the service started through started(), build
 * that activity with it and drive it as the system would. started() and nextStartedService() read
 * the shadow application's queues, so each call consumes what it has seen.
 */
package pl.nordavia.pomagam.lockscreen;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import pl.nordavia.pomagam.R;
import pl.nordavia.pomagam.lockscreen.activities.DismissKeyguardActivity;
import pl.nordavia.pomagam.lockscreen.activities.DrawOverSystemPermissionActivity;
import pl.nordavia.pomagam.lockscreen.activities.LockScreenActivity;
import pl.nordavia.pomagam.lockscreen.activities.PermissionActivity;
import pl.nordavia.pomagam.lockscreen.services.LockScreenService;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LockScreenSystemScreensTest extends LockScreenTestBase {

    @Test
    public void withoutTheDrawOverPermissionLockingAsksForIt() {
        // Without permission to draw overlays, the screen-off event adds no window and starts
        // DrawOverSystemPermissionActivity instead.
        ShadowSettings.setCanDrawOverlays(false);

        broadcast(new Intent(Intent.ACTION_SCREEN_OFF));

        assertTrue(overlays().isEmpty());
        Activity asking = Robolectric.buildActivity(DrawOverSystemPermissionActivity.class, started(DrawOverSystemPermissionActivity.class)).setup().get();
        Intent settings = shadowOf(asking).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());
        // The settings screen is aimed at this app through a "package:" URI.
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
        assertTrue(asking.isFinishing());
    }

    @Test
    public void thePhonePermissionButtonUnlocksAndAsksForThePhoneState() {
        View overlay = lock();
        overlay.findViewById(R.id.phone_permission_button).performClick();

        // The button both unlocks and starts PermissionActivity, and its intent is reused to build
        // that activity.
        Intent intent = started(PermissionActivity.class);
        waitForUnlock();
        PermissionActivity asking = Robolectric.buildActivity(PermissionActivity.class, intent).setup().get();
        assertArrayEquals(new String[]{Manifest.permission.READ_PHONE_STATE}, shadowOf(asking).getLastRequestedPermission().requestedPermissions);
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // The permission is granted in the shadow first, so it is already held when the activity's
        // callback runs.
        asking.onRequestPermissionsResult(30, new String[]{Manifest.permission.READ_PHONE_STATE}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(asking.isFinishing());

        // With READ_PHONE_STATE granted, the next lock hides the button.
        assertEquals(View.GONE, lock().findViewById(R.id.phone_permission_button).getVisibility());
    }

    @Test
    public void theKeyguardDismissalStartsWithTheLockAndFinishesWithTheUnlock() {
        View overlay = lock();
        ActivityController<DismissKeyguardActivity> dismissal = Robolectric.buildActivity(DismissKeyguardActivity.class, started(DismissKeyguardActivity.class)).setup();
        // The dismissal activity stays open for as long as the lock is shown.
        assertFalse(dismissal.get().isFinishing());

        swipe(overlay);
        waitForUnlock();

        // The unlock starts DismissKeyguardActivity again, and newIntent hands that second intent
        // to the same instance, which then finishes.
        dismissal.newIntent(started(DismissKeyguardActivity.class));
        assertTrue(dismissal.get().isFinishing());
    }

    @Test
    public void theDoubleLockScreenHintShowsAfterEachUnlockUntilDoNotShowAgain() {
        swipe(lock());
        waitForUnlock();
        Activity hint = Robolectric.buildActivity(LockScreenActivity.class, started(LockScreenActivity.class)).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.lock_screen_double_dialog_description), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The neutral button is the do-not-show-again choice, and pass(0) runs the work it posts.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        pass(0);
        assertTrue(hint.isFinishing());

        swipe(lock());
        waitForUnlock();
        // After that choice, an unlock no longer starts LockScreenActivity.
        assertNull(started(LockScreenActivity.class));
    }

    @Test
    public void theReceiverStartsTheServiceOnBootAndWhenItWasDestroyed() {
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertEquals(LockScreenService.class.getName(), nextStartedService());

        // Destroying the service starts it again and schedules an alarm to restart it.
        service.destroy();
        assertEquals(LockScreenService.class.getName(), nextStartedService());
        // The restart it schedules on its way out is allowed from the background on Android 8 and 12.
        PendingIntent restart = shadowOf(app.getSystemService(AlarmManager.class)).peekNextScheduledAlarm().operation;
        assertTrue(shadowOf(restart).isForegroundServiceIntent());
        assertTrue(shadowOf(restart).isImmutable());
    }

    private Intent started(Class<? extends Activity> activity) {
        // Implicit intents such as ACTION_VIEW carry no component, hence the null check.
        return started(intent -> intent.getComponent() != null && intent.getComponent().getClassName().equals(activity.getName()));
    }

    private String nextStartedService() {
        // pass(0) runs posted work first, so any start it queues can be seen.
        pass(0);
        return shadowOf(app).getNextStartedService().getComponent().getClassName();
    }
}
