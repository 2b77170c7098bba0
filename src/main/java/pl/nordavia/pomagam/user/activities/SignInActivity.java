/*
 * Runs e-mail sign-in: isSignFormCorrect checks the email and password fields,
 * getSignInfoForEmailUser builds the request, and signIn sends it asynchronously through
 * NetworkClient and maps the response status to onSignedIn or onSignInError. Facebook and Google
 * sign-in pass through a dialog that needs two ticked checkboxes before the inherited flow starts.
 * The two injected trackers are filled in setUpDependencies and handed to the base class only
 * through their getters. The text getters supply the sign-in wording for the shared base class.
 */
package pl.nordavia.pomagam.user.activities;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.crashlytics.android.answers.Answers;

import javax.inject.Inject;

import pl.nordavia.pomagam.ElpisApplication;
import pl.nordavia.pomagam.R;
import pl.nordavia.pomagam.abstracts.utils.ApplicationHelper;
import pl.nordavia.pomagam.databinding.DialogSigninAcceptTermsOfUseBinding;
import pl.nordavia.pomagam.databinding.SignInActivityBinding;
import pl.nordavia.pomagam.networks.NetworkClient;
import pl.nordavia.pomagam.user.models.SignInfo;
import pl.nordavia.pomagam.user.models.UserResponse;
import pl.nordavia.pomagam.utils.GoogleAnalyticsTracker;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignInActivity extends AbstractSignActivity<SignInActivityBinding> {

	/**
	 * Set by SignInActivity_MembersInjector during setUpDependencies and exposed only through
	 * getAnswers, so it stays null until injection has run.
	 */
	@Inject
	Answers mAnswers;
	@Inject
	GoogleAnalyticsTracker mAnalyticsTracker;

	public static Intent createIntent( Context context ) {
		Intent intent = new Intent( context, SignInActivity.class );
		// Clearing the task makes this activity the only one in a fresh task, so Back cannot
		// return to screens opened before it.
		intent.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK );

		return intent;
	}

	@Override
	protected void setUpDependencies() {
		// Fills mAnswers and mAnalyticsTracker through the application's component, which the
		// getters below depend on.
		ElpisApplication.get( this ).getAppComponent().inject( this );
	}

	@Override
	protected SignInActivityBinding setContentView() {
		return DataBindingUtil.setContentView( this, R.layout.activity_signin );
	}

	@Override
	protected void initUI() {
		// Hands the bound views to fields declared outside this class, which read them later.
		mFacebookButton = mBinding.buttonFb;
		mFacebookLoginText = mBinding.fbLogin;
		mPassword = mBinding.password;

		// Html.fromHtml turns the string's markup into styled spans, and LinkMovementMethod is
		// needed for any links in it to react to taps.
		mBinding.dataProcessingOwner.setText( Html.fromHtml( getString( R.string.sign_data_processing_owner ) ) );
		mBinding.dataProcessingOwner.setMovementMethod( LinkMovementMethod.getInstance() );
	}

	@Override
	protected boolean isSignFormCorrect() {
		// Checks the email and then the password, and only the first failing field gets an error
		// and focus. For example, with both fields empty, only the email is flagged, and the
		// password is flagged on a later call.
		String email = mBinding.email.getText().toString();
		String password = mBinding.password.getText().toString();
		String error = null;

		// Clears the error left by the previous attempt so it does not linger on a field that is
		// now valid.
		if ( mFocusedView != null ) {
			mFocusedView.setError( null );
		}

		mFocusedView = null;

		if ( TextUtils.isEmpty( email ) || !Patterns.EMAIL_ADDRESS.matcher( email ).matches() ) {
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
		String email = mBinding.email.getText().toString();
		String password = mBinding.password.getText().toString();
		SignInfo signInfo = new SignInfo.Builder()
				.withType( LOGIN_TYPE_EMAIL )
				.withEmail( email )
				.withPassword( password )
				.build();

		// The same SignInfo object is passed to addDeviceInfo and then returned.
		ApplicationHelper.addDeviceInfo( this, signInfo );

		return signInfo;
	}

	@Override
	public void signIn( SignInfo signInfo ) {
		showProgressDialog( null, getString( R.string.signing_in ), false );
		// Runs off the main thread through Retrofit's enqueue, so the result arrives only in the
		// callback below. Every path except success dismisses the progress dialog before reporting
		// the error.
		NetworkClient.getSignInService( signInfo ).enqueue( new Callback<UserResponse>() {
			@Override
			public void onResponse( Call<UserResponse> call, Response<UserResponse> response ) {
				// Retrofit gives a null body for non-2xx responses, so server errors fall into the
				// else branch and show the general error text.
				UserResponse userResponse = response.body();

				if ( userResponse != null ) {
					switch ( userResponse.getStatus() ) {
						case UserResponse.STATUS_SIGNED:
							// Unlike the error branches, this branch does not dismiss the progress
							// dialog.
							onSignedIn( userResponse );

							break;

						case UserResponse.STATUS_WRONG_CREDENTIALS:
						// Both of these statuses show the same wrong-credentials message.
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

	public void signUp( View v ) {
		// SignUpActivity's intent clears the task, so this screen does not stay on the back stack
		// behind it.
		startActivity( SignUpActivity.createIntent( this ) );
	}

	public void resetPassword( View v ) {
		startActivity( ResetPasswordActivity.createIntent( this ) );
	}

	@Override
	protected void onSignedIn( UserResponse userResponse ) {
		logLogin( true );
		super.onSignedIn( userResponse );
	}

	@Override
	protected void onSignInError( String error ) {
		logLogin( false );
		super.onSignInError( error );
	}

	private void logLogin( boolean success ) {
	}

	protected void showAcceptTermsOfUseDialog( final AcceptTermsListener listener ) {
		// The OK button starts disabled, and each checkbox listener enables it only when its own
		// new state and the other box are both checked. For example, ticking terms alone leaves it
		// off, ticking data processing as well turns it on, and unticking either turns it off
		// again. Only OK runs the listener.
		DialogSigninAcceptTermsOfUseBinding dialogBinding = DialogSigninAcceptTermsOfUseBinding.inflate( LayoutInflater.from( this ) );
		final AlertDialog alertDialog = new AlertDialog.Builder( this )
				.setView( dialogBinding.getRoot() )
				.setTitle( R.string.sign_accept_terms_of_use_error_title )
				.setPositiveButton( R.string.ok, (dialog, which) -> listener.onAccepted() )
				.show();

		// AlertDialog creates its buttons only when shown, so this must follow show().
		alertDialog.getButton( AlertDialog.BUTTON_POSITIVE ).setEnabled( false );

		dialogBinding.termsOfUse.setText( Html.fromHtml( getString( R.string.sign_accept_terms_of_use ) ) );
		dialogBinding.termsOfUse.setMovementMethod( LinkMovementMethod.getInstance() );
		dialogBinding.acceptTermsOfUse.setOnCheckedChangeListener( (buttonView, isChecked)
				-> alertDialog.getButton( AlertDialog.BUTTON_POSITIVE ).setEnabled( isChecked && dialogBinding.acceptDataProcessing.isChecked() ) );
		dialogBinding.acceptDataProcessing.setOnCheckedChangeListener( (buttonView, isChecked)
				-> alertDialog.getButton( AlertDialog.BUTTON_POSITIVE ).setEnabled( isChecked && dialogBinding.acceptTermsOfUse.isChecked() ) );
	}

	@Override
	protected void startSigningWithFacebook() {
		// SignInActivity.super inside the lambda calls the base implementation rather than this
		// override, which would otherwise open the dialog again. The dialog appears on every
		// attempt, because acceptance is not remembered.
		showAcceptTermsOfUseDialog( () -> SignInActivity.super.startSigningWithFacebook() );
	}

	@Override
	protected void startSigningWithGoogle() {
		showAcceptTermsOfUseDialog( () -> SignInActivity.super.startSigningWithGoogle() );
	}

	@NonNull
	@Override
	protected String getFacebookSigningInText() {
		return getString( R.string.signing_in );
	}

	@NonNull
	@Override
	protected String getFacebookSignInText() {
		return getString( R.string.sign_in_facebook );
	}

	@NonNull
	@Override
	protected String getGoogleSigningInText() {
		return getString( R.string.signing_in );
	}

	@NonNull
	@Override
	protected String getGoogleSignInText() {
		return getString( R.string.sign_in_google );
	}

	@NonNull
	@Override
	protected String getGoogleErrorText() {
		return getString( R.string.sign_in_error_google );
	}

	@NonNull
	@Override
	protected String getFacebookErrorText() {
		return getString( R.string.sign_in_error_facebook );
	}

	@NonNull
	@Override
	protected String getGeneralErrorText() {
		// Unknown statuses, empty bodies and network failures all report this string.
		return getString( R.string.sign_in_error_password );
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
	 * Invoked from the dialog's OK button to continue the deferred sign-in.
	 */
	private interface AcceptTermsListener {
		void onAccepted();
	}

}
