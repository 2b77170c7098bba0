/*
 * Holds typed references to the title and description text views and the sign-up and sign-in
 * buttons of the fragment_tutorial_login layout, plus the title and description strings it may
 * show. Every static inflate and bind method goes through DataBindingUtil with that layout id.
 * When no DataBindingComponent is passed they use the default one, and they return the concrete
 * subclass, which supplies the setters.
 */
package pl.nordavia.pomagam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.nordavia.pomagam.R;

public abstract class TutorialLoginFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  @NonNull
  public final AppCompatButton signin;

  @NonNull
  public final AppCompatButton signup;

  @NonNull
  public final TextView title;

  @Bindable
  protected String mTitle;

  @Bindable
  protected String mDescription;

  /**
   * The view arguments arrive already looked up from the inflated tree. The local field count goes
   * straight to ViewDataBinding.
   */
  protected TutorialLoginFragmentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView description, AppCompatButton signin, AppCompatButton signup, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.signin = signin;
    this.signup = signup;
    this.title = title;
  }

  public abstract void setTitle(@Nullable String Title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setDescription(@Nullable String Description);

  @Nullable
  public String getDescription() {
    return mDescription;
  }

  @NonNull
  public static TutorialLoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, but with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TutorialLoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_tutorial_login, root, attachToRoot, component);
  }

  @NonNull
  public static TutorialLoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TutorialLoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passes a null parent and false for attachToRoot, so the returned root view has no parent yet
    // and the caller must add it.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_tutorial_login, null, false, component);
  }

  public static TutorialLoginFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static TutorialLoginFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast depends on the layout id resolving to this binding class. A view inflated from a
    // different layout would not produce this type.
    return (TutorialLoginFragmentBinding)bind(component, view, R.layout.fragment_tutorial_login);
  }
}
