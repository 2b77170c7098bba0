/*
 * Abstract binding for activity_recycler that holds the toolbar, the list and the binding of the
 * included error layout. The constructor links that child binding to this one. The static inflate
 * and bind overloads hand the layout id to DataBindingUtil, which builds the concrete binding and
 * uses the default component when none is given.
 */
package pl.nordavia.pomagam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import pl.nordavia.pomagam.R;

/**
 * Binding for activity_recycler: a toolbar, a list and the included error view. No variables.
 */
public abstract class RecyclerActivityBinding extends ViewDataBinding {
    @NonNull
    public final CommonErrorViewBinding error;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final Toolbar toolbar;

    protected RecyclerActivityBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , CommonErrorViewBinding error
        , RecyclerView recycler
        , Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.error = error;
        // Registers this binding as the child's container, so a rebind the error binding requests
        // is forwarded here and runs within this binding's pass.
        setContainedBinding(this.error);
        this.recycler = recycler;
        this.toolbar = toolbar;
    }

    @NonNull
    public static RecyclerActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // With attachToRoot false, a non-null root only lends layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.activity_recycler, root, attachToRoot, component);
    }
    @NonNull
    public static RecyclerActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflated without a parent, so the root's layout_ attributes wait until the caller
        // attaches the view.
        return DataBindingUtil.inflate(inflater, R.layout.activity_recycler, null, false, component);
    }
    public static RecyclerActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static RecyclerActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The view passed in must be the root of an inflated activity_recycler layout.
        return (RecyclerActivityBinding)bind(component, view, R.layout.activity_recycler);
    }
}
