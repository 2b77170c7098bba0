/*
 * Exposes the views of the activity_balance_history_campaign layout that carry ids, the included
 * error view's binding and one bindable CampaignCompletion, with static factories that inflate or
 * bind the layout through DataBindingUtil. The factories without a component use the default
 * DataBindingComponent, and the ones without a parent inflate a detached view. The concrete
 * subclass implements setItem and renders the item into further views that this class does not
 * expose.
 */
package pl.nordavia.pomagam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.nordavia.pomagam.R;
import pl.nordavia.pomagam.campaigns.models.CampaignCompletion;

public abstract class BalanceHistoryCampaignActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView balanceHistoryPrice;

  @NonNull
  public final TextView balanceHistorySummary;

  @NonNull
  public final CommonErrorViewBinding error;

  @NonNull
  public final AppCompatButton link;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final Toolbar toolbar;

  /**
   * May be null; getItem returns it as stored, and the subclass then shows zero counts and no plan
   * date.
   */
  @Bindable
  protected CampaignCompletion mItem;

  protected BalanceHistoryCampaignActivityBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView balanceHistoryPrice, TextView balanceHistorySummary,
      CommonErrorViewBinding error, AppCompatButton link, TextView textView2, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balanceHistoryPrice = balanceHistoryPrice;
    this.balanceHistorySummary = balanceHistorySummary;
    this.error = error;
    // Ties the included error binding to this one, so its updates run within this binding's
    // passes.
    setContainedBinding(this.error);
    this.link = link;
    this.textView2 = textView2;
    this.toolbar = toolbar;
  }

  public abstract void setItem(@Nullable CampaignCompletion item);

  @Nullable
  public CampaignCompletion getItem() {
    return mItem;
  }

  @NonNull
  public static BalanceHistoryCampaignActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BalanceHistoryCampaignActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_balance_history_campaign, root, attachToRoot, component);
  }

  @NonNull
  public static BalanceHistoryCampaignActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BalanceHistoryCampaignActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_balance_history_campaign, null, false, component);
  }

  public static BalanceHistoryCampaignActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static BalanceHistoryCampaignActivityBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Expects a view inflated from activity_balance_history_campaign; the result is cast to this
    // class.
    return (BalanceHistoryCampaignActivityBinding) bind(component, view, R.layout.activity_balance_history_campaign);
  }
}
