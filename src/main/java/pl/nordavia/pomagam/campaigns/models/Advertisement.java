/*
 * Realm-stored, Gson-mapped advertisement tied to a campaign, plus two data-binding adapters that
 * show its wallpaper in an ImageView. The wallpaper address depends on the view's pixel size, so
 * each adapter loads at once only when the view already has a width and height, and otherwise
 * waits for the first global layout pass through a listener it then removes. Both hand the sized
 * address to the application's shared Universal Image Loader, the rounded variant with its own
 * display options. Fields are reached through realmGet$/realmSet$ methods so Realm's proxy
 * subclass can redirect managed objects to the database.
 */
package pl.nordavia.pomagam.campaigns.models;

import android.graphics.Bitmap;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import io.realm.AdvertisementRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

import pl.nordavia.pomagam.ElpisApplication;
import pl.nordavia.pomagam.R;

public class Advertisement extends RealmObject implements Serializable, AdvertisementRealmProxyInterface {

    /**
     * Primary key: Realm keeps ids unique, so inserting a second advertisement with an existing id
     * fails unless an update-style insert is used.
     */
    @PrimaryKey
    @SerializedName("id")
    @Expose
    private long id;

    @SerializedName("campaign_id")
    @Expose
    private long campaignId;

    @SerializedName("type")
    @Expose
    private int type;

    @SerializedName("link_url")
    @Expose
    private String linkUrl;

    @SerializedName("wallpaper_url")
    @Expose
    private String wallpaperUrl;

    public static final int TYPE_UNLOCKED = 1;
    public static final int TYPE_LOCKED   = 2;

    /**
     * Format used by getWallpaperUrl(width, height): the app's server (string app_api_url), then
     * the stored wallpaperUrl as is, with no URL encoding, followed by the pixel width and height.
     */
    public static final String WALLPAPER_URI = "%sCampaign/GetWallpaper.ashx?image=%s&w=%d&height=%d";

