/*
 * Holds typed references to the views of the set-new-password layout, which has two password
 * inputs with their wrapping TextInputLayouts, a button row and an included error view. The
 * inflate overloads all reach DataBindingUtil.inflate with R.layout.activity_set_new_password, and
 * bind wraps a tree already inflated from that layout; overloads without a component use the
 * default one. A concrete subclass supplies the views through the protected constructor, which
 * also links the error binding as a child.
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

public abstract class SetNewPasswordActivityBinding extends ViewDataBinding {
    @NonNull
    public final TextView buttonSignIn;
    @NonNull
    public final CommonErrorViewBinding error;
    @NonNull
    public final CoordinatorLayout layout;
    @NonNull
    public final LinearLayout layoutFlatButtons;
    @NonNull
    public final EditText password;
    @NonNull
    public final TextInputLayout passwordLayout;
    @NonNull
    public final EditText repeatPassword;
    @NonNull
    public final TextInputLayout repeatPasswordLayout;

    /**
     * The subclass must pass views in exactly this parameter order; the two EditText and two
     * TextInputLayout parameters share types, so swapping them would compile and bind the wrong
     * view.
     */
    protected SetNewPasswordActivityBinding(DataBindingComponent component, View root_, int localFieldCount, TextView buttonSignIn, CommonErrorViewBinding error, CoordinatorLayout layout, LinearLayout layoutFlatButtons, EditText password, TextInputLayout passwordLayout, EditText repeatPassword, TextInputLayout repeatPasswordLayout) {
        super(component, root_, localFieldCount);
        this.buttonSignIn = buttonSignIn;
        this.error = error;
        // Making error a contained binding routes its rebind requests through this parent.
        this.setContainedBinding(this.error);
        this.layout = layout;
        this.layoutFlatButtons = layoutFlatButtons;
        this.password = password;
        this.passwordLayout = passwordLayout;
        this.repeatPassword = repeatPassword;
        this.repeatPasswordLayout = repeatPasswordLayout;
    }

    @NonNull
    public static SetNewPasswordActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SetNewPasswordActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // With attachToRoot false, root only supplies layout parameters and the returned view is
        // left unattached.
        return DataBindingUtil.inflate(inflater, R.layout.activity_set_new_password, root, attachToRoot, component);
    }

    @NonNull
    public static SetNewPasswordActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SetNewPasswordActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // No parent is given, so the root view comes back detached and without parent layout
        // parameters.
        return DataBindingUtil.inflate(inflater, R.layout.activity_set_new_password, null, false, component);
    }

    public static SetNewPasswordActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SetNewPasswordActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The cast is valid only for a view inflated from activity_set_new_password, since that
        // layout id selects the binding class.
        return (SetNewPasswordActivityBinding)bind(component, view, R.layout.activity_set_new_password);
    }
}
