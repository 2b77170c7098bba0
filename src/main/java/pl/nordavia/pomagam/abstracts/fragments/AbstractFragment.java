/*
 * Base fragment that inflates its binding in onCreateView, lets the subclass wire its views in
 * initUI, then returns the binding's root as the fragment's view.
 */
package pl.nordavia.pomagam.abstracts.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

/**
 * A fragment built from one binding. initUI runs once the binding exists.
 */
public abstract class AbstractFragment<T extends ViewDataBinding> extends Fragment {

  protected T mBinding;

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // Assigned before initUI, so the subclass can reach its views through mBinding there.
    mBinding = getBinding(inflater, container);
    initUI();
    return mBinding.getRoot();
  }

  protected abstract T getBinding(LayoutInflater inflater, ViewGroup container);

  protected abstract void initUI();
}
