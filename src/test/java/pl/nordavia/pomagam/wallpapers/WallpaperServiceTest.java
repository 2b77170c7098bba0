package pl.nordavia.pomagam.wallpapers;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.service.wallpaper.WallpaperService.Engine;
import android.util.DisplayMetrics;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;

import pl.nordavia.pomagam.TestSupport;
import pl.nordavia.pomagam.abstracts.utils.ScreenUtils;

import static org.robolectric.util.ReflectionHelpers.setField;

@RunWith(RobolectricTestRunner.class)
public class WallpaperServiceTest {

    @Before
    public void setUp() {
        TestSupport.setUp();
    }

    @Test
    public void visibleEngineDrawsTodaysCampaignWallpaper() throws Exception {
        TestSupport.signedInUser("wallpaper@example.com", true);
        TestSupport.syncCampaigns();
        DisplayMetrics metrics = ScreenUtils.getDisplayMetrics(RuntimeEnvironment.getApplication());

        Engine engine = Robolectric.buildService(WallpaperService.class).create().get().onCreateEngine();
        // Robolectric gives a wallpaper engine no surface: allow drawing and back its surface with a canvas on the screen bitmap.
        Bitmap screen = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888);
        setField(engine, "mDrawingAllowed", true);
        setField(Shadow.extract(engine.getSurfaceHolder().getSurface()), "canvas", new Canvas(screen));
        engine.onVisibilityChanged(true);

        // The campaign's home-screen advertisement, as the server stand-in serves it.
        TestSupport.waitFor(() -> screen.getPixel(0, 0) == TestSupport.serverImageColour("warm-winter-home.png"));
    }
}
