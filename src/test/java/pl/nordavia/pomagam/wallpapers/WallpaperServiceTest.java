package pl.nordavia.pomagam.wallpapers;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.service.wallpaper.WallpaperService.Engine;
import android.util.DisplayMetrics;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;

import pl.nordavia.pomagam.TestSupport;
import pl.nordavia.pomagam.abstracts.utils.ScreenUtils;
import pl.nordavia.pomagam.campaigns.helpers.CampaignsHelper;
import pl.nordavia.pomagam.campaigns.models.Advertisement;
import pl.nordavia.pomagam.realm.RealmManager;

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
        RealmManager realmManager = new RealmManager();
        // The campaign's image host is not reachable here: the picture is in the image loader's
        // memory cache, as on a device that has loaded it before.
        DisplayMetrics metrics = ScreenUtils.getDisplayMetrics(RuntimeEnvironment.getApplication());
        ImageSize size = new ImageSize(metrics.widthPixels, metrics.heightPixels);
        Bitmap wallpaper = Bitmap.createBitmap(size.getWidth(), size.getHeight(), Bitmap.Config.ARGB_8888);
        wallpaper.eraseColor(Color.RED);
        for (Advertisement advertisement : CampaignsHelper.getCurrentCampaignPlan(realmManager.getRealm()).getCampaign().getAdvertisements()) {
            if (advertisement.getType() == 1) {
                String url = advertisement.getWallpaperUrl(size.getWidth(), size.getHeight());
                ImageLoader.getInstance().getMemoryCache().put(MemoryCacheUtils.generateKey(url, size), wallpaper);
            }
        }

        Engine engine = Robolectric.buildService(WallpaperService.class).create().get().onCreateEngine();
        // Robolectric gives a wallpaper engine no surface: allow drawing and back its surface with a canvas on the screen bitmap.
        Bitmap screen = Bitmap.createBitmap(size.getWidth(), size.getHeight(), Bitmap.Config.ARGB_8888);
        setField(engine, "mDrawingAllowed", true);
        setField(Shadow.extract(engine.getSurfaceHolder().getSurface()), "canvas", new Canvas(screen));
        engine.onVisibilityChanged(true);

        TestSupport.waitFor(() -> screen.getPixel(0, 0) == Color.RED);
    }
}
