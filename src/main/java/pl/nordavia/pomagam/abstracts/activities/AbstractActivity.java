/*
 * Base activity for data-bound screens; it fixes portrait orientation and runs a set setup order
 * in onCreate. First subclass dependencies are injected. Then the subclass inflates the layout and
 * returns its binding, which is stored in mBinding. Then initUI runs, where the subclass assigns
 * mToolbar, and only after that initToolbar installs it as the action bar. Last, the screen is
 * logged to Answers and the analytics tracker, which relies on the injected trackers. It also
 * offers a delayed progress dialog driven by an RxJava timer, plus shared dialogs and event
 * logging.
 */
package pl.nordavia.pomagam.abstracts.activities;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;
import com.crashlytics.android.answers.CustomEvent;
import com.google.android.material.appbar.AppBarLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import pl.nordavia.pomagam.R;
import pl.nordavia.pomagam.abstracts.utils.ScreenUtils;
import pl.nordavia.pomagam.utils.GoogleAnalyticsTracker;

public abstract class AbstractActivity<T extends ViewDataBinding> extends AppCompatActivity {

  /**
   * Null until setContentView returns in onCreate. Subclass code after super.onCreate can use it.
   */
  protected T mBinding;
  /**
   * Set by subclasses in initUI. If it stays null, no action bar is installed.
   */
  protected Toolbar mToolbar;
  private ProgressDialog mProgress;
  /**
   * Holds the pending 300 ms timer. It is cleared once the dialog shows, so disposing it
   * afterwards has nothing to cancel.
   */
  private Disposable mProgressSubscription;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    setUpDependencies();
    mBinding = setContentView();
    initUI();
    initToolbar();
    if (logScreenEnter()) {
      logScreen();
    }
  }

  protected void initToolbar() {
    if (mToolbar != null) {
      setSupportActionBar(mToolbar);
    }
  }

  abstract protected void setUpDependencies();

  abstract protected T setContentView();

  abstract protected void initUI();

  public Toolbar getToolbar() {
    return mToolbar;
  }

  /**
   * Adds the toolbar height to the existing top margin for Coordinator, AppBar, Linear and Frame
   * layout params; other types are left unchanged. Repeated calls add again: top 8 with a toolbar
   * of 56 gives 64, then 120.
   */
  protected void setToolbarMarginOnView(View view) {
    final int toolbarHeight = ScreenUtils.getToolbarHeight(this);

    if (view.getLayoutParams() instanceof CoordinatorLayout.LayoutParams) {
      CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) view.getLayoutParams();

      layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin + toolbarHeight, layoutParams.rightMargin,
          layoutParams.bottomMargin);
      view.setLayoutParams(layoutParams);
      return;
    }
    if (view.getLayoutParams() instanceof AppBarLayout.LayoutParams) {
      AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) view.getLayoutParams();

      layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin + toolbarHeight, layoutParams.rightMargin,
          layoutParams.bottomMargin);
      view.setLayoutParams(layoutParams);
      return;
    }
    if (view.getLayoutParams() instanceof LinearLayout.LayoutParams) {
      LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();

      layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin + toolbarHeight, layoutParams.rightMargin,
          layoutParams.bottomMargin);
      view.setLayoutParams(layoutParams);
      return;
    }
    if (view.getLayoutParams() instanceof FrameLayout.LayoutParams) {
      FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();

      layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin + toolbarHeight, layoutParams.rightMargin,
          layoutParams.bottomMargin);
      view.setLayoutParams(layoutParams);
    }
  }

  /**
   * The cancel button's empty listener relies on AlertDialog closing itself on a button click.
   * Retry runs the caller's listener.
   */
  protected void showNoInternetDialog(DialogInterface.OnClickListener listener) {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setTitle(R.string.no_internet_title)
        .setMessage(R.string.no_internet_message)
        .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
          @Override public void onClick(DialogInterface dialog, int which) {

          }
        })
        .setPositiveButton(R.string.retry, listener)
        .show();
  }

  public void showProgressDialog(String title, String message, boolean cancelable) {
    // A new request cancels a timer that has not fired yet, so only the latest title and message
    // can appear.
    if (mProgressSubscription != null) {
      mProgressSubscription.dispose();
    }
    // The dialog only appears if the work takes longer than 300 ms
    mProgressSubscription = Observable.timer(300, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(ignored -> showProgress(title, message, cancelable));
  }

  private void showProgress(String title, String message, boolean cancelable) {
    // Skips showing a dialog on an activity that is already closing.
    if (!isFinishing()) {
      // A dialog still showing from an earlier request is closed, so the field holds the only one.
      dismissProgress();
      mProgress = new ProgressDialog(this);
      mProgress.setTitle(title);
      mProgress.setMessage(message);
      mProgress.setCancelable(cancelable);
      mProgress.show();
      onProgressShown();
    }
  }

  public void dismissProgressDialog() {
    if (mProgressSubscription != null) {
      mProgressSubscription.dispose();
    }
    // Disposing before dismissing means a dialog whose timer has not fired never appears.
    dismissProgress();
  }

  private void dismissProgress() {
    if (mProgress != null) {
      try {
        mProgress.dismiss();
      } catch (IllegalArgumentException e) {
        e.printStackTrace();
      }
    }
  }

  private void onProgressShown() {
    // After display, dismissProgressDialog skips dispose and only closes the dialog.
    mProgressSubscription = null;
  }

  /**
   * Used by logScreen during onCreate, so it must be ready once setUpDependencies has run.
   */
  protected abstract GoogleAnalyticsTracker getGoogleAnalyticsTracker();

  protected abstract Answers getAnswers();

  /**
   * Getter for dialog/screen tracking name, same as Class simple name by default
   */
  protected String getScreenName() {
    return getClass().getSimpleName();
  }

  /**
   * Factory method to create Content View Event
   */
  protected ContentViewEvent getContentViewEvent() {
    return new ContentViewEvent().putContentName(getScreenName());
  }

  /**
   * This method logs the tracking screen entry to analytics service
   */
  protected void logScreen() {
    getAnswers().logContentView(this.getContentViewEvent());
    getGoogleAnalyticsTracker().sendScreenView(getScreenName());
  }

  /**
   * Log custom analytics event
   */
  public void logEvent(@NonNull String category, @NonNull String action, @NonNull String label) {

    // The category becomes the event name, and the action and label become one attribute key and
    // value. The tracker receives all three as given.
    getAnswers().logCustom(new CustomEvent(category).putCustomAttribute(action, label));
    getGoogleAnalyticsTracker().sendEvent(category, action, label);
  }

  /**
   * Whether an analytics event should be fired when entering this screen
   */
  public boolean logScreenEnter() {
    // Subclasses return false to skip logScreen in onCreate.
    return true;
  }

  public void showErrorPopup(@StringRes int errorMessage) {
    // OK only closes the dialog; no callback is run.
    new AlertDialog.Builder(this).setMessage(errorMessage)
        .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
        .show();
  }
}
