/*
 * Builds the set-new-password binding by mapping the root, the included error layout and six
 * id-tagged views into an eight-slot array and casting each slot into the parent's fields. A bit
 * mask under the instance lock tracks pending work: invalidateAll sets the full-invalidation bit,
 * a change from the error binding sets bit 0, and both lead to a rebind. executeBindings clears
 * the mask and then runs the include's pending bindings, which is all the work this binding does
 * since it has no variables.
 */
package pl.nordavia.pomagam.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.textfield.TextInputLayout;

import pl.nordavia.pomagam.R;

public class SetNewPasswordActivityBindingImpl extends SetNewPasswordActivityBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 0 means the error binding reported a change and bit 1 means everything is invalid;
     * accessed only inside synchronized blocks.
     */
    private long mDirtyFlags;

    public SetNewPasswordActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: root at 0, include at 1, and the six id-mapped views at 2 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private SetNewPasswordActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices follow sViewsWithIds, for example password_layout at 2 and password at 3;
        // localFieldCount 1 reserves local field 0 for the error binding.
        super(bindingComponent, root, 1, (TextView)bindings[7], (CommonErrorViewBinding)bindings[1], (CoordinatorLayout)bindings[0], (LinearLayout)bindings[6], (EditText)bindings[3], (TextInputLayout)bindings[2], (EditText)bindings[5], (TextInputLayout)bindings[4]);
        this.mDirtyFlags = -1L;
        // Clearing the root tag drops the mapping marker, and setRootTag stores this binding on
        // the root for later bind lookups.
        this.layout.setTag(null);
        this.setRootTag(root);
        // Overwrites the initial -1 with bit 1 and schedules the first pass.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        // The include is invalidated too so both refresh in the same pass.
        this.error.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Only reached when this binding's own mask is clear.
        return this.error.hasPendingBindings();
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the include's lifecycle-aware observations tied to the same owner.
        this.error.setLifecycleOwner(lifecycleOwner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
        case 0:
            // Local field 0 is the only observed field; other ids report no change.
            return this.onChangeError((CommonErrorViewBinding)object, fieldId);
        default:
            return false;
        }
    }

    private boolean onChangeError(CommonErrorViewBinding binding, int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                // Bit 0 records the include's change; returning true asks the framework to rebind.
                this.mDirtyFlags |= 1L;
            }

            return true;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing before work means changes arriving mid-pass set new bits and cause another
            // pass instead of being lost.
            this.mDirtyFlags = 0L;
        }

        // Runs the included error binding's pending work within this pass.
        executeBindingsOn(this.error);
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The include is a direct child of the root (index 0), tagged common_error_view, stored in
        // slot 1 and inflated from R.layout.common_error_view.
        sIncludes.setIncludes(0, new String[]{"common_error_view"}, new int[]{1}, new int[]{R.layout.common_error_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.password_layout, 2);
        sViewsWithIds.put(R.id.password, 3);
        sViewsWithIds.put(R.id.repeat_password_layout, 4);
        sViewsWithIds.put(R.id.repeat_password, 5);
        sViewsWithIds.put(R.id.layout_flat_buttons, 6);
        sViewsWithIds.put(R.id.button_sign_in, 7);
    }

    /**
     * No variables exist here, so any id is accepted and nothing is stored.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
