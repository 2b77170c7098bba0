/*
 * Gives callers typed access to the error panel's title, description and retry button. Every
 * inflate overload ends in DataBindingUtil.inflate with common_error_view, and bind wraps a view
 * already inflated from it. Overloads without a DataBindingComponent use
 * DataBindingUtil.getDefaultComponent().
 */
package pl.nordavia.pomagam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.nordavia.pomagam.R;

/**
 * Binding for common_error_view, the error panel included by several screens. It has no
 * variables; callers fill the texts and show or hide the root.
 */
public abstract class CommonErrorViewBinding extends ViewDataBinding {
    /**
     * Final and set once in the constructor, so a binding always points at the views it was built
     * from.
     */
    @NonNull
    public final TextView errorDescription;
    @NonNull
    public final Button errorRetry;
    @NonNull
    public final TextView errorTitle;

    /**
     * Views arrive in field order: description, then retry, then title.
     */
    protected CommonErrorViewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView errorDescription
        , Button errorRetry
        , TextView errorTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorDescription = errorDescription;
        this.errorRetry = errorRetry;
        this.errorTitle = errorTitle;
    }

    /**
     * With attachToRoot true the panel is added to root; with false, root only supplies layout
     * parameters.
     */
    @NonNull
    public static CommonErrorViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CommonErrorViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.inflate(inflater, R.layout.common_error_view, root, attachToRoot, component);
    }
    @NonNull
    public static CommonErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With no parent, the panel's own layout_ attributes are dropped.
     */
    @NonNull
    public static CommonErrorViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return DataBindingUtil.inflate(inflater, R.layout.common_error_view, null, false, component);
    }
    public static CommonErrorViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must be the root of a common_error_view layout.
     */
    public static CommonErrorViewBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (CommonErrorViewBinding)bind(component, view, R.layout.common_error_view);
    }
}
