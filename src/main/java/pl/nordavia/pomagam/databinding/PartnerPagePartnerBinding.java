/*
 * Gives typed access to partner_page_partner through final references to the description and name
 * texts, the logo image and the subscribe button, plus the bindable partner value. getPartner
 * returns whatever a subclass setter last stored. The static helpers inflate or bind the layout
 * through DataBindingUtil, using the default component unless one is passed, and return the result
 * as this type.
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
import pl.nordavia.pomagam.user.models.Partner;

/**
 * Binding for partner_page_partner, one page of the partner pager: the partner's logo, name and description, bound
 * to the partner variable, and the subscribe button.
 */
public abstract class PartnerPagePartnerBinding extends ViewDataBinding {
    @NonNull
    public final TextView description;
    @NonNull
    public final ImageView logo;
    @NonNull
    public final TextView name;
    @NonNull
    public final Button subscribe;

    /**
     * Null until setPartner runs, and null may also be set explicitly.
     */
    @Bindable
    protected Partner mPartner;

    /**
     * The views are stored in parameter order, so a subclass must pass its mapped views in exactly
     * this sequence.
     */
    protected PartnerPagePartnerBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView description
        , ImageView logo
        , TextView name
        , Button subscribe
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.description = description;
        this.logo = logo;
        this.name = name;
        this.subscribe = subscribe;
    }

    /**
     * A subclass implements this to store the partner for the page's bindings.
     */
    public abstract void setPartner(@Nullable Partner partner);
    @Nullable
    public Partner getPartner() {
        return mPartner;
    }

    @NonNull
    public static PartnerPagePartnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component, matching the four-argument form with no custom component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PartnerPagePartnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.inflate(inflater, R.layout.partner_page_partner, root, attachToRoot, component);
    }
    @NonNull
    public static PartnerPagePartnerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PartnerPagePartnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // A null parent and false leave the returned root detached, so the caller must attach it.
        return DataBindingUtil.inflate(inflater, R.layout.partner_page_partner, null, false, component);
    }
    public static PartnerPagePartnerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PartnerPagePartnerBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The cast assumes the view's root was inflated from partner_page_partner.
        return (PartnerPagePartnerBinding)bind(component, view, R.layout.partner_page_partner);
    }
}
