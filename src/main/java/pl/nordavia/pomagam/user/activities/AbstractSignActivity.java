/*
 * Base screen for signing in by email, Facebook or Google, meant to be extended by concrete
 * sign-in screens. If a user is already signed in, onCreate skips the form and forwards to the
 * main screen or the partner-choice screen. Otherwise it sets fonts and labels, wires both social
 * buttons and makes the password field's Done key submit. Each of the three paths builds a
 * SignInfo and hands it to the subclass's signIn(SignInfo). A successful response goes through
 * onSignedIn, which stores the user in Realm and routes by whether a partner is set; failures go
 * through onSignInError, which logs out of both providers and shows a dialog.
 */
package pl.nordavia.pomagam.user.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ViewDataBinding;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.Profile;
import com.facebook.ProfileTracker;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

import java.util.Arrays;

import pl.nordavia.pomagam.R;
import pl.nordavia.pomagam.abstracts.activities.AbstractActivity;
import pl.nordavia.pomagam.abstracts.managers.FontsManager;
import pl.nordavia.pomagam.abstracts.utils.ApplicationHelper;
import pl.nordavia.pomagam.abstracts.utils.ScreenUtils;
import pl.nordavia.pomagam.choosepartner.activities.ChoosePartnerActivity;
import pl.nordavia.pomagam.mainscreen.activities.MainActivity;
import pl.nordavia.pomagam.networks.helpers.NetworkUtils;
import pl.nordavia.pomagam.realm.RealmManager;
import pl.nordavia.pomagam.user.managers.UserManager;
import pl.nordavia.pomagam.user.models.SignInfo;
import pl.nordavia.pomagam.user.models.User;
import pl.nordavia.pomagam.user.models.UserResponse;

