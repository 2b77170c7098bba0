/*
 * Shows one Partner on a partner pager page by copying its logo, name and description into the
 * views found when the layout was inflated. The constructor maps the views, clears their tags and
 * invalidates, so a first pass runs before any partner is set. setPartner stores the partner, sets
 * a dirty bit and requests a rebind. executeBindings later takes and clears the bits under the
 * lock, then pushes the partner's values to the views. The subscribe button is only exposed as a
 * view and is never bound.
 */
package pl.nordavia.pomagam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pl.nordavia.pomagam.BR;
import pl.nordavia.pomagam.R;
import pl.nordavia.pomagam.user.models.Partner;

/**
 * Dirty bit 0x1 marks a partner change and 0x2 a full invalidation; either rebinds the logo, the
 * name and the description.
 */
public class PartnerPagePartnerBindingImpl extends PartnerPagePartnerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The subscribe button has an id rather than a binding tag, so this table tells
        // mapBindings to put it in slot 4.
        sViewsWithIds.put(R.id.subscribe, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PartnerPagePartnerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root at 0, the tagged logo, name and description at 1 to 3, the button at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PartnerPagePartnerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is watched, so onFieldChange has nothing to
        // do; the casts reorder slots 3, 1, 2 and 4 into description, logo, name and button.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[4]
            );
        this.description.setTag(null);
        this.logo.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, so a pending 0x1 is dropped; that loses
                // nothing, since 0x2 alone passes the 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Any other id returns false, which tells the caller this layout has no such variable.
        if (BR.partner == variableId) {
            setPartner((Partner) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPartner(@Nullable Partner Partner) {
        // Only the flag bits are guarded; the field itself is written outside the lock.
        this.mPartner = Partner;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.partner);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits in one locked step means a setPartner that arrives
            // mid-pass sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String partnerLogo = null;
        java.lang.String partnerName = null;
        java.lang.String partnerDescription = null;
        pl.nordavia.pomagam.user.models.Partner partner = mPartner;

        // Example: right after construction the flags are 0x2, and after setPartner they are 0x1
        // or 0x3; each gives a nonzero result with 0x3, so all three views are refreshed.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null partner leaves all three null, which clears both texts and keeps the logo.
                if (partner != null) {
                    partnerLogo = partner.getLogo();
                    partnerName = partner.getName();
                    partnerDescription = partner.realmGet$description();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            pl.nordavia.pomagam.abstracts.CustomBinders.setBitmapImage(this.logo, partnerLogo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, partnerName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, partnerDescription);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): partner
        flag 1 (0x2L): null
    flag mapping end*/
}
