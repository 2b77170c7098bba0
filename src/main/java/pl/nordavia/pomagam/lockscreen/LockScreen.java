/*
 * Draws a full-screen lock screen overlay through the WindowManager and drives it until the user
 * unlocks. initView inflates and attaches the view, wires it up through lockScreen(), and fills it
 * with updateView(), which loads the current campaign plan from Realm to choose the wallpaper and
 * hint, then refreshes battery, clock and notifications. Subclasses supply the unlock widget and
 * decide through canUnlock() whether an unlock is allowed. Each accepted unlock or advert visit
 * updates the plan's counters in a Realm transaction, and the first time a plan's thresholds are
 * met a congratulation is shown. A LockScreenService bound through bindService delivers screen,
 * power and notification events back through LockScreenListener.
 */
package pl.nordavia.pomagam.lockscreen;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.session.MediaSession;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Handler;
import android.service.notification.StatusBarNotification;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.utils.DiskCacheUtils;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import pl.nordavia.pomagam.ElpisApplication;
import pl.nordavia.pomagam.R;
import pl.nordavia.pomagam.abstracts.decorations.DividerItemDecoration;
import pl.nordavia.pomagam.abstracts.interfaces.IOnItemClickListener;
import pl.nordavia.pomagam.abstracts.managers.FontsManager;
import pl.nordavia.pomagam.abstracts.utils.Lh;
import pl.nordavia.pomagam.abstracts.utils.ScreenUtils;
import pl.nordavia.pomagam.abstracts.utils.SharedPreferencesUtils;
import pl.nordavia.pomagam.abstracts.utils.SystemUtils;
import pl.nordavia.pomagam.battery.views.BatteryView;
import pl.nordavia.pomagam.campaigns.helpers.CampaignsHelper;
import pl.nordavia.pomagam.campaigns.models.Advertisement;
import pl.nordavia.pomagam.campaigns.models.CampaignPlan;
import pl.nordavia.pomagam.campaigns.services.CampaignsService;
import pl.nordavia.pomagam.congratulations.CongratulationsHelper;
import pl.nordavia.pomagam.databinding.LockScreenViewBinding;
import pl.nordavia.pomagam.lockscreen.activities.DismissKeyguardActivity;
import pl.nordavia.pomagam.lockscreen.activities.LockScreenActivity;
import pl.nordavia.pomagam.lockscreen.activities.PermissionActivity;
import pl.nordavia.pomagam.lockscreen.adapters.LockScreenNotificationsAdapter;
import pl.nordavia.pomagam.lockscreen.helpers.LockScreenHelper;
import pl.nordavia.pomagam.lockscreen.helpers.NotificationTouchHelper;
import pl.nordavia.pomagam.lockscreen.interfaces.ILockScreenListener;
import pl.nordavia.pomagam.lockscreen.interfaces.INotificationCancelListener;
import pl.nordavia.pomagam.lockscreen.managers.NotificationsManager;
import pl.nordavia.pomagam.lockscreen.models.NotificationItem;
import pl.nordavia.pomagam.lockscreen.services.LockScreenService;
import pl.nordavia.pomagam.lockscreen.services.NotificationService;
import pl.nordavia.pomagam.permissions.managers.PermissionsManager;
import pl.nordavia.pomagam.realm.RealmManager;
import pl.nordavia.pomagam.settings.fragments.SettingsFragment;
import pl.nordavia.pomagam.settings.model.Settings;

