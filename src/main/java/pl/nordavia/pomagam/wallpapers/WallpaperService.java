/*
 * Provides a live wallpaper that paints the current campaign's unlocked-screen image, or a
 * fallback image, onto each engine's surface. Whenever an engine becomes visible, it posts a task
 * that loads a bitmap on a background thread and draws it on the main thread. The campaign URL is
 * sized to the screen measured in onCreate, and it is compared with the last key drawn so that an
 * unchanged image is skipped. Static helpers build the system picker intent and check whether the
 * service runs.
 */
package pl.nordavia.pomagam.wallpapers;

import android.app.ActivityManager;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import java.io.File;

import pl.nordavia.pomagam.ElpisApplication;
import pl.nordavia.pomagam.R;
import pl.nordavia.pomagam.abstracts.utils.ScreenUtils;
import pl.nordavia.pomagam.campaigns.helpers.CampaignsHelper;
import pl.nordavia.pomagam.campaigns.models.Advertisement;
import pl.nordavia.pomagam.campaigns.models.CampaignPlan;
import pl.nordavia.pomagam.campaigns.services.CampaignsService;
import pl.nordavia.pomagam.lockscreen.services.LockScreenService;
import pl.nordavia.pomagam.realm.RealmManager;
import pl.nordavia.pomagam.settings.fragments.SettingsFragment;
import pl.nordavia.pomagam.utils.AppLogger;

public class WallpaperService extends android.service.wallpaper.WallpaperService {

    private static final String DEFAULT_WALLPAPER = "DEFAULT";

    private int mScreenWidth;
    private int mScreenHeight;


    /**
     * Builds an intent for the system live-wallpaper chooser with this service preselected as the
     * component.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent();
        intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(context, WallpaperService.class));
        return intent;
    }

    /**
     * Scans every running service, with no limit on the count, and matches by fully qualified
     * class name.
     */
    public static boolean isRunning(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo runningService : activityManager.getRunningServices(Integer.MAX_VALUE)) {
            if (WallpaperService.class.getName().equals(runningService.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public WallpaperService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Measured once for the service; every engine uses these sizes to pick the campaign
        // wallpaper URL.
        DisplayMetrics displayMetrics = ScreenUtils.getDisplayMetrics(this);
        mScreenWidth = displayMetrics.widthPixels;
        mScreenHeight = displayMetrics.heightPixels;
    }

    @Override
    public Engine onCreateEngine() {

        return new WallpaperEngine();
    }

    private class WallpaperEngine extends Engine {

        Handler mHandler;
        // Each engine draws on its own surface, so each remembers what it has drawn. It is set
        // on the loading thread and cleared on the main thread.
        private volatile String mLastWallpaperUrl;

        /**
         * The Handler binds to the looper of the thread that builds the engine, so the posted load
         * task starts there.
         */
        public WallpaperEngine() {
            mHandler = new Handler();
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            super.onVisibilityChanged(visible);

            if (visible) {
                // The load is retried each time the surface shows; the last-key check stops an
                // unchanged image from being redrawn.
                mHandler.post(mSetWallpaperRunnable);
            } else {
                mHandler.removeCallbacks(mSetWallpaperRunnable);
            }

            LockScreenService.start(getApplicationContext(), null);
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);

            // Forgetting the drawn key makes the next visible surface be painted again even when
            // the image URL is the same.
            mLastWallpaperUrl = null;

            mHandler.removeCallbacks(mSetWallpaperRunnable);
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
        }

        /**
         * Held in a field so the same Runnable instance is both posted and removed.
         */
        private Runnable mSetWallpaperRunnable = this::setWallpaper;

        private void setWallpaper() {
            new AsyncTask<Void, Void, Bitmap>() {

                @Override
                protected Bitmap doInBackground(Void... params) {
                    return getWallpaperBitmap();
                }

                @Override
                protected void onPostExecute(Bitmap bitmap) {
                    // A null bitmap means the image is unchanged or was not loaded, so the surface
                    // is left as it is.
                    if (bitmap != null) {
                        SurfaceHolder surfaceHolder = getSurfaceHolder();
                        Canvas canvas = surfaceHolder.lockCanvas();
                        // lockCanvas can return null when the surface is not ready; then nothing
                        // is drawn.
                        if (canvas != null) {
                            canvas.drawBitmap(bitmap, 0, 0, new Paint());
                            surfaceHolder.unlockCanvasAndPost(canvas);
                        }
                    }
                }

                @Override
                protected void onCancelled() {
                    super.onCancelled();
                }
            }.execute();
        }

        /**
         * Runs on the background thread. For example, a first call whose unlocked advertisement
         * gives URL A finds mLastWallpaperUrl null, so it loads A, records it and starts
         * CampaignsService; a later call that still gives A returns null at once.
         */
        private Bitmap getWallpaperBitmap() {
            Bitmap result = null;

            // A fresh Realm is opened on this thread and closed on both return paths.
            RealmManager realmManager = new RealmManager();
            CampaignPlan campaignPlan = CampaignsHelper.getCurrentCampaignPlan(realmManager.getRealm());
            if (campaignPlan != null) {
                for (Advertisement advertisement : campaignPlan.getCampaign().getAdvertisements()) {
                    if (advertisement.getType() == Advertisement.TYPE_UNLOCKED) {
                        String wallpaperUrl = advertisement.getWallpaperUrl(mScreenWidth, mScreenHeight);
                        if (!wallpaperUrl.equals(mLastWallpaperUrl)) {
                            mLastWallpaperUrl = wallpaperUrl;
                            // Blocking load, which is fine here since this runs off the main
                            // thread.
                            result = ElpisApplication.getInstance().getImageLoader().loadImageSync(wallpaperUrl);
                            startService(CampaignsService.createIntent(WallpaperService.this));
                            AppLogger.getInstance().appendLog("New wallpaper url in WallpaperService");
                        } else {
                            // Wallpaper already drawn, nothing to redraw
                            realmManager.closeRealm();
                            return null;
                        }
                    }
                }
            }

            realmManager.closeRealm();

            // Falls back when there is no current plan, no unlocked advertisement, or the load
            // gave no bitmap.
            if (result != null) {
                return result;
            } else {
                return getDefaultWallpaperBitmap();
            }
        }

        /**
         * The user's lock-screen wallpaper file if there is one, else the bundled default one, as
         * the lock screen chooses. The one already drawn is not loaded again.
         */
        private Bitmap getDefaultWallpaperBitmap() {
            File file = SettingsFragment.getDestinationFile(WallpaperService.this, SettingsFragment.FILE_LOCKSCREEN_WALLPAPER);
            boolean isUsersWallpaper = file.exists();
            // The key is the file name or the DEFAULT marker, kept in the same field as campaign
            // URLs, so moving from a campaign image to the fallback counts as a change.
            String wallpaper = isUsersWallpaper ? file.getName() : DEFAULT_WALLPAPER;
            // For example, with no user file, the first call records DEFAULT and loads the bundled
            // image; the next call returns null.
            if (wallpaper.equals(mLastWallpaperUrl)) {
                return null;
            }
            mLastWallpaperUrl = wallpaper;
            return ElpisApplication.getInstance().getImageLoader()
                    .loadImageSync(isUsersWallpaper ? Uri.fromFile(file).toString() : "drawable://" + R.drawable.wallpaper_default);
        }
    }
}
