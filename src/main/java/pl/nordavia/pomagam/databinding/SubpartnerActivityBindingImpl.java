/*
 * Fills the subpartner screen from a Subpartner model. Its name and description go into two
 * TextViews, and its url decides whether the more button shows. setSubpartner stores the model,
 * sets dirty bit 0x2 and asks for a rebind, while invalidateAll sets bit 0x4. executeBindings
 * takes and clears the flags, then rewrites the three views when either bit is set.
 */
package pl.nordavia.pomagam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pl.nordavia.pomagam.BR;
import pl.nordavia.pomagam.R;
import pl.nordavia.pomagam.user.models.Partner;
import pl.nordavia.pomagam.user.models.Subpartner;

public class SubpartnerActivityBindingImpl extends SubpartnerActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the toolbar, buttons and subscribe have id entries, in slots 4 to 6. Slots 1 to 3
        // (partnerName, partnerDescription, more) are located by mapBindings without an entry
        // here, and slot 0 is the root, so the array size is 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.buttons, 5);
        sViewsWithIds.put(R.id.subscribe, 6);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public SubpartnerActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SubpartnerActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the tags on the root and the three bound views once they are located; setRootTag
        // then links this binding to root.
        this.mboundView0.setTag(null);
        this.more.setTag(null);
        this.partnerDescription.setTag(null);
        this.partnerName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x6 mask tested by executeBindings, so an invalidation
                // refreshes the more button and both texts even if setSubpartner was never called.
                mDirtyFlags = 0x4L;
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
        // Returns false for any id other than BR.partner or BR.subpartner; a value of the wrong
        // type for a matching id fails its cast with ClassCastException.
        boolean variableSet = true;
        if (BR.partner == variableId) {
            setPartner((Partner) variable);
        }
        else if (BR.subpartner == variableId) {
            setSubpartner((Subpartner) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPartner(@Nullable Partner Partner) {
        this.mPartner = Partner;
    }

    @Override
    public void setSubpartner(@Nullable Subpartner Subpartner) {
        // Sets bit 0x2 before notifying and requesting a rebind, so the next executeBindings sees
        // the change.
        this.mSubpartner = Subpartner;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.subpartner);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String subpartnerDescription = null;
        java.lang.String subpartnerName = null;
        int moreVisibility = 0;
        java.lang.String subpartnerUrl = null;
        boolean subpartnerUrlNotNull = false;
        pl.nordavia.pomagam.user.models.Subpartner subpartner = mSubpartner;

        // Example: after setSubpartner alone, dirtyFlags is 0x2, and 0x2 & 0x6 is nonzero, so the
        // model is read. With a null subpartner all three strings stay null and the url test
        // fails.
        if ((dirtyFlags & 0x6L) != 0) {



                if (subpartner != null) {
                    subpartnerUrl = subpartner.getUrl();
                    subpartnerName = subpartner.getName();
                    subpartnerDescription = subpartner.getDescription();
                }


                subpartnerUrlNotNull = (subpartnerUrl) != (null);
            if((dirtyFlags & 0x6L) != 0) {
                if(subpartnerUrlNotNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


            // the "more" button is only shown when the subpartner has a url
            moreVisibility = subpartnerUrlNotNull ? View.VISIBLE : View.INVISIBLE;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // INVISIBLE keeps the more button's space in the layout; with no subpartner both texts
            // are set to null.
            this.more.setVisibility(moreVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.partnerDescription, subpartnerDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.partnerName, subpartnerName);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
