package pl.nordavia.pomagam.abstracts.activities;

import android.view.MenuItem;

import androidx.databinding.ViewDataBinding;

/**
 * A screen whose toolbar shows an up button that goes back. Subclasses must set mToolbar in
 * initUI.
 */
public abstract class AbstractDetailsActivity<T extends ViewDataBinding> extends AbstractActivity<T> {

  @Override protected void initToolbar() {
    super.initToolbar();
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setHomeButtonEnabled(true);
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }
}
