/*
 * Application entry point: onCreate initialises the storage, fingerprint and image libraries, then
 * builds the dependency graph that screens reach through get(context).getAppComponent(). It also
 * keeps a static reference to itself, so code without a Context, such as SharedPreferencesUtils,
 * can still reach the application.
 */
package pl.nordavia.pomagam;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import com.github.ajalt.reprint.core.Reprint;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import io.realm.Realm;

import pl.nordavia.pomagam.di.AppComponent;
import pl.nordavia.pomagam.di.ApplicationModule;
import pl.nordavia.pomagam.di.DaggerAppComponent;

/**
 * Sets up Realm, Reprint, the image loader and the one AppComponent the screens inject from.
 */
public class ElpisApplication extends Application {

    private static ElpisApplication sInstance;

    private AppComponent mAppComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance returns null until this line has run in onCreate.
        sInstance = this;

        Realm.init(this);
        Reprint.initialize(this);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));

        mAppComponent = DaggerAppComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
        mAppComponent.inject(this);
    }

    public static ElpisApplication getInstance() {
        return sInstance;
    }

    public static ElpisApplication get(Context context) {
        // Works with any Context of this process, because the application context is this class;
        // the cast throws ClassCastException if it is not.
        return (ElpisApplication) context.getApplicationContext();
    }

    public AppComponent getAppComponent() {
        return mAppComponent;
    }

    /**
     * Returns the library's single instance, which was initialised in onCreate.
     */
    public ImageLoader getImageLoader() {
        return ImageLoader.getInstance();
    }

    /**
     * The manifest's versionName, or null if the package cannot be found.
     */
    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // Callers must handle null here, for example before showing the version.
            return null;
        }
    }
}
