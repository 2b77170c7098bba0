/*
 * Screen flow: setUpDependencies fills the injected trackers, then onCreate opens Realm, builds
 * the adapter from stored data and starts the network request. A response with a body is written
 * to storage, and the adapter is reloaded from there. A failure leaves whatever was already shown.
 * The Realm opened in onCreate is closed in onDestroy. The activity is also the adapter's click
 * listener.
 */
package pl.nordavia.pomagam.choosepartner.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.crashlytics.android.answers.Answers;

import java.util.List;

import javax.inject.Inject;

import pl.nordavia.pomagam.ElpisApplication;
import pl.nordavia.pomagam.R;
import pl.nordavia.pomagam.abstracts.activities.AbstractActivity;
import pl.nordavia.pomagam.abstracts.interfaces.IOnItemClickListener;
import pl.nordavia.pomagam.choosepartner.adapters.ChoosePartnerAdapter;
import pl.nordavia.pomagam.databinding.RecyclerActivityBinding;
import pl.nordavia.pomagam.networks.NetworkClient;
import pl.nordavia.pomagam.realm.RealmManager;
import pl.nordavia.pomagam.user.models.Partner;
import pl.nordavia.pomagam.utils.GoogleAnalyticsTracker;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the stored partners at once, then stores and shows the server's list. Choosing a partner
 * opens its pages.
 */
public class ChoosePartnerActivity extends AbstractActivity<RecyclerActivityBinding> implements IOnItemClickListener<Partner> {

    @Inject
    Answers mAnswers;

    @Inject
    GoogleAnalyticsTracker mAnalyticsTracker;

    private RealmManager mRealmManager;
    private ChoosePartnerAdapter mAdapter;

    /**
     * The callers add NEW_TASK and CLEAR_TASK themselves.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, ChoosePartnerActivity.class);
    }

    @Override
    protected void setUpDependencies() {
        // Fills the two @Inject fields that the getters at the end of the class return.
        ElpisApplication.get(this).getAppComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRealmManager = new RealmManager();
        // The adapter starts with the stored partners, so a user with stored data sees the list
        // before the network answers. An empty store gives an empty list until the request
        // succeeds.
        mAdapter = new ChoosePartnerAdapter(this, mRealmManager.getPartners(), this);
        mBinding.recycler.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recycler.setAdapter(mAdapter);
        getPartners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mRealmManager.closeRealm();
    }

    @Override
    protected RecyclerActivityBinding setContentView() {
        return DataBindingUtil.setContentView(this, R.layout.activity_recycler);
    }

    @Override
    protected void initUI() {
        mToolbar = mBinding.toolbar;
        // Retry repeats the whole request, which first hides the error view again.
        mBinding.error.errorRetry.setOnClickListener(v -> getPartners());
    }

    private void getPartners() {
        // Hidden at the start of every attempt, so the error from an earlier failure does not stay
        // on screen while loading.
        mBinding.error.getRoot().setVisibility(View.GONE);
        showProgressDialog(null, getString(R.string.synchronization), false);
        NetworkClient.getPartners().enqueue(new Callback<List<Partner>>() {
            @Override
            public void onResponse(Call<List<Partner>> call, Response<List<Partner>> response) {
                dismissProgressDialog();
                // Retrofit gives a body only for successful responses. An HTTP error answer
                // therefore leaves the list unchanged, closes the progress dialog and shows no
                // error view.
                if (response.body() != null) {
                    mRealmManager.insertPartners(response.body());
                    // The list is read back from storage after the insert, so it shows what
                    // storage holds rather than the raw response.
                    mAdapter.setItems(mRealmManager.getPartners());
                }
            }

            @Override
            public void onFailure(Call<List<Partner>> call, Throwable t) {
                dismissProgressDialog();
                // The stored partners stay usable; the error shows only when there are none.
                if (mAdapter.getItemCount() == 0) {
                    // The texts are set on each failure, just before the error view is shown.
                    mBinding.error.errorTitle.setText(getString(R.string.error_title));
                    mBinding.error.errorDescription.setText(getString(R.string.error_message));
                    mBinding.error.errorRetry.setText(getString(R.string.error_retry));
                    mBinding.error.getRoot().setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onItemClicked(Partner partner) {
        // Only the partner's id is put in the intent.
        startActivity(PartnerActivity.createIntent(this, partner.getId()));
    }

    @Override
    protected Answers getAnswers() {
        // The instance injected in setUpDependencies; it is null if injection has not run yet.
        return mAnswers;
    }

    @Override
    protected GoogleAnalyticsTracker getGoogleAnalyticsTracker() {
        return mAnalyticsTracker;
    }
}
