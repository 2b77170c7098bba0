/*
 * Declares typed handles to the views of the activity_main_content layout, the included error
 * view's binding and one bindable boolean, plus static factories that inflate or bind that layout.
 * Every factory ends in DataBindingUtil, which returns the concrete binding for the layout id. The
 * shorter overloads only fill in the default DataBindingComponent, and the ones without a parent
 * inflate a detached view. A subclass implements setIsBalanceSet, which stores the boolean and
 * schedules the rebind that shows or hides the balance views.
 */
package pl.nordavia.pomagam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import pl.nordavia.pomagam.R;

public abstract class ActivityMainContentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView balance;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView currency;

  @NonNull
  public final CommonErrorViewBinding error;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarImage;

  /**
   * Backs getIsBalanceSet; the subclass's setIsBalanceSet writes it and marks the binding dirty,
   * so changing it from outside that setter would not update any view.
   */
  @Bindable
  protected boolean mIsBalanceSet;

  protected ActivityMainContentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, TextView balance, CollapsingToolbarLayout collapsingToolbar,
      CoordinatorLayout coordinatorLayout, TextView currency, CommonErrorViewBinding error,
      RecyclerView recycler, Toolbar toolbar, ImageView toolbarImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.balance = balance;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.currency = currency;
    this.error = error;
    // Links the included error layout's binding to this one, so its pending changes are carried
    // out within this binding's passes instead of separately.
    setContainedBinding(this.error);
    this.recycler = recycler;
    this.toolbar = toolbar;
    this.toolbarImage = toolbarImage;
  }

  public abstract void setIsBalanceSet(boolean isBalanceSet);

  public boolean getIsBalanceSet() {
    return mIsBalanceSet;
  }

  @NonNull
  public static ActivityMainContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_main_content, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent and no attachment, the inflated root gets no layout parameters from a parent,
    // and the caller must add it to a container itself.
    return DataBindingUtil.inflate(inflater, R.layout.activity_main_content, null, false, component);
  }

  public static ActivityMainContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMainContentBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Expects a view that was inflated from activity_main_content; the result is cast to this
    // class.
    return (ActivityMainContentBinding) bind(component, view, R.layout.activity_main_content);
  }
}
