/*
 * Completes a password reset using a token passed in the intent extra BUNDLE_TOKEN. onCreate shows
 * an icon and a confirming message, then at once sends the token together with device details; the
 * retry button repeats the same send after hiding the error panel. On success the returned user is
 * saved through RealmManager, with its partner and subpartner when present. The task then moves to
 * partner choice when no partner came back, or to the main screen otherwise. Failures show the
 * error panel with either the no-internet or the generic texts.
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

public class ResetPasswordConfirmActivity extends AbstractActivity<EmptyActivityBinding> {

    /**
     * This is the extra key used by both createIntent and recoverPassword(); the two must match or
     * the token is never read.
     */
    public static final String BUNDLE_TOKEN = "TOKEN";

    @Inject
    Answers mAnswers;
    @Inject
    GoogleAnalyticsTracker mAnalyticsTracker;
    private Disposable mRequestSubscription;

    public static Intent createIntent(Context context, String token) {
        Intent intent = new Intent(context, ResetPasswordConfirmActivity.class);
        intent.putExtra(BUNDLE_TOKEN, token);

        return intent;
    }

    @Override
    protected void setUpDependencies() {
        ElpisApplication.get(this).getAppComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        // The binding must be ready once super.onCreate returns, since the next lines use it.
        super.onCreate(savedInstanceState);

        mBinding.setIcon(ContextCompat.getDrawable(this, R.drawable.ic_assignment_ind_grey_128dp));
        mBinding.setText(getString(R.string.reset_password_confirming));

        // Each onCreate sends the request without any user action, and this includes an onCreate
        // after the activity is recreated.
        recoverPassword();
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

        mBinding.error.errorRetry.setOnClickListener(view -> recoverPassword());
    }

    @Override
    protected Answers getAnswers() {
        return mAnswers;
    }

    @Override
    protected GoogleAnalyticsTracker getGoogleAnalyticsTracker() {
        return mAnalyticsTracker;
    }

    private void recoverPassword() {
        // Hiding the panel first lets a retry start on a clean screen; if the new attempt fails,
        // onFailed shows the panel again.
        mBinding.error.getRoot().setVisibility(View.GONE);

        String token = getIntent().getStringExtra(BUNDLE_TOKEN);

        // Without a token, no request is sent and no dialog is shown, so the screen stays on the
        // confirming text.
        if(token != null) {
            recoverPassword(token);
        }
    }

    private void recoverPassword(String token) {
        showProgressDialog(null, getString(R.string.synchronization), false);

        DeviceInfo deviceInfo = new DeviceInfo();
        // ApplicationHelper fills in the device details, which are sent along with the token.
        ApplicationHelper.addDeviceInfo(this, deviceInfo);

        // The call runs on the io scheduler and the callbacks return to the main thread; the
        // Disposable is kept so onDestroy can dispose it.
        mRequestSubscription = NetworkClient.getResetPasswordConfirmService(token, deviceInfo).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onSuccess(response),
                        throwable -> onFailed(throwable));
    }

    private void onSuccess(UserResponse userResponse) {
        dismissProgressDialog();

        RealmManager realmManager = new RealmManager();

        User user = userResponse.getUser();

        // The partner and subpartner arrive as separate fields of the response. They are copied
        // onto the user before it is saved, so the stored user carries them. A null leaves the
        // user's own value untouched.
        if(userResponse.getPartner() != null) {
            user.setPartner(userResponse.getPartner());
        }

        if(userResponse.getSubpartner() != null) {
            user.setSubpartner(userResponse.getSubpartner());
        }

        realmManager.insertUser(user);

        // A missing partner decides the route. The partner list is saved for the chooser, and the
        // task is cleared and restarted with ChoosePartnerActivity. In both branches the realm is
        // closed before the next screen starts.
        if(userResponse.getPartner() == null) {
            realmManager.insertPartners(userResponse.getPartners());
            realmManager.closeRealm();

            Intent intent = ChoosePartnerActivity.createIntent(this);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);

            startActivity(intent);
        } else {
            realmManager.closeRealm();

            Intent intent = MainActivity.createIntent(this, false, true);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

            startActivity(intent);
        }
    }

    private void onFailed(Throwable throwable) {
        dismissProgressDialog();

        // UnknownHostException alone gives the no-internet texts; any other throwable gives the
        // generic ones, and the panel is shown in both cases.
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
