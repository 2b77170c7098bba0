package pl.nordavia.pomagam;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.util.UUID;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import pl.nordavia.pomagam.abstracts.utils.ApplicationHelper;
import pl.nordavia.pomagam.campaigns.helpers.CampaignsHelper;
import pl.nordavia.pomagam.campaigns.models.CampaignPlan;
import pl.nordavia.pomagam.networks.NetworkClient;
import pl.nordavia.pomagam.realm.RealmManager;
import pl.nordavia.pomagam.settings.fragments.SettingsFragment;
import pl.nordavia.pomagam.user.models.DeviceInfo;
import pl.nordavia.pomagam.user.models.SignInfo;
import pl.nordavia.pomagam.user.models.User;
import pl.nordavia.pomagam.user.models.UserResponse;
import stubserver.ApiServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Test helpers: the server stand-in, this test's device, waiting on the main looper, accounts. */
public final class TestSupport {

    public static final String PASSWORD = "secret123";

    private TestSupport() {
    }

    /** Starts the server stand-in (once per JVM) and gives the test a device of its own. */
    public static void setUp() {
        ApiServer.start(8089);
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "device-" + UUID.randomUUID());
        // MainActivity's first-run dialog comes a second later from another thread and would show in a later test.
        pl.nordavia.pomagam.abstracts.utils.SharedPreferencesUtils.saveToSharedPreferences("FIRST_WALLPAPER_SET", false);
    }

    /** Runs the main looper until the condition holds; server answers arrive on it. */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** The colour of the server stand-in's image of that name (each is one solid shape), in its middle. */
    public static int serverImageColour(String name) {
        return middle(BitmapFactory.decodeFile("stubs/server/images/" + name));
    }

    /** Whether the view shows the server stand-in's image of that name. */
    public static boolean showsServerImage(ImageView view, String name) {
        return view.getDrawable() instanceof BitmapDrawable
                && middle(((BitmapDrawable) view.getDrawable()).getBitmap()) == serverImageColour(name);
    }

    private static int middle(Bitmap bitmap) {
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /** Stores a solid picture where Settings puts the user's lock-screen wallpaper, and gives its file. */
    public static File usersWallpaper(int colour) throws java.io.IOException {
        File file = SettingsFragment.getDestinationFile(RuntimeEnvironment.getApplication(), SettingsFragment.FILE_LOCKSCREEN_WALLPAPER);
        Bitmap picture = Bitmap.createBitmap(36, 64, Bitmap.Config.ARGB_8888);
        picture.eraseColor(colour);
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** Builds and starts the next of the app's own activities that it started (other apps' screens are passed over). */
    public static <T extends Activity> T next(Class<T> type) {
        Intent[] intent = new Intent[1];
        waitFor(() -> {
            while (intent[0] == null || intent[0].getComponent() == null) {
                if ((intent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) == null) break;
            }
            return intent[0] != null;
        });
        assertTrue(intent[0].getComponent().getClassName(), intent[0].getComponent().getClassName().equals(type.getName()));
        return Robolectric.buildActivity(type, intent[0]).setup().get();
    }

    /** Runs the action and gives the last link the server printed meanwhile (its stand-in for e-mail). */
    public static String printedLink(Runnable action) {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            action.run();
        } finally {
            System.setOut(out);
        }
        Matcher link = Pattern.compile("https://api\\.service\\.example/\\S+").matcher(printed.toString());
        String last = null;
        while (link.find()) last = link.group();
        return last;
    }

    /** The server stand-in's record of the account (fields as ApiServer.Account names them); the listening instance is kept in a system property. */
    public static Object serverAccount(String email) {
        for (Object account : (java.util.List<?>) ReflectionHelpers.getField(System.getProperties().get("stubserver.port.8089"), "accounts")) {
            if (email.equals(ReflectionHelpers.getField(ReflectionHelpers.getField(account, "info"), "email"))) return account;
        }
        return null;
    }

    /**
     * Whether the latest dialog's view {@code id} shows the text; the wait for it must check the
     * text, because a main screen of an earlier test may still raise its lock-screen dialog.
     */
    public static boolean dialogShows(int id, String text) {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.widget.TextView view = dialog == null ? null : dialog.findViewById(id);
        return view != null && text.contentEquals(view.getText());
    }

    /** Runs the app's campaign sync (CampaignsService) once, until its "CAMPAIGN_POSTED" broadcast. */
    public static void syncCampaigns() {
        int sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().size();
        Robolectric.buildService(pl.nordavia.pomagam.campaigns.services.CampaignsService.class).create().startCommand(0, 1);
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream().skip(sent)
                .anyMatch(intent -> "CAMPAIGN_POSTED".equals(intent.getAction())));
    }

    /** Signs up an e-mail account on the server and gives the activation link it prints. */
    public static String activationLink(String email) {
        SignInfo signUp = new SignInfo.Builder().withType(1).withName("Test").withEmail(email).withPassword(PASSWORD).build();
        ApplicationHelper.addDeviceInfo(RuntimeEnvironment.getApplication(), signUp);
        return printedLink(() -> {
            try {
                NetworkClient.getSignUpService(signUp).execute();
            } catch (java.io.IOException e) {
                throw new RuntimeException(e);
            }
        });
    }

    /** Signs in by e-mail from this device through the app's client and gives the server's answer. */
    public static UserResponse signIn(String email, String password) throws java.io.IOException {
        SignInfo signIn = new SignInfo.Builder().withType(1).withEmail(email).withPassword(password).build();
        ApplicationHelper.addDeviceInfo(RuntimeEnvironment.getApplication(), signIn);
        return NetworkClient.getSignInService(signIn).execute().body();
    }

    /** Ends the day on the server: the account's plans date from yesterday, so the next sync makes a new one. */
    public static void endServerDay(String email) {
        for (Object plan : (java.util.List<?>) ReflectionHelpers.getField(serverAccount(email), "plans")) {
            ReflectionHelpers.setField(plan, "plan_date", java.time.LocalDate.now().minusDays(1) + "T00:00:00");
        }
    }

    /** Sets today's stored plan's progress: its shown time, unlocks and advert visits. */
    public static void progress(long time, int unlocks, int visits) {
        RealmManager realmManager = new RealmManager();
        CampaignPlan plan = CampaignsHelper.getCurrentCampaignPlan(realmManager.getRealm());
        realmManager.getRealm().beginTransaction();
        plan.setFirstTime(1000);
        plan.setLastTime(1000 + time);
        plan.setUnlocksCount(unlocks);
        plan.setLockVisitsCount(visits);
        realmManager.getRealm().commitTransaction();
        realmManager.closeRealm();
    }

    /** Drags across the dots (row * 3 + column) of a laid-out pattern view, then lifts. */
    public static void drawPattern(View view, int... dots) {
        long time = SystemClock.uptimeMillis();
        for (int i = 0; i <= dots.length; i++) {
            int dot = dots[Math.min(i, dots.length - 1)];
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == dots.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, action,
                    (dot % 3 + 0.5f) * view.getWidth() / 3, (dot / 3 + 0.5f) * view.getHeight() / 3, 0));
        }
    }

    /**
     * Signs up an e-mail account on the server, activates it from the printed link, optionally
     * subscribes it to the first partner, and stores the signed-in user as the sign-in screens do.
     */
    public static User signedInUser(String email, boolean withPartner) throws Exception {
        String link = activationLink(email);
        DeviceInfo device = new DeviceInfo();
        ApplicationHelper.addDeviceInfo(RuntimeEnvironment.getApplication(), device);
        UserResponse response = NetworkClient.getActivateAccountService(link.substring(link.indexOf('=') + 1), device).blockingFirst();
        if (withPartner) {
            NetworkClient.getSubscribeToPartner(response.getPartners().get(0).getId()).execute();
            response = signIn(email, PASSWORD);
        }
        User user = response.getUser();
        user.setPartner(response.getPartner());
        user.setSubpartner(response.getSubpartner());
        RealmManager realmManager = new RealmManager();
        realmManager.insertUser(user);
        if (!withPartner) realmManager.insertPartners(response.getPartners());
        realmManager.closeRealm();
        return user;
    }
}
