package pl.nordavia.pomagam.wallpapers;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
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

    private final DisplayMetrics mMetrics = ScreenUtils.getDisplayMetrics(RuntimeEnvironment.getApplication());
    private final Bitmap mScreen = Bitmap.createBitmap(mMetrics.widthPixels, mMetrics.heightPixels, Bitmap.Config.ARGB_8888);
    /** The colour of the wallpaper bundled with the app (one solid shape). */
    private final int mBundled = BitmapFactory.decodeFile("src/main/res/drawable/wallpaper_default.png").getPixel(0, 0);

    @Before
    public void setUp() {
        TestSupport.setUp();
    }

    /** A visible engine of the app's live wallpaper, drawing on mScreen. */
    private Engine showEngine() {
        return show(Robolectric.buildService(WallpaperService.class).create().get().onCreateEngine(), mScreen);
    }

    private static Engine show(Engine engine, Bitmap screen) {
        // Robolectric gives a wallpaper engine no surface: allow drawing and back its surface with a canvas on the screen bitmap.
        setField(engine, "mDrawingAllowed", true);
        setField(Shadow.extract(engine.getSurfaceHolder().getSurface()), "canvas", new Canvas(screen));
        engine.onVisibilityChanged(true);
        return engine;
    }

    /** Whether the screen shows the colour at its top-left and near its bottom-right corner. */
    private boolean fills(int colour) {
        return mScreen.getPixel(0, 0) == colour && mScreen.getPixel(mScreen.getWidth() - 2, mScreen.getHeight() - 2) == colour;
    }

    @Test
    public void visibleEngineDrawsTodaysCampaignWallpaper() throws Exception {
        TestSupport.signedInUser("wallpaper@example.com", true);
        TestSupport.syncCampaigns();

        showEngine();

        // The campaign's home-screen advertisement, as the server stand-in serves it, over the whole screen.
        TestSupport.waitFor(() -> fills(TestSupport.serverImageColour("warm-winter-home.png")));
    }

    @Test
    public void withoutAPlanTheUsersLockScreenWallpaperIsDrawnElseTheDefaultOne() throws Exception {
        Engine engine = showEngine();
        TestSupport.waitFor(() -> fills(mBundled));

        int usersColour = BitmapFactory.decodeFile(TestSupport.usersWallpaper(Color.RED).getPath()).getPixel(0, 0);
        engine.onVisibilityChanged(false);
        engine.onVisibilityChanged(true);
        TestSupport.waitFor(() -> mScreen.getPixel(0, 0) == usersColour);
    }

    @Test
    public void aSecondEngineOfTheSameServiceDrawsOnItsOwnSurfaceToo() throws Exception {
        WallpaperService service = Robolectric.buildService(WallpaperService.class).create().get();
        show(service.onCreateEngine(), mScreen);
        TestSupport.waitFor(() -> fills(mBundled));

        // As the system's preview beside the active wallpaper.
        Bitmap preview = Bitmap.createBitmap(mScreen.getWidth(), mScreen.getHeight(), Bitmap.Config.ARGB_8888);
        show(service.onCreateEngine(), preview);
        TestSupport.waitFor(() -> preview.getPixel(0, 0) == mBundled);
    }
}
