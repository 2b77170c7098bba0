/*
 * Gives typed access to the sixteen views of lock_screen_view, which range from the clock, date
 * and battery readout to the notification list and the permission and settings buttons, plus four
 * boolean variables. The getters read the protected fields; the abstract setters are where a
 * subclass stores a value and schedules a rebind. The static inflate and bind helpers pass
 * R.layout.lock_screen_view and a component to DataBindingUtil, using the default component when
 * none is given, and cast the result to this type.
 */
package pl.nordavia.pomagam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import pl.nordavia.pomagam.R;
import pl.nordavia.pomagam.battery.views.BatteryView;

/**
 * Binding for lock_screen_view, the lock-screen overlay. The four flags decide which of the
 * phone-permission, usage-permission and notification-settings rows are shown.
 */
public abstract class LockScreenViewBinding extends ViewDataBinding {
    @NonNull
    public final BatteryView battery;
    @NonNull
    public final TextView batteryValue;
    @NonNull
    public final TextView hint;
    @NonNull
    public final ImageView iconWww;
    @NonNull
    public final ImageView image;
    @NonNull
    public final FrameLayout layout;
    @NonNull
    public final LinearLayout notificationsContainer;
    @NonNull
    public final Button phonePermissionButton;
    @NonNull
    public final TextView phonePermissionText;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final Button settingsButton;
    @NonNull
    public final TextView settingsText;
    @NonNull
    public final TextView timeClock;
    @NonNull
    public final TextView timeDate;
    @NonNull
    public final Button usagePermissionButton;
    @NonNull
    public final TextView usagePermissionText;

    /**
     * Each flag starts false. As the subclass maps them, that shows both permission rows and hides
     * the settings row until a setter runs.
     */
    @Bindable
    protected boolean mIsPhonePermissionGranted;
    @Bindable
    protected boolean mIsUsagePermissionGranted;
    /**
     * Together with mIsNotificationSupported, this flag decides the settings row; neither flag is
     * read alone.
     */
    @Bindable
    protected boolean mIsNotificationEnabled;
    @Bindable
    protected boolean mIsNotificationSupported;

    /**
     * The views are stored in parameter order, which is alphabetical and not slot order, so the
     * subclass must pass its mapped views in exactly this sequence.
     */
    protected LockScreenViewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , BatteryView battery
        , TextView batteryValue
        , TextView hint
        , ImageView iconWww
        , ImageView image
        , FrameLayout layout
        , LinearLayout notificationsContainer
        , Button phonePermissionButton
        , TextView phonePermissionText
        , RecyclerView recycler
        , Button settingsButton
        , TextView settingsText
        , TextView timeClock
        , TextView timeDate
        , Button usagePermissionButton
        , TextView usagePermissionText
    ) {
        // The local field count is passed through unchanged; the subclass uses 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.battery = battery;
        this.batteryValue = batteryValue;
        this.hint = hint;
        this.iconWww = iconWww;
        this.image = image;
        this.layout = layout;
        this.notificationsContainer = notificationsContainer;
        this.phonePermissionButton = phonePermissionButton;
        this.phonePermissionText = phonePermissionText;
        this.recycler = recycler;
        this.settingsButton = settingsButton;
        this.settingsText = settingsText;
        this.timeClock = timeClock;
        this.timeDate = timeDate;
        this.usagePermissionButton = usagePermissionButton;
        this.usagePermissionText = usagePermissionText;
    }

    /**
     * A subclass implements this to store the flag and schedule a rebind of the phone row.
     */
    public abstract void setIsPhonePermissionGranted(boolean isPhonePermissionGranted);
    public boolean getIsPhonePermissionGranted() {
        return mIsPhonePermissionGranted;
    }

    /**
     * A subclass implements this to store the flag and schedule a rebind of the usage row.
     */
    public abstract void setIsUsagePermissionGranted(boolean isUsagePermissionGranted);
    public boolean getIsUsagePermissionGranted() {
        return mIsUsagePermissionGranted;
    }

    /**
     * A subclass implements this to store the flag and schedule a rebind of the settings row.
     */
    public abstract void setIsNotificationEnabled(boolean isNotificationEnabled);
    public boolean getIsNotificationEnabled() {
        return mIsNotificationEnabled;
    }

    /**
     * This setter shares the settings row with setIsNotificationEnabled.
     */
    public abstract void setIsNotificationSupported(boolean isNotificationSupported);
    public boolean getIsNotificationSupported() {
        return mIsNotificationSupported;
    }

    @NonNull
    public static LockScreenViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LockScreenViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // When attachToRoot is true, the inflated view is added to root.
        return DataBindingUtil.inflate(inflater, R.layout.lock_screen_view, root, attachToRoot, component);
    }
    @NonNull
    public static LockScreenViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LockScreenViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // A null parent and false leave the returned root detached.
        return DataBindingUtil.inflate(inflater, R.layout.lock_screen_view, null, false, component);
    }
    public static LockScreenViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LockScreenViewBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The cast assumes the view's root was inflated from lock_screen_view.
        return (LockScreenViewBinding)bind(component, view, R.layout.lock_screen_view);
    }
}
