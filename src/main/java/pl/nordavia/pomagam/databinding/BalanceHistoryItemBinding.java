/*
 * Declares the typed binding for the balance_history_item row: three public TextViews for the
 * amount, its currency and the status text, plus the CampaignCompletion the row shows. A subclass
 * supplies the three views through the constructor and implements setItem, while getItem only
 * returns mItem. The static inflate and bind overloads all resolve to the balance_history_item
 * layout. Where no DataBindingComponent is given, they fall back to
 * DataBindingUtil.getDefaultComponent().
 */
package pl.nordavia.pomagam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.nordavia.pomagam.R;
import pl.nordavia.pomagam.campaigns.models.CampaignCompletion;

public abstract class BalanceHistoryItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceCurrency;

  @NonNull
  public final TextView textView;

  /**
   * Null until setItem is called, so getItem returns null before the first bind.
   */
  @Bindable
  protected CampaignCompletion mItem;

  protected BalanceHistoryItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView price, TextView priceCurrency, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.price = price;
    this.priceCurrency = priceCurrency;
    this.textView = textView;
  }

  /**
   * The implementation in this document stores the item, sets its dirty bit and requests a rebind
   * that refreshes every view.
   */
  public abstract void setItem(@Nullable CampaignCompletion item);

  @Nullable
  public CampaignCompletion getItem() {
    return mItem;
  }

  @NonNull
  public static BalanceHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BalanceHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the inflated view is added to root at once; with false, root only
    // supplies layout parameters.
    return DataBindingUtil.inflate(inflater, R.layout.balance_history_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static BalanceHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BalanceHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.inflate(inflater, R.layout.balance_history_item, null, false, bindingComponent);
  }

  public static BalanceHistoryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static BalanceHistoryItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must come from balance_history_item, or the binding the base class finds will not
    // be of this type.
    return (BalanceHistoryItemBinding)bind(bindingComponent, view, R.layout.balance_history_item);
  }
}
