/*
 * Declares the views and bindable values of the music notification row. The row has the same icon,
 * background, small icon, MultiTextView and title as the plain row, plus previous, playback and
 * next buttons and an isPlaying flag. The setters are left to a subclass; each getter returns the
 * last stored field. The static inflate and bind methods go through DataBindingUtil with
 * R.layout.notification_item_music and return the binding it creates for that layout, typed as
 * this class.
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

public abstract class NotificationItemMusicBinding extends ViewDataBinding {
    /**
     * View references are final and fixed once by the constructor.
     */
    @NonNull
    public final ImageView icon;
    @NonNull
    public final View iconBackground;
    @NonNull
    public final MultiTextView multiTextView;
    @NonNull
    public final ImageView next;
    @NonNull
    public final ImageView playback;
    @NonNull
    public final ImageView previous;
    @NonNull
    public final ImageView smallIcon;
    @NonNull
    public final TextView title;
    /**
     * These fields back the getters below and are written only by the subclass setters, which also
     * raise the property change.
     */
    @Bindable
    protected Bitmap mBitmapIcon;
    @Bindable
    protected Icon mIcon;
    @Bindable
    protected int mIconBackgroundColor;
    @Bindable
    protected boolean mIsPlaying;
    @Bindable
    protected List mNotifications;
    @Bindable
    protected boolean mShowContent;
    @Bindable
    protected Bitmap mSmallBitmapIcon;
    @Bindable
    protected Icon mSmallIcon;

    /**
     * Parameters come in name order, not slot order. NotificationItemMusicBindingImpl maps its
     * bindings array onto them by position, so reordering here means changing that call.
     * _localFieldCount is passed as 0 by that subclass.
     */
    protected NotificationItemMusicBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                           ImageView icon, View iconBackground, MultiTextView multiTextView, ImageView next,
                                           ImageView playback, ImageView previous, ImageView smallIcon, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.iconBackground = iconBackground;
        this.multiTextView = multiTextView;
        this.next = next;
        this.playback = playback;
        this.previous = previous;
        this.smallIcon = smallIcon;
        this.title = title;
    }

    public abstract void setBitmapIcon(@Nullable Bitmap BitmapIcon);

    public abstract void setIcon(@Nullable Icon Icon);

    public abstract void setIconBackgroundColor(int IconBackgroundColor);

    public abstract void setIsPlaying(boolean IsPlaying);

    public abstract void setNotifications(@Nullable List Notifications);

    public abstract void setShowContent(boolean ShowContent);

    public abstract void setSmallBitmapIcon(@Nullable Bitmap SmallBitmapIcon);

    public abstract void setSmallIcon(@Nullable Icon SmallIcon);

    /**
     * Returns null, false or 0 until the matching setter has run.
     */
    @Nullable
    public List getNotifications() {
        return mNotifications;
    }

    @Nullable
    public Icon getIcon() {
        return mIcon;
    }

    @Nullable
    public Icon getSmallIcon() {
        return mSmallIcon;
    }

    @Nullable
    public Bitmap getBitmapIcon() {
        return mBitmapIcon;
    }

    @Nullable
    public Bitmap getSmallBitmapIcon() {
        return mSmallBitmapIcon;
    }

    public int getIconBackgroundColor() {
        return mIconBackgroundColor;
    }

    public boolean getShowContent() {
        return mShowContent;
    }

    public boolean getIsPlaying() {
        return mIsPlaying;
    }

    @NonNull
    public static NotificationItemMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component; the four-argument form takes one
        // explicitly.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NotificationItemMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, root, when given, only supplies layout parameters; with true
        // the view is also added to it.
        return DataBindingUtil.<NotificationItemMusicBinding>inflate(inflater, R.layout.notification_item_music, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static NotificationItemMusicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NotificationItemMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is passed, so the view is created detached and without layout parameters from
        // a container.
        return DataBindingUtil.<NotificationItemMusicBinding>inflate(inflater, R.layout.notification_item_music, null, false, bindingComponent);
    }

    public static NotificationItemMusicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static NotificationItemMusicBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Meant for a view already inflated from notification_item_music; the result is cast to
        // this class.
        return (NotificationItemMusicBinding) bind(bindingComponent, view, R.layout.notification_item_music);
    }
}
