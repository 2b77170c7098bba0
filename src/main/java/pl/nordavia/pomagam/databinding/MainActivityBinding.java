/*
 * Holds typed references to the views of the activity_main layout and creates instances of itself
 * through DataBindingUtil. Every static inflate overload ends in DataBindingUtil.inflate with
 * R.layout.activity_main, and the overloads without a component fill in the default
 * DataBindingComponent. The bind methods attach to a view that already holds that layout instead
 * of creating a new one. A concrete subclass locates the views and passes them to the protected
 * constructor, which stores them in final fields and registers the included content binding.
 */
package pl.nordavia.pomagam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import pl.nordavia.pomagam.R;

public abstract class MainActivityBinding extends ViewDataBinding {
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final ImageView footerItem1;

  @NonNull
  public final ImageView footerItem2;

  @NonNull
  public final ImageView footerItem4;

  @NonNull
  public final ActivityMainContentBinding mainContent;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final RelativeLayout navViewLayout;

  protected MainActivityBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      DrawerLayout drawerLayout, LinearLayout footer, ImageView footerItem1,
      ImageView footerItem2, ImageView footerItem4, ActivityMainContentBinding mainContent,
      NavigationView navView, RelativeLayout navViewLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerLayout = drawerLayout;
    this.footer = footer;
    this.footerItem1 = footerItem1;
    this.footerItem2 = footerItem2;
    this.footerItem4 = footerItem4;
    this.mainContent = mainContent;
    // Registers this binding as the parent of the included content binding, so the included layout
    // is bound as part of this one.
    setContainedBinding(this.mainContent);
    this.navView = navView;
    this.navViewLayout = navViewLayout;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which may be null if none was configured.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, root only supplies layout parameters and the returned view is left
    // unattached.
    return DataBindingUtil.<MainActivityBinding>inflate(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null root and false mean the view is created detached, with no parent layout parameters
    // applied.
    return DataBindingUtil.<MainActivityBinding>inflate(inflater, R.layout.activity_main, null, false, bindingComponent);
  }

  public static MainActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static MainActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only if the view was inflated from activity_main, because the inherited bind
    // builds a binding for that layout id.
    return (MainActivityBinding)bind(bindingComponent, view, R.layout.activity_main);
  }
}
