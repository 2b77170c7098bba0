/*
 * Turns four booleans into the visibility of three pairs of views: a button and a text for each
 * row. Each setter stores its value, sets one dirty bit, notifies observers of that property and
 * requests a rebind. executeBindings takes and clears the bits under the lock, recomputes only the
 * visibilities whose inputs changed, and applies each result to both views of its row.
 * Construction maps 17 views, clears the tags of the root and the six bound views, and invalidates
 * everything so the first pass sets every row from the current flags.
 */
package pl.nordavia.pomagam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pl.nordavia.pomagam.BR;
import pl.nordavia.pomagam.R;

/**
 * The phone and usage rows are shown while their permission is missing; the notification-settings
 * row while notifications are supported but not enabled.
 */
public class LockScreenViewBindingImpl extends LockScreenViewBinding {

    /**
     * There are no included layouts, so mapBindings only resolves tagged and id-only views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 6 are the tagged rows, so the ids start at 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image, 7);
        sViewsWithIds.put(R.id.time_clock, 8);
        sViewsWithIds.put(R.id.time_date, 9);
        sViewsWithIds.put(R.id.battery, 10);
        sViewsWithIds.put(R.id.battery_value, 11);
        sViewsWithIds.put(R.id.layout, 12);
        sViewsWithIds.put(R.id.notifications_container, 13);
        sViewsWithIds.put(R.id.recycler, 14);
        sViewsWithIds.put(R.id.icon_www, 15);
        sViewsWithIds.put(R.id.hint, 16);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public LockScreenViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 17 slots are the root at 0, the six tagged row views at 1 to 6, and the ten id-only
        // views at 7 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private LockScreenViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because no variable is observable. The slots are reordered to
        // match the parent constructor; for example, the phone button is slot 2 and its text is
        // slot 1.
        super(bindingComponent, root, 0
            , (pl.nordavia.pomagam.battery.views.BatteryView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags on the six views whose visibility this class sets.
        this.phonePermissionButton.setTag(null);
        this.phonePermissionText.setTag(null);
        this.settingsButton.setTag(null);
        this.settingsText.setTag(null);
        this.usagePermissionButton.setTag(null);
        this.usagePermissionText.setTag(null);
        setRootTag(root);
        // Schedules a first pass so every row gets a visibility even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the catch-all bit, and it falls inside all three masks 0x11, 0x12 and
                // 0x1c, so a full pass recomputes every row.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The cast unboxes a Boolean, so passing null throws NullPointerException and passing a
        // value of another type throws ClassCastException.
        if (BR.isPhonePermissionGranted == variableId) {
            setIsPhonePermissionGranted((boolean) variable);
        }
        else if (BR.isUsagePermissionGranted == variableId) {
            setIsUsagePermissionGranted((boolean) variable);
        }
        else if (BR.isNotificationEnabled == variableId) {
            setIsNotificationEnabled((boolean) variable);
        }
        else if (BR.isNotificationSupported == variableId) {
            setIsNotificationSupported((boolean) variable);
        }
        else {
            // Any other id returns false and leaves every flag unchanged.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsPhonePermissionGranted(boolean IsPhonePermissionGranted) {
        this.mIsPhonePermissionGranted = IsPhonePermissionGranted;
        synchronized(this) {
            // Bit 0x1 falls only in mask 0x11, so this setter redraws the phone row alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isPhonePermissionGranted);
        super.requestRebind();
    }

    @Override
    public void setIsUsagePermissionGranted(boolean IsUsagePermissionGranted) {
        this.mIsUsagePermissionGranted = IsUsagePermissionGranted;
        synchronized(this) {
            // Bit 0x2 falls only in mask 0x12, so only the usage row is redrawn.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isUsagePermissionGranted);
        super.requestRebind();
    }

    @Override
    public void setIsNotificationEnabled(boolean IsNotificationEnabled) {
        this.mIsNotificationEnabled = IsNotificationEnabled;
        synchronized(this) {
            // Bits 0x4 and 0x8 both fall in mask 0x1c, so changing either notification flag
            // recomputes the settings row from both fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isNotificationEnabled);
        super.requestRebind();
    }

    @Override
    public void setIsNotificationSupported(boolean IsNotificationSupported) {
        this.mIsNotificationSupported = IsNotificationSupported;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isNotificationSupported);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter that runs after this point sets
            // its bit again and is handled on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read after the lock is released, so a pass uses whatever values are
        // stored at this moment.
        boolean isPhonePermissionGranted = mIsPhonePermissionGranted;
        boolean isUsagePermissionGranted = mIsUsagePermissionGranted;
        boolean isNotificationEnabled = mIsNotificationEnabled;
        boolean isNotificationSupported = mIsNotificationSupported;
        // These start at 0, but each one is applied only under the same mask that computes it, so
        // an uncomputed default never reaches a view.
        int phonePermissionVisibility = 0;
        int usagePermissionVisibility = 0;
        int settingsVisibility = 0;

        if ((dirtyFlags & 0x11L) != 0) {
                // A granted permission hides the row; a missing permission shows it.
                phonePermissionVisibility = isPhonePermissionGranted ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x12L) != 0) {
                usagePermissionVisibility = isUsagePermissionGranted ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x1cL) != 0) {
                // For example, supported true and enabled false gives VISIBLE; supported true and
                // enabled true gives GONE; supported false gives GONE whatever enabled is.
                settingsVisibility = isNotificationSupported && !isNotificationEnabled ? View.VISIBLE : View.GONE;
        }
        // This repeats the computing mask, so a row that did not change keeps its current
        // visibility.
        if ((dirtyFlags & 0x11L) != 0) {
            this.phonePermissionButton.setVisibility(phonePermissionVisibility);
            this.phonePermissionText.setVisibility(phonePermissionVisibility);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.usagePermissionButton.setVisibility(usagePermissionVisibility);
            this.usagePermissionText.setVisibility(usagePermissionVisibility);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // Both views of the settings row always share one visibility value.
            this.settingsButton.setVisibility(settingsVisibility);
            this.settingsText.setVisibility(settingsVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isPhonePermissionGranted
        flag 1 (0x2L): isUsagePermissionGranted
        flag 2 (0x4L): isNotificationEnabled
        flag 3 (0x8L): isNotificationSupported
        flag 4 (0x10L): null
    flag mapping end*/
}
