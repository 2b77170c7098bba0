/*
 * Gives typed access to the container, logo and title views of one choose_partner_subpartner_item
 * layout. Every inflate overload ends in DataBindingUtil.inflate with that layout, and bind wraps
 * a view that already holds it; overloads without a component use
 * DataBindingUtil.getDefaultComponent.
 */
package pl.nordavia.pomagam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.nordavia.pomagam.R;

/**
 * Binding for choose_partner_subpartner_item with no variables. Callers fill container, logo and
 * title directly.
 */
public abstract class ChoosePartnerSubpartnerItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView title;

  /**
   * Only a subclass can call this; it passes the three views it found in _root, and
   * _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected ChoosePartnerSubpartnerItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout container, ImageView logo, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.logo = logo;
    this.title = title;
  }

  @NonNull
  public static ChoosePartnerSubpartnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with the default component, so callers that do not pass
    // one all share it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChoosePartnerSubpartnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, root only supplies layout params and the caller must add
    // binding.getRoot() itself; with true it is added to root at once.
    return DataBindingUtil.inflate(inflater, R.layout.choose_partner_subpartner_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ChoosePartnerSubpartnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChoosePartnerSubpartnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is given, so the root view gets no parent layout params and is attached nowhere
    // until the caller adds it.
    return DataBindingUtil.inflate(inflater, R.layout.choose_partner_subpartner_item, null, false, bindingComponent);
  }

  public static ChoosePartnerSubpartnerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ChoosePartnerSubpartnerItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of a choose_partner_subpartner_item layout.
    return (ChoosePartnerSubpartnerItemBinding)bind(bindingComponent, view, R.layout.choose_partner_subpartner_item);
  }
}