    /**
     * No-argument constructor used by Realm and Gson; when the instance is a Realm proxy it
     * receives its object context here.
     */
    public Advertisement() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    private Advertisement(final Builder builder) {
        realmSet$id(builder.id);
        realmSet$campaignId(builder.campaignId);
        realmSet$type(builder.type);
        realmSet$linkUrl(builder.linkUrl);
        realmSet$wallpaperUrl(builder.wallpaperUrl);
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public long getId() {
        return realmGet$id();
    }

    public long getCampaignId() {
        return realmGet$campaignId();
    }

    public int getType() {
        return realmGet$type();
    }

    public String getLinkUrl() {
        return realmGet$linkUrl();
    }

    public String getWallpaperUrl() {
        return realmGet$wallpaperUrl();
    }

    /**
     * Example: with base B, stored value a.jpg and a 300 by 200 view, the result is
     * BCampaign/GetWallpaper.ashx?image=a.jpg&w=300&height=200; no slash is added, so the base
     * needs its own trailing one.
     */
    public String getWallpaperUrl(int width, int height) {
        return String.format(WALLPAPER_URI, ElpisApplication.getInstance().getString(R.string.app_api_url), getWallpaperUrl(), width, height);
    }

    /**
     * Binding for imageAdvertisementRounded; a null advertisement is passed on to
     * loadRoundedImage, which then supplies no address.
     */
    @BindingAdapter({"bind:imageAdvertisementRounded"})
    public static void setRoundedAdvertisementImage(final ImageView imageView, final Advertisement advertisement) {
        int width = imageView.getWidth();
        int height = imageView.getHeight();

        // A zero width or height means the view is not laid out yet, and the address would ask for
        // a 0-pixel image.
        if(width > 0 && height > 0)
            loadRoundedImage(imageView, advertisement);
        else {

            final ViewTreeObserver viewTreeObserver = imageView.getViewTreeObserver();
            // If the observer is no longer alive no listener is added and nothing is loaded.
            if (viewTreeObserver.isAlive()) {
                viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {

                        // Removed first so the load runs once rather than on every later layout
                        // pass; the view's current observer is fetched again because the captured
                        // one can stop being alive.
                        imageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        loadRoundedImage(imageView, advertisement);

                    }
                });
            }
        }
    }

    /**
     * Same wait-for-size logic as the rounded adapter, but loads with the loader's default
     * options.
     */
    @BindingAdapter({"bind:imageAdvertisement"})
    public static void setAdvertisementImage(final ImageView imageView, final Advertisement advertisement) {
        int width = imageView.getWidth();
        int height = imageView.getHeight();

        if(width > 0 && height > 0)
            loadImage(imageView, advertisement);
        else {

            final ViewTreeObserver viewTreeObserver = imageView.getViewTreeObserver();
            if (viewTreeObserver.isAlive()) {
                viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {

                        imageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        loadImage(imageView, advertisement);

                    }
                });
            }
        }
    }

    private static void loadImage(ImageView imageView, Advertisement advertisement) {
        ImageLoader imageLoader = ElpisApplication.getInstance().getImageLoader();
        // Without an advertisement the loader is given no address, and clears the view.
        imageLoader.displayImage(advertisement == null ? null : advertisement.getWallpaperUrl(imageView.getWidth(), imageView.getHeight()), imageView);
    }

    private static void loadRoundedImage(ImageView imageView, Advertisement advertisement) {

        // Built afresh for each call: a 1000-pixel corner radius, which rounds the short sides
        // fully for views up to 2000 pixels across, disk caching, a rounded placeholder while
        // loading, the previous image cleared first, and RGB_565 decoding, which uses two bytes
        // per pixel and has no alpha.
        DisplayImageOptions displayImageOptions = new DisplayImageOptions.Builder()
                .displayer(new RoundedBitmapDisplayer(1000))
                .cacheOnDisk(true)
                .showImageOnLoading(R.drawable.wallpaper_blank_rounded)
                .resetViewBeforeLoading(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();

        ImageLoader imageLoader = ElpisApplication.getInstance().getImageLoader();
        imageLoader.displayImage(advertisement == null ? null : advertisement.getWallpaperUrl(imageView.getWidth(), imageView.getHeight()), imageView, displayImageOptions);
    }

    /**
     * Field accessors for Realm's proxy interface; the public getters call these so that on a
     * managed object the proxy's overrides read the database.
     */
    @Override
    public long realmGet$campaignId() {
        return campaignId;
    }

    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$linkUrl() {
        return linkUrl;
    }

    @Override
    public int realmGet$type() {
        return type;
    }

    @Override
    public String realmGet$wallpaperUrl() {
        return wallpaperUrl;
    }

    @Override
    public void realmSet$campaignId(long campaignId) {
        this.campaignId = campaignId;
    }

    @Override
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public void realmSet$linkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    @Override
    public void realmSet$type(int type) {
        this.type = type;
    }

    @Override
    public void realmSet$wallpaperUrl(String wallpaperUrl) {
        this.wallpaperUrl = wallpaperUrl;
    }

    /**
     * Builds an unmanaged advertisement; any field not set keeps 0 or null, so an omitted id
     * becomes 0.
     */
    public static final class Builder {
        private long id;
        private long campaignId;
        private int type;
        private String linkUrl;
        private String wallpaperUrl;

        public Builder() {
        }

        public Builder withId(long val) {
            id = val;
            return this;
        }

        public Builder withCampaignId(long val) {
            campaignId = val;
            return this;
        }

        public Builder withType(int val) {
            type = val;
            return this;
        }

        public Builder withLinkUrl(String val) {
            linkUrl = val;
            return this;
        }

        public Builder withWallpaperUrl(String val) {
            wallpaperUrl = val;
            return this;
        }

        public Advertisement build() {
            return new Advertisement(this);
        }
    }
}
