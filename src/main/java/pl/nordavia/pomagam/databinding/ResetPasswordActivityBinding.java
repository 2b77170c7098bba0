/*
 * Holds typed references to the views of the password-reset layout and offers static ways to
 * create them. Every inflate overload ends in DataBindingUtil.inflate with
 * R.layout.activity_reset_password, while bind wraps a view tree already inflated from that
 * layout. Overloads without a component fall back to DataBindingUtil.getDefaultComponent(). A
 * concrete subclass fills the final fields through the protected constructor, and the included
 * error view is held as a nested binding linked to this one.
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

public abstract class ResetPasswordActivityBinding extends ViewDataBinding {
    @NonNull
    public final TextView buttonSignIn;
    @NonNull
    public final EditText email;
    @NonNull
    public final TextInputLayout emailLayout;
    @NonNull
    public final CommonErrorViewBinding error;
    @NonNull
    public final CoordinatorLayout layout;
    @NonNull
    public final LinearLayout layoutFlatButtons;

    protected ResetPasswordActivityBinding(DataBindingComponent component, View root_, int localFieldCount, TextView buttonSignIn, EditText email, TextInputLayout emailLayout, CommonErrorViewBinding error, CoordinatorLayout layout, LinearLayout layoutFlatButtons) {
        super(component, root_, localFieldCount);
        this.buttonSignIn = buttonSignIn;
        this.email = email;
        this.emailLayout = emailLayout;
        this.error = error;
        // Registering error as a contained binding links it to this parent, so its rebind requests
        // are handled through this binding rather than on their own.
        this.setContainedBinding(this.error);
        this.layout = layout;
        this.layoutFlatButtons = layoutFlatButtons;
    }

    @NonNull
    public static ResetPasswordActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ResetPasswordActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters and the caller must attach the view.
        return DataBindingUtil.inflate(inflater, R.layout.activity_reset_password, root, attachToRoot, component);
    }

    @NonNull
    public static ResetPasswordActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ResetPasswordActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // A null parent with attachToRoot false returns a detached root view with no parent layout
        // parameters, ready for a call such as setContentView.
        return DataBindingUtil.inflate(inflater, R.layout.activity_reset_password, null, false, component);
    }

    public static ResetPasswordActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ResetPasswordActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The cast holds only when view was inflated from activity_reset_password, because the
        // layout id decides which binding class the framework builds.
        return (ResetPasswordActivityBinding)bind(component, view, R.layout.activity_reset_password);
    }
}
