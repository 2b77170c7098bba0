/*
 * Builds the settings binding by mapping the root and two id-tagged views into a three-slot array
 * and keeping the root CoordinatorLayout in a private field. There are no variables, includes or
 * observed fields, so the dirty mask only records a full invalidation, and executeBindings just
 * clears it. invalidateAll sets the mask and requests a rebind; hasPendingBindings reports whether
 * the mask is still non-zero.
 */
package pl.nordavia.pomagam.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pl.nordavia.pomagam.R;

public class SettingsActivityBindingImpl extends SettingsActivityBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final CoordinatorLayout mboundView0;
    /**
     * A single bit, set by invalidateAll and cleared by executeBindings under the instance lock.
     */
    private long mDirtyFlags;

    public SettingsActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root at 0, toolbar at 1 and container at 2; sIncludes is null because
        // nothing is included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SettingsActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0 because no observable fields are tracked.
        super(bindingComponent, root, 0, (FrameLayout)bindings[2], (Toolbar)bindings[1]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (CoordinatorLayout)bindings[0];
        // Clearing the root's tag removes the mapping marker before setRootTag stores this binding
        // on it.
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        // Replaces the initial -1 with bit 0 and schedules the first pass.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // With no included bindings, only the own mask decides.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change ever triggers a rebind.
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing the mask is the whole pass; no views depend on expressions.
            this.mDirtyFlags = 0L;
        }

    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.container, 2);
    }

    /**
     * Accepts any id and stores nothing, since no variable fields exist.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
