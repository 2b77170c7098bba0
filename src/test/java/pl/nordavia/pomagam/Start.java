/*
 * Each intent is resolved through the package manager, its activity is built through the full
 * start-up lifecycle, and the main looper is drained; then the next intent the app started is
 * taken. The loop thus follows a chain of screens until none is started or none resolves, and the
 * last activity built is the one drawn. The server and the ANDROID_ID are set first because the
 * app's requests carry that id.
 */
package pl.nordavia.pomagam;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.net.Socket;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start under Robolectric, its host here (not part of the test run): starts the server stand-in
 * unless it runs, launches the launcher activity or the one a link (-Durl=...) resolves to, follows the
 * activities it starts, then prints the screen's texts and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        startServer();
        // A device's id, which Android gives every device and the app sends as its Device-Id.
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, "robolectric-host");
        // An absent or empty url opens the launcher activity of help.elpis; any other value is
        // resolved as an ACTION_VIEW link.
        String url = System.getProperty("url");
        Intent intent = url == null || url.isEmpty()
                ? RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("help.elpis")
                : new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        Activity activity = null;
        while (intent != null) {
            ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
            if (info == null) break;
            intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
            activity = Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class), intent).setup().get();
            idle();
            System.out.println("== " + activity.getClass().getSimpleName());
            printTexts(activity.getWindow().getDecorView());
            // Started intents come out one at a time in start order, and null ends the loop.
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        View root = activity.getWindow().getDecorView();
        // Real pixels come from the NATIVE graphics mode; the relative output path needs a target
        // folder in the working directory.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void idle() throws InterruptedException {
        // Forty rounds with 50 ms pauses give about two seconds for work posted from other threads
        // to run.
        for (int i = 0; i < 40; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    private static void printTexts(View view) {
        // A view with no visible area is skipped along with all its children; texts print
        // depth-first.
        if (!view.getGlobalVisibleRect(new android.graphics.Rect())) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }

    private static void startServer() throws Exception {
        try (Socket ignored = new Socket("localhost", 8089)) {
            return;
        } catch (java.io.IOException notRunning) {
            // The Gson jar is found by cutting its jar URL at '!', so Gson must be loaded from a
            // jar.
            String gson = ClassLoader.getSystemResource("com/google/gson/Gson.class").getPath();
            gson = new File(new java.net.URI(gson.substring(0, gson.indexOf('!')))).getPath();
            new ProcessBuilder("java", "-cp", "target/test-classes" + File.pathSeparator + gson, "stubserver.ApiServer", "8089")
                    .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.appendTo(new File("target/server.log"))).start();
            // Waits up to 100 × 100 ms, about ten seconds, for the port to open, then returns
            // either way.
            for (int i = 0; i < 100; i++) {
                try (Socket ignored = new Socket("localhost", 8089)) {
                    return;
                } catch (java.io.IOException e) {
                    Thread.sleep(100);
                }
            }
        }
    }
}
