/*
 * Typed view references for the feed_message_horizontal_item layout, plus a bindable FeedItem and
 * the factories that create or attach the binding. The item is kept in mItem. setItem is left
 * abstract so the concrete subclass can mark itself dirty and schedule a rebind, while getItem
 * simply returns the stored value. All inflate overloads go through DataBindingUtil with this
 * layout id, and the overloads without a component substitute the default one.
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

public abstract class MessageHorizontalFeedItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView date;

  @NonNull
  public final Button link;

  @NonNull
  public final TextView message1;

  @NonNull
  public final TextView message2;

  @NonNull
  public final TextView title;

  /**
   * The subclass's setItem notifies BR.item for this field.
   */
  @Bindable
  protected FeedItem mItem;

  /**
   * The subclass passes the views it located by index; the fields are final, so they are assigned
   * once here.
   */
  protected MessageHorizontalFeedItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView date, Button link, TextView message1, TextView message2,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.date = date;
    this.link = link;
    this.message1 = message1;
    this.message2 = message2;
    this.title = title;
  }

  /**
   * Callers should use this instead of writing mItem directly, because writing the field alone
   * does not trigger a rebind.
   */
  public abstract void setItem(@Nullable FeedItem item);

  @Nullable
  public FeedItem getItem() {
    // Returns the last value stored by setItem, or null before any item is set.
    return mItem;
  }

  @NonNull
  public static MessageHorizontalFeedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MessageHorizontalFeedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is false, root only supplies layout parameters.
    return DataBindingUtil.<MessageHorizontalFeedItemBinding>inflate(inflater, R.layout.feed_message_horizontal_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static MessageHorizontalFeedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MessageHorizontalFeedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Creates the view detached, with no parent layout parameters.
    return DataBindingUtil.<MessageHorizontalFeedItemBinding>inflate(inflater, R.layout.feed_message_horizontal_item, null, false, bindingComponent);
  }

  public static MessageHorizontalFeedItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static MessageHorizontalFeedItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only if the view came from feed_message_horizontal_item.
    return (MessageHorizontalFeedItemBinding)bind(bindingComponent, view, R.layout.feed_message_horizontal_item);
  }
}
