/*
 * Exposes the sign-in terms dialog's two consent check boxes and its terms text as fields.
 * Instances come from static factories that all call DataBindingUtil with
 * dialog_signin_accept_terms_of_use. The overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent(). bind wraps a view already inflated from the layout
 * instead of inflating a new one.
 */
package pl.nordavia.pomagam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.nordavia.pomagam.R;

/**
 * Binding for dialog_signin_accept_terms_of_use: the terms text and the two consent boxes. No
 * variables.
 */
public abstract class DialogSigninAcceptTermsOfUseBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor and never replaced afterwards.
     */
    @NonNull
    public final CheckBox acceptDataProcessing;
    @NonNull
    public final CheckBox acceptTermsOfUse;
    @NonNull
    public final TextView termsOfUse;

    /**
     * Views arrive in field order: the data processing box, then the terms box, then the terms
     * text.
     */
    protected DialogSigninAcceptTermsOfUseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , CheckBox acceptDataProcessing
        , CheckBox acceptTermsOfUse
        , TextView termsOfUse
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.acceptDataProcessing = acceptDataProcessing;
        this.acceptTermsOfUse = acceptTermsOfUse;
        this.termsOfUse = termsOfUse;
    }

    @NonNull
    public static DialogSigninAcceptTermsOfUseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * When attachToRoot is false, root still supplies the layout parameters; when true, the dialog
     * content is added to root.
     */
    @NonNull
    public static DialogSigninAcceptTermsOfUseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_signin_accept_terms_of_use, root, attachToRoot, component);
    }
    @NonNull
    public static DialogSigninAcceptTermsOfUseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogSigninAcceptTermsOfUseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // With a null parent, the root's layout_ attributes are not applied.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_signin_accept_terms_of_use, null, false, component);
    }
    public static DialogSigninAcceptTermsOfUseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Expects the root view of a dialog_signin_accept_terms_of_use layout.
     */
    public static DialogSigninAcceptTermsOfUseBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (DialogSigninAcceptTermsOfUseBinding)bind(component, view, R.layout.dialog_signin_accept_terms_of_use);
    }
}
