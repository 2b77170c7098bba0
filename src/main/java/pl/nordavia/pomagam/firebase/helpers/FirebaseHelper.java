/*
 * Registers the device's Firebase messaging token with the backend and, once the server accepts
 * it, saves it locally and subscribes to a topic for the user's partner. The saved token acts as
 * the gate: a send happens only when the given token differs from the stored one. The token is
 * stored only after a successful reply, so a failed or rejected send is repeated on the next call
 * with the same token.
 */
package pl.nordavia.pomagam.firebase.helpers;

import pl.nordavia.pomagam.abstracts.utils.SharedPreferencesUtils;
import pl.nordavia.pomagam.firebase.models.FirebaseMessaging;
import pl.nordavia.pomagam.firebase.models.FirebaseResponse;
import pl.nordavia.pomagam.networks.NetworkClient;
import pl.nordavia.pomagam.realm.RealmManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FirebaseHelper {

    public static final int MESSAGE_TYPE_CAMPAIGNS_SYNC = 10;
    public static final int MESSAGE_TYPE_MESSAGE = 11;
    
    private static final String FIREBASE_TOPIC_PARTNER = "Partner_";

    public static void sendFirebaseMessagingTokenToServer(final String firebaseMessagingToken) {
        if(isFirebaseMessagingTokenRefreshed(firebaseMessagingToken)) {
            FirebaseMessaging firebaseMessagingObject = new FirebaseMessaging();
            firebaseMessagingObject.setToken(firebaseMessagingToken);

            NetworkClient.getPostFirebaseMessagingTokenService(firebaseMessagingObject).enqueue(new Callback<FirebaseResponse>() {
                @Override
                public void onResponse(Call<FirebaseResponse> call, Response<FirebaseResponse> response) {
                    // Status 1 counts as acceptance; a null body or any other status leaves the
                    // token unsaved.
                    if(response.body() != null && response.body().getStatus() == 1) {
                        serializeFirebaseMessagingToken(firebaseMessagingToken);
                        subscribeToPartnerTopic();
                    }
                }

                @Override
                public void onFailure(Call<FirebaseResponse> call, Throwable t) {

                }
            });
        }
    }
    
    private static void subscribeToPartnerTopic() {
        RealmManager realmManager = new RealmManager();
        // Topic name is the prefix plus the partner id, so partner id 42 gives "Partner_42".
        com.google.firebase.messaging.FirebaseMessaging.getInstance().subscribeToTopic(FIREBASE_TOPIC_PARTNER + Long.toString(realmManager.getUser().getPartner().getId()));
        realmManager.closeRealm();
    }

    private static void serializeFirebaseMessagingToken(String firebaseMessagingToken) {
        SharedPreferencesUtils.saveToSharedPreferences("FIREBASE_TOKEN", firebaseMessagingToken);
    }

    private static boolean isFirebaseMessagingTokenRefreshed(String firebaseMessagingToken) {
        // A null firebaseMessagingToken throws NullPointerException here, before any request is
        // made.
        return !firebaseMessagingToken.equals(SharedPreferencesUtils.getStringFromSharedPreferences("FIREBASE_TOKEN"));
    }

}