public abstract class AbstractSignActivity<T extends ViewDataBinding> extends AbstractActivity<T> implements
    GoogleApiClient.OnConnectionFailedListener {

  /**
   * Type codes passed to SignInfo.Builder.withType; within this class only FACEBOOK (2) and GOOGLE
   * (3) are set.
   */
  public static final int LOGIN_TYPE_DEFAULT = 0;
  public static final int LOGIN_TYPE_EMAIL = 1;
  public static final int LOGIN_TYPE_FACEBOOK = 2;
  public static final int LOGIN_TYPE_GOOGLE = 3;

  /**
   * Request code for the Google sign-in activity; onActivityResult compares against it to pick out
   * the Google result.
   */
  public static final int REQUEST_GOOGLE = 11;

  /**
   * Created in initFacebookSignIn and given every activity result, so the Facebook SDK can finish
   * a login started from this screen.
   */
  protected CallbackManager mCallbackManager;
  /**
   * Built anew on each successful Facebook login; stopped in onDestroy and on logout so a pending
   * profile wait does not outlive the attempt.
   */
  protected ProfileTracker mProfileTracker;

  /**
   * Auto-managed by this activity through enableAutoManage, so connecting and disconnecting follow
   * the activity lifecycle; used to build the sign-in intent and to sign out.
   */
  protected GoogleApiClient mGoogleApiClient;

  protected EditText mFocusedView;

  /**
   * Views supplied by the subclass: mFacebookButton is dereferenced right after super.onCreate, so
   * it must already be set by then; mPassword receives the Done action.
   */
  protected View mFacebookButton;
  protected TextView mFacebookLoginText;
  protected EditText mPassword;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // The Facebook SDK is initialised first, before super.onCreate and before CallbackManager or
    // LoginManager are touched below.
    FacebookSdk.sdkInitialize(getApplicationContext());

    super.onCreate(savedInstanceState);
    // Signed-in users never see the form: none of the init steps in the else branch run, and the
    // target screen depends only on whether the stored user has a partner.
    if (UserManager.getInstance().isSignedIn()) {
      RealmManager realmManager = new RealmManager();
      Intent intent;
      if (realmManager.getUser().getPartner() != null) {
        intent = MainActivity.createIntent(this, false);
      } else {
        intent = ChoosePartnerActivity.createIntent(this);
      }

      // This RealmManager is local to the branch, so it is closed here once the user has been
      // read.
      realmManager.closeRealm();

      // NEW_TASK with CLEAR_TASK drops this activity from the back stack, and the zero animations
      // hide the switch.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
      startActivity(intent);
      overridePendingTransition(0, 0);
    } else {
      initTexts();
      initSocialLoginTexts();
      initFacebookSignIn();
      initGoogleSignIn();
      initSubmitImeAction(mPassword);
    }
  }

  @NonNull
  protected abstract String getFacebookSignInText();

  @NonNull
  protected abstract String getGoogleSignInText();

  @NonNull
  protected abstract String getFacebookSigningInText();

  @NonNull
  protected abstract String getGoogleSigningInText();

  @NonNull
  protected abstract String getFacebookErrorText();

  @NonNull
  protected abstract String getGoogleErrorText();

  @NonNull
  protected abstract String getGeneralErrorText();

  private void initTexts() {
    // Applies the app's typeface to the whole view tree under the binding root.
    FontsManager.getInstance().setTypeface(getApplicationContext(), mBinding.getRoot(), 0);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Only a tracker still waiting for a profile needs stopping; a null one means no Facebook
    // login reached onSuccess.
    if (mProfileTracker != null && mProfileTracker.isTracking()) {
      mProfileTracker.stopTracking();
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // The Facebook manager sees every result and acts only on its own login results, while the
    // Google result is picked out by REQUEST_GOOGLE.
    mCallbackManager.onActivityResult(requestCode, resultCode, data);
    if (requestCode == REQUEST_GOOGLE) {
      GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
      handleGoogleSignInResult(result);
    }
  }

  protected void initSubmitImeAction(EditText editText) {
    // Turns the keyboard action into Done and makes pressing it run signIn(), the same as tapping
    // the submit button.
    editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
    editText.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
      if (actionId == EditorInfo.IME_ACTION_DONE) {
        signIn();
        return true;
      }
      return true;
    });
  }

  /**
   * Overload taking a View so it can serve as a click handler; the view is ignored.
   */
  public void signIn(View v) {
    signIn();
  }

  /**
   * Email path: hide the keyboard, let the subclass validate, check connectivity, then send the
   * subclass-built SignInfo.
   */
  public void signIn() {
    ScreenUtils.hideSoftKeyboard(this);

    if (isSignFormCorrect()) {
      if (NetworkUtils.getConnectivityStatus(getApplicationContext()) == NetworkUtils.TYPE_NOT_CONNECTED) {
        // The retry action calls signIn() again, so validation and connectivity are both checked
        // afresh.
        showNoInternetDialog((dialog, which) -> signIn());
      } else {
        signIn(getSignInfoForEmailUser());
      }
    }
  }

  protected abstract boolean isSignFormCorrect();

  protected abstract SignInfo getSignInfoForEmailUser();

  /**
   * Single entry point fed by all three paths: email here, Facebook from getFacebookProfile and
   * Google from handleGoogleSignInResult.
   */
  protected abstract void signIn(SignInfo signInfo);

  /**
   * Stores the signed-in user and routes to the next screen; the progress dialog is dismissed
   * first.
   */
  protected void onSignedIn(UserResponse userResponse) {
    dismissProgressDialog();

    RealmManager realmManager = new RealmManager();
    User user = userResponse.getUser();
    // Partner and subpartner are set on the user only when the response carries them, so a missing
    // one leaves the user's own value untouched.
    if (userResponse.getPartner() != null) {
      user.setPartner(userResponse.getPartner());
    }

    if (userResponse.getSubpartner() != null) {
      user.setSubpartner(userResponse.getSubpartner());
    }

    realmManager.insertUser(user);
    Intent intent;

    // No partner yet: the offered partner list is stored so the choice screen can show it, and the
    // back stack is cleared. Realm is closed in both branches before the next screen starts.
    if (userResponse.getPartner() == null) {
      realmManager.insertPartners(userResponse.getPartners());
      realmManager.closeRealm();

      intent = ChoosePartnerActivity.createIntent(this);
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
      startActivity(intent);
    } else {
      realmManager.closeRealm();

      intent =
          MainActivity.createIntent(this, this instanceof SignUpActivity);
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
      startActivity(intent);
    }
  }

  /**
   * Restores idle button labels and logs out of both providers, so the next attempt starts from a
   * clean state, then shows the message.
   */
  protected void onSignInError(String message) {
    resetLogin();

    new AlertDialog.Builder(this).setTitle(R.string.sign_error_title)
        .setMessage(message)
        .setPositiveButton(R.string.ok, null)
        .show();
  }

  protected void showAcceptTermsOfUseDialog() {
    // Informational dialog whose only button just closes it.
    new AlertDialog.Builder(this).setTitle(R.string.sign_accept_terms_of_use_error_title)
        .setMessage(R.string.sign_accept_terms_of_use_error_message)
        .setPositiveButton(R.string.ok, null)
        .show();
  }

  protected void initFacebookSignIn() {
    mCallbackManager = CallbackManager.Factory.create();
    // The click goes through signInWithFacebook so that the connectivity check runs first.
    mFacebookButton.setOnClickListener(v -> signInWithFacebook());
  }

  private void signInWithFacebook() {
    if (NetworkUtils.getConnectivityStatus(getApplicationContext()) == NetworkUtils.TYPE_NOT_CONNECTED) {
      // Retry repeats the connectivity check before starting the Facebook login.
      showNoInternetDialog((dialog, which) -> signInWithFacebook());
    } else {
      startSigningWithFacebook();
    }
  }

  /**
   * Shows the in-progress label and registers the callback before the login starts, asking for the
   * public_profile and email permissions.
   */
  protected void startSigningWithFacebook() {
    mFacebookLoginText.setText(getFacebookSigningInText());
    registerFacebookCallback();
    LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email"));
  }

  protected void registerFacebookCallback() {
    // Once login succeeds, a profile must exist before the Graph request is made.
    LoginManager.getInstance().registerCallback(mCallbackManager, new FacebookCallback<LoginResult>() {
      @Override
      public void onSuccess(LoginResult loginResult) {
        // A new ProfileTracker begins tracking as soon as it is built, which is why the
        // token-present branch below stops it at once.
        mProfileTracker = new ProfileTracker() {
          @Override
          protected void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile) {
            // Stopped on the first change so the profile fetch or the error runs only once.
            mProfileTracker.stopTracking();

            if (currentProfile != null) {
              getFacebookProfile(loginResult);
            } else {
              // A null profile after the change counts as a failed Facebook sign-in.
              onSignInError(getFacebookErrorText());
            }
          }
        };

        // With a current access token already present, no profile wait is needed and the /me
        // request goes out directly.
        if (AccessToken.getCurrentAccessToken() != null) {
          mProfileTracker.stopTracking();
          getFacebookProfile(loginResult);
        } else {
          mProfileTracker.startTracking();
        }
      }

      @Override
      public void onCancel() {
        // Cancel and error are both reported as a Facebook sign-in failure, which also resets
        // labels and sessions.
        onSignInError(getFacebookErrorText());
      }

      @Override
      public void onError(FacebookException e) {
        onSignInError(getFacebookErrorText());
      }
    });
  }

  protected void getFacebookProfile(LoginResult loginResult) {
    Bundle parameters = new Bundle();
    // Any Graph error fails the sign-in; on success the current access token string becomes the
    // social token of a FACEBOOK SignInfo.
    GraphRequest graphRequest = GraphRequest.newMeRequest(loginResult.getAccessToken(), (object, response) -> {
      if (response.getError() != null) {
        onSignInError(getFacebookErrorText());
      } else {
        SignInfo signInfo = new SignInfo.Builder().withType(LOGIN_TYPE_FACEBOOK)
            .withSocialToken(AccessToken.getCurrentAccessToken()
                .getToken())
            .build();
        // Device details are added to the SignInfo before it is sent, as on the Google path.
        ApplicationHelper.addDeviceInfo(this, signInfo);
        signIn(signInfo);
      }
    });
    graphRequest.setParameters(parameters);
    graphRequest.executeAsync();
  }

  protected void resetLogin() {
    // Used by onSignInError: the labels return to their idle texts and both social sessions are
    // closed.
    initSocialLoginTexts();
    logoutFromSocials();
  }

  protected void initSocialLoginTexts() {
    ((TextView) findViewById(R.id.fb_login)).setText(getFacebookSignInText());
    ((TextView) findViewById(R.id.google_login)).setText(getGoogleSignInText());
  }

  protected void logoutFromSocials() {
    logoutFromFacebook();
    logoutFromGoogle();
  }

  private void logoutFromFacebook() {
    // Logs out of the Facebook session and stops a tracker that is still waiting, so a late
    // profile change cannot restart the flow.
    LoginManager.getInstance().logOut();

    if (mProfileTracker != null && mProfileTracker.isTracking()) {
      mProfileTracker.stopTracking();
    }
  }

  private void initGoogleSignIn() {
    // Both the ID token and the server auth code are requested for the same client id resource,
    // along with email and profile.
    GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestIdToken(
        getString(R.string.elpis_google))
        .requestEmail()
        .requestProfile()
        .requestServerAuthCode(getString(R.string.elpis_google))
        .build();
    mGoogleApiClient =
        new GoogleApiClient.Builder(this).enableAutoManage(this, this)
            .addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
              @Override
              public void onConnected(@Nullable Bundle bundle) {
                // Each connect signs out any Google account still held by the client, so a new
                // sign-in does not quietly reuse the last one.
                logoutFromGoogle();
              }

              @Override
              public void onConnectionSuspended(int i) {
              }
            })
            .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
            .build();

    findViewById(R.id.button_google).setOnClickListener(v -> loginWithGoogle());
  }

  private void loginWithGoogle() {
    // Retry repeats the connectivity check before opening the Google picker.
    if (NetworkUtils.getConnectivityStatus(getApplicationContext()) == NetworkUtils.TYPE_NOT_CONNECTED) {
      showNoInternetDialog((dialog, which) -> loginWithGoogle());
    } else {
      startSigningWithGoogle();
    }
  }

  protected void startSigningWithGoogle() {
    ((TextView) findViewById(R.id.google_login)).setText(getGoogleSigningInText());
    Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
    startActivityForResult(signInIntent, REQUEST_GOOGLE);
  }

  private void handleGoogleSignInResult(GoogleSignInResult result) {
    // Success yields a GOOGLE SignInfo carrying the server auth code and the ID token. Any other
    // result, including a cancelled picker, is reported as a Google error.
    if (result.isSuccess()) {
      GoogleSignInAccount googleSignInAccount = result.getSignInAccount();
      SignInfo signInfo = new SignInfo.Builder().withType(LOGIN_TYPE_GOOGLE)
          .withSocialAuthCode(googleSignInAccount.getServerAuthCode())
          .withSocialToken(googleSignInAccount.getIdToken())
          .build();
      ApplicationHelper.addDeviceInfo(this, signInfo);
      signIn(signInfo);
    } else {
      onSignInError(getGoogleErrorText());
    }
  }

  private void logoutFromGoogle() {
    // Does nothing until the client is connected, e.g. when an error occurs before the Google
    // connection is up.
    if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
      Auth.GoogleSignInApi.signOut(mGoogleApiClient);
    }
  }

  @Override
  public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
    onSignInError(getGoogleErrorText());
  }
}
