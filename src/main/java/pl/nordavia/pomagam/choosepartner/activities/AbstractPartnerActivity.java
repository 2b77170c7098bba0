package pl.nordavia.pomagam.choosepartner.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import pl.nordavia.pomagam.R;
import pl.nordavia.pomagam.abstracts.activities.AbstractDetailsActivity;
import pl.nordavia.pomagam.mainscreen.activities.MainActivity;
import pl.nordavia.pomagam.networks.NetworkClient;
import pl.nordavia.pomagam.realm.RealmManager;
import pl.nordavia.pomagam.user.models.Partner;
import pl.nordavia.pomagam.user.models.Subpartner;
import pl.nordavia.pomagam.user.models.User;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Base for the partner and subpartner screens: both read the stored partners and subscribe the
 * user to one of them.
 */
public abstract class AbstractPartnerActivity<T extends ViewDataBinding> extends AbstractDetailsActivity<T> {

    protected RealmManager mRealmManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Opened before super.onCreate, because initUI reads the partner from it.
        mRealmManager = new RealmManager();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mRealmManager.closeRealm();
    }

    /**
     * Without a subpartner the user subscribes to the partner alone.
     */
    protected void subscribe(Partner partner, Subpartner subpartner) {
        showProgressDialog(null, getString(R.string.synchronization), false);
        Call<Void> call = subpartner == null ? NetworkClient.getSubscribeToPartner(partner.getId())
                : NetworkClient.getSubscribeToPartner(partner.getId(), subpartner.getId());
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                dismissProgressDialog();
                if (response.isSuccessful()) {
                    onSubscribed(partner, subpartner);
                } else {
                    showErrorPopup(R.string.error_message);
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                dismissProgressDialog();
                showErrorPopup(R.string.error_message);
            }
        });
    }

    /**
     * The stored user gets the partner and subpartner, then the main screen opens in a cleared task;
     * a user who had no partner before is joining, and is welcomed there.
     */
    private void onSubscribed(Partner partner, Subpartner subpartner) {
        User user = mRealmManager.getUser();
        boolean isNewUser = user.getPartner() == null;
        mRealmManager.getRealm().beginTransaction();
        user.setPartner(partner);
        user.setSubpartner(subpartner);
        mRealmManager.getRealm().commitTransaction();

        Intent intent = MainActivity.createIntent(this, isNewUser);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
