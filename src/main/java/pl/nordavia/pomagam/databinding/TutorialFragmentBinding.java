/*
 * Holds the tutorial page's three widgets and two bindable strings, title and description, for the
 * fragment_tutorial layout. A subclass passes the widgets to the protected constructor and
 * supplies the abstract setters, while the getters only return the protected fields. The static
 * inflate and bind overloads obtain an instance through DataBindingUtil, using the default
 * component when none is given.
 */
package pl.nordavia.pomagam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.nordavia.pomagam.R;

public abstract class TutorialFragmentBinding extends androidx.databinding.ViewDataBinding {
    @Bindable
    protected String mDescription;
    @Bindable
    protected String mTitle;

    @NonNull
    public final android.widget.TextView description;
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final android.widget.TextView title;
    protected TutorialFragmentBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView description
        , android.widget.ImageView icon
        , android.widget.TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.description = description;
        this.icon = icon;
        this.title = title;
    }
    public abstract void setDescription(@Nullable String description);
    /**
     * Returns mDescription as it stands, which is null before any assignment.
     */
    @Nullable
    public String getDescription() {
        return mDescription;
    }

    public abstract void setTitle(@Nullable String title);
    @Nullable
    public String getTitle() {
        return mTitle;
    }

    /**
     * With attachToRoot true the inflated view is added to root; with false a non-null root only
     * provides layout parameters.
     */
    @NonNull
    public static TutorialFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TutorialFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent component) {
        // This relies on DataBindingUtil returning the binding class registered for
        // fragment_tutorial.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_tutorial, root, attachToRoot, component);
    }
    @NonNull
    public static TutorialFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and no attachment.
     */
    @NonNull
    public static TutorialFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent component) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_tutorial, null, false, component);
    }
    public static TutorialFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast assumes view was inflated from fragment_tutorial.
     */
    public static TutorialFragmentBinding bind(@NonNull View view, @Nullable androidx.databinding.DataBindingComponent component) {
        return (TutorialFragmentBinding)bind(component, view, R.layout.fragment_tutorial);
    }
}
