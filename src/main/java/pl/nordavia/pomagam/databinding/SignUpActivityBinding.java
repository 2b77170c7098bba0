/*
 * Declares the view fields of the sign-up screen and the static ways to obtain them from the
 * activity_signup layout. A subclass passes already-located widgets to the protected constructor,
 * which stores them in sixteen final fields beside the base ViewDataBinding state. The inflate
 * overloads differ only in parent, attachment and DataBindingComponent. The shorter ones fill in
 * the default component, or a null unattached parent, and all of them end in
 * DataBindingUtil.inflate. The bind overloads wrap a view that already came from that layout.
 */
package pl.nordavia.pomagam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.nordavia.pomagam.R;

public abstract class SignUpActivityBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.CheckBox acceptDataProcessing;
    @NonNull
    public final android.widget.CheckBox acceptTermsOfUse;
    @NonNull
    public final android.widget.LinearLayout buttonFb;
    @NonNull
    public final android.widget.LinearLayout buttonGoogle;
    @NonNull
    public final android.widget.TextView buttonSignIn;
    @NonNull
    public final android.widget.TextView buttonSignUp;
    @NonNull
    public final android.widget.TextView dataProcessingOwner;
    @NonNull
    public final android.widget.EditText email;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout emailLayout;
    @NonNull
    public final android.widget.TextView fbLogin;
    @NonNull
    public final android.widget.EditText firstName;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout firstNameLayout;
    @NonNull
    public final android.widget.TextView googleLogin;
    /**
     * Holds the root CoordinatorLayout, which SignUpActivityBindingImpl passes in from slot 0 of
     * its bindings array.
     */
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout layout;
    @NonNull
    public final android.widget.EditText password;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout passwordLayout;
    /**
     * _localFieldCount goes straight to ViewDataBinding, and each widget argument is stored as
     * given. A subclass must pass them in exactly this parameter order, or fields of the same
     * type, such as email and password, end up holding each other's views.
     */
    protected SignUpActivityBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.widget.CheckBox acceptDataProcessing
        , android.widget.CheckBox acceptTermsOfUse
        , android.widget.LinearLayout buttonFb
        , android.widget.LinearLayout buttonGoogle
        , android.widget.TextView buttonSignIn
        , android.widget.TextView buttonSignUp
        , android.widget.TextView dataProcessingOwner
        , android.widget.EditText email
        , com.google.android.material.textfield.TextInputLayout emailLayout
        , android.widget.TextView fbLogin
        , android.widget.EditText firstName
        , com.google.android.material.textfield.TextInputLayout firstNameLayout
        , android.widget.TextView googleLogin
        , androidx.coordinatorlayout.widget.CoordinatorLayout layout
        , android.widget.EditText password
        , com.google.android.material.textfield.TextInputLayout passwordLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.acceptDataProcessing = acceptDataProcessing;
        this.acceptTermsOfUse = acceptTermsOfUse;
        this.buttonFb = buttonFb;
        this.buttonGoogle = buttonGoogle;
        this.buttonSignIn = buttonSignIn;
        this.buttonSignUp = buttonSignUp;
        this.dataProcessingOwner = dataProcessingOwner;
        this.email = email;
        this.emailLayout = emailLayout;
        this.fbLogin = fbLogin;
        this.firstName = firstName;
        this.firstNameLayout = firstNameLayout;
        this.googleLogin = googleLogin;
        this.layout = layout;
        this.password = password;
        this.passwordLayout = passwordLayout;
    }
    /**
     * Uses the default DataBindingComponent. With attachToRoot true the inflated view is added to
     * root; with false a non-null root only supplies layout parameters.
     */
    @NonNull
    public static SignUpActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SignUpActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent component) {
        // This relies on DataBindingUtil returning the binding class registered for
        // activity_signup.
        return DataBindingUtil.inflate(inflater, R.layout.activity_signup, root, attachToRoot, component);
    }
    /**
     * Inflates without a parent, so the returned root gets no parent layout parameters and is
     * attached nowhere.
     */
    @NonNull
    public static SignUpActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SignUpActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent component) {
        // Same as the four-argument form with a null parent and attachToRoot false.
        return DataBindingUtil.inflate(inflater, R.layout.activity_signup, null, false, component);
    }
    /**
     * Wraps a view already inflated from activity_signup, using the default component. The cast in
     * the two-argument form assumes the binding found for that view is a SignUpActivityBinding.
     */
    public static SignUpActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static SignUpActivityBinding bind(@NonNull View view, @Nullable androidx.databinding.DataBindingComponent component) {
        return (SignUpActivityBinding)bind(component, view, R.layout.activity_signup);
    }
}
