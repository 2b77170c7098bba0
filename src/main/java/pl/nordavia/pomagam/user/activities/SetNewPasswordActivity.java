/*
 * Lets the user choose a new password, which is entered twice. setNewPassword(View), also wired to
 * the retry button, checks both fields. Only then does it send a User holding just the password on
 * an io thread, handling the reply on the main thread. A 200 reply shows a dialog, and the
 * activity finishes once that dialog is dismissed by any means; other codes and errors show the
 * shared error panel. The request's Disposable is kept so onDestroy can stop it.
 */
package pl.nordavia.pomagam.user.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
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
import pl.nordavia.pomagam.abstracts.utils.ScreenUtils;
import pl.nordavia.pomagam.databinding.SetNewPasswordActivityBinding;
import pl.nordavia.pomagam.networks.NetworkClient;
import pl.nordavia.pomagam.user.models.User;
import pl.nordavia.pomagam.utils.GoogleAnalyticsTracker;

import retrofit2.Response;

public class SetNewPasswordActivity extends AbstractActivity<SetNewPasswordActivityBinding> {

    @Inject
    Answers mAnswers;
    @Inject
    GoogleAnalyticsTracker mAnalyticsTracker;
    /**
     * Holds the latest password request; it is null until the first send and is replaced on each
     * retry.
     */
    private Disposable mRequestSubscription;

    public static Intent createIntent(Context context) {
        return new Intent(context, SetNewPasswordActivity.class);
    }

    @Override
    protected void setUpDependencies() {
        ElpisApplication.get(this).getAppComponent().inject(this);
    }

    @Override
    protected void initUI() {
        mBinding.error.errorRetry.setOnClickListener(this::setNewPassword);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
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
    protected SetNewPasswordActivityBinding setContentView() {
        return DataBindingUtil.setContentView(this, R.layout.activity_set_new_password);
    }

    @Override
    protected Answers getAnswers() {
        return mAnswers;
    }

    @Override
    protected GoogleAnalyticsTracker getGoogleAnalyticsTracker() {
        return mAnalyticsTracker;
    }

    /**
     * The checks run in a fixed order and stop at the first failure, which gets the message and
     * the focus: empty password, then empty repeat, then mismatch. Old errors are cleared first so
     * that a corrected field loses its message.
     */
    public void setNewPassword(View view) {
        mBinding.password.setError(null);
        mBinding.repeatPassword.setError(null);

        // isEmpty tests length only, so a password made only of spaces passes this check.
        if(TextUtils.isEmpty(mBinding.password.getText().toString())) {
            mBinding.password.setError(getString(R.string.set_new_password_error));
            mBinding.password.requestFocus();
        } else if (TextUtils.isEmpty(mBinding.repeatPassword.getText().toString())) {
            mBinding.repeatPassword.setError(getString(R.string.set_new_password_error));
            mBinding.repeatPassword.requestFocus();
        } else if(!mBinding.repeatPassword.getText().toString().
                equals(mBinding.password.getText().toString())) {
            // The match is exact and case-sensitive, with no trimming, so "abc" against "abd", or
            // "abc" against "abc ", ends here with the mismatch message.
            mBinding.repeatPassword.setError(getString(R.string.set_new_password_error_repeat));
            mBinding.repeatPassword.requestFocus();
        } else {
            setNewPassword(mBinding.password.getText().toString());
        }
    }

    private void setNewPassword(String password) {
        ScreenUtils.hideSoftKeyboard(this);

        showProgressDialog(null, getString(R.string.synchronization), false);

        User user = new User();
        // Only the password is set on the request body; no token or e-mail is added here.
        user.setPassword(password);

        // The call runs on the io scheduler, and the callbacks run on the main thread because they
        // update views.
        mRequestSubscription = NetworkClient.getSetNewPasswordService(user).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onNewPasswordSet(response),
                        this::onFailed);
    }

    private void onNewPasswordSet(Response<Void> response) {
        dismissProgressDialog();

        // Only exactly 200 counts as success; any other code goes to onFailed(null) and shows the
        // generic error.
        if(response.code() == 200) {
            // OK only dismisses the dialog. The dismiss listener is what finishes the activity, so
            // a cancel such as pressing back also closes the screen once the dialog goes away.
            new AlertDialog.Builder(this)
                    .setTitle(R.string.set_new_password_success_title)
                    .setMessage(R.string.set_new_password_success_message)
                    .setPositiveButton(android.R.string.ok, (dialogInterface, i) -> dialogInterface.dismiss())
                    .setOnDismissListener(dialogInterface -> finish())
                    .show();
        } else {
            onFailed(null);
        }
    }

    private void onFailed(Throwable throwable) {
        dismissProgressDialog();

        // UnknownHostException selects the no-internet texts, while null and every other throwable
        // select the generic ones. The panel stays visible afterwards.
        if(throwable instanceof UnknownHostException) {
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
