/*
 * Keeps activity_empty's icon and text in step with their variables by using one long of dirty
 * bits. Each setter stores its value, sets its own bit, notifies property observers and asks for a
 * rebind. executeBindings takes and clears the bits under the lock, then writes only the views
 * whose bits are set. The included error binding is invalidated, checked for pending work and
 * executed alongside this binding, and it receives the same lifecycle owner. Construction maps
 * five views, clears their tags and invalidates everything, so the first pass writes both values.
 */
package pl.nordavia.pomagam.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pl.nordavia.pomagam.BR;
import pl.nordavia.pomagam.R;

/**
 * Sets the icon and the text from their variables and passes binding work on to the included
 * error view.
 */
public class EmptyActivityBindingImpl extends EmptyActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 is the root, 1 and 2 the icon and the text, 3 the included error view and
        // 4 the toolbar.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Root slot 0 includes common_error_view, and that layout's binding is stored in slot 3.
        sIncludes.setIncludes(0,
            new String[] {"common_error_view"},
            new int[] {3},
            new int[] {R.layout.common_error_view});
        sViewsWithIds = new SparseIntArray();
        // The toolbar is found through its id rather than a binding tag.
        sViewsWithIds.put(R.id.toolbar, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public EmptyActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns an array of five objects indexed by the slot
        // numbers above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private EmptyActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 1 is a single observed field, the error binding, which onFieldChange treats
        // as local field 0.
        super(bindingComponent, root, 1
            , (pl.nordavia.pomagam.databinding.CommonErrorViewBinding) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        // Clears the tags used to locate the bound views; setRootTag then stores this binding on
        // the root so a later bind of the same view can find it.
        this.icon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        // Schedules a first pass so the icon and text are written even if no setter is ever
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, replaces any pending bits with the catch-all 0x8, which both
                // masks in executeBindings include.
                mDirtyFlags = 0x8L;
        }
        // The nested error views are invalidated too, so they refresh on the same pass.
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
        // Pending work in the included binding counts as pending work for this binding.
        if (error.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the icon and text ids are accepted; any other id returns false. A value of the
        // wrong type throws ClassCastException at the cast.
        if (BR.icon == variableId) {
            setIcon((Drawable) variable);
        }
        else if (BR.text == variableId) {
            setText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIcon(@Nullable Drawable Icon) {
        this.mIcon = Icon;
        synchronized(this) {
            // Bit 0x2 falls only in mask 0xa, so changing the icon leaves the text view untouched
            // on the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.icon);
        super.requestRebind();
    }

    @Override
    public void setText(@Nullable String Text) {
        this.mText = Text;
        synchronized(this) {
            // Bit 0x4 falls only in mask 0xc, so only the text view is rewritten.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included error binding.
        this.error.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the error binding; any other local field id returns false.
                return onChangeError((pl.nordavia.pomagam.databinding.CommonErrorViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeError(pl.nordavia.pomagam.databinding.CommonErrorViewBinding Error, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and reports a change. No mask below tests 0x1, and the error
        // binding is executed on every pass regardless.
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
            // Copying and zeroing the flags inside the lock means a setter that runs during this
            // pass sets a fresh bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable icon = mIcon;
        java.lang.String text = mText;

        // 0xa is the icon bit 0x2 plus the catch-all 0x8. For example, if only setIcon ran, the
        // flags are 0x2: 0x2 & 0xa is nonzero, but 0x2 & 0xc is zero, so only the image is
        // updated.
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.icon, icon);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, text);
        }
        // The nested error binding is executed on every pass, whatever bits were set.
        executeBindingsOn(error);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): error
        flag 1 (0x2L): icon
        flag 2 (0x4L): text
        flag 3 (0x8L): null
    flag mapping end*/
}
