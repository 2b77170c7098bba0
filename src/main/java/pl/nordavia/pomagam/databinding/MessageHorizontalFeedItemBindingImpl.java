/*
 * Binds one FeedItem to the horizontal feed card. setItem stores the item, sets bit 0x1 and
 * requests a rebind. executeBindings then reads the item's fields and shows or hides the image,
 * link and second message depending on whether each value is null. It parses the two descriptions
 * as HTML and writes text, visibility and the image into the views. Bit 0x2 marks a full
 * invalidation. Higher bits are set only on the local copy inside executeBindings, to record which
 * way each null check went.
 */
package pl.nordavia.pomagam.databinding;

import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import pl.nordavia.pomagam.BR;
import pl.nordavia.pomagam.abstracts.CustomBinders;
import pl.nordavia.pomagam.mainscreen.models.FeedItem;

public class MessageHorizontalFeedItemBindingImpl extends MessageHorizontalFeedItemBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		// No included layouts and no id-only views, so mapBindings finds all seven views (indexes
		// 0 to 6) from the layout itself.
		sIncludes = null;
		sViewsWithIds = null;
	}

	// views
	@NonNull
	private final FrameLayout mboundView0;
	@NonNull
	private final ImageView mboundView4;

	/**
	 * -1 keeps every bit dirty until the constructor's invalidateAll sets it to 2.
	 */
	private long mDirtyFlags = -1L;

	public MessageHorizontalFeedItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
	}

	private MessageHorizontalFeedItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// A local field count of 0 means nothing is observed, which is why onFieldChange always
		// returns false.
		super(bindingComponent, root, 0
				, (TextView) bindings[1]
				, (Button) bindings[6]
				, (TextView) bindings[3]
				, (TextView) bindings[5]
				, (TextView) bindings[2]
		);
		this.date.setTag(null);
		this.link.setTag(null);
		this.mboundView0 = (FrameLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.mboundView4 = (ImageView) bindings[4];
		this.mboundView4.setTag(null);
		this.message1.setTag(null);
		this.message2.setTag(null);
		this.title.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {

		synchronized (this) {
			mDirtyFlags = 2L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0L) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		// Only BR.item is accepted; any other id returns false. A value that is not a FeedItem
		// throws ClassCastException at the cast.
		if (BR.item == variableId) {
			setItem((FeedItem) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setItem(@Nullable FeedItem Item) {
		this.mItem = Item;
		synchronized (this) {
			// Bit 0x1 tells executeBindings that the item changed.
			mDirtyFlags |= 0x1L;
		}
		// Notifies property listeners first, then requests a rebind so the views pick up the new
		// item.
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
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		FeedItem item = mItem;
		String itemDate = null;
		String itemImage1 = null;
		String itemTitle = null;
		String itemDescription2 = null;
		String itemLink1 = null;
		String itemDescription1 = null;
		Spanned html2 = null;
		boolean itemImage1IsNull = false;
		boolean itemLink1IsNull = false;
		boolean itemDescription1IsNull = false;
		Spanned html1 = null;
		boolean itemDescription2IsNull = false;
		String itemDateSubstring = null;
		int itemImage1Visibility = 0;
		int itemDescription2Visibility = 0;
		int itemLink1Visibility = 0;

		// 0x3 matches either a new item (0x1) or a full invalidation (0x2), for example 2 after
		// construction.
		if ((dirtyFlags & 0x3L) != 0) {
			// With a null item every string stays null: the date is blank, the image, link and
			// second message are GONE, and the first message is empty.
			if (item != null) {
				itemDate = item.getDate();
				itemImage1 = item.getImage1();
				itemTitle = item.getTitle();
				itemDescription2 = item.getDescription2();
				itemLink1 = item.getLink1();
				itemDescription1 = item.getDescription1();
			}
			// only the leading date part (first 10 characters) is shown
			if (itemDate != null) {
				// The date needs at least 10 characters, otherwise substring throws
				// StringIndexOutOfBoundsException; a 16-character value keeps only its first 10.
				itemDateSubstring = itemDate.substring(0, 10);
			}
			itemImage1IsNull = itemImage1 == null;
			itemDescription2IsNull = itemDescription2 == null;
			itemLink1IsNull = itemLink1 == null;
			itemDescription1IsNull = itemDescription1 == null;
			if ((dirtyFlags & 0x3L) != 0) {
				// Each pair of bits records one null check, for example 0x100 when an image is
				// present and 0x200 when it is absent.
				if (itemImage1IsNull) {
					dirtyFlags |= 0x200L;
				} else {
					dirtyFlags |= 0x100L;
				}
			}
			if ((dirtyFlags & 0x3L) != 0) {
				if (itemDescription2IsNull) {
					dirtyFlags |= 0x20L;
					dirtyFlags |= 0x800L;
				} else {
					dirtyFlags |= 0x10L;
					dirtyFlags |= 0x400L;
				}
			}
			if ((dirtyFlags & 0x3L) != 0) {
				if (itemLink1IsNull) {
					dirtyFlags |= 0x8L;
				} else {
					dirtyFlags |= 0x4L;
				}
			}
			if ((dirtyFlags & 0x3L) != 0) {
				// 0x40 is set only for a non-null first description, and that bit gates its HTML
				// parse below.
				if (itemDescription1IsNull) {
					dirtyFlags |= 0x80L;
				} else {
					dirtyFlags |= 0x40L;
				}
			}
			// GONE also removes the view from the layout, so the card shrinks instead of leaving a
			// gap.
			itemImage1Visibility = itemImage1IsNull ? View.GONE : View.VISIBLE;
			itemDescription2Visibility = itemDescription2IsNull ? View.GONE : View.VISIBLE;
			itemLink1Visibility = itemLink1IsNull ? View.GONE : View.VISIBLE;
		}
		// HTML is only parsed for descriptions that are present
		if ((dirtyFlags & 0x40L) != 0) {
			// Reached only when description1 is non-null, so fromHtml never gets null here.
			html1 = Html.fromHtml(itemDescription1);
		}
		if ((dirtyFlags & 0x10L) != 0) {
			html2 = Html.fromHtml(itemDescription2);
		}
		// All view writes happen only when 0x3 matched; otherwise the views keep their previous
		// content.
		if ((dirtyFlags & 0x3L) != 0) {
			TextViewBindingAdapter.setText(this.date, itemDateSubstring);
			this.link.setVisibility(itemLink1Visibility);
			this.mboundView4.setVisibility(itemImage1Visibility);
			// Receives the raw image string, which can be null, after the view's visibility has
			// already been set.
			CustomBinders.setBitmapImage(this.mboundView4, itemImage1);
			// A null description shows an empty string instead of parsed HTML.
			TextViewBindingAdapter.setText(this.message1, itemDescription1IsNull ? "" : html1);
			TextViewBindingAdapter.setText(this.message2, itemDescription2IsNull ? "" : html2);
			this.message2.setVisibility(itemDescription2Visibility);
			TextViewBindingAdapter.setText(this.title, itemTitle);
		}
	}
}
