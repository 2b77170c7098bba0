/*
 * Wires the activity_recycler layout to its included error view and holds no variables of its own.
 * The constructor maps the root, the include, the toolbar and the list into slots. The error
 * binding is watched as local field 0, and a change in it marks bit 0x1 here. invalidateAll,
 * hasPendingBindings and setLifecycleOwner all pass through to the error binding, and
 * executeBindings only clears the bits and runs the child's pending bindings.
 */
package pl.nordavia.pomagam.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pl.nordavia.pomagam.R;

/**
 * Concrete binding with no variables. The only field it observes is the included error binding.
 */
public class RecyclerActivityBindingImpl extends RecyclerActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the root, 1 the included error view, 2 and 3 the toolbar and the list.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Index 0 is the root view that holds the include tag; common_error_view is bound into
        // slot 1 as its own binding.
        sIncludes.setIncludes(0,
            new String[] {"common_error_view"},
            new int[] {1},
            new int[] {R.layout.common_error_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.recycler, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RecyclerActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RecyclerActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local field: the error binding, watched under id 0 and handled in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (pl.nordavia.pomagam.databinding.CommonErrorViewBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so its own views are rebound in the same refresh.
        error.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending child binding counts as pending here as well.
        if (error.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout gets the same owner, so any LiveData it binds is observed with that
        // owner.
        this.error.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeError((pl.nordavia.pomagam.databinding.CommonErrorViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeError(pl.nordavia.pomagam.databinding.CommonErrorViewBinding Error, int fieldId) {
        // fieldId 0 is BR._all, a change of every property of the child; other ids are ignored and
        // return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Nothing in this layout is bound from the bits; the only work is running the error
        // binding's pending bindings.
        executeBindingsOn(error);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): error
        flag 1 (0x2L): null
    flag mapping end*/
}
