/*
 * Concrete binding for activity_main that finds its views by index, puts a fixed version text in a
 * hidden TextView, and forwards work to the included content binding. The static tables place the
 * include at index 2 and the id-bearing views at indexes 3 to 8. mapBindings fills a nine-slot
 * array that the constructor casts into the parent's fields. mDirtyFlags uses bit 0x2 for a full
 * invalidation and bit 0x1 for a change reported by the included binding. executeBindings reads
 * and clears the flags under the lock, writes the text only when 0x2 was set, and then always runs
 * the content binding.
 */
package pl.nordavia.pomagam.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.navigation.NavigationView;

import pl.nordavia.pomagam.R;

public class MainActivityBindingImpl extends MainActivityBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		// Nine slots cover indexes 0 to 8; setIncludes(0, ...) places the include at index 2
		// inside the view at index 0.
		sIncludes = new ViewDataBinding.IncludedLayouts(9);
		sIncludes.setIncludes(0, new String[]{"activity_main_content"},
				new int[]{2}, new int[]{R.layout.activity_main_content});
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.nav_view_layout, 3);
		sViewsWithIds.put(R.id.nav_view, 4);
		sViewsWithIds.put(R.id.footer, 5);
		sViewsWithIds.put(R.id.footer_item_1, 6);
		sViewsWithIds.put(R.id.footer_item_2, 7);
		sViewsWithIds.put(R.id.footer_item_4, 8);
	}

	// views
	@NonNull
	private final TextView mboundView1;

	/**
	 * Starts as -1 so every bit reads as dirty until the constructor's invalidateAll sets it to 2.
	 */
	private long mDirtyFlags = -1L;

	public MainActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// mapBindings walks the root's view tree and returns the views in the index order set by
		// the static tables.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
	}

	private MainActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// A local field count of 1 reserves slot 0 for observing the included content binding.
		super(bindingComponent, root, 1
				, (DrawerLayout) bindings[0]
				, (LinearLayout) bindings[5]
				, (ImageView) bindings[6]
				, (ImageView) bindings[7]
				, (ImageView) bindings[8]
				, (ActivityMainContentBinding) bindings[2]
				, (NavigationView) bindings[4]
				, (RelativeLayout) bindings[3]
		);
		this.drawerLayout.setTag(null);
		this.mboundView1 = (TextView) bindings[1];
		this.mboundView1.setTag(null);
		setRootTag(root);
		// Marks everything dirty and schedules the first binding pass.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {

		synchronized (this) {
			mDirtyFlags = 2L;
		}
		// Invalidates the included binding as well, so both rebind together.
		mainContent.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0L) {
				return true;
			}
		}
		// Pending work in the included binding also counts, even when this binding's own flags are
		// clear.
		if (mainContent.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
		super.setLifecycleOwner(owner);
		// Gives the included binding the same owner, so both follow one lifecycle.
		mainContent.setLifecycleOwner(owner);
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			// Local field 0 is the included content binding; any other id is ignored.
			case 0:
				return onChangeMainContent((ActivityMainContentBinding) object, fieldId);
		}
		return false;
	}

	private boolean onChangeMainContent(ActivityMainContentBinding MainContent, int fieldId) {
		// Only field id 0 sets bit 0x1 and returns true; any other id leaves the flags unchanged.
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		// This layout declares no variables, so nothing is stored and true is returned for every
		// id.
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			// Taking a copy and clearing it under the lock means changes that arrive during this
			// pass set fresh bits for the next pass.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		if ((dirtyFlags & 0x2L) != 0) {
			TextViewBindingAdapter.setText(this.mboundView1, "1.0.2");
			// The version text is written, but the view stays GONE, so it takes no space on
			// screen.
			this.mboundView1.setVisibility(View.GONE);
		}
		// Runs on every pass, whatever the flags, so the included layout applies its own pending
		// changes.
		executeBindingsOn(mainContent);
	}
}
