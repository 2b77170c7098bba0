/*
 * Binds eight values onto the music notification row: the seven of the plain row plus isPlaying,
 * which picks the playback button's drawable. Setters store a value, set one bit and request a
 * rebind. executeBindings takes and clears the bits under the lock and touches only the views
 * whose inputs changed. Here 0x100 is the "everything" bit, present in every view-update mask, and
 * invalidateAll sets it at the end of construction. Because isPlaying occupies 0x80, each
 * pass-local bit sits one place higher than in the plain row.
 */
package pl.nordavia.pomagam.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import pl.nordavia.pomagam.BR;
import pl.nordavia.pomagam.R;

public class NotificationItemMusicBindingImpl extends NotificationItemMusicBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // title, previous and next are found by id into slots 6, 7 and 8. Slots 0 to 5 come from
        // binding tags, which is why only those views have their tags cleared below.
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.previous, 7);
        sViewsWithIds.put(R.id.next, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public NotificationItemMusicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: root LinearLayout 0, iconBackground 1, icon 2, smallIcon 3, multiTextView 4,
        // playback 5, title 6, previous 7, next 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private NotificationItemMusicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order, so each cast must pick the slot of the view the
        // superclass expects at that position.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[1]
            , (pl.nordavia.pomagam.lockscreen.views.MultiTextView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        this.icon.setTag(null);
        this.iconBackground.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.multiTextView.setTag(null);
        this.playback.setTag(null);
        this.smallIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning drops other pending bits, which loses nothing since 0x100 is in every
                // view-update mask.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.isPlaying is the only id beyond those of the plain item. The boolean and int
        // casts throw on null.
        if (BR.iconBackgroundColor == variableId) {
            setIconBackgroundColor((int) variable);
        }
        else if (BR.showContent == variableId) {
            setShowContent((boolean) variable);
        }
        else if (BR.bitmapIcon == variableId) {
            setBitmapIcon((android.graphics.Bitmap) variable);
        }
        else if (BR.smallIcon == variableId) {
            setSmallIcon((android.graphics.drawable.Icon) variable);
        }
        else if (BR.icon == variableId) {
            setIcon((android.graphics.drawable.Icon) variable);
        }
        else if (BR.smallBitmapIcon == variableId) {
            setSmallBitmapIcon((android.graphics.Bitmap) variable);
        }
        else if (BR.notifications == variableId) {
            setNotifications((java.util.List) variable);
        }
        else if (BR.isPlaying == variableId) {
            setIsPlaying((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIconBackgroundColor(int IconBackgroundColor) {
        this.mIconBackgroundColor = IconBackgroundColor;
        synchronized(this) {
            // Bits: 0x1 colour, 0x2 showContent, 0x4 bitmapIcon, 0x8 smallIcon, 0x10 icon, 0x20
            // smallBitmapIcon, 0x40 notifications, 0x80 isPlaying.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.iconBackgroundColor);
        super.requestRebind();
    }
    @Override
    public void setShowContent(boolean ShowContent) {
        this.mShowContent = ShowContent;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.showContent);
        super.requestRebind();
    }
    @Override
    public void setBitmapIcon(@Nullable android.graphics.Bitmap BitmapIcon) {
        this.mBitmapIcon = BitmapIcon;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.bitmapIcon);
        super.requestRebind();
    }
    @Override
    public void setSmallIcon(@Nullable android.graphics.drawable.Icon SmallIcon) {
        this.mSmallIcon = SmallIcon;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.smallIcon);
        super.requestRebind();
    }
    @Override
    public void setIcon(@Nullable android.graphics.drawable.Icon Icon) {
        this.mIcon = Icon;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.icon);
        super.requestRebind();
    }
    @Override
    public void setSmallBitmapIcon(@Nullable android.graphics.Bitmap SmallBitmapIcon) {
        this.mSmallBitmapIcon = SmallBitmapIcon;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.smallBitmapIcon);
        super.requestRebind();
    }
    @Override
    public void setNotifications(@Nullable java.util.List Notifications) {
        this.mNotifications = Notifications;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.notifications);
        super.requestRebind();
    }
    @Override
    public void setIsPlaying(boolean IsPlaying) {
        // Same order as the other setters: field, bit 0x80, property change, then rebind request.
        this.mIsPlaying = IsPlaying;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.isPlaying);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear together, so a setter running during the pass keeps its bit for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int iconBackgroundColor = mIconBackgroundColor;
        boolean showContent = mShowContent;
        android.graphics.Bitmap bitmapIcon = mBitmapIcon;
        android.graphics.drawable.Icon smallIcon = mSmallIcon;
        android.graphics.drawable.Icon icon = mIcon;
        android.graphics.Bitmap smallBitmapIcon = mSmallBitmapIcon;
        java.util.List notifications = mNotifications;
        boolean isPlaying = mIsPlaying;

        boolean smallIconNotNull = false;
        int multiTextViewVisibility = 0;
        Drawable playbackDrawable = null;
        boolean anySmallIconNotNull = false;
        int iconBackgroundVisibility = 0;

        // 0x102 = showContent | all; bits 0x800/0x1000 record the branch for this pass only.
        if ((dirtyFlags & 0x102L) != 0) {



                if (showContent) {
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                }
        }

        if (showContent) {
            multiTextViewVisibility = View.VISIBLE;
        } else {
            multiTextViewVisibility = View.INVISIBLE;
        }
        // 0x128 = smallIcon (0x8) | smallBitmapIcon (0x20) | all (0x100). Bit 0x200 marks
        // smallIcon as null, the only case in which smallBitmapIcon is read below.
        if ((dirtyFlags & 0x128L) != 0) {

                if (smallIcon != null) {
                    // read smallIcon != null
                    smallIconNotNull = true;
                }
                if ((dirtyFlags & 0x128L) != 0) {
                    if (smallIconNotNull) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
        }

        // 0x180 = isPlaying | all.
        if ((dirtyFlags & 0x180L) != 0) {

                if (isPlaying) {
                    dirtyFlags |= 0x10000L;
                }
                else {
                    dirtyFlags |= 0x8000L;
                }

                // true selects ic_pause_white_24dp and false selects ic_play_arrow_white_24dp; the
                // drawable is resolved through the playback view.
                playbackDrawable = getDrawableFromResource(this.playback, isPlaying ? R.drawable.ic_pause_white_24dp : R.drawable.ic_play_arrow_white_24dp);
        }

        // Example: smallIcon null and smallBitmapIcon set gives 0x200, so anySmallIconNotNull
        // becomes true. A non-null smallIcon skips this read and sets the flag in the next block
        // instead.
        if ((dirtyFlags & 0x200L) != 0) {

                if (smallBitmapIcon != null) {
                    // read smallBitmapIcon != null
                    anySmallIconNotNull = true;
                }
        }

        if ((dirtyFlags & 0x128L) != 0) {

                if (smallIconNotNull) {
                    anySmallIconNotNull = true;
                }

                if ((dirtyFlags & 0x128L) != 0) {
                    if (anySmallIconNotNull) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }

                // the icon background is shown only when there is a small icon
                iconBackgroundVisibility = anySmallIconNotNull ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }

        // 0x114 = bitmapIcon | icon | all; the main icon always receives both sources together.
        if ((dirtyFlags & 0x114L) != 0) {

            pl.nordavia.pomagam.abstracts.CustomBinders.setBitmapImage(this.icon, bitmapIcon, icon);
        }
        // 0x101 = colour | all.
        if ((dirtyFlags & 0x101L) != 0) {

            pl.nordavia.pomagam.abstracts.CustomBinders.setBackgroundColor(this.iconBackground, iconBackgroundColor);
        }
        if ((dirtyFlags & 0x128L) != 0) {

            this.iconBackground.setVisibility(iconBackgroundVisibility);
            pl.nordavia.pomagam.abstracts.CustomBinders.setBitmapImage(this.smallIcon, smallBitmapIcon, smallIcon);
        }
        // 0x140 = notifications | all.
        if ((dirtyFlags & 0x140L) != 0) {

            pl.nordavia.pomagam.abstracts.CustomBinders.setNotifications(this.multiTextView, notifications);
        }
        if ((dirtyFlags & 0x102L) != 0) {

            this.multiTextView.setVisibility(multiTextViewVisibility);
        }
        // The guard matters: outside this mask playbackDrawable stays null, and applying it would
        // clear the button's image.
        if ((dirtyFlags & 0x180L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.playback, playbackDrawable);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
