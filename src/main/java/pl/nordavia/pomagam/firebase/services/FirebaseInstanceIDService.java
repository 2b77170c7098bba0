/*
 * Reads the refreshed Firebase token, logs it, and hands it to FirebaseHelper for upload only when
 * the locally stored user exists and has a partner.
 */
package pl.nordavia.pomagam.firebase.services;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

import pl.nordavia.pomagam.abstracts.utils.Lh;
import pl.nordavia.pomagam.firebase.helpers.FirebaseHelper;
import pl.nordavia.pomagam.realm.RealmManager;

public class FirebaseInstanceIDService extends FirebaseInstanceIdService {
	private static final String TAG = "Firebase";

	@Override
	public void onTokenRefresh() {
		String refreshedToken = FirebaseInstanceId.getInstance().getToken();
		Lh.d(TAG, "Refreshed Firebase token: " + refreshedToken);

		RealmManager realmManager = new RealmManager();
		if (realmManager.getUser() != null && realmManager.getUser().getPartner() != null) {
			// The Realm is closed in both branches, here before the upload starts, so it is not
			// left open whichever way the check goes.
			realmManager.closeRealm();
			FirebaseHelper.sendFirebaseMessagingTokenToServer(refreshedToken);
		} else {
			realmManager.closeRealm();
		}
	}
}
