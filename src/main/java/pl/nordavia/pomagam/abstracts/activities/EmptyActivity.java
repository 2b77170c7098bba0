/*
 * Placeholder screen that shows an icon and a text, both passed as intent extras that createIntent
 * puts together. It plugs into the base activity's setup order: it injects two trackers, inflates
 * the layout and hands its toolbar to initToolbar. When the intent marks the screen as not a
 * details screen, home and up navigation are switched off.
 */
package pl.nordavia.pomagam.abstracts.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.crashlytics.android.answers.Answers;

import javax.inject.Inject;

import pl.nordavia.pomagam.ElpisApplication;
import pl.nordavia.pomagam.R;
import pl.nordavia.pomagam.databinding.EmptyActivityBinding;
import pl.nordavia.pomagam.utils.GoogleAnalyticsTracker;

public class EmptyActivity extends AbstractDetailsActivity<EmptyActivityBinding> {

  public static final String BUNDLE_IS_DETAILS = "IS_DETAILS";
  public static final String BUNDLE_ICON = "ICON";
  public static final String BUNDLE_TEXT = "TEXT";

  @Inject Answers mAnswers;
  @Inject GoogleAnalyticsTracker mAnalyticsTracker;

  /**
   * resId must name a drawable, because onCreate passes it straight to ContextCompat.getDrawable.
   */
  public static Intent createIntent(Context context, int resId, String text, boolean isDetails) {
    Intent intent = new Intent(context, EmptyActivity.class);
    intent.putExtra(BUNDLE_ICON, resId);
    intent.putExtra(BUNDLE_TEXT, text);
    intent.putExtra(BUNDLE_IS_DETAILS, isDetails);
    return intent;
  }

  @Override protected void setUpDependencies() {
    ElpisApplication.get(this).getAppComponent().inject(this);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Runs after super.onCreate, so mBinding already exists. A missing icon extra yields 0, which
    // is not a valid drawable id.
    mBinding.setIcon(ContextCompat.getDrawable(this, getIntent().getIntExtra(BUNDLE_ICON, 0)));
    mBinding.setText(getIntent().getStringExtra(BUNDLE_TEXT));
  }

  @Override protected EmptyActivityBinding setContentView() {
    return DataBindingUtil.setContentView(this, R.layout.activity_empty);
  }

  @Override protected void initUI() {
    // Setting mToolbar here lets the base initToolbar, called right after, install it as the
    // action bar.
    mToolbar = mBinding.toolbar;
  }

  @Override protected Answers getAnswers() {
    return mAnswers;
  }

  @Override protected GoogleAnalyticsTracker getGoogleAnalyticsTracker() {
    return mAnalyticsTracker;
  }

  @Override protected void initToolbar() {
    super.initToolbar();
    // A missing extra defaults to true and leaves the superclass's toolbar setup untouched. The
    // action bar is non-null here because the toolbar was just installed.
    if (!getIntent().getBooleanExtra(BUNDLE_IS_DETAILS, true)) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(false);
      getSupportActionBar().setHomeButtonEnabled(false);
    }
  }
}
