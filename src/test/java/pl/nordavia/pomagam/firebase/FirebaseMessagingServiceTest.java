/*
 * Feeds push messages and token events to the Firebase services and checks what they start, post
 * and send. push() turns alternating key and value strings into the extras of one intent and
 * starts FirebaseMessagingService with it; type "10" leads to the campaign sync and type "11" to a
 * notification. The token test lets Firebase issue its first token, resolves the service the app
 * registers for the resulting event, runs it, then polls the server account and the log.
 */
package pl.nordavia.pomagam.firebase;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;

import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import pl.nordavia.pomagam.TestSupport;
import pl.nordavia.pomagam.campaigns.services.CampaignsService;
import pl.nordavia.pomagam.firebase.services.FirebaseInstanceIDService;
import pl.nordavia.pomagam.firebase.services.FirebaseMessagingService;
import pl.nordavia.pomagam.mainscreen.activities.MainActivity;
import pl.nordavia.pomagam.user.models.User;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.getField;

@RunWith(RobolectricTestRunner.class)
public class FirebaseMessagingServiceTest {

    private final Application mApp = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestSupport.setUp();
    }

    /** Delivers a push with these data pairs, as the system starts the service with one. */
    private void push(String... data) {
        Intent intent = new Intent();
        // Keys sit at even indexes with their values right after; an odd count throws
        // ArrayIndexOutOfBoundsException on the last key.
        for (int i = 0; i < data.length; i += 2) intent.putExtra(data[i], data[i + 1]);
        Robolectric.buildService(FirebaseMessagingService.class, intent).create().startCommand(0, 1);
    }

    @Test
    public void typeTenRunsTheCampaignSync() {
        push("type", "10");

        // The sync is only requested: the started service is read from the shadow application, not
        // run.
        assertEquals(CampaignsService.class.getName(), shadowOf(mApp).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void typeElevenNotifiesAndOpensItsLinkOrElseTheMainScreen() {
        push("type", "11", "title", "News", "message", "Read it", "subtitle", "https://partner.example/news");
        // This push has no subtitle, unlike the first.
        push("type", "11", "title", "Plain", "message", "No link");

        List<Notification> notifications = shadowOf(mApp.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(2, notifications.size());
        // Notifications are told apart by title, so the check does not depend on the order they
        // were posted in.
        for (Notification notification : notifications) {
            Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
            if (shadowOf(notification).getContentTitle().equals("News")) {
                assertEquals(Intent.ACTION_VIEW, opened.getAction());
                // A "subtitle" URL becomes an ACTION_VIEW intent on that URL, while a push without
                // one opens MainActivity.
                assertEquals(Uri.parse("https://partner.example/news"), opened.getData());
            } else {
                assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
            }
        }
    }

    @Test
    public void aNewTokenReachesTheServerAndThePartnerTopicIsSubscribed() throws Exception {
        User user = TestSupport.signedInUser("firebase-token@example.com", true);

        FirebaseApp.initializeApp(mApp);
        String token = FirebaseInstanceId.getInstance().getToken(); // the install's first token
        // The system runs the service that the app registers for the token event.
        Intent event = shadowOf(mApp).getNextStartedService();
        // Resolving through the package manager checks the manifest registration, not just the
        // class the test builds next.
        String registered = mApp.getPackageManager().resolveService(event, 0).serviceInfo.name;
        assertEquals(FirebaseInstanceIDService.class.getName(), registered);
        Robolectric.buildService(FirebaseInstanceIDService.class, event).create().startCommand(0, 1);

        // The server keeps the token under "firebase_token" on the account, and waitFor polls
        // until it matches.
        TestSupport.waitFor(() -> token.equals(getField(TestSupport.serverAccount("firebase-token@example.com"), "firebase_token")));
        // The topic name is "Partner_" followed by the signed-in user's partner id.
        TestSupport.waitFor(() -> ShadowLog.getLogsForTag("FirebaseMessaging").stream()
                .anyMatch(log -> log.msg.equals("subscribed to topic Partner_" + user.getPartner().getId())));
    }
}
