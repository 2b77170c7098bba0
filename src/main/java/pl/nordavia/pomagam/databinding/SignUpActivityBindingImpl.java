/*
 * Wires the sign-up layout's widgets into SignUpActivityBinding and keeps a pending-rebind flag,
 * with no variables or expressions to evaluate. mapBindings fills a 16-slot array from the root
 * and the fifteen ids below. The private constructor casts the slots into the superclass fields.
 * The flag set by invalidateAll is cleared again by executeBindings.
 */
package pl.nordavia.pomagam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pl.nordavia.pomagam.R;

public class SignUpActivityBindingImpl extends SignUpActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids take slots 1 to 15, with slot 0 reserved for the root; a new entry here needs the
        // size passed to mapBindings, 16, raised to match.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.first_name_layout, 1);
        sViewsWithIds.put(R.id.first_name, 2);
        sViewsWithIds.put(R.id.email_layout, 3);
        sViewsWithIds.put(R.id.email, 4);
        sViewsWithIds.put(R.id.password_layout, 5);
        sViewsWithIds.put(R.id.password, 6);
        sViewsWithIds.put(R.id.accept_terms_of_use, 7);
        sViewsWithIds.put(R.id.accept_data_processing, 8);
        sViewsWithIds.put(R.id.button_sign_up, 9);
        sViewsWithIds.put(R.id.button_google, 10);
        sViewsWithIds.put(R.id.google_login, 11);
        sViewsWithIds.put(R.id.button_fb, 12);
        sViewsWithIds.put(R.id.fb_login, 13);
        sViewsWithIds.put(R.id.data_processing_owner, 14);
        sViewsWithIds.put(R.id.button_sign_in, 15);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        // Clears the flag under the same lock used by hasPendingBindings and invalidateAll;
        // nothing is written to views because the layout binds no data.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    public SignUpActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private SignUpActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not the slot numbers. Slot 8, from
        // R.id.accept_data_processing, comes first as acceptDataProcessing, and slot 0 becomes
        // layout.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.EditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.EditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.EditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            );
        this.layout.setTag(null);
        // Tags the root with this binding, then invalidateAll requests the first rebind.
        setRootTag(root);
        invalidateAll();
    }

}
