/*
 * Fills a feed row from a FeedItem: title, date cut to its first 10 characters, two images,
 * description text and a heading set by a custom binder. setItem or setVariable stores the item
 * and sets dirty bit 0x1, and invalidateAll sets 0x2. executeBindings snapshots and clears
 * mDirtyFlags under the lock, then reads every field once and writes all views in one pass. The
 * link Button is located through sViewsWithIds so it can be exposed; nothing here writes to it.
 */
package pl.nordavia.pomagam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pl.nordavia.pomagam.BR;
import pl.nordavia.pomagam.R;

public class CampaignFeedItemBindingImpl extends CampaignFeedItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps R.id.link to slot 7 so mapBindings stores the Button there, where the constructor
        // reads it.
        sViewsWithIds.put(R.id.link, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;

    public CampaignFeedItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 for the root FrameLayout, 1 to 6 for the bound views and 7 for the link.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CampaignFeedItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.campaignTitle.setTag(null);
        this.date.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.price.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside the 0x3 mask, so executeBindings redoes every view.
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
        // BR.item must match the id passed to notifyPropertyChanged in setItem.
        if (BR.item == variableId) {
            setItem((pl.nordavia.pomagam.mainscreen.models.FeedItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable pl.nordavia.pomagam.mainscreen.models.FeedItem Item) {
        // The item is stored before bit 0x1 is set, so the rebind it requests reads the new value.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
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
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset under the lock, so a setItem during the pass sets 0x1 again and
            // triggers another rebind.
            mDirtyFlags = 0;
        }
        java.lang.String itemImage1 = null;
        pl.nordavia.pomagam.mainscreen.models.FeedItem item = mItem;
        java.lang.String itemImage2 = null;
        java.lang.String itemDescription1 = null;
        java.lang.String itemDate = null;
        java.lang.String itemTitle = null;
        boolean itemDateNotNull = false;
        java.lang.String itemDateSubstring = null;

        // Bit 0x1 or 0x2 recomputes every value; a null item leaves all of them null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.image1
                    itemImage1 = item.getImage1();
                    // read item.date
                    itemDate = item.getDate();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.image2
                    itemImage2 = item.getImage2();
                    // read item.description1
                    itemDescription1 = item.getDescription1();
                }
                // read item.date != null
                itemDateNotNull = (itemDate) != (null);
            // A non-null date needs at least 10 characters or substring throws; a null date passes
            // null to setText.
            if((dirtyFlags & 0x3L) != 0) {

                    // read item.date != null ? item.date.substring(0,10) : null
                    itemDateSubstring = ((itemDateNotNull) ? (itemDate.substring(0,10)) : (null));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.campaignTitle, itemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, itemDateSubstring);
            // Both images get the item's image strings, which are null when the item is null.
            pl.nordavia.pomagam.abstracts.CustomBinders.setBitmapImage(this.mboundView4, itemImage1);
            pl.nordavia.pomagam.abstracts.CustomBinders.setBitmapImage(this.mboundView5, itemImage2);
            // The price view shows description1; no price field of the item is read.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.price, itemDescription1);
            // setCampaignTitle receives the whole item, possibly null, not a single field.
            pl.nordavia.pomagam.abstracts.CustomBinders.setCampaignTitle(this.title, item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
