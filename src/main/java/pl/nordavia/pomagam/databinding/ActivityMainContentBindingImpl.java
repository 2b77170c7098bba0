/*
 * Keeps the balance and currency text views visible or invisible according to one boolean, and
 * forwards work to the included error view's binding. Setters and invalidation only record bits in
 * mDirtyFlags and request a rebind. executeBindings later reads and clears those bits under the
 * object's lock and touches the views only when the boolean's bit or the full-refresh bit is set.
 * The included error binding is invalidated, queried, given the lifecycle owner and executed
 * alongside this one.
 */
package pl.nordavia.pomagam.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pl.nordavia.pomagam.BR;
import pl.nordavia.pomagam.R;

public class ActivityMainContentBindingImpl extends ActivityMainContentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots cover every bound view: slot 0 is the root, which includes common_error_view
        // into slot 3; slots 1 and 2 hold the balance and currency views, and slots 4 to 8 come
        // from the id table below.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"common_error_view"},
            new int[] {3},
            new int[] {R.layout.common_error_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 4);
        sViewsWithIds.put(R.id.collapsing_toolbar, 5);
        sViewsWithIds.put(R.id.toolbar_image, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.recycler, 8);
    }

    public ActivityMainContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityMainContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[5]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (pl.nordavia.pomagam.databinding.CommonErrorViewBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (android.widget.ImageView) bindings[6]
            );
        // These views were found through their binding tags during mapping, and the tags are
        // cleared once the views are held in fields.
        this.balance.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.currency.setTag(null);
        setRootTag(root);
        // Starts in the full-refresh state, so the first pass applies the visibility even before
        // setIsBalanceSet is called; with the default false, both views start invisible.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means refresh everything, and it replaces any earlier bits because a
                // full pass covers them.
                mDirtyFlags = 0x4L;
        }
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
        if (error.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.isBalanceSet == variableId) {
            // The cast unboxes a Boolean, so a null variable throws NullPointerException instead
            // of counting as false.
            setIsBalanceSet((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsBalanceSet(boolean IsBalanceSet) {
        this.mIsBalanceSet = IsBalanceSet;
        synchronized(this) {
            // Bit 0x2 is one of the two bits that executeBindings tests with mask 0x6, so this
            // change alone is enough to re-apply the visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isBalanceSet);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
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
        // Only field id 0 is handled. It sets bit 0x1, which lies outside mask 0x6 and so
        // re-applies no views here; any other id returns false.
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
            // Reading and zeroing the flags in one locked step means a setter that runs during
            // this pass leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isBalanceSet = mIsBalanceSet;
        int balanceVisibility = 0;

        if ((dirtyFlags & 0x6L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                if(isBalanceSet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // INVISIBLE keeps the space of the views, so the layout does not shift when the
                // balance appears. For example, isBalanceSet false makes both balance and currency
                // INVISIBLE, and true makes both VISIBLE.
                balanceVisibility = isBalanceSet ? View.VISIBLE : View.INVISIBLE;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.balance.setVisibility(balanceVisibility);
            this.currency.setVisibility(balanceVisibility);
        }
        // The included error binding is executed on every pass, whatever bits were set here.
        executeBindingsOn(error);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): error
        flag 1 (0x2L): isBalanceSet
        flag 2 (0x4L): null
        flag 3 (0x8L): isBalanceSet ? View.VISIBLE : View.INVISIBLE
        flag 4 (0x10L): isBalanceSet ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
