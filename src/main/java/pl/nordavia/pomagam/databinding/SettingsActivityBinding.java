/*
 * Holds typed references to a settings layout made of a toolbar and a FrameLayout container, with
 * static factories to inflate or bind it. Inflate overloads pass R.layout.activity_settings to
 * DataBindingUtil.inflate, bind wraps an existing view tree from that layout, and overloads
 * without a component use the default one. There is no included binding, so the protected
 * constructor only stores the two views.
 */
package pl.nordavia.pomagam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.nordavia.pomagam.R;

public abstract class SettingsActivityBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final Toolbar toolbar;

    protected SettingsActivityBinding(DataBindingComponent component, View root_, int localFieldCount, FrameLayout container, Toolbar toolbar) {
        super(component, root_, localFieldCount);
        this.container = container;
        this.toolbar = toolbar;
    }

    @NonNull
    public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // With attachToRoot false, root only lends layout parameters and the view stays
        // unattached.
        return DataBindingUtil.inflate(inflater, R.layout.activity_settings, root, attachToRoot, component);
    }

    @NonNull
    public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // A null parent means the returned root has no parent layout parameters and must be
        // attached by the caller.
        return DataBindingUtil.inflate(inflater, R.layout.activity_settings, null, false, component);
    }

    public static SettingsActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SettingsActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The cast is valid only when view came from activity_settings, as that layout id chooses
        // the binding class.
        return (SettingsActivityBinding)bind(component, view, R.layout.activity_settings);
    }
}
