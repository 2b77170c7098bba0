/*
 * Tests the lock screen's notification list through the real NotificationService, with two
 * shadows: SystemListener makes cancelling by key remove active notifications, and Player records
 * the transport commands a media row sends. Before each test, connectTheListener registers and
 * connects the service. Tests then post notifications with post(), which adds them to the shadow's
 * active list and fires onNotificationPosted. Assertions read row titles from the overlay's
 * RecyclerView. Player.HEARD is static and outlives a test, so the media test clears it before
 * recording.
 */
package pl.nordavia.pomagam.lockscreen;

import android.app.Notification;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.os.SystemClock;
import android.provider.Settings;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowNotificationListenerService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import pl.nordavia.pomagam.R;
import pl.nordavia.pomagam.lockscreen.services.NotificationService;
import pl.nordavia.pomagam.realm.RealmManager;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {NotificationServiceTest.SystemListener.class, NotificationServiceTest.Player.class})
public class NotificationServiceTest extends LockScreenTestBase {

    @Before
    public void connectTheListener() {
        // The service's component is written as package/class into the secure setting that lists
        // enabled notification listeners, before the service is built.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                app.getPackageName() + "/" + NotificationService.class.getName());
        listener = Robolectric.buildService(NotificationService.class).create();
        // Robolectric's create() only runs onCreate, so the connection callback is invoked by
        // hand.
        listener.get().onListenerConnected();
    }

    @Test
    public void otherAppsNotificationsShowGroupedAndASwipedRowIsCancelled() {
        post("com.chat", 1, "chat", "Anna", "Hi");
        post("com.chat", 2, "chat", "Bob", "Lunch?");
        // The app's own lock-screen notification is posted too. The list below leaves it out, yet
        // it is still among the active notifications after the swipe.
        post(app.getPackageName(), 4, null, app.getString(R.string.lock_screen_notification), null);
        View overlay = lock();
        // Posted after the overlay is up, so the list must also take in notifications that arrive
        // while locked.
        post("com.mail", 3, null, "Invoice", "Due today");
        pass(100);

        RecyclerView list = overlay.findViewById(R.id.recycler);
        // The two chat notifications share group "chat" and show as a single row, the Anna one.
        // The app's own notification gives no row, so two rows remain.
        assertEquals(Arrays.asList("Anna", "Invoice"), titles(list));
        // Inside the row's multi_text_view, the first child is a container of text lines, and its
        // first line holds the content text.
        ViewGroup texts = (ViewGroup) ((ViewGroup) list.getChildAt(1).findViewById(R.id.multi_text_view)).getChildAt(0);
        assertEquals("Due today", ((TextView) texts.getChildAt(0)).getText().toString());

        // Swiping the Invoice row cancels com.mail's only notification by key through
        // SystemListener.
        swipeAway(list, list.getChildAt(1));

        assertEquals(Arrays.asList("Anna"), titles(list));
        assertEquals(Arrays.asList("com.chat", "com.chat", app.getPackageName()), Arrays.stream(listener.get().getActiveNotifications())
                .map(StatusBarNotification::getPackageName).collect(Collectors.toList()));
    }

