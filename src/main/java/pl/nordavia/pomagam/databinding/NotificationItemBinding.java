/*
 * Declares the typed views and seven bindable variables for a notification row: an icon with its
 * background view, a small icon, a title and a MultiTextView. Icons can be given as Icon objects
 * or as Bitmaps, and the row also carries a notification list, a background colour and a
 * show-content switch. Every setter is abstract, so how the values reach the views is decided by
 * the subclass; each getter returns the last stored field. The static inflate and bind methods
 * forward to DataBindingUtil.inflate or ViewDataBinding.bind with R.layout.notification_item,
 * using the default component when none is passed.
 */
package pl.nordavia.pomagam.databinding;

import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.util.List;

import pl.nordavia.pomagam.R;
import pl.nordavia.pomagam.lockscreen.views.MultiTextView;

public abstract class NotificationItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final View iconBackground;
    @NonNull
    public final MultiTextView multiTextView;
    @NonNull
    public final ImageView smallIcon;
    @NonNull
    public final TextView title;
    /**
     * Raw List, so no element type is fixed here; it reads null until set.
     */
    @Bindable
    protected List mNotifications;
    /**
     * Icon and Bitmap forms are held in separate fields for both the main and the small icon, so
     * either or both can be set.
     */
    @Bindable
    protected Icon mIcon;
    @Bindable
    protected Icon mSmallIcon;
    @Bindable
    protected Bitmap mBitmapIcon;
    @Bindable
    protected Bitmap mSmallBitmapIcon;
    /**
     * Primitive, so it reads 0 until set; mShowContent likewise reads false.
     */
    @Bindable
    protected int mIconBackgroundColor;
    @Bindable
    protected boolean mShowContent;

    /**
     * localFieldCount goes to ViewDataBinding for observable-field tracking; the five views are
     * stored as passed.
     */
    protected NotificationItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView icon
        , View iconBackground
        , MultiTextView multiTextView
        , ImageView smallIcon
        , TextView title
    ) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.iconBackground = iconBackground;
        this.multiTextView = multiTextView;
        this.smallIcon = smallIcon;
        this.title = title;
    }
    public abstract void setNotifications(@Nullable List Notifications);
    @Nullable
    public List getNotifications() {
        return mNotifications;
    }
    public abstract void setIcon(@Nullable Icon Icon);
    @Nullable
    public Icon getIcon() {
        return mIcon;
    }
    public abstract void setSmallIcon(@Nullable Icon SmallIcon);
    @Nullable
    public Icon getSmallIcon() {
        return mSmallIcon;
    }
    public abstract void setBitmapIcon(@Nullable Bitmap BitmapIcon);
    @Nullable
    public Bitmap getBitmapIcon() {
        return mBitmapIcon;
    }
    public abstract void setSmallBitmapIcon(@Nullable Bitmap SmallBitmapIcon);
    @Nullable
    public Bitmap getSmallBitmapIcon() {
        return mSmallBitmapIcon;
    }
    public abstract void setIconBackgroundColor(int IconBackgroundColor);
    public int getIconBackgroundColor() {
        return mIconBackgroundColor;
    }
    public abstract void setShowContent(boolean ShowContent);
    public boolean getShowContent() {
        return mShowContent;
    }

    /**
     * The row is added to root only when attachToRoot is true.
     */
    @NonNull
    public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<NotificationItemBinding>inflate(inflater, R.layout.notification_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so the caller must place the returned root view.
     */
    @NonNull
    public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<NotificationItemBinding>inflate(inflater, R.layout.notification_item, null, false, bindingComponent);
    }
    public static NotificationItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds an already inflated notification_item view instead of inflating a new one.
     */
    public static NotificationItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (NotificationItemBinding)bind(bindingComponent, view, R.layout.notification_item);
    }
}
