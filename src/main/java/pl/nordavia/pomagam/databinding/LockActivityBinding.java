/*
 * Gives typed access to activity_lock_screen, which has no variables and no named child views, so
 * it carries only the constructor and the static inflate and bind helpers. Each helper reaches
 * DataBindingUtil with R.layout.activity_lock_screen and uses the default component when the
 * caller gives none.
 */
package pl.nordavia.pomagam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.nordavia.pomagam.R;

/**
 * Binding for activity_lock_screen, an empty see-through screen. It declares no variables and
 * exposes no child views.
 */
public abstract class LockActivityBinding extends ViewDataBinding {
    protected LockActivityBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        // The subclass passes 0 as the local field count because nothing here is observed.
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static LockActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot go straight to the inflater; when attachToRoot is true, the new
        // view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LockActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_lock_screen, root, attachToRoot, component);
    }
    @NonNull
    public static LockActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LockActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // A null parent and false mean the returned root is not attached to any hierarchy.
        return DataBindingUtil.inflate(inflater, R.layout.activity_lock_screen, null, false, component);
    }
    public static LockActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LockActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The cast assumes the view's root was inflated from activity_lock_screen.
        return (LockActivityBinding)bind(component, view, R.layout.activity_lock_screen);
    }
}
