// Stand-in for Play services' Google sign-in API for a local test account. The sign-in intent carries
// an id token "google-id-" + ANDROID_ID and a server auth code "google-code-" + ANDROID_ID; delivered
// back as the activity result's data, it reads as a successful sign-in (no data: a failed one).
package com.google.android.gms.auth.api.signin;

import android.content.Intent;
import android.provider.Settings;

import com.google.android.gms.common.api.GoogleApiClient;

public class GoogleSignInApi {
    private static final String EXTRA_ID_TOKEN = "idToken";
    private static final String EXTRA_SERVER_AUTH_CODE = "serverAuthCode";

    public Intent getSignInIntent(GoogleApiClient client) {
        String id = Settings.Secure.getString(client.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN")
                .putExtra(EXTRA_ID_TOKEN, "google-id-" + id)
                .putExtra(EXTRA_SERVER_AUTH_CODE, "google-code-" + id);
    }

    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        return new GoogleSignInResult(data == null || !data.hasExtra(EXTRA_ID_TOKEN) ? null
                : new GoogleSignInAccount(data.getStringExtra(EXTRA_ID_TOKEN), data.getStringExtra(EXTRA_SERVER_AUTH_CODE)));
    }

    public void signOut(GoogleApiClient client) {
    }
}
