/*
 * Builds the reset-password binding by mapping the root, the included error layout and four
 * id-tagged views into a six-slot array, then casting each slot into the parent's fields. Pending
 * work is tracked in a bit mask guarded by the instance lock. invalidateAll and changes reported
 * by the error binding set bits and request a rebind, and executeBindings clears the mask and then
 * runs the include's own pending bindings. The layout has no variables, so every binding pass is
 * delegated to the error binding.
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

public class ResetPasswordActivityBindingImpl extends ResetPasswordActivityBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 0 marks a change reported by the error binding and bit 1 a full invalidation; it is read
     * and written only under the instance lock.
     */
    private long mDirtyFlags;

    public ResetPasswordActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Length 6 covers slots 0 to 5: the root at 0, the include at 1 and the four id-mapped
        // views at 2 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ResetPasswordActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indices must match the static tables, and localFieldCount 1 reserves local field 0
        // for the error binding observed in onFieldChange.
        super(bindingComponent, root, 1, (TextView)bindings[5], (EditText)bindings[3], (TextInputLayout)bindings[2], (CommonErrorViewBinding)bindings[1], (CoordinatorLayout)bindings[0], (LinearLayout)bindings[4]);
        this.mDirtyFlags = -1L;
        // Clearing the root's tag removes the marker used during mapping; setRootTag then stores
        // this binding on root so a later bind call can find it.
        this.layout.setTag(null);
        this.setRootTag(root);
        // Replaces the initial -1 with the full-invalidation bit and schedules the first binding
        // pass.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        // Invalidating the include as well makes the next pass refresh it together with this
        // binding.
        this.error.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Own flags are checked first; only when they are clear does the answer depend on the
        // included binding.
        return this.error.hasPendingBindings();
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets the include observe lifecycle-aware data under the same owner.
        this.error.setLifecycleOwner(lifecycleOwner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
        case 0:
            // Local field 0 is the error binding; any other id is not observed and reports no
            // change.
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
                // Setting bit 0 records the change, and returning true tells the framework a
                // rebind is needed.
                this.mDirtyFlags |= 1L;
            }

            return true;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            // The mask is cleared before any views are touched, so a change arriving during this
            // pass sets a fresh bit and triggers another pass.
            this.mDirtyFlags = 0L;
        }

        executeBindingsOn(this.error);
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The include sits directly under the root view at index 0, is tagged common_error_view,
        // goes into slot 1 and is inflated from R.layout.common_error_view.
        sIncludes.setIncludes(0, new String[]{"common_error_view"}, new int[]{1}, new int[]{R.layout.common_error_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.email_layout, 2);
        sViewsWithIds.put(R.id.email, 3);
        sViewsWithIds.put(R.id.layout_flat_buttons, 4);
        sViewsWithIds.put(R.id.button_sign_in, 5);
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This binding has no variables, so every id is accepted and nothing is stored.
        return true;
    }
}
