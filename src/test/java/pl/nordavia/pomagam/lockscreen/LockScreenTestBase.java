package pl.nordavia.pomagam.lockscreen;

import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import io.realm.RealmList;
import pl.nordavia.pomagam.R;
import pl.nordavia.pomagam.TestSupport;
import pl.nordavia.pomagam.campaigns.helpers.CampaignsHelper;
import pl.nordavia.pomagam.campaigns.models.Advertisement;
import pl.nordavia.pomagam.campaigns.models.Campaign;
import pl.nordavia.pomagam.campaigns.models.CampaignPlan;
import pl.nordavia.pomagam.lockscreen.activities.DismissKeyguardActivity;
import pl.nordavia.pomagam.lockscreen.managers.NotificationsManager;
import pl.nordavia.pomagam.lockscreen.services.LockScreenService;
import pl.nordavia.pomagam.lockscreen.services.NotificationService;
import pl.nordavia.pomagam.realm.RealmManager;
import pl.nordavia.pomagam.settings.model.Settings;
import pl.nordavia.pomagam.user.managers.UserManager;

import static org.robolectric.Shadows.shadowOf;

/** The lock screen service on a common phone screen, with the system events it hears and the overlay it shows. */
@Config(qualifiers = "w360dp-h640dp")
public abstract class LockScreenTestBase {

    static final String ADVERT = "https://advert.example/offer";

    final Application app = RuntimeEnvironment.getApplication();
    ServiceController<LockScreenService> service;
    ServiceController<NotificationService> listener;

    @Before
    public void setUpService() {
        TestSupport.setUp();
        ShadowSettings.setCanDrawOverlays(true);
        NotificationsManager.getInstance().setActiveNotifications(null);
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 3).putExtra(BatteryManager.EXTRA_SCALE, 4));
        service = Robolectric.buildService(LockScreenService.class).create().startCommand(0, 0);
    }

    /** Broadcasts a system event; the service's receiver forwards it and Android delivers it to the service. */
    void broadcast(Intent event) {
        app.sendBroadcast(event);
        deliver();
    }

    /** Delivers the service starts the app asked for to the lock screen service and the notification listener. */
    void deliver() {
        pass(0);
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            String name = intent.getComponent().getClassName();
            if (name.equals(LockScreenService.class.getName())) service.withIntent(intent).startCommand(0, 0);
            if (name.equals(NotificationService.class.getName()) && listener != null) listener.withIntent(intent).startCommand(0, 0);
        }
    }

    /** The lock screens among the windows (activities add theirs too). */
    List<View> overlays() {
        return ((ShadowWindowManagerImpl) shadowOf(app.getSystemService(WindowManager.class))).getViews().stream()
                .filter(view -> view.findViewById(R.id.time_clock) != null).collect(Collectors.toList());
    }

    View lock() {
        broadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        return overlays().get(0);
    }

    LockScreen lockScreen() {
        return ReflectionHelpers.getField(service.get(), "mLockScreen");
    }

    /** Lets the main looper's clock run, so that animations and delayed steps happen. */
    static void pass(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /** A long swipe on the overlay, pressed below the notification list. */
    static void swipe(View overlay) {
        View layout = overlay.findViewById(R.id.layout);
        touch(layout, MotionEvent.ACTION_DOWN, 250, 300);
        touch(layout, MotionEvent.ACTION_MOVE, 250, 600);
        touch(layout, MotionEvent.ACTION_UP, 250, 600);
    }

    /** The first activity started since the last look that matches, or null. */
    Intent started(Predicate<Intent> match) {
        Intent found = null;
        for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (found == null && match.test(intent)) found = intent;
        }
        return found;
    }

    /** Whether the lock screen began to unlock since the last look (it ends the keyguard dismissal then). */
    boolean unlocking() {
        return started(intent -> intent.getIntExtra(DismissKeyguardActivity.BUNDLE_FLAG, 0) == DismissKeyguardActivity.FLAG_STOP) != null;
    }

    void waitForUnlock() {
        TestSupport.waitFor(() -> overlays().isEmpty());
    }

    static void settings(int lockType, String pin, int notificationsType) throws Exception {
        Settings settings = new Settings();
        settings.setLockscreenType(lockType);
        settings.setLockscreenPin(pin == null ? null : UserManager.SHA1(pin));
        settings.setLockscreenNotificationsType(notificationsType);
        new RealmManager().insertSettings(settings);
    }

    /** Today's plan with one lock-screen advertisement, as the campaign sync stores it. */
    static void todaysPlan(int minUnlocks) {
        RealmList<Advertisement> advertisements = new RealmList<>();
        advertisements.add(new Advertisement.Builder().withId(7).withCampaignId(3).withType(Advertisement.TYPE_LOCKED)
                .withLinkUrl(ADVERT).withWallpaperUrl("warm-winter-lock.png").build());
        CampaignPlan plan = new CampaignPlan.Builder().withId(5).withPlanDate(CampaignsHelper.getCurrentDayString() + "T00:00:00")
                .withCampaign(new Campaign.Builder().withId(3).withTitle("Trees").withAdvertisements(advertisements).build())
                .withPrice(0.5).withMinUnlocks(minUnlocks).build();
        new RealmManager().insertCampaignPlans(Collections.singletonList(plan));
    }

    static CampaignPlan plan() {
        return CampaignsHelper.getCurrentCampaignPlan(new RealmManager().getRealm());
    }
}
