/*
 * Declares the typed view fields and the User variable for the navigation header layout, and
 * offers static factories that inflate that layout or bind an existing view. Each factory without
 * a DataBindingComponent argument forwards to its twin with DataBindingUtil.getDefaultComponent(),
 * and every path ends in DataBindingUtil.inflate or ViewDataBinding.bind with
 * R.layout.activity_main_navigation_header, whose result is typed as this class.
 */
package pl.nordavia.pomagam.databinding;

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

import pl.nordavia.pomagam.R;
import pl.nordavia.pomagam.user.models.User;

public abstract class NavigationHeaderMainActivityBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final TextView partnerName;
    @NonNull
    public final TextView subpartnerName;
    @NonNull
    public final TextView username;
    /**
     * Holds the last user passed to setUser; getUser returns it and may return null.
     */
    @Bindable
    protected User mUser;

    protected NavigationHeaderMainActivityBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView avatar
        , TextView partnerName
        , TextView subpartnerName
        , TextView username
    ) {
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
        this.partnerName = partnerName;
        this.subpartnerName = subpartnerName;
        this.username = username;
    }
    /**
     * NavigationHeaderMainActivityBindingImpl stores the user here and schedules a rebind of the
     * header views.
     */
    public abstract void setUser(@Nullable User User);
    @Nullable
    public User getUser() {
        return mUser;
    }

    /**
     * With attachToRoot true the inflated header is added to root; root may be null.
     */
    @NonNull
    public static NavigationHeaderMainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NavigationHeaderMainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<NavigationHeaderMainActivityBinding>inflate(inflater, R.layout.activity_main_navigation_header, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static NavigationHeaderMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, so the caller must place the returned root
     * view itself.
     */
    @NonNull
    public static NavigationHeaderMainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<NavigationHeaderMainActivityBinding>inflate(inflater, R.layout.activity_main_navigation_header, null, false, bindingComponent);
    }
    /**
     * Binds a view already inflated from the header layout instead of inflating a new one.
     */
    public static NavigationHeaderMainActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static NavigationHeaderMainActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (NavigationHeaderMainActivityBinding)bind(bindingComponent, view, R.layout.activity_main_navigation_header);
    }
}
