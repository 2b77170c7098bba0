/*
 * Binds one FeedItem to a feed row made of a date, a title, two message texts, a link button and
 * an image inside a FrameLayout. Callers hand in the item through setItem or setVariable, which
 * raise a dirty bit and ask for a rebind. executeBindings later reads the item's fields once,
 * decides visibility and HTML parsing from which fields are null, and writes all views in one
 * pass. The mDirtyFlags bit set is the only state the setters share with executeBindings, and
 * every access to it is made under the object's lock.
 */
package pl.nordavia.pomagam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pl.nordavia.pomagam.BR;

public class MessageVerticalFeedItemBindingImpl extends MessageVerticalFeedItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView4;

    /**
     * mapBindings walks the inflated root and collects seven views into an array by binding index;
     * the private constructor then casts them into typed fields.
     */
    public MessageVerticalFeedItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MessageVerticalFeedItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags mapBindings used to find each view, now that the views are held in
        // fields.
        this.date.setTag(null);
        this.link.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.message1.setTag(null);
        this.message2.setTag(null);
        this.title.setTag(null);
        // setRootTag ties this binding to root so it can be looked up from the view; invalidateAll
        // then makes the first executeBindings fill every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 0x2 means rebind everything; assigning instead of OR-ing also replaces the all-ones
        // start value of mDirtyFlags.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x1 item bit, counts as a pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // item is the only variable; any other id returns false so a generic caller can tell the
        // value was not applied.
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
        // The item is stored before the 0x1 bit is raised, so the pass that bit triggers reads the
        // new item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told item changed; requestRebind then schedules
        // executeBindings instead of running it here.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes a local field count of 0, so no observable fields are tracked and
        // this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a setItem arriving during this pass
        // raises a fresh bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemDate = null;
        boolean itemImage1Null = false;
        java.lang.String itemImage1 = null;
        java.lang.String itemTitle = null;
        java.lang.String itemDescription2 = null;
        boolean itemDescription2Null = false;
        boolean itemLink1Null = false;
        java.lang.String itemLink1 = null;
        pl.nordavia.pomagam.mainscreen.models.FeedItem item = mItem;
        java.lang.String itemDescription1 = null;
        java.lang.String itemDateSubstring = null;
        boolean itemDescription1Null = false;
        int itemImage1Visibility = 0;
        int itemDescription2Visibility = 0;
        int itemLink1Visibility = 0;
        android.text.Spanned htmlDescription1 = null;
        android.text.Spanned htmlDescription2 = null;
        java.lang.CharSequence message1Text = null;
        java.lang.CharSequence message2Text = null;

        // 0x3 covers 0x1 (item set) and 0x2 (invalidate all); only then are the item's getters
        // called.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every string stays null, so the image, the link and the second
                // message end up GONE and the texts get null or empty values.
                if (item != null) {
                    // read item.date
                    itemDate = item.getDate();
                    // read item.image1
                    itemImage1 = item.getImage1();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.description2
                    itemDescription2 = item.getDescription2();
                    // read item.link1
                    itemLink1 = item.getLink1();
                    // read item.description1
                    itemDescription1 = item.getDescription1();
                }


                // Only the first ten characters are shown, so a non-null date needs at least ten;
                // a 19-character value keeps characters 0 to 9, while a shorter one makes
                // substring throw StringIndexOutOfBoundsException.
                if (itemDate != null) {
                    // read item.date.substring(0, 10)
                    itemDateSubstring = itemDate.substring(0, 10);
                }
            // read item.image1 == null
            itemImage1Null = (itemImage1) == (null);
            // read item.description2 == null
            itemDescription2Null = (itemDescription2) == (null);
            // read item.link1 == null
            itemLink1Null = (itemLink1) == (null);
            // read item.description1 == null
            itemDescription1Null = (itemDescription1) == (null);
            // The higher bits record which side of each null test was taken in this pass only;
            // 0x40 (description1 present) and 0x10 (description2 present) are the ones later steps
            // check before parsing HTML.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemImage1Null) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemDescription2Null) {
                        dirtyFlags |= 0x20L
                                    | 0x800L;
                }
                else {
                        dirtyFlags |= 0x10L
                                    | 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemLink1Null) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemDescription1Null) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // Missing optional fields make their views GONE rather than INVISIBLE, so they take no
            // space in the row.
            itemImage1Visibility = (itemImage1Null) ? View.GONE : View.VISIBLE;
            itemDescription2Visibility = (itemDescription2Null) ? View.GONE : View.VISIBLE;
            itemLink1Visibility = (itemLink1Null) ? View.GONE : View.VISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0x40L) != 0) {
            // read Html.fromHtml(item.description1)
            htmlDescription1 = android.text.Html.fromHtml(itemDescription1);
        }
        // Html.fromHtml runs only for a present description: a non-null description1 sets 0x40 and
        // message1 gets the parsed Spanned, a null one sets 0x80 and message1 gets "" below.
        if ((dirtyFlags & 0x10L) != 0) {
            // read Html.fromHtml(item.description2)
            htmlDescription2 = android.text.Html.fromHtml(itemDescription2);
        }
        // A missing description becomes an empty string rather than null, which clears the
        // TextView.
        if ((dirtyFlags & 0x3L) != 0) {
            message1Text = (itemDescription1Null) ? "" : htmlDescription1;
            message2Text = (itemDescription2Null) ? "" : htmlDescription2;
        }

        // Views are written only when the item changed or everything was invalidated; the image
        // view gets its visibility and then the image1 string through
        // CustomBinders.setBitmapImage.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, itemDateSubstring);
            this.link.setVisibility(itemLink1Visibility);
            this.mboundView4.setVisibility(itemImage1Visibility);
            pl.nordavia.pomagam.abstracts.CustomBinders.setBitmapImage(this.mboundView4, itemImage1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message1, message1Text);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message2, message2Text);
            this.message2.setVisibility(itemDescription2Visibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
