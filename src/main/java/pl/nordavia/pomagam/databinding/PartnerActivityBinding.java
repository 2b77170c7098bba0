/*
 * Holds the toolbar and vertical view pager of the activity_partner_viewpager layout, together
 * with a bindable Partner. setPartner is left to a subclass, and getPartner returns the stored
 * value, which is null until it is set. The static inflate and bind methods resolve the concrete
 * binding through DataBindingUtil for that layout and return it as this type.
 */
package pl.nordavia.pomagam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

import pl.nordavia.pomagam.R;
import pl.nordavia.pomagam.user.models.Partner;

public abstract class PartnerActivityBinding extends ViewDataBinding {
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final VerticalViewPager viewPager;
    @Bindable
    protected Partner mPartner;

    /**
     * Only the two views are taken here; the Partner arrives later through setPartner.
     */
    protected PartnerActivityBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                     Toolbar toolbar, VerticalViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    public abstract void setPartner(@Nullable Partner Partner);

    @Nullable
    public Partner getPartner() {
        return mPartner;
    }

    @NonNull
    public static PartnerActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PartnerActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, root, when given, only lends layout parameters; with true the
        // view is also added to it.
        return DataBindingUtil.<PartnerActivityBinding>inflate(inflater, R.layout.activity_partner_viewpager, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PartnerActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PartnerActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Null parent and false: the view is created detached, with no layout parameters from a
        // container.
        return DataBindingUtil.<PartnerActivityBinding>inflate(inflater, R.layout.activity_partner_viewpager, null, false, bindingComponent);
    }

    public static PartnerActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PartnerActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // For a view already inflated from activity_partner_viewpager; the result is cast to this
        // class.
        return (PartnerActivityBinding) bind(bindingComponent, view, R.layout.activity_partner_viewpager);
    }

}