public abstract class LockScreen implements IOnItemClickListener<NotificationItem>, INotificationCancelListener {
    /**
     * Delay in milliseconds between clock refreshes while the screen is resumed.
     */
    public static final int CLOCK_TIME_FREQUENCY = 2000;
    /**
     * Delay in milliseconds between steps of the charging animation.
     */
    public static final int BATTERY_FREQUENCY = 500;
    /**
     * Marker kept in mLastWallpaperUrl when the built-in wallpaper is showing; it is never loaded
     * as a URL.
     */
    public static final String DEFAULT_WALLPAPER = "DEFAULT";
    public static final int TYPE_SWIPE = 0;
    public static final int TYPE_PIN = 1;
    public static final int TYPE_PATTERN = 2;
    public static final int TYPE_FINGERPRINT = 3;
    protected final WindowManager mWindowManager;
    protected Context mContext;
    protected View mLockScreenView;
    protected RecyclerView mNotificationsRecycler;
    protected ItemTouchHelper mNotificationTouchHelper;
    protected LockScreenNotificationsAdapter mNotificationsAdapter;
    protected FrameLayout mLockView;
    protected View mStatusView;
    protected View mBottomStatusView;
    protected TextView mTimeClock;
    protected TextView mTimeDate;
    protected SimpleDateFormat mClockFormat;
    protected SimpleDateFormat mDateFormat;
    /**
     * Reposts itself every CLOCK_TIME_FREQUENCY ms, so the clock keeps ticking until stopClock
     * removes it.
     */
    Runnable mRefreshClockTimeRunnable = new Runnable() {
        @Override
        public void run() {
            Lh.d("POMAGAM", "mRefreshClockTimeRunnable");
            updateClockTime();
            mClockTimeHandler.postDelayed(mRefreshClockTimeRunnable, CLOCK_TIME_FREQUENCY);
        }
    };
    /**
     * Charging animation that steps the drawn level by 25 and wraps to 10 once past 100, for
     * example 60, 85, then 110 becomes 10. It overwrites mBatteryLevel but leaves the percentage
     * text at the real value.
     */
    Runnable mRefreshBatteryRunnable = new Runnable() {
        @Override
        public void run() {
            int batteryLevel = mBatteryLevel + 25;
            if (batteryLevel > 100) {
                batteryLevel = 10;
            }
            updateBatteryViewLevel(batteryLevel);
            mBatteryHandler.postDelayed(mRefreshBatteryRunnable, BATTERY_FREQUENCY);
        }
    };
    protected TextView mBatteryValue;
    protected BatteryView mBattery;
    protected boolean mIsScreenOn = true;
    protected Handler mClockTimeHandler;
    protected Handler mBatteryHandler;
    /**
     * Height cap for the notifications list, recomputed on each layout pass from whether the phone
     * permission banner is showing.
     */
    protected int mMaxNotificationHeight;
    protected LockScreenViewBinding mBinding;
    protected int mBatteryLevel;
    /**
     * Identifies the image last handed to the image loader (an advert URL, a local file name or
     * DEFAULT_WALLPAPER), so an unchanged wallpaper is not reloaded on each updateView.
     */
    protected String mLastWallpaperUrl;
    protected boolean mIsDefaultWallpaper;
    /**
     * Notification display mode read from the settings; LockScreenListener reads it too, so it is
     * not private.
     */
    int mNotificationSetting;
    protected LockScreenService mLockScreenService;
    private ILockScreenListener mLockScreenListener = new LockScreenListener(this);
    /**
     * True once notifications are enabled and an update has been requested, so the request is sent
     * only when they become visible.
     */
    protected boolean isNotificationVisible;

    public LockScreen(Context context, WindowManager windowManager) {
        mContext = context;
        mWindowManager = windowManager;
    }

    /**
     * The view's own context replaces the one from the constructor. The view is attached before
     * lockScreen() so the system UI flags and listeners are set on an attached view, and
     * updateView() runs last because it needs every field set up by lockScreen().
     */
    public void initView(WindowManager.LayoutParams params, LayoutInflater inflater) {
        mLockScreenView = inflater.inflate(R.layout.lock_screen_view, null);
        mBinding = DataBindingUtil.bind(mLockScreenView);
        mContext = mLockScreenView.getContext();
        mWindowManager.addView(mLockScreenView, params);
        lockScreen();
        updateView();
    }

