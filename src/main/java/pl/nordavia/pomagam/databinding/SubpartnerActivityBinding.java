/*
 * Exposes the subpartner screen's widgets and two bindable model values, a Partner and a
 * Subpartner, for the activity_subpartner layout. The protected constructor stores six widgets
 * handed in by a subclass. The abstract setters leave it to that subclass how a new value reaches
 * mPartner or mSubpartner and the views. The getters return the stored fields. Static inflate and
 * bind overloads obtain an instance through DataBindingUtil, filling in the default component and
 * a null, unattached parent where these are omitted.
 */
package pl.nordavia.pomagam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.nordavia.pomagam.R;
import pl.nordavia.pomagam.user.models.Partner;
import pl.nordavia.pomagam.user.models.Subpartner;

public abstract class SubpartnerActivityBinding extends ViewDataBinding {
    @Bindable
    protected Partner mPartner;
    @Bindable
    protected Subpartner mSubpartner;

    @NonNull
    public final LinearLayout buttons;
    @NonNull
    public final Button more;
    @NonNull
    public final TextView partnerDescription;
    @NonNull
    public final TextView partnerName;
    @NonNull
    public final AppCompatButton subscribe;
    @NonNull
    public final Toolbar toolbar;
    /**
     * Widgets must arrive in this parameter order, because each is stored into the field of the
     * matching name.
     */
    protected SubpartnerActivityBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , LinearLayout buttons
        , Button more
        , TextView partnerDescription
        , TextView partnerName
        , AppCompatButton subscribe
        , Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttons = buttons;
        this.more = more;
        this.partnerDescription = partnerDescription;
        this.partnerName = partnerName;
        this.subscribe = subscribe;
        this.toolbar = toolbar;
    }
    public abstract void setPartner(@Nullable Partner partner);
    /**
     * Returns null until a subclass assigns mPartner.
     */
    @Nullable
    public Partner getPartner() {
        return mPartner;
    }

    public abstract void setSubpartner(@Nullable Subpartner subpartner);
    @Nullable
    public Subpartner getSubpartner() {
        return mSubpartner;
    }

    @NonNull
    public static SubpartnerActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SubpartnerActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // This relies on DataBindingUtil returning the binding class registered for
        // activity_subpartner.
        return DataBindingUtil.inflate(inflater, R.layout.activity_subpartner, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, using the default component unless one is
     * given.
     */
    @NonNull
    public static SubpartnerActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SubpartnerActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_subpartner, null, false, component);
    }
    public static SubpartnerActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Casts the binding that DataBindingUtil associates with view; the view must come from
     * activity_subpartner.
     */
    public static SubpartnerActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (SubpartnerActivityBinding)bind(component, view, R.layout.activity_subpartner);
    }
}
