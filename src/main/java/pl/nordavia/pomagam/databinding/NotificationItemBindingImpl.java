/*
 * Binds seven values onto a notification row: an icon background colour, a content-visibility
 * flag, two bitmap/Icon pairs and a notification list. The row is made of an icon, its background,
 * a small icon and a MultiTextView. Each setter stores its value, sets one bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits under the lock, then
 * updates only the views whose inputs changed. Bit 0x80 means "everything" and is part of every
 * mask that guards a view update. invalidateAll sets it at the end of construction, so the first
 * pass fills every view.
 */
package pl.nordavia.pomagam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pl.nordavia.pomagam.BR;
import pl.nordavia.pomagam.R;

public class NotificationItemBindingImpl extends NotificationItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the title is located by its id, into slot 5 of the six-slot array; slots 0 to 4 are
        // filled from the binding tags on the views themselves.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public NotificationItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns six views; the private constructor
        // casts them and passes them to the superclass in its parameter order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private NotificationItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[1]
            , (pl.nordavia.pomagam.lockscreen.views.MultiTextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags that marked these views for mapBindings; the title, found by id, is not
        // among them.
        this.icon.setTag(null);
        this.iconBackground.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.multiTextView.setTag(null);
        this.smallIcon.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings sets every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops any pending single bits. Nothing is
                // skipped, because 0x80 is in every view-update mask.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left, including the all-ones start value, means executeBindings still has
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids leave variableSet false so the caller can tell the variable was not taken;
        // the int and boolean casts unbox and throw on null.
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
            // smallBitmapIcon, 0x40 notifications. The field is stored before the bit is set, so a
            // pass that sees the bit reads the new value.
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits in one locked step means a setter running during this
            // pass sets a fresh bit and gets another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read outside the lock. A value written after the snapshot may show up here
        // early; its bit then reruns the same views on the next pass.
        int iconBackgroundColor = mIconBackgroundColor;
        boolean showContent = mShowContent;
        android.graphics.Bitmap bitmapIcon = mBitmapIcon;
        android.graphics.drawable.Icon smallIcon = mSmallIcon;
        android.graphics.drawable.Icon icon = mIcon;
        android.graphics.Bitmap smallBitmapIcon = mSmallBitmapIcon;
        java.util.List notifications = mNotifications;

        boolean smallIconNotNull = false;
        boolean anySmallIconNotNull = false;
        int multiTextViewVisibility = 0;
        int iconBackgroundVisibility = 0;

        // Bits above 0x80 live only for this pass. 0x400/0x800 record the showContent branch,
        // 0x100/0x200 whether smallIcon was null, and 0x1000/0x2000 the final small-icon answer.
        if ((dirtyFlags & 0x82L) != 0) {



                if (showContent) {
                    dirtyFlags |= 0x800L;
                }
                else {
                    dirtyFlags |= 0x400L;
                }
        }

        // Computed on every pass but applied only under mask 0x82; INVISIBLE keeps the text's
        // space in the row, unlike GONE.
        if (showContent) {
            multiTextViewVisibility = View.VISIBLE;
        } else {
            multiTextViewVisibility = View.INVISIBLE;
        }
        // 0xa8 = smallIcon (0x8) | smallBitmapIcon (0x20) | all (0x80).
        if ((dirtyFlags & 0xa8L) != 0) {

                if (smallIcon != null) {
                    // read smallIcon != null
                    smallIconNotNull = true;
                }
                if ((dirtyFlags & 0xa8L) != 0) {
                    if (smallIconNotNull) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
        }

        // smallBitmapIcon is read only when smallIcon was null. Example: smallIcon null and
        // smallBitmapIcon set gives 0x100, so anySmallIconNotNull is true and the background is
        // VISIBLE. With both null the background is GONE.
        if ((dirtyFlags & 0x100L) != 0) {

                if (smallBitmapIcon != null) {
                    // read smallBitmapIcon != null
                    anySmallIconNotNull = true;
                }
        }

        if ((dirtyFlags & 0xa8L) != 0) {

                if (smallIconNotNull) {
                    anySmallIconNotNull = true;
                }

                if ((dirtyFlags & 0xa8L) != 0) {
                    if (anySmallIconNotNull) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }

                // the icon background is shown only when there is a small icon
                iconBackgroundVisibility = anySmallIconNotNull ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }

        // 0x94 = bitmapIcon | icon | all; both sources go to setBitmapImage together, so changing
        // either rebinds the main icon with the pair.
        if ((dirtyFlags & 0x94L) != 0) {

            pl.nordavia.pomagam.abstracts.CustomBinders.setBitmapImage(this.icon, bitmapIcon, icon);
        }
        // 0x81 = colour | all.
        if ((dirtyFlags & 0x81L) != 0) {

            pl.nordavia.pomagam.abstracts.CustomBinders.setBackgroundColor(this.iconBackground, iconBackgroundColor);
        }
        if ((dirtyFlags & 0xa8L) != 0) {

            this.iconBackground.setVisibility(iconBackgroundVisibility);
            // The small icon gets both of its sources under the same mask as the background
            // visibility that depends on them.
            pl.nordavia.pomagam.abstracts.CustomBinders.setBitmapImage(this.smallIcon, smallBitmapIcon, smallIcon);
        }
        // 0xc0 = notifications | all; the list reference is handed to the MultiTextView binder as
        // stored, null included.
        if ((dirtyFlags & 0xc0L) != 0) {

            pl.nordavia.pomagam.abstracts.CustomBinders.setNotifications(this.multiTextView, notifications);
        }
        if ((dirtyFlags & 0x82L) != 0) {

            this.multiTextView.setVisibility(multiTextViewVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
