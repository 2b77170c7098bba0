/*
 * Abstract binding for the partner_page_subpartner layout: it holds the four views the concrete
 * subclass finds and the bindable subpartner, whose setter only the subclass implements. All the
 * static inflate and bind overloads end in DataBindingUtil, which looks up the layout id and
 * returns its concrete binding. Overloads without a component pass the default one.
 */
package pl.nordavia.pomagam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.nordavia.pomagam.R;
import pl.nordavia.pomagam.user.models.Subpartner;

/**
 * Binding for partner_page_subpartner, one page of the partner pager: the subpartner's logo, name and description, bound
 * to the subpartner variable, and a button that shows the page can be opened (taps go to the root).
 */
public abstract class PartnerPageSubpartnerBinding extends ViewDataBinding {
    @NonNull
    public final TextView description;
    @NonNull
    public final ImageView logo;
    @NonNull
    public final TextView name;
    @NonNull
    public final Button open;

    /**
     * Only the subclass's setSubpartner writes this, so getSubpartner returns null until a
     * subpartner is set.
     */
    @Bindable
    protected Subpartner mSubpartner;

    /**
     * _localFieldCount is the number of observable fields the subclass watches, and it is passed
     * straight to ViewDataBinding.
     */
    protected PartnerPageSubpartnerBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView description
        , ImageView logo
        , TextView name
        , Button open
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.description = description;
        this.logo = logo;
        this.name = name;
        this.open = open;
    }

    public abstract void setSubpartner(@Nullable Subpartner subpartner);
    @Nullable
    public Subpartner getSubpartner() {
        return mSubpartner;
    }

    @NonNull
    public static PartnerPageSubpartnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PartnerPageSubpartnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // With a non-null root and attachToRoot false, the root only supplies layout parameters
        // and the view is not added to it.
        return DataBindingUtil.inflate(inflater, R.layout.partner_page_subpartner, root, attachToRoot, component);
    }
    @NonNull
    public static PartnerPageSubpartnerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PartnerPageSubpartnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // There is no parent, so layout_ attributes on the layout's root element are not applied
        // until the caller adds the view somewhere.
        return DataBindingUtil.inflate(inflater, R.layout.partner_page_subpartner, null, false, component);
    }
    public static PartnerPageSubpartnerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PartnerPageSubpartnerBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The view must be the root of an inflated partner_page_subpartner layout; the result is
        // cast to this type.
        return (PartnerPageSubpartnerBinding)bind(component, view, R.layout.partner_page_subpartner);
    }
}
