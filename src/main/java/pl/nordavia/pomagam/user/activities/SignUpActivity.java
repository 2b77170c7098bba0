/*
 * Registers a new account: isSignFormCorrect checks the first name, email and password, and no
 * sign-up path, whether e-mail, Facebook or Google, proceeds unless both on-screen consent
 * checkboxes are ticked. signIn(SignInfo) posts the data to NetworkClient's sign-up service and
 * maps the response status to success, an e-mail-confirmation screen, or an error message. The
 * trackers injected in setUpDependencies reach the base class through their getters. The text
 * getters swap in the sign-up wording.
 */
package pl.nordavia.pomagam.user.activities;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Patterns;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.crashlytics.android.answers.Answers;

import javax.inject.Inject;

import pl.nordavia.pomagam.ElpisApplication;
import pl.nordavia.pomagam.R;
import pl.nordavia.pomagam.abstracts.activities.EmptyActivity;
import pl.nordavia.pomagam.abstracts.utils.ApplicationHelper;
import pl.nordavia.pomagam.databinding.SignUpActivityBinding;
import pl.nordavia.pomagam.networks.NetworkClient;
import pl.nordavia.pomagam.user.models.SignInfo;
import pl.nordavia.pomagam.user.models.UserResponse;
import pl.nordavia.pomagam.utils.GoogleAnalyticsTracker;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignUpActivity extends AbstractSignActivity<SignUpActivityBinding> {

	@Inject
	Answers mAnswers;
	@Inject
	GoogleAnalyticsTracker mAnalyticsTracker;

	public static Intent createIntent( Context context ) {
		Intent intent = new Intent( context, SignUpActivity.class );
		// Clears the whole task, so Back from here cannot return to the sign-in screen.
		intent.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK );

		return intent;
	}

	@Override
	protected void setUpDependencies() {
		ElpisApplication.get( this ).getAppComponent().inject( this );
	}

	@Override
	protected SignUpActivityBinding setContentView() {
		return DataBindingUtil.setContentView( this, R.layout.activity_signup );
	}

	@Override
	protected void initUI() {
		mFacebookButton = mBinding.buttonFb;
		mFacebookLoginText = mBinding.fbLogin;
		mPassword = mBinding.password;

		// Both checkbox labels and the owner notice contain markup, and LinkMovementMethod makes
		// their links tappable.
		mBinding.acceptTermsOfUse.setText( Html.fromHtml( getString( R.string.sign_accept_terms_of_use ) ) );
		mBinding.acceptTermsOfUse.setMovementMethod( LinkMovementMethod.getInstance() );
		mBinding.dataProcessingOwner.setText( Html.fromHtml( getString( R.string.sign_data_processing_owner ) ) );
		mBinding.dataProcessingOwner.setMovementMethod( LinkMovementMethod.getInstance() );
	}

	@Override
	public void signIn() {
		if ( isAcceptedTermsOfUse() ) {
			super.signIn();
		}
		else {
			showAcceptTermsOfUseDialog();
		}
	}

	protected boolean isAcceptedTermsOfUse() {
		// Both boxes are required; one alone returns false.
		return mBinding.acceptTermsOfUse.isChecked() && mBinding.acceptDataProcessing.isChecked();
	}

	@Override
	protected boolean isSignFormCorrect() {
		// Fields are checked in the order first name, email, password, and only the first failure
		// is flagged. For example, with name "Ann", email "ann@" and password "x", only the email
		// gets the error.
		String firstName = mBinding.firstName.getText().toString();
		String email = mBinding.email.getText().toString();
		String password = mBinding.password.getText().toString();
		String error = null;

		if ( mFocusedView != null ) {
			mFocusedView.setError( null );
		}

		mFocusedView = null;

		if ( TextUtils.isEmpty( firstName ) ) {
			error = getString( R.string.signin_first_name_error );
			mFocusedView = mBinding.firstName;
		}
		else if ( TextUtils.isEmpty( email ) || !Patterns.EMAIL_ADDRESS.matcher( email ).matches() ) {
			error = getString( R.string.signin_username_error );
			mFocusedView = mBinding.email;
		}
		else if ( TextUtils.isEmpty( password ) ) {
			error = getString( R.string.signin_password_error );
			mFocusedView = mBinding.password;
		}

		if ( mFocusedView != null ) {
			mFocusedView.requestFocus();
			mFocusedView.setError( error );

			return false;
		}

		return true;
	}

	@Override
	protected SignInfo getSignInfoForEmailUser() {
		String name = mBinding.firstName.getText().toString();
		String email = mBinding.email.getText().toString();
		String password = mBinding.password.getText().toString();
		SignInfo signInfo = new SignInfo.Builder()
				.withType( LOGIN_TYPE_EMAIL )
				.withName( name )
				.withEmail( email )
				.withPassword( password )
				.build();

		// The same SignInfo object is passed to addDeviceInfo and then returned, now carrying the
		// first name as well.
		ApplicationHelper.addDeviceInfo( this, signInfo );

		return signInfo;
	}

	@Override
	public void signIn( SignInfo signInfo ) {
		showProgressDialog( null, getString( R.string.signing_up ), false );
		// The status mapping matches sign-in, except for the extra e-mail-confirmation case.
		// Non-2xx responses give a null body and fall into the else branch.
		NetworkClient.getSignUpService( signInfo ).enqueue( new Callback<UserResponse>() {
			@Override
			public void onResponse( Call<UserResponse> call, Response<UserResponse> response ) {
				UserResponse userResponse = response.body();

				if ( userResponse != null ) {
					switch ( userResponse.getStatus() ) {
						case UserResponse.STATUS_SIGNED:
							onSignedIn( userResponse );

							break;

						case UserResponse.STATUS_EMAIL_CONFIRM:
							// account created, e-mail confirmation is required before signing in
							startActivity(
									EmptyActivity.createIntent(
											SignUpActivity.this,
											R.drawable.ic_assignment_ind_grey_128dp,
											getString( R.string.sign_up_email_confirm ),
											false ) );
							// Closes the sign-up form so that Back from the confirmation screen
							// does not return to it.
							finish();

							break;

						case UserResponse.STATUS_WRONG_CREDENTIALS:
						case UserResponse.STATUS_USER_EXIST:
							dismissProgressDialog();
							onSignInError( getString( R.string.sign_error_wrong_credentials ) );

							break;

						default:
							dismissProgressDialog();
							onSignInError( getGeneralErrorText() );
					}
				}
				else {
					dismissProgressDialog();
					onSignInError( getGeneralErrorText() );
				}
			}

			@Override
			public void onFailure( Call<UserResponse> call, Throwable t ) {
				dismissProgressDialog();
				onSignInError( getGeneralErrorText() );
			}
		} );
	}

	public void goToSignIn( View v ) {
		// SignInActivity's intent clears the task, removing this screen.
		startActivity( SignInActivity.createIntent( this ) );
	}

	@Override
	protected void startSigningWithFacebook() {
		// Social sign-up has the same consent gate as the e-mail path.
		if ( isAcceptedTermsOfUse() ) {
			super.startSigningWithFacebook();
		}
		else {
			showAcceptTermsOfUseDialog();
		}
	}

	@Override
	protected void startSigningWithGoogle() {
		if ( isAcceptedTermsOfUse() ) {
			super.startSigningWithGoogle();
		}
		else {
			showAcceptTermsOfUseDialog();
		}
	}

	@Override
	protected void onSignedIn( UserResponse userResponse ) {
		logSignUp( true );

		super.onSignedIn( userResponse );
	}

	@Override
	protected void onSignInError( String error ) {
		logSignUp( false );

		super.onSignInError( error );
	}

	private void logSignUp( boolean success ) {
	}

	@NonNull
	@Override
	protected String getFacebookSigningInText() {
		return getString( R.string.signing_up );
	}

	@NonNull
	@Override
	protected String getFacebookSignInText() {
		return getString( R.string.sign_up_facebook );
	}

	@NonNull
	@Override
	protected String getGoogleSigningInText() {
		return getString( R.string.signing_up );
	}

	@NonNull
	@Override
	protected String getGoogleSignInText() {
		return getString( R.string.sign_up_google );
	}

	@NonNull
	@Override
	protected String getGoogleErrorText() {
		return getString( R.string.sign_up_error_google );
	}

	@NonNull
	@Override
	protected String getFacebookErrorText() {
		return getString( R.string.sign_up_error_facebook );
	}

	@NonNull
	@Override
	protected String getGeneralErrorText() {
		// Used for unknown statuses, empty bodies and network failures alike.
		return getString( R.string.sign_up_error_password );
	}

	@Override
	protected Answers getAnswers() {
		return mAnswers;
	}

	@Override
	protected GoogleAnalyticsTracker getGoogleAnalyticsTracker() {
		return mAnalyticsTracker;
	}

}
