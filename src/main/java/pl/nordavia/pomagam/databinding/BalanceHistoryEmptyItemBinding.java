/*
 * Gives typed ways to create or attach a binding for the balance_history_empty_item layout, which
 * exposes no views or variables of its own. The four inflate overloads all end in
 * DataBindingUtil.inflate with that layout id. Those without a DataBindingComponent fill in
 * DataBindingUtil.getDefaultComponent(), and those without a parent inflate a detached view. The
 * bind overloads wrap a view already inflated from the same layout.
 */
package pl.nordavia.pomagam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.nordavia.pomagam.R;

public abstract class BalanceHistoryEmptyItemBinding extends ViewDataBinding {
  @NonNull
  public static BalanceHistoryEmptyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to whatever component was set as the default, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BalanceHistoryEmptyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.inflate(inflater, R.layout.balance_history_empty_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static BalanceHistoryEmptyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BalanceHistoryEmptyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent with attachToRoot false returns the binding for an unattached view; the caller
    // must add its root to a hierarchy.
    return DataBindingUtil.inflate(inflater, R.layout.balance_history_empty_item, null, false, bindingComponent);
  }

  public static BalanceHistoryEmptyItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static BalanceHistoryEmptyItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The base bind picks the binding class by the layout id, so the view must come from
    // balance_history_empty_item for this cast to hold.
    return (BalanceHistoryEmptyItemBinding)bind(bindingComponent, view, R.layout.balance_history_empty_item);
  }

  protected BalanceHistoryEmptyItemBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}
