/*
 * Binds the sign-in layout's views to the fields of SignInActivityBinding, with no bound variables
 * or expressions. The public constructor has mapBindings collect the root and thirteen id-bearing
 * views into a 14-slot array. The private constructor casts each slot to its widget type and
 * passes it up. Rebinding is driven only by mDirtyFlags: invalidateAll sets it, hasPendingBindings
 * reads it and executeBindings clears it, each under the instance lock.
 */
package pl.nordavia.pomagam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pl.nordavia.pomagam.R;

public class SignInActivityBindingImpl extends SignInActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slot 0 is reserved for the root, so
        // ids take slots 1 to 13 and the size passed to mapBindings must be 14.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.email_layout, 1);
        sViewsWithIds.put(R.id.email, 2);
        sViewsWithIds.put(R.id.password_layout, 3);
        sViewsWithIds.put(R.id.password, 4);
        sViewsWithIds.put(R.id.layout_flat_buttons, 5);
        sViewsWithIds.put(R.id.button_sign_in, 6);
        sViewsWithIds.put(R.id.button_google, 7);
        sViewsWithIds.put(R.id.google_login, 8);
        sViewsWithIds.put(R.id.button_fb, 9);
        sViewsWithIds.put(R.id.fb_login, 10);
        sViewsWithIds.put(R.id.remind_password, 11);
        sViewsWithIds.put(R.id.data_processing_owner, 12);
        sViewsWithIds.put(R.id.button_sign_up, 13);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock so hasPendingBindings reports false
        // afterwards; this layout has no expressions, so no view is written.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks the binding as pending, and requestRebind then schedules
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }



    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public SignInActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private SignInActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the slot given by the id mapping above: slot 9 comes from
        // R.id.button_fb and slot 0 is the root CoordinatorLayout. The local field count is 0
        // because no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.EditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (android.widget.TextView) bindings[11]
            );
        this.layout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later;
        // invalidateAll then makes the first executeBindings run.
        setRootTag(root);
        invalidateAll();
    }

}
