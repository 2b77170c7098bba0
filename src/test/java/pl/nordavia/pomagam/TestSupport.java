package pl.nordavia.pomagam;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.UUID;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import pl.nordavia.pomagam.abstracts.utils.ApplicationHelper;
import pl.nordavia.pomagam.networks.NetworkClient;
import pl.nordavia.pomagam.realm.RealmManager;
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
    }

    /** Runs the main looper until the condition holds; server answers arrive on it. */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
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

    /** Builds and starts the activity that the app started last, as Android would. */
    public static <T extends Activity> T next(Class<T> type) {
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(intent.getComponent().getClassName(), intent.getComponent().getClassName().equals(type.getName()));
        return Robolectric.buildActivity(type, intent).setup().get();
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

    /**
     * Signs up an e-mail account on the server, activates it from the printed link, optionally
     * subscribes it to the first partner, and stores the signed-in user as the sign-in screens do.
     */
    public static User signedInUser(String email, boolean withPartner) throws Exception {
        SignInfo signUp = new SignInfo.Builder().withType(1).withName("Test").withEmail(email).withPassword(PASSWORD).build();
        ApplicationHelper.addDeviceInfo(RuntimeEnvironment.getApplication(), signUp);
        String link = printedLink(() -> {
            try {
                NetworkClient.getSignUpService(signUp).execute();
            } catch (java.io.IOException e) {
                throw new RuntimeException(e);
            }
        });
        DeviceInfo device = new DeviceInfo();
        ApplicationHelper.addDeviceInfo(RuntimeEnvironment.getApplication(), device);
        UserResponse response = NetworkClient.getActivateAccountService(link.substring(link.indexOf('=') + 1), device).blockingFirst();
        if (withPartner) {
            NetworkClient.getSubscribeToPartner(response.getPartners().get(0).getId()).execute();
            SignInfo signIn = new SignInfo.Builder().withType(1).withEmail(email).withPassword(PASSWORD).build();
            ApplicationHelper.addDeviceInfo(RuntimeEnvironment.getApplication(), signIn);
            response = NetworkClient.getSignInService(signIn).execute().body();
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
