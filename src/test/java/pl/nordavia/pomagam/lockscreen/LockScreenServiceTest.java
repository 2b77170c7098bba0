/*
 * Drives LockScreenService through the base class. lock() broadcasts SCREEN_OFF and takes the
 * first overlay window, touches go to its layout view, pass() advances the main looper, and
 * waitForUnlock() waits until no overlay is left. Plans come from todaysPlan() in Realm and are
 * re-read with plan() after an unlock to see the counts the service stored. unlocking() drains
 * every pending activity start, so one call before an action clears older starts from the check
 * that follows.
 */
package pl.nordavia.pomagam.lockscreen;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Color;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.andrognito.patternlockview.PatternLockView;
import com.github.ajalt.reprint.rxjava2.RxReprint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import pl.nordavia.pomagam.R;
import pl.nordavia.pomagam.TestSupport;
import pl.nordavia.pomagam.campaigns.services.CampaignsService;
import pl.nordavia.pomagam.user.models.User;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LockScreenServiceTest extends LockScreenTestBase {

    @Test
    public void screenOffLocksWithTodaysCampaignAndALongSwipeUnlocksCountingIt() throws Exception {
        User user = TestSupport.signedInUser("lock-screen@example.com", true);
        todaysPlan(3);

        Date before = new Date();
        View overlay = lock();
        Date after = new Date();

        assertShownAt(text(overlay, R.id.time_clock), "H:mm", before, after);
        assertShownAt(text(overlay, R.id.time_date), "EEE, d.MM", before, after);
        // The base class broadcasts a sticky battery level of 3 on a scale of 4, and 3 / 4 gives
        // "75%".
        assertEquals("75%", text(overlay, R.id.battery_value));
        assertEquals(app.getString(R.string.lock_screen_hint), text(overlay, R.id.hint));
        // The base class sets a 360 by 640 dp screen, so the wallpaper is the plan's first
        // advertisement sized 360 by 640.
        assertEquals(plan().getCampaign().getAdvertisements().get(0).getWallpaperUrl(360, 640), lockScreen().mLastWallpaperUrl);
        TestSupport.waitFor(() -> TestSupport.showsServerImage(overlay.findViewById(R.id.image), "warm-winter-lock.png"));

        swipe(overlay);

        waitForUnlock();
        assertEquals(1, plan().getUnlocksCount());
        // After one unlock on a plan that needs 3, priced 0.5, the next lock's hint shows "0.50",
        // the partner name and 2, which is 3 − 1.
        assertEquals(app.getString(R.string.lock_screen_hint_unlocks3, "0.50", user.getPartner().getName(), 2), text(lock(), R.id.hint));
    }

    @Test
    public void withoutAPlanTheUsersWallpaperShowsElseTheDefaultOne() throws Exception {
        View overlay = lock();
        assertEquals(LockScreen.DEFAULT_WALLPAPER, lockScreen().mLastWallpaperUrl);
        TestSupport.waitFor(() -> ((ImageView) overlay.findViewById(R.id.image)).getDrawable() != null);
        swipe(overlay);
        waitForUnlock();

        // Once the user has a wallpaper, the next lock chooses "lockscreen_wallpaper.jpg" over the
        // default.
        TestSupport.usersWallpaper(Color.TRANSPARENT);
        View second = lock();
        assertEquals("lockscreen_wallpaper.jpg", lockScreen().mLastWallpaperUrl);
        TestSupport.waitFor(() -> ((ImageView) second.findViewById(R.id.image)).getDrawable() != null);
    }

    @Test
    public void aLongSwipeEndingOnTheWwwIconOpensTheAdvertAndCountsAVisit() {
        todaysPlan(3);
        View layout = lock().findViewById(R.id.layout);
        touch(layout, MotionEvent.ACTION_DOWN, 250, 400);
        // Holding for a second is what brings up the www icon that the release must land on.
        pass(1000);
        View www = layout.findViewById(R.id.icon_www);
        // The release point is 16 px right of the icon's centre, at its centre height, so a
        // release off the exact centre still counts.
        float x = www.getX() + www.getWidth() / 2f + 16, y = www.getY() + www.getHeight() / 2f;
        touch(layout, MotionEvent.ACTION_MOVE, x, y);
        touch(layout, MotionEvent.ACTION_UP, x, y);

        // The ADVERT link opens through an ACTION_VIEW start, and started() passes over any other
        // activity started with it.
        assertEquals(ADVERT, started(intent -> Intent.ACTION_VIEW.equals(intent.getAction())).getDataString());
        waitForUnlock();
        assertEquals(1, plan().getLockVisitsCount());
        assertEquals(1, plan().getUnlocksCount());
    }

    @Test
    public void pinLockUnlocksOnTheRightPinOnly() throws Exception {
        // The stored settings hold only the SHA1 hash of "1234".
        settings(LockScreen.TYPE_PIN, "1234", 0);
        View overlay = lock();
        swipe(overlay);
        // A second passes after the swipe so that delayed steps run, and the unlocking() call then
        // drains the starts made so far.
        pass(1000);
        unlocking();

        press(overlay, R.id.button_1, R.id.button_1, R.id.button_1, R.id.button_1);
        assertFalse(unlocking());
        // Four back presses come before "1234" so that the wrong 1s are no longer in the entry.
        press(overlay, R.id.button_back, R.id.button_back, R.id.button_back, R.id.button_back,
                R.id.button_1, R.id.button_2, R.id.button_3, R.id.button_4);
        assertTrue(unlocking());
        waitForUnlock();
    }

    @Test
    public void patternLockUnlocksOnTheRightPattern() throws Exception {
        settings(LockScreen.TYPE_PATTERN, "0148", 0);
        View overlay = lock();
        swipe(overlay);
        pass(1000);
        PatternLockView pattern = overlay.findViewById(R.id.pattern);

        // The cells 0, 1 and 2 differ from the stored "0148", which needs 0, 1, 4 and 8, so no
        // unlock follows.
        TestSupport.drawPattern(pattern, 0, 1, 2);
        assertFalse(unlocking());
        TestSupport.drawPattern(pattern, 0, 1, 4, 8);
        waitForUnlock();
        // Neither the wrong nor the right pattern is written to the log.
        for (ShadowLog.LogItem log : ShadowLog.getLogsForTag(PatternLockScreen.class.getName())) {
            assertFalse(log.msg, log.msg.contains("012") || log.msg.contains("0148"));
        }
    }

    @Test
    public void fingerprintLockUnlocksOnceOnAKnownFinger() throws Exception {
        settings(LockScreen.TYPE_FINGERPRINT, "1234", 0);
        todaysPlan(3);
        lock();
        // Turning the screen on, off and on again after locking must still end with exactly one
        // counted unlock below.
        broadcast(new Intent(Intent.ACTION_SCREEN_ON));
        broadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        broadcast(new Intent(Intent.ACTION_SCREEN_ON));
        unlocking();

        // An unknown finger leaves the lock in place, and only the known one unlocks.
        RxReprint.touchSensor(false);
        assertFalse(unlocking());
        RxReprint.touchSensor(true);
        waitForUnlock();
        assertEquals(1, plan().getUnlocksCount());
    }

    @Test
    public void aRingingCallLiftsThePinLockAndTheCallsEndRestoresIt() throws Exception {
        settings(LockScreen.TYPE_PIN, "1234", 0);
        lock();

        call(TelephonyManager.EXTRA_STATE_RINGING);
        waitForUnlock();
        call(TelephonyManager.EXTRA_STATE_OFFHOOK);
        broadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        assertTrue(overlays().isEmpty());
        call(TelephonyManager.EXTRA_STATE_IDLE);
        assertEquals(1, overlays().size());
    }

    @Test
    public void theUnlockThatFirstMeetsTodaysPlanCongratulatesOnce() {
        // With a minimum of one unlock, the first swipe already meets the plan.
        todaysPlan(1);
        swipe(lock());
        waitForUnlock();
        // Meeting the plan also starts CampaignsService.
        assertEquals(CampaignsService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        swipe(lock());
        waitForUnlock();

        assertEquals(1, congratulations().size());
        assertEquals(app.getString(R.string.congratulations_earned_message_first_money),
                congratulations().get(0).extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void aCancelledSwipeRestoresTheListAndATapFarFromTheOldPressDoesNotUnlock() {
        todaysPlan(3);
        View layout = lock().findViewById(R.id.layout);
        touch(layout, MotionEvent.ACTION_DOWN, 250, 400);
        pass(1000); // the list is hidden and the www icon shown
        touch(layout, MotionEvent.ACTION_CANCEL, 250, 400);
        pass(1000);
        assertEquals(View.VISIBLE, layout.findViewById(R.id.recycler).getVisibility());
        assertEquals(View.GONE, layout.findViewById(R.id.icon_www).getVisibility());
        unlocking();

        // The tap at (40, 620) is far from the cancelled press at (250, 400) and has no move, so
        // it must not unlock.
        touch(layout, MotionEvent.ACTION_DOWN, 40, 620);
        touch(layout, MotionEvent.ACTION_UP, 40, 620);

        assertFalse(unlocking());
    }

    private static String text(View overlay, int id) {
        return ((TextView) overlay.findViewById(id)).getText().toString();
    }

    private static void press(View overlay, int... buttons) {
        for (int button : buttons) overlay.findViewById(button).performClick();
    }

    /** The shown time is that of one of the instants around the lock (the minute may change between them). */
    private static void assertShownAt(String shown, String pattern, Date before, Date after) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        assertTrue(shown, shown.equals(format.format(before)) || shown.equals(format.format(after)));
    }

    private void call(String state) {
        broadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, state));
    }

    private List<Notification> congratulations() {
        // The title is formatted with 0.5, the price todaysPlan() gives its plan.
        String title = app.getString(R.string.congratulations_earned_title, 0.5);
        return shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().stream()
                .filter(n -> title.equals(n.extras.getString(Notification.EXTRA_TITLE))).collect(Collectors.toList());
    }
}