    @Test
    public void theDisplayTypeHidesTheContentOrTheWholeList() throws Exception {
        // With notification display type 1, the row stays, but its title becomes the
        // hidden-content text and its text area is not visible.
        settings(LockScreen.TYPE_SWIPE, null, 1);
        post("com.mail", 3, null, "Invoice", "Due today");
        View overlay = lock();
        pass(100);
        RecyclerView list = overlay.findViewById(R.id.recycler);
        assertEquals(Arrays.asList(app.getString(R.string.notification_content_hidden)), titles(list));
        assertNotEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.multi_text_view).getVisibility());
        // The screen is unlocked before the setting changes, so the next lock() starts from an
        // unlocked state.
        swipe(overlay);
        waitForUnlock();

        // Settings has no primary key: the stored row is changed in a transaction, as the settings screen does.
        RealmManager realmManager = new RealmManager();
        realmManager.getRealm().beginTransaction();
        realmManager.getSettings().setLockscreenNotificationsType(2);
        realmManager.getRealm().commitTransaction();

        // Type 2 leaves the list with no adapter at all.
        assertNull(((RecyclerView) lock().findViewById(R.id.recycler)).getAdapter());
    }

    @Test
    public void aMusicRowsButtonsReachItsPlayer() {
        MediaSession player = new MediaSession(app, "player");
        // MediaStyle carries the session token, so the row's buttons can reach that session's
        // TransportControls, which Player shadows.
        Notification song = new Notification.Builder(app, "music").setSmallIcon(R.drawable.ic_notification).setContentTitle("Song")
                .setStyle(new Notification.MediaStyle().setMediaSession(player.getSessionToken())).build();
        shadowOf(listener.get()).addActiveNotification("com.music", 9, song);
        // The posted notification is not passed in, only null; the active list filled just above
        // carries it.
        listener.get().onNotificationPosted(null);
        View row = ((RecyclerView) lock().findViewById(R.id.recycler)).getChildAt(0);
        // Cleared after the overlay is built, so HEARD holds only what the three clicks send.
        Player.HEARD.clear();

        row.findViewById(R.id.previous).performClick();
        row.findViewById(R.id.playback).performClick();
        row.findViewById(R.id.next).performClick();

        assertEquals(Arrays.asList("previous", "play", "next"), Player.HEARD);
    }

    /** Another app posts a notification; the system hands it to the listener. */
    private void post(String packageName, int id, String group, String title, String text) {
        // setWhen(id) gives each notification a time equal to its id; a null group leaves it
        // ungrouped.
        Notification notification = new Notification.Builder(app, "messages").setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(title).setContentText(text).setGroup(group).setWhen(id).build();
        shadowOf(listener.get()).addActiveNotification(packageName, id, notification);
        listener.get().onNotificationPosted(null);
        deliver();
    }

    // Collects the title of each laid-out child in child order, so rows not attached to the list
    // are not counted.
    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.title)).getText().toString());
        }
        return titles;
    }

    /** Drags the row sideways across the list, as a finger would. */
    private void swipeAway(RecyclerView list, View row) {
        long start = SystemClock.uptimeMillis();
        float y = row.getY() + row.getHeight() / 2f;
        // Eleven events 20 ms apart: DOWN at step 0, MOVE at steps 1 to 9, UP at step 10. x runs
        // from 20 to 320 px in 30 px steps, along the row's vertical centre.
        for (int i = 0; i <= 10; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            list.dispatchTouchEvent(MotionEvent.obtain(start, start + i * 20, action, 20 + i * 30, y, 0));
        }
        // Time is moved on after the gesture, before the list is read again.
        pass(1000);
        deliver();
    }

    /** The system side of the listener: cancelling by key takes the notifications away. */
    @Implements(NotificationListenerService.class)
    public static class SystemListener extends ShadowNotificationListenerService {
        @Implementation
        protected void cancelNotifications(String[] keys) {
            // Each key goes through the shadow's single-key cancelNotification, which removes that
            // notification from the active list.
            for (String key : keys) cancelNotification(key);
        }
    }

    /** The player behind a media session: hears the transport commands sent to it. */
    @Implements(MediaController.TransportControls.class)
    public static class Player {
        /**
         * Static, so it is shared by every shadowed TransportControls and kept across tests.
         */
        static final List<String> HEARD = new ArrayList<>();

        @Implementation
        protected void play() {
            HEARD.add("play");
        }

        @Implementation
        protected void skipToNext() {
            HEARD.add("next");
        }

        @Implementation
        protected void skipToPrevious() {
            HEARD.add("previous");
        }
    }

    @Test
    public void aReusedRowStartsCollapsed() {
        pl.nordavia.pomagam.lockscreen.views.MultiTextView row = new pl.nordavia.pomagam.lockscreen.views.MultiTextView(
                org.robolectric.RuntimeEnvironment.getApplication());
        row.addText("one");
        row.addText("two");
        row.invalidate();
        // Clicking the second child expands the text container from one line to both lines.
        row.getChildAt(1).performClick();
        assertEquals(2, ((ViewGroup) row.getChildAt(0)).getChildCount());

        // clear() must reset the expanded state too: after two new texts, only one line shows
        // again.
        row.clear();
        row.addText("three");
        row.addText("four");
        row.invalidate();
        assertEquals(1, ((ViewGroup) row.getChildAt(0)).getChildCount());
    }
}
