/*
 * Gives typed access to the activity_empty view tree through public final references to its
 * toolbar, icon, text and nested error binding, plus two bindable values whose setters a subclass
 * must supply. Every static helper ends in DataBindingUtil with R.layout.activity_empty and uses
 * the default component when the caller passes none.
 */
package pl.nordavia.pomagam.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.nordavia.pomagam.R;

/**
 * Binding for activity_empty: a toolbar, an icon and a text bound to the icon and text variables,
 * and the included error view.
 */
public abstract class EmptyActivityBinding extends ViewDataBinding {
    @NonNull
    public final CommonErrorViewBinding error;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView text;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Holds the drawable most recently passed to the subclass setter, null included; getIcon reads
     * it back unchanged.
     */
    @Bindable
    protected Drawable mIcon;
    /**
     * Holds the most recently set text, null until a setter runs.
     */
    @Bindable
    protected String mText;

    protected EmptyActivityBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , CommonErrorViewBinding error
        , ImageView icon
        , TextView text
        , Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.error = error;
        // Registers the included error binding as contained by this one, so the subclass can
        // invalidate, query and execute it together with its own views.
        setContainedBinding(this.error);
        this.icon = icon;
        this.text = text;
        this.toolbar = toolbar;
    }

    /**
     * A subclass implements this to store the drawable and schedule a rebind.
     */
    public abstract void setIcon(@Nullable Drawable icon);
    @Nullable
    public Drawable getIcon() {
        return mIcon;
    }

    public abstract void setText(@Nullable String text);
    @Nullable
    public String getText() {
        return mText;
    }

    @NonNull
    public static EmptyActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component, so this call behaves like the four-argument form with no
        // custom component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EmptyActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_empty, root, attachToRoot, component);
    }
    @NonNull
    public static EmptyActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EmptyActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with a null parent and attachToRoot false, so the returned root is detached and
        // the caller must add it to a hierarchy.
        return DataBindingUtil.inflate(inflater, R.layout.activity_empty, null, false, component);
    }
    public static EmptyActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static EmptyActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The cast assumes the view's root was inflated from activity_empty.
        return (EmptyActivityBinding)bind(component, view, R.layout.activity_empty);
    }
}
