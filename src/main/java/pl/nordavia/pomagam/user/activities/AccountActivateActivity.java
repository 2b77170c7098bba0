/*
 * Activates an account from a token passed in the launching intent. On creation it shows a
 * placeholder icon and text, sends the token with device details to the activation service on an
 * IO thread, and handles the reply on the main thread. Success stores the returned user in Realm
 * and opens the partner-choice or main screen. Failure shows an error panel whose retry button
 * repeats the whole request. Without a token extra no request is sent and the placeholder stays.
 */
package pl.nordavia.pomagam.user.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.crashlytics.android.answers.Answers;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.UnknownHostException;

import javax.inject.Inject;

import pl.nordavia.pomagam.ElpisApplication;
import pl.nordavia.pomagam.R;
import pl.nordavia.pomagam.abstracts.activities.AbstractActivity;
import pl.nordavia.pomagam.abstracts.utils.ApplicationHelper;
import pl.nordavia.pomagam.choosepartner.activities.ChoosePartnerActivity;
import pl.nordavia.pomagam.databinding.EmptyActivityBinding;
import pl.nordavia.pomagam.mainscreen.activities.MainActivity;
import pl.nordavia.pomagam.networks.NetworkClient;
import pl.nordavia.pomagam.realm.RealmManager;
import pl.nordavia.pomagam.user.models.DeviceInfo;
import pl.nordavia.pomagam.user.models.User;
import pl.nordavia.pomagam.user.models.UserResponse;
import pl.nordavia.pomagam.utils.GoogleAnalyticsTracker;

public class AccountActivateActivity extends AbstractActivity<EmptyActivityBinding> {

  /**
   * Extra key written by createIntent and read back in activateAccount.
   */
  public static final String BUNDLE_TOKEN = "TOKEN";

  /**
   * Filled in by setUpDependencies through the app component; package-private so the members
   * injector can assign them.
   */
  @Inject
  Answers mAnswers;
  @Inject
  GoogleAnalyticsTracker mAnalyticsTracker;
  private Disposable mRequestSubscription;

  @Override
  protected void setUpDependencies() {
    ElpisApplication.get(this).getAppComponent().inject(this);
  }

  public static Intent createIntent(Context context, String token) {
    Intent intent = new Intent(context, AccountActivateActivity.class);
    intent.putExtra(BUNDLE_TOKEN, token);
    return intent;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mBinding.setIcon(ContextCompat.getDrawable(this, R.drawable.ic_assignment_ind_grey_128dp));
    mBinding.setText(getString(R.string.sign_up_account_activate));

    activateAccount();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // A request still running must not call back into a screen that is gone.
    if (mRequestSubscription != null) {
      mRequestSubscription.dispose();
    }
  }

  @Override
  protected EmptyActivityBinding setContentView() {
    return DataBindingUtil.setContentView(this, R.layout.activity_empty);
  }

  @Override
  protected void initUI() {
    mToolbar = mBinding.toolbar;
    // Retry reruns the full flow, which hides the error panel again before sending.
    mBinding.error.errorRetry.setOnClickListener(v -> activateAccount());
  }

  @Override
  protected Answers getAnswers() {
    return mAnswers;
  }

  @Override
  protected GoogleAnalyticsTracker getGoogleAnalyticsTracker() {
    return mAnalyticsTracker;
  }

  private void activateAccount() {
    // The panel is hidden before each attempt, so an old error does not show behind the progress
    // dialog.
    mBinding.error.getRoot().setVisibility(View.GONE);
    String confirmToken = getIntent().getStringExtra(BUNDLE_TOKEN);
    if (confirmToken != null) {
      activateAccount(confirmToken);
    }
  }

  private void activateAccount(String confirmToken) {
    // The progress dialog stays up until onSuccess or onFailed dismisses it.
    showProgressDialog(null, getString(R.string.synchronization), false);
    DeviceInfo deviceInfo = new DeviceInfo();
    ApplicationHelper.addDeviceInfo(this, deviceInfo);

    // The network call runs on the IO scheduler and its results come back on the main thread, so
    // the handlers can update views. Each retry replaces the stored subscription.
    mRequestSubscription = NetworkClient.getActivateAccountService(confirmToken, deviceInfo)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(userResponse -> {
          onSuccess(userResponse);
        }, throwable -> {
          onFailed(throwable);
        });
  }

  /**
   * Same storing and routing as sign-in, but the main-screen flag is always true here. Realm is
   * closed in both branches before the next screen starts.
   */
  private void onSuccess(UserResponse response) {
    dismissProgressDialog();

    RealmManager realmManager = new RealmManager();
    User user = response.getUser();
    if (response.getPartner() != null) {
      user.setPartner(response.getPartner());
    }

    if (response.getSubpartner() != null) {
      user.setSubpartner(response.getSubpartner());
    }

    realmManager.insertUser(user);
    Intent intent;

    if (response.getPartner() == null) {
      realmManager.insertPartners(response.getPartners());
      realmManager.closeRealm();
      intent = ChoosePartnerActivity.createIntent(this);
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
      startActivity(intent);
    } else {
      realmManager.closeRealm();
      intent = MainActivity.createIntent(this,
          true);
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
      startActivity(intent);
    }
  }

  private void onFailed(Throwable throwable) {
    dismissProgressDialog();

    // A host lookup failure is shown as "no internet"; every other error gets the generic texts.
    // Both reveal the same panel.
    if (throwable instanceof UnknownHostException) {
      mBinding.error.errorTitle.setText(getString(R.string.no_internet_title));
      mBinding.error.errorDescription.setText(getString(R.string.no_internet_message));
      mBinding.error.errorRetry.setText(getString(R.string.no_internet_retry));
      mBinding.error.getRoot().setVisibility(View.VISIBLE);
    } else {
      mBinding.error.errorTitle.setText(getString(R.string.error_title));
      mBinding.error.errorDescription.setText(getString(R.string.error_message));
      mBinding.error.errorRetry.setText(getString(R.string.error_retry));
      mBinding.error.getRoot().setVisibility(View.VISIBLE);
    }
  }
}
