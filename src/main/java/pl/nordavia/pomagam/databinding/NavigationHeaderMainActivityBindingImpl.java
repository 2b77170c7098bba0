/*
 * Fills the navigation header from a User: rounded avatar, username, partner name, and a
 * subpartner name shown only when the user has a subpartner. setUser or setVariable stores the
 * user, raises bit 0x1 and requests a rebind. executeBindings snapshots and clears the dirty bits
 * under the lock, walks user to partner and user to subpartner with a null check at each step,
 * then writes all four views together. A null user or partner leaves the matching texts null
 * instead of failing.
 */
package pl.nordavia.pomagam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pl.nordavia.pomagam.BR;

public class NavigationHeaderMainActivityBindingImpl extends NavigationHeaderMainActivityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public NavigationHeaderMainActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views are collected: the LinearLayout root at index 0 and the four header views
        // cast in the order the base constructor takes them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NavigationHeaderMainActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the lookup tags on each bound view once they are held in fields; setRootTag then
        // ties the binding to root and invalidateAll schedules the first full pass.
        this.avatar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.partnerName.setTag(null);
        this.subpartnerName.setTag(null);
        this.username.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the rebind-all bit; assigning it also replaces the all-ones start value.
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
        // user is the only variable; any other id returns false.
        if (BR.user == variableId) {
            setUser((pl.nordavia.pomagam.user.models.User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable pl.nordavia.pomagam.user.models.User User) {
        // The user is stored before bit 0x1 is raised so the next pass rereads it;
        // notifyPropertyChanged informs observers, and requestRebind schedules the pass instead of
        // running it now.
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so this never requests a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy-and-clear under the lock: a setUser during this pass raises a new bit and triggers
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userAvatar = null;
        java.lang.String userUsername = null;
        java.lang.String userPartnerName = null;
        pl.nordavia.pomagam.user.models.Subpartner userSubpartner = null;
        pl.nordavia.pomagam.user.models.User user = mUser;
        boolean userSubpartnerNotNull = false;
        java.lang.String userSubpartnerName = null;
        int userSubpartnerVisibility = 0;
        pl.nordavia.pomagam.user.models.Partner userPartner = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null user leaves every value null, so the subpartner line becomes GONE and the
                // avatar and other texts get null.
                if (user != null) {
                    // read user.avatar
                    userAvatar = user.getAvatar();
                    // read user.username
                    userUsername = user.getUsername();
                    // read user.partner
                    userPartner = user.getPartner();
                    // read user.subpartner
                    userSubpartner = user.getSubpartner();
                }


                // Without a partner the partner name text is set to null.
                if (userPartner != null) {
                    // read user.partner.name
                    userPartnerName = userPartner.getName();
                }
            // read (user.subpartner) != (null)
            userSubpartnerNotNull = (userSubpartner) != (null);
            // 0x8 marks a present subpartner for this pass and is the bit that gates reading its
            // name below; 0x4 marks the absent case.
            if((dirtyFlags & 0x3L) != 0) {
                if(userSubpartnerNotNull) {
                        dirtyFlags |= 0x8L
                                    | 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L
                                    | 0x10L;
                }
            }
        }
        // batch finished

        if ((dirtyFlags & 0x8L) != 0) {
                // Only reached when 0x8 was set above, meaning the user has a subpartner.
                if (userSubpartner != null) {
                    // read user.subpartner.name
                    userSubpartnerName = userSubpartner.getName();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Without a subpartner the name is forced to null, so the hidden TextView keeps no
            // text from an earlier user.
            if(!userSubpartnerNotNull) {
                    userSubpartnerName = null;
            }
        }

        // A user with a subpartner gets VISIBLE and its name; a user without one gets GONE and
        // null text.
        if ((dirtyFlags & 0x3L) != 0) {
            if(userSubpartnerNotNull) {
                    userSubpartnerVisibility = View.VISIBLE;
            }
            else {
                    userSubpartnerVisibility = View.GONE;
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // The avatar string goes through CustomBinders.setRoundedBitmapImage, while the three
            // texts go through TextViewBindingAdapter.setText.
            pl.nordavia.pomagam.abstracts.CustomBinders.setRoundedBitmapImage(this.avatar, userAvatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.partnerName, userPartnerName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subpartnerName, userSubpartnerName);
            this.subpartnerName.setVisibility(userSubpartnerVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.username, userUsername);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
