/*
 * Holds typed references to the views of the sign-in layout: email and password inputs with their
 * TextInputLayouts, several clickable text views and LinearLayout buttons, and a root
 * CoordinatorLayout. Inflate overloads pass R.layout.activity_signin to DataBindingUtil.inflate
 * and bind wraps a tree already inflated from it, with the default DataBindingComponent used when
 * none is given. A concrete subclass supplies every view through the protected constructor. Unlike
 * the password screens, no included binding is stored or linked here.
 */
package pl.nordavia.pomagam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import pl.nordavia.pomagam.R;

public abstract class SignInActivityBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout buttonFb;
    @NonNull
    public final LinearLayout buttonGoogle;
    @NonNull
    public final TextView buttonSignIn;
    @NonNull
    public final TextView buttonSignUp;
    @NonNull
    public final TextView dataProcessingOwner;
    @NonNull
    public final EditText email;
    @NonNull
    public final TextInputLayout emailLayout;
    @NonNull
    public final TextView fbLogin;
    @NonNull
    public final TextView googleLogin;
    @NonNull
    public final CoordinatorLayout layout;
    @NonNull
    public final LinearLayout layoutFlatButtons;
    @NonNull
    public final EditText password;
    @NonNull
    public final TextInputLayout passwordLayout;
    @NonNull
    public final TextView remindPassword;

    /**
     * The subclass must pass views in this exact order; many parameters share the TextView,
     * LinearLayout, EditText or TextInputLayout type, so a swap would compile and wire the wrong
     * view to a field.
     */
    protected SignInActivityBinding(DataBindingComponent component, View root_, int localFieldCount, LinearLayout buttonFb, LinearLayout buttonGoogle, TextView buttonSignIn, TextView buttonSignUp, TextView dataProcessingOwner, EditText email, TextInputLayout emailLayout, TextView fbLogin, TextView googleLogin, CoordinatorLayout layout, LinearLayout layoutFlatButtons, EditText password, TextInputLayout passwordLayout, TextView remindPassword) {
        super(component, root_, localFieldCount);
        this.buttonFb = buttonFb;
        this.buttonGoogle = buttonGoogle;
        this.buttonSignIn = buttonSignIn;
        this.buttonSignUp = buttonSignUp;
        this.dataProcessingOwner = dataProcessingOwner;
        this.email = email;
        this.emailLayout = emailLayout;
        this.fbLogin = fbLogin;
        this.googleLogin = googleLogin;
        this.layout = layout;
        this.layoutFlatButtons = layoutFlatButtons;
        this.password = password;
        this.passwordLayout = passwordLayout;
        this.remindPassword = remindPassword;
    }

    @NonNull
    public static SignInActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SignInActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // With attachToRoot false, root only provides layout parameters and the caller attaches
        // the view.
        return DataBindingUtil.inflate(inflater, R.layout.activity_signin, root, attachToRoot, component);
    }

    @NonNull
    public static SignInActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SignInActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // No parent is given, so the root view comes back detached and without parent layout
        // parameters, suitable for setContentView.
        return DataBindingUtil.inflate(inflater, R.layout.activity_signin, null, false, component);
    }

    public static SignInActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SignInActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The cast succeeds only for a view inflated from activity_signin, since that layout id
        // selects which binding class is built.
        return (SignInActivityBinding)bind(component, view, R.layout.activity_signin);
    }
}