    /**
     * On KitKat and later the view is removed only if it is still attached, because
     * removeViewImmediate throws for a view that is not attached to the window manager; destroy
     * can therefore be called more than once.
     */
    public void destroy() {
        if (mLockScreenView != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                if (mLockScreenView.isAttachedToWindow()) {
                    mWindowManager.removeViewImmediate(mLockScreenView);
                }
            } else {
                mWindowManager.removeViewImmediate(mLockScreenView);
            }
        }
    }

    /**
     * Paired with onPaused: refreshes everything and restarts the clock when the screen comes back
     * on.
     */
    protected void onResumed() {
        Lh.d("POMAGAM", "onResumed");
        updateView();
        startClock();
    }

    protected void onPaused() {
        Lh.d("POMAGAM", "onPaused LockScreen");
        // Both repeating runnables are removed, so nothing posts while the screen is off or after
        // unlocking.
        stopClock();
        stopBattery();
    }

    protected void updateView() {
        // One Realm instance serves both the wallpaper and hint updates and is closed before the
        // Realm-independent refreshes below.
        RealmManager realmManager = new RealmManager();
        CampaignPlan campaignPlan = CampaignsHelper.getCurrentCampaignPlan(realmManager.getRealm());

        updateWallpaper(realmManager, campaignPlan);
        updateHint(realmManager, campaignPlan);

        realmManager.closeRealm();

        updateBattery();
        updateClockTime();
        setNotificationVisibility();

        // The recycler and adapter exist only when the setting is not DO_NOT_SHOW, so
        // updateNotifications must not run otherwise.
        if (NotificationService.isNotificationSupported() && mNotificationSetting != NotificationsManager.NOTIFICATION_DO_NOT_SHOW) {
            updateNotifications();
        }
    }

    protected abstract void initUnlockView();

    /**
     * Counts the unlock against the current campaign plan before pausing and dismissing; when
     * unlocking is refused the subclass handles it in onCannotUnlock.
     */
    public void unlockScreen() {
        if (canUnlock()) {
            increaseUnlocksCount();
            onPaused();
            onUnlock();
        } else {
            onCannotUnlock();
        }
    }

    /**
     * Final sequence for every unlock path, including the one triggered by the service, which
     * skips canUnlock.
     */
    final void onUnlock() {
        mContext.startActivity(DismissKeyguardActivity.createIntent(mContext, DismissKeyguardActivity.FLAG_STOP));
        // The preference defaults to true, so LockScreenActivity is started until the preference
        // is set to false elsewhere.
        if (SharedPreferencesUtils.getBooleanFromSharedPreferences(mContext, "SHOW_DOUBLE_LOCKSCREEN_HINT", true)) {
            mContext.startActivity(LockScreenActivity.createIntent(mContext));
        }

        // The overlay stays up for 280 ms after the activities are started; then, on the main
        // thread, the system bars are restored, the view is removed and the service is told the
        // screen is unlocked.
        Observable.just(0)
                  .delay(280, TimeUnit.MILLISECONDS)
                  .subscribeOn(Schedulers.newThread())
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(integer -> {
                      restoreDecorView();
                      destroy();
                      mLockScreenService.onUnlocked();
                  });


    }

    protected abstract boolean canUnlock();

    protected abstract void onCannotUnlock();

    /**
     * Order matters: initUI must bind the view fields before the unlock view, fonts, clock,
     * battery and notifications use them.
     */
    private void lockScreen() {
        initDecorView();
        initUI();
        initUnlockView();
        initFonts();
        initClock();
        initBattery();
        initNotifications();
        initPhonePermissionInfo();
        initUsagePermissionInfo();
    }

    private void initDecorView() {
        // Immersive sticky mode hides both system bars and keeps them hidden after the user swipes
        // them in.
        mLockScreenView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION //hide navigation bar
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN //hide status bar
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    private void restoreDecorView() {
        // Clearing every flag brings the system bars back before the view is removed.
        mLockScreenView.setSystemUiVisibility(0);
    }

    private void initUI() {
        mNotificationsRecycler = mBinding.recycler;
        mLockView = mBinding.layout;
        mTimeClock = mBinding.timeClock;
        mTimeDate = mBinding.timeDate;
        mBatteryValue = mBinding.batteryValue;
        mBattery = mBinding.battery;
    }

    protected void initFonts() {
        // The third argument picks the typeface: 2 for the clock, 1 for the remaining texts.
        FontsManager.getInstance().setTypeface(mContext, mTimeClock, 2);
        FontsManager.getInstance().setTypeface(mContext, mTimeDate, 1);
        FontsManager.getInstance().setTypeface(mContext, mBatteryValue, 1);
        FontsManager.getInstance().setTypeface(mContext, mBinding.hint, 1);
        FontsManager.getInstance().setTypeface(mContext, mBinding.settingsText, 1);
        FontsManager.getInstance().setTypeface(mContext, mBinding.phonePermissionText, 1);
        FontsManager.getInstance().setTypeface(mContext, mBinding.usagePermissionText, 1);
    }

    /**
     * Shows a banner with a grant button when READ_PHONE_STATE is missing and hides it otherwise;
     * the state is checked only once, when the view is built.
     */
    private void initPhonePermissionInfo() {
        if (!isPhonePermissionGranted()) {
            showPhonePermissionInfo();
        } else {
            hidePhonePermissionInfo();
        }
    }

    private void showPhonePermissionInfo() {
        mBinding.setIsPhonePermissionGranted(false);

        mBinding.phonePermissionButton.setOnClickListener(view -> {
            // Unlocks first, so the permission screen is not hidden behind the overlay.
            // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a context that is not an
            // activity.
            unlockScreen();
            Intent intent = PermissionActivity.createIntent(mContext, Manifest.permission.READ_PHONE_STATE);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        });

        // Applies the binding change at once instead of on the next frame.
        mBinding.executePendingBindings();
    }

    private void hidePhonePermissionInfo() {
        mBinding.setIsPhonePermissionGranted(true);
    }

    public boolean isPhonePermissionGranted() {
        return PermissionsManager.hasGrantedPermission(mContext, Manifest.permission.READ_PHONE_STATE);
    }

    /**
     * The usage permission banner is always hidden here.
     */
    private void initUsagePermissionInfo() {
        hideUsagePermissionInfo();
    }

    private void showUsagePermissionInfo() {
        mBinding.setIsUsagePermissionGranted(false);

        mBinding.usagePermissionButton.setOnClickListener(view -> {
            // Opens the system usage access request and then unlocks so the user can reach it.
            LockScreenHelper.requestSystemUsagePermission(mContext);
            unlockScreen();
        });

        mBinding.executePendingBindings();
    }

    private void hideUsagePermissionInfo() {
        mBinding.setIsUsagePermissionGranted(true);
    }

    private void initNotifications() {
        RealmManager realmManager = new RealmManager();
        // Without stored settings the lock screen shows all notifications.
        mNotificationSetting = realmManager.getSettings() == null ?
                               NotificationsManager.NOTIFICATION_SHOW_ALL :
                               realmManager.getSettings().getLockscreenNotificationsType();
        if (mNotificationSetting != NotificationsManager.NOTIFICATION_DO_NOT_SHOW) {
            initNotificationsRecycler();

            mBinding.settingsButton.setOnClickListener(view -> {
                if (NotificationService.isNotificationSupported()) {
                    try {
                        // A failure to open the notification settings is printed and swallowed;
                        // the screen still unlocks.
                        mContext.startActivity(NotificationService.createIntentNotificationSettings());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    unlockScreen();
                }
            });
        }
        realmManager.closeRealm();
    }

    private void initNotificationsRecycler() {
        mNotificationsRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        // This lock screen is passed twice, as the item click listener and as the cancel listener,
        // so taps reach onItemClicked and swipes reach onNotificationCanceled.
        mNotificationsAdapter = new LockScreenNotificationsAdapter(mContext, new ArrayList<>(), this, this, mNotificationSetting);
        mNotificationsRecycler.addItemDecoration(new DividerItemDecoration(mContext, R.drawable.divider_white44));
        mNotificationsRecycler.setAdapter(mNotificationsAdapter);
        NotificationTouchHelper notificationTouchHelper = new NotificationTouchHelper(mNotificationsAdapter);
        mNotificationTouchHelper = new ItemTouchHelper(notificationTouchHelper);
        mNotificationTouchHelper.attachToRecyclerView(mNotificationsRecycler);
        // Starts at the taller height used when the phone permission banner is hidden; the layout
        // listener below shrinks it when needed.
        mNotificationsRecycler.getLayoutParams().height = mContext.getResources()
                                                                  .getDimensionPixelSize(R.dimen.notificationHeightWithPermission);

        // Runs on every layout pass, so the cap follows the phone permission banner as it appears
        // or disappears; the height is only ever lowered to the cap here, never raised.
        mNotificationsRecycler.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            if (mBinding.getIsPhonePermissionGranted()) {
                mMaxNotificationHeight = mContext.getResources()
                                                             .getDimensionPixelSize(R.dimen.notificationHeightWithPermission);
            } else {
                mMaxNotificationHeight = mContext.getResources()
                                                             .getDimensionPixelSize(R.dimen.notificationHeightWithoutPermission);
            }
            if (mNotificationsRecycler.getHeight() > mMaxNotificationHeight) {
                mNotificationsRecycler.getLayoutParams().height = mMaxNotificationHeight;
            }
        });
    }

    private void setNotificationVisibility() {
        // When notifications are supported and enabled, NotificationService is asked for an update
        // only on the change from hidden to visible; otherwise the flag is reset so the next
        // enable sends a request again.
        if (NotificationService.isNotificationSupported() && NotificationService.isNotificationEnabled(mContext)) {
            if (!isNotificationVisible) {
                mContext.startService(NotificationService.createIntent(mContext, mContext.getString(R.string.action_notification_update)));
                mBinding.setIsNotificationEnabled(true);
            }
            isNotificationVisible = true;
        } else {
            isNotificationVisible = false;
            mBinding.setIsNotificationEnabled(false);
        }
        mBinding.setIsNotificationSupported(NotificationService.isNotificationSupported());
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    final void updateNotifications() {
        StatusBarNotification[] notifications = NotificationsManager.getInstance().getActiveNotifications();
        Map<String, NotificationItem> groups = new HashMap<>();
        String name = mContext.getResources().getString(R.string.lock_screen_notification);
        String drawOverName = mContext.getResources().getString(R.string.lock_screen_draw_over_other_apps_notification);

        if (notifications != null) {
            for (StatusBarNotification notification : notifications) {
                Notification notificationRaw = notification.getNotification();
                NotificationItem notificationItem;
                if (notificationRaw.getGroup() != null) {
                    // Only the first notification seen in a group creates the item and sets its
                    // title, priority and time; later members are added to that item.
                    notificationItem = groups.get(notificationRaw.getGroup());
                    if (notificationItem == null) {
                        notificationItem = new NotificationItem();

                        notificationItem.setGroupName(notificationRaw.getGroup());
                        Object title = notificationRaw.extras.get(Notification.EXTRA_TITLE);

                        if (title != null) {
                            // Notifications titled with this app's own lock screen or
                            // draw-over-apps strings are left out. For a group the check runs only
                            // on its first member, so a skipped first member lets the next one in
                            // the group start the item.
                            if (title.equals(name) || title.equals(drawOverName)) {
                                continue;
                            } else {
                                notificationItem.setTitle(title.toString());
                            }
                        }

                        notificationItem.setPriority(notificationRaw.priority);
                        notificationItem.setTime(notificationRaw.when);
                    }
                } else {
                    notificationItem = new NotificationItem();

                    // A random key keeps each ungrouped notification as its own item in the map.
                    notificationItem.setGroupName(UUID.randomUUID().toString());
                    notificationItem.setPriority(notificationRaw.priority);
                    notificationItem.setTime(notificationRaw.when);
                    Object title = notificationRaw.extras.get(Notification.EXTRA_TITLE);

                    if (title != null) {
                        if (title.equals(name) || title.equals(drawOverName)) {
                            continue;
                        } else {
                            notificationItem.setTitle(title.toString());
                        }
                    }

                    Object template = notificationRaw.extras.get(Notification.EXTRA_TEMPLATE);
                    // Media-style notifications that carry a session token become MUSIC items with
                    // high priority. A framework MediaSession.Token is converted so the item
                    // always holds a MediaSessionCompat.Token.
                    if (template != null && (template.toString().equals(Notification.MediaStyle.class.getName()))) {
                        Object mediaSessionToken = notificationRaw.extras.get(Notification.EXTRA_MEDIA_SESSION);
                        if (mediaSessionToken != null) {
                            if (mediaSessionToken instanceof MediaSessionCompat.Token) {
                                MediaSessionCompat.Token token = (MediaSessionCompat.Token) mediaSessionToken;
                                notificationItem.setType(NotificationItem.Type.MUSIC);
                                notificationItem.setMediaSessionToken(token);
                                notificationItem.setPriority(Notification.PRIORITY_HIGH);
                            } else if (mediaSessionToken instanceof MediaSession.Token) {
                                MediaSession.Token token = (MediaSession.Token) mediaSessionToken;
                                notificationItem.setType(NotificationItem.Type.MUSIC);
                                notificationItem.setMediaSessionToken(MediaSessionCompat.Token.fromToken(token));
                                notificationItem.setPriority(Notification.PRIORITY_HIGH);
                            }
                        }
                    }
                }
                // The category is set again for every notification, so in a group the last one
                // processed decides it.
                notificationItem.setCategoryName(notificationRaw.category);
                notificationItem.add(notification.getKey(), notificationRaw);
                groups.put(notificationItem.getGroupName(), notificationItem);
            }
        }

        ArrayList<NotificationItem> notificationItems = new ArrayList<>(groups.values());
        Collections.sort(notificationItems);
        mNotificationsAdapter.setItems(notificationItems);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void onItemClicked(NotificationItem item) {
        // Fires the content intent of the first notification in the item, then unlocks. If the
        // intent was canceled, the exception skips unlockScreen and the screen stays locked.
        try {
            PendingIntent intent = item.getNotifications().entrySet().iterator().next().getValue().contentIntent;
            if (intent != null) {
                intent.send();
            }
            unlockScreen();
        } catch (PendingIntent.CanceledException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNotificationCanceled(NotificationItem item) {
        // Gathers the keys of every notification in the item, so swiping away a group cancels all
        // of its members.
        Map<String, Notification> items = item.getNotifications();
        String[] keys = new String[items.size()];
        Iterator<String> iterator = items.keySet().iterator();
        int i = 0;
        while (iterator.hasNext()) {
            keys[i] = iterator.next();
            i++;
        }
        Intent intent = NotificationService.createCancelIntent(mContext, keys);
        mContext.startService(intent);
    }

    /**
     * Opens the link of the first locked-screen advert that has a link, counts it as a visit on
     * the plan, then unlocks. Any plan still goes through unlockScreen even when no advert
     * matches.
     */
    protected void goToAdvert() {
        if (canUnlock()) {
            RealmManager realmManager = new RealmManager();
            Realm realm = realmManager.getRealm();
            CampaignPlan campaignPlan = CampaignsHelper.getCurrentCampaignPlan(realm);
            if (campaignPlan != null) {
                for (Advertisement advertisement : campaignPlan.getCampaign()
                                                               .getAdvertisements()) {
                    if (advertisement.getType() == Advertisement.TYPE_LOCKED &&
                        advertisement.getLinkUrl() != null) {
                        SystemUtils.openURL(mContext, advertisement.getLinkUrl());
                        increaseAdvertClicksCount(realm, campaignPlan);
                        break;
                    }
                }
            }
            realmManager.closeRealm();
            unlockScreen();
        } else {
            onCannotUnlock();
        }
    }

    private void initClock() {
        // Twenty-four-hour time without a leading zero on the hour, such as 9:05 or 21:05.
        mClockFormat = new SimpleDateFormat("H:mm");
        mDateFormat = new SimpleDateFormat("EEE, d.MM");
        // Created on the calling thread's looper, so clock updates run on that thread.
        mClockTimeHandler = new Handler();
    }

    private void startClock() {
        Lh.d("POMAGAM", "startClock");
        // Removing first keeps repeated resumes from starting a second chain of clock callbacks.
        stopClock();
        mClockTimeHandler.post(mRefreshClockTimeRunnable);
    }

    private void stopClock() {
        mClockTimeHandler.removeCallbacks(mRefreshClockTimeRunnable);
    }

    private void updateClockTime() {
        Lh.d("POMAGAM", "updateClockTime");
        Date date = new Date();
        mTimeClock.setText(mClockFormat.format(date));
        mTimeDate.setText(mDateFormat.format(date));
    }

    private void updateWallpaper(RealmManager realmManager, CampaignPlan campaignPlan) {
        DisplayMetrics metrics = ScreenUtils.getDisplayMetrics(mContext);

        // Only the first locked-screen advert is used. Its URL depends on the screen size in
        // pixels, and the image is reloaded only when that URL differs from the last one.
        if (campaignPlan != null) {
            for (Advertisement advertisement : campaignPlan.getCampaign()
                                                           .getAdvertisements()) {
                if (advertisement.getType() != Advertisement.TYPE_LOCKED) {
                    continue;
                }
                String url = advertisement.getWallpaperUrl(metrics.widthPixels, metrics.heightPixels);
                if (!url.equals(mLastWallpaperUrl)) {
                    mLastWallpaperUrl = url;
                    ImageLoader imageLoader = ElpisApplication.getInstance().getImageLoader();
                    imageLoader.displayImage(url, mBinding.image);
                }
                break;
            }

            // Refreshes the plan's times without counting an unlock or a visit.
            updateCampaignPlanTime(realmManager.getRealm(), campaignPlan, false, false);
            mIsDefaultWallpaper = false;
        } else {
            updateWithDefaultWallpaper(realmManager, metrics.widthPixels, metrics.heightPixels);
            mIsDefaultWallpaper = true;
        }
    }

    private void updateWithDefaultWallpaper(RealmManager realmManager, int width, int height) {
        // A wallpaper file chosen in the settings takes precedence over the built-in image.
        File file = SettingsFragment.getDestinationFile(mContext, SettingsFragment.FILE_LOCKSCREEN_WALLPAPER);
        if (file.exists()) {
            if (!file.getName()
                     .equals(mLastWallpaperUrl)) {
                mLastWallpaperUrl = file.getName();
                ImageSize targetSize = new ImageSize(width, height);
                String url = Uri.fromFile(file)
                                .toString();
                // The file keeps the same URI when its content is replaced, so cached copies under
                // that URI are removed while the new-wallpaper setting is set, and the setting is
                // cleared so this happens once.
                clearCacheIfNeeded(realmManager, url);
                ImageLoader.getInstance()
                           .displayImage(url,
                                         mBinding.image,
                                         targetSize);
            }
        } else if (!DEFAULT_WALLPAPER.equals(mLastWallpaperUrl)) {
            mLastWallpaperUrl = DEFAULT_WALLPAPER;
            ImageLoader.getInstance()
                       .displayImage("drawable://2131165421",
                                     mBinding.image);
        }
    }

    private void clearCacheIfNeeded(RealmManager realmManager, String url) {
        Settings settings = realmManager.getSettings();
        if (settings != null && settings.isNewDefaultLockScreen()) {
            MemoryCacheUtils.removeFromCache(url, ImageLoader.getInstance()
                                                             .getMemoryCache());
            DiskCacheUtils.removeFromCache(url, ImageLoader.getInstance()
                                                           .getDiskCache());
            realmManager.getRealm()
                        .beginTransaction();
            settings.setNewDefaultLockScreen(false);
            realmManager.getRealm()
                        .commitTransaction();
        }
    }

    /**
     * Runs in one Realm transaction that every branch commits exactly once after copying the plan
     * back. While the first-completion preference is still true, the counts before the update are
     * kept; if the plan did not meet its unlock or time thresholds before and meets both after,
     * the completion is recorded once, a congratulation is shown and CampaignsService is started.
     * Example: minUnlocks 5, unlocks 4 before and 5 after adding an unlock, with the time span
     * already long enough, triggers it.
     */
    private void updateCampaignPlanTime(Realm realm, CampaignPlan campaignPlan, boolean addUnlock, boolean addVisit) {
        realm.beginTransaction();

        long firstTime = 0;
        long lastTime = 0;
        int unlocks = 0;

        boolean isFirstCampaignCompleted = SharedPreferencesUtils.getBooleanFromSharedPreferences(mContext, "FIRST_COMPLETED_CAMPAIGN",
                                                                                                  true);

        if (isFirstCampaignCompleted) {
            unlocks = campaignPlan.getUnlocksCount();
            firstTime = campaignPlan.getFirstTime();
            lastTime = campaignPlan.getLastTime();
            // Zero times are replaced with the current time, so a plan without stored times counts
            // as a span of 0 before the update.
            if (firstTime == 0) {
                firstTime = new Date().getTime();
            }
            if (lastTime == 0) {
                lastTime = new Date().getTime();
            }
        }

        CampaignsHelper.updateCampaignPlanTime(campaignPlan);

        if (addUnlock) {
            campaignPlan.setUnlocksCount(campaignPlan.getUnlocksCount() + 1);
        }

        if (addVisit) {
            campaignPlan.setLockVisitsCount(campaignPlan.getLockVisitsCount() + 1);
        }

        if (isFirstCampaignCompleted) {
            if ((unlocks < campaignPlan.getMinUnlocks() || (lastTime - firstTime) < campaignPlan.getMinTime()) &&
                (campaignPlan.getLastTime() - campaignPlan.getFirstTime()) >= campaignPlan.getMinTime() &&
                campaignPlan.getUnlocksCount() >= campaignPlan.getMinUnlocks()) {
                realm.copyToRealmOrUpdate(campaignPlan);
                realm.commitTransaction();

                SharedPreferencesUtils.saveToSharedPreferences("FIRST_COMPLETED_CAMPAIGN", false);

                CongratulationsHelper.showCongratulationNotification(mContext,
                                                                     mContext.getString(R.string.congratulations_earned_title, campaignPlan.getPrice()),
                                                                     mContext.getString(R.string.congratulations_earned_message_first_money));

                mContext.startService(CampaignsService.createIntent(mContext));
            } else {
                realm.copyToRealmOrUpdate(campaignPlan);
                realm.commitTransaction();
            }
        } else {
            realm.copyToRealmOrUpdate(campaignPlan);
            realm.commitTransaction();
        }
    }

    /**
     * Does nothing to Realm data when no campaign plan is current.
     */
    protected void increaseUnlocksCount() {
        RealmManager realmManager = new RealmManager();
        Realm realm = realmManager.getRealm();
        CampaignPlan campaignPlan = CampaignsHelper.getCurrentCampaignPlan(realm);

        if (campaignPlan != null) {
            updateCampaignPlanTime(realm, campaignPlan, true, false);
        }
        realmManager.closeRealm();
    }

    protected void increaseAdvertClicksCount(Realm realm, CampaignPlan campaignPlan) {
        updateCampaignPlanTime(realm, campaignPlan, false, true);
    }

    @NonNull
    protected abstract String getUnlockHint();

    /**
     * Chooses the hint by the first unmet campaign condition, in order: unlocks, time, then
     * visits; once all are met the hint is left as it was. Example: minUnlocks 5 with 3 unlocks
     * shows unlocks2 with 2, and with 4 unlocks shows unlocks1.
     */
    private void updateHint(RealmManager realmManager, CampaignPlan campaignPlan) {
        if (campaignPlan != null) {
            if (campaignPlan.getUnlocksCount() == 0) {
                mBinding.hint.setText(getUnlockHint());
            } else if (campaignPlan.getUnlocksCount() < campaignPlan.getMinUnlocks()) {
                if (campaignPlan.getUnlocksCount() == 1) {
                    DecimalFormat format = new DecimalFormat("0.00");
                    // After the first unlock the hint shows the price formatted to two decimals,
                    // the partner's name from the stored user, and the unlocks still needed after
                    // this one.
                    mBinding.hint.setText(mContext.getString(R.string.lock_screen_hint_unlocks3, format.format(campaignPlan.getPrice()), realmManager.getUser()
                                                                                                                                                    .getPartner()
                                                                                                                                                    .getName(), campaignPlan.getMinUnlocks() - 1));
                } else if ((campaignPlan.getMinUnlocks() - campaignPlan.getUnlocksCount()) > 1) {
                    mBinding.hint.setText(mContext.getString(R.string.lock_screen_hint_unlocks2, (campaignPlan.getMinUnlocks() - campaignPlan.getUnlocksCount())));
                } else if ((campaignPlan.getMinUnlocks() - campaignPlan.getUnlocksCount()) == 1) {
                    mBinding.hint.setText(mContext.getString(R.string.lock_screen_hint_unlocks1));
                }
            } else if ((campaignPlan.getLastTime() - campaignPlan.getFirstTime()) < campaignPlan.getMinTime()) {
                // Remaining time in whole minutes. Example: minTime 3,600,000 ms and a span of
                // 1,200,000 ms gives 40.
                mBinding.hint.setText(mContext.getString(R.string.lock_screen_hint_time, (campaignPlan.getMinTime() - (campaignPlan.getLastTime() - campaignPlan.getFirstTime())) / 60000));
            } else if (campaignPlan.getLockVisitsCount() < campaignPlan.getMinVisits()) {
                // More than one missing visit uses visits1; exactly one uses visits2.
                if ((campaignPlan.getMinVisits() - campaignPlan.getLockVisitsCount()) > 1) {
                    mBinding.hint.setText(mContext.getString(R.string.lock_screen_hint_visits1));
                } else {
                    mBinding.hint.setText(mContext.getString(R.string.lock_screen_hint_visits2));
                }
            }
        } else {
            mBinding.hint.setText(getUnlockHint());
        }
    }

    private void initBattery() {
        mBatteryHandler = new Handler();
    }

    final void updateBattery() {
        Lh.d("POMAGAM", "updateBattery");
        IntentFilter iFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        // Registering a null receiver for the sticky ACTION_BATTERY_CHANGED broadcast returns its
        // last intent without keeping a receiver registered.
        Intent batteryStatus = mContext.registerReceiver(null, iFilter);
        updateBattery(batteryStatus);
        updateBatteryLevel(batteryStatus);
    }

    private void updateBattery(Intent intent) {
        Lh.d("POMAGAM", "updateBattery2");

        // A full battery counts as charging, so the animation also runs while plugged in at 100%.
        int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        boolean isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING ||
                             status == BatteryManager.BATTERY_STATUS_FULL;
        if (isCharging) {
            onBatteryCharging();
        } else {
            onBatteryNotCharging();
        }
    }

    private void updateBatteryLevel(Intent intent) {
        // Converts the raw level to a percentage rounded to the nearest integer. Example: level
        // 115 of scale 200 gives 57.5, shown as 58; if both extras are missing, -1 over -1 gives
        // 100.
        updateBatteryLevel(Math.round(intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) * 100 / (float) intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)));
    }

    private void updateBatteryLevel(int level) {
        updateBatteryViewLevel(level);
        // Only the real level reaches the text; the charging animation changes just the drawn
        // battery.
        mBatteryValue.setText(Integer.toString(level).concat("%"));
    }

    private void updateBatteryViewLevel(int batteryLevel) {
        this.mBatteryLevel = batteryLevel;
        mBattery.setValue(this.mBatteryLevel);
    }

    private void onBatteryCharging() {
        Lh.d("POMAGAM", "onBatteryCharging");
        // Removing before posting keeps a single animation chain when charging is reported again.
        mBatteryHandler.removeCallbacks(mRefreshBatteryRunnable);
        mBatteryHandler.postDelayed(mRefreshBatteryRunnable, BATTERY_FREQUENCY);
    }

    private void onBatteryNotCharging() {
        Lh.d("POMAGAM", "onBatteryNotCharging");
        stopBattery();
    }

    private void stopBattery() {
        mBatteryHandler.removeCallbacks(mRefreshBatteryRunnable);
    }

    /**
     * Hands the listener to the service so its screen, power and notification events reach this
     * lock screen, and keeps the service to report unlocks.
     */
    public void bindService(LockScreenService lockScreenService) {
        mLockScreenService = lockScreenService;
        mLockScreenService.setLockScreenListener(mLockScreenListener);
    }
}
