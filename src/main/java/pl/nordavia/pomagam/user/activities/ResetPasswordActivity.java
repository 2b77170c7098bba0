/*
 * Lets a user request a password reset for an e-mail address. recoverPassword(View), also bound to
 * the retry button, first checks that the field is not empty. It then sends a User holding only
 * that e-mail on an io thread and handles the result on the main thread. A reply with code exactly
 * 200 opens a confirmation screen and finishes this one; any other code or error shows the shared
 * error panel. The request's Disposable is kept so onDestroy can stop it.
 */
package pl.nordavia.pomagam.user.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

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
import pl.nordavia.pomagam.abstracts.activities.EmptyActivity;
import pl.nordavia.pomagam.abstracts.utils.ScreenUtils;
import pl.nordavia.pomagam.databinding.ResetPasswordActivityBinding;
import pl.nordavia.pomagam.networks.NetworkClient;
import pl.nordavia.pomagam.user.models.User;
import pl.nordavia.pomagam.utils.GoogleAnalyticsTracker;

import retrofit2.Response;

public class ResetPasswordActivity extends AbstractActivity<ResetPasswordActivityBinding> {

    @Inject
    Answers mAnswers;
    @Inject
    GoogleAnalyticsTracker mAnalyticsTracker;
    /**
     * Holds the latest reset request; it is null before the first send and is replaced on each
     * retry.
     */
    private Disposable mRequestSubscription;

    public static Intent createIntent(Context context) {
        return new Intent(context, ResetPasswordActivity.class);
    }

    @Override
    protected void setUpDependencies() {
        ElpisApplication.get(this).getAppComponent().inject(this);
    }

    @Override
    protected void initUI() {
        // Retry reruns the full check-and-send path and reads the e-mail field again.
        mBinding.error.errorRetry.setOnClickListener(this::recoverPassword);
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
    protected ResetPasswordActivityBinding setContentView() {
        return DataBindingUtil.setContentView(this, R.layout.activity_reset_password);
    }

    @Override
    protected Answers getAnswers() {
        return mAnswers;
    }

    @Override
    protected GoogleAnalyticsTracker getGoogleAnalyticsTracker() {
        return mAnalyticsTracker;
    }

    public void recoverPassword(View view) {
        // Clearing the error first stops an old message from staying after a valid entry.
        // TextUtils.isEmpty tests length only, so an entry of just spaces is sent as it is.
        mBinding.email.setError(null);

        if(!TextUtils.isEmpty(mBinding.email.getText().toString())) {
            recoverPassword(mBinding.email.getText().toString());
        } else {
            mBinding.email.setError(getString(R.string.reset_password_error));
            mBinding.email.requestFocus();
        }
    }

    private void recoverPassword(String email) {
        ScreenUtils.hideSoftKeyboard(this);

        showProgressDialog(null, getString(R.string.synchronization), false);

        // The request body carries only the e-mail; no other User field is set here.
        User user = new User();
        user.setEmail(email);

        // The call runs on the io scheduler, and both callbacks come back on the main thread,
        // where they change views.
        mRequestSubscription = NetworkClient.getResetPasswordService(user).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onPasswordResetSent(response),
                        this::onFailed);
    }

    private void onPasswordResetSent(Response<Void> response) {
        dismissProgressDialog();

        // Only exactly 200 counts as sent: a 204 or a 404, for example, goes to onFailed(null) and
        // shows the generic texts.
        if(response.code() == 200) {
            startActivity(EmptyActivity.createIntent(this, R.drawable.ic_assignment_ind_grey_128dp,
                    getString(R.string.reset_password_confirm), false));
            // Finishing removes the form, so going back from the confirmation screen does not
            // return to it.
            finish();
        } else {
            onFailed(null);
        }
    }

    private void onFailed(Throwable throwable) {
        dismissProgressDialog();

        // Only UnknownHostException picks the no-internet texts. The null passed for a non-200
        // reply, and every other throwable, get the generic texts. Both branches leave the panel
        // visible.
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
