/*
 * Declares the typed binding for the feed_campaign_item layout: public views for the campaign
 * title, date, price, title and a link Button, plus the FeedItem the row shows. The constructor
 * takes those views from a subclass and stores them; setItem is left abstract and getItem returns
 * mItem. The inflate overloads differ only in whether a parent and a DataBindingComponent are
 * given, with missing components falling back to DataBindingUtil.getDefaultComponent(). The bind
 * overloads wrap a view already inflated from feed_campaign_item.
 */
package pl.nordavia.pomagam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.nordavia.pomagam.R;
import pl.nordavia.pomagam.mainscreen.models.FeedItem;

public abstract class CampaignFeedItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView campaignTitle;

  @NonNull
  public final TextView date;

  /**
   * Exposed as a field, but the implementation in this document never writes to it from the item.
   */
  @NonNull
  public final Button link;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView title;

  /**
   * Null until setItem is called, so getItem returns null before the first bind.
   */
  @Bindable
  protected FeedItem mItem;

  protected CampaignFeedItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView campaignTitle, TextView date, Button link, TextView price, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.campaignTitle = campaignTitle;
    this.date = date;
    this.link = link;
    this.price = price;
    this.title = title;
  }

  public abstract void setItem(@Nullable FeedItem item);

  @Nullable
  public FeedItem getItem() {
    return mItem;
  }

  @NonNull
  public static CampaignFeedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CampaignFeedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id is feed_campaign_item even though the class name puts the words the other way
    // round.
    return DataBindingUtil.inflate(inflater, R.layout.feed_campaign_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static CampaignFeedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CampaignFeedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Detached inflate: no parent and no attaching, so the caller adds the root itself.
    return DataBindingUtil.inflate(inflater, R.layout.feed_campaign_item, null, false, bindingComponent);
  }

  public static CampaignFeedItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CampaignFeedItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must come from feed_campaign_item for the binding the base class finds to be of
    // this type.
    return (CampaignFeedItemBinding)bind(bindingComponent, view, R.layout.feed_campaign_item);
  }
}
