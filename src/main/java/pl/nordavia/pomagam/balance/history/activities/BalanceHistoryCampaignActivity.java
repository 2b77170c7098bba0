/*
 * Shows one campaign completion that arrives as JSON in the intent, and re-syncs it with the
 * server when it belongs to the campaign plan currently stored in Realm. onCreate decodes the
 * completion, then fills the price and summary from its status. On a match, onResume posts the
 * stored plans through CampaignCompletionsManager, fetches a fresh completion through
 * NetworkClient and redraws. The link button adds a lock visit to the matching stored plan before
 * it opens the first advertisement URL.
 */
package pl.nordavia.pomagam.balance.history.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import java.util.List;

import javax.inject.Inject;

import pl.nordavia.pomagam.ElpisApplication;
import pl.nordavia.pomagam.R;
import pl.nordavia.pomagam.abstracts.activities.AbstractDetailsActivity;
import pl.nordavia.pomagam.abstracts.utils.SystemUtils;
import pl.nordavia.pomagam.campaigns.helpers.CampaignsHelper;
import pl.nordavia.pomagam.campaigns.managers.CampaignCompletionsManager;
import pl.nordavia.pomagam.campaigns.models.CampaignCompletion;
import pl.nordavia.pomagam.campaigns.models.CampaignPlan;
import pl.nordavia.pomagam.databinding.BalanceHistoryCampaignActivityBinding;
import pl.nordavia.pomagam.networks.NetworkClient;
import pl.nordavia.pomagam.networks.interfaces.INetworkListener;
import pl.nordavia.pomagam.networks.managers.AbstractNetworkManager;
import pl.nordavia.pomagam.networks.models.NetworkErrorResponse;
import pl.nordavia.pomagam.realm.RealmManager;
import pl.nordavia.pomagam.utils.GoogleAnalyticsTracker;

public class BalanceHistoryCampaignActivity extends AbstractDetailsActivity<BalanceHistoryCampaignActivityBinding> {

    /**
     * Intent extra key whose value is a CampaignCompletion serialized to JSON; createIntent stores
     * it and onCreate decodes it with Gson.
     */
    public static final String BUNDLE_CAMPAIGN_COMPLETION = "CAMPAIGN_COMPLETION";

    @Inject
    Answers mAnswers;
    @Inject
    GoogleAnalyticsTracker mAnalyticsTracker;

    /**
     * Set from the intent in onCreate and replaced after each successful download; the view,
     * toolbar title and analytics event all read from it.
     */
    private CampaignCompletion mCampaignCompletion;

    /**
     * The caller passes the completion already as JSON, so the string must be one Gson can read
     * back into CampaignCompletion.
     */
    public static Intent createIntent(Context context, String campaignCompletion) {
        Intent intent = new Intent(context, BalanceHistoryCampaignActivity.class);
        intent.putExtra(BUNDLE_CAMPAIGN_COMPLETION, campaignCompletion);
        return intent;
    }

    @Override
    protected void setUpDependencies() {
        // Fills the @Inject fields mAnswers and mAnalyticsTracker through the application's
        // component.
        ElpisApplication.get(this)
                .getAppComponent()
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        String campaignCompletionJson = getIntent().getStringExtra(BUNDLE_CAMPAIGN_COMPLETION);
        // Decoded before super.onCreate, so the field is already set when the base class's setup
        // runs; initToolbar and getContentViewEvent read it.
        mCampaignCompletion = new Gson().fromJson(campaignCompletionJson, CampaignCompletion.class);

        super.onCreate(savedInstanceState);
        updateCampaignInformation();
        mBinding.link.setOnClickListener((v) -> onLinkClicked());
    }

    /**
     * Picks price and summary by status: uncompleted shows "0.00"; half completed shows only the
     * plan price (1.5 gives "1.5", also put into the summary); any other status shows price plus
     * priceForClick (1.5 + 0.5 gives "2.0"). Double.toString keeps no fixed number of decimals.
     */
    private void updateCampaignInformation() {
        mBinding.setItem(mCampaignCompletion);

        if (mCampaignCompletion.getStatus() == CampaignCompletion.STATUS_UNCOMPLETED) {
            mBinding.balanceHistorySummary.setText(R.string.balance_history_campaign_summary_uncompleted);
            mBinding.balanceHistoryPrice.setText("0.00");
        } else if (mCampaignCompletion.getStatus() == CampaignCompletion.STATUS_HALF_COMPLETED) {
            mBinding.balanceHistoryPrice.setText(Double.toString(mCampaignCompletion.getCampaignPlan().getPrice()));
            mBinding.balanceHistorySummary.setText(getString(R.string.balance_history_campaign_summary_half_completed, Double.toString(mCampaignCompletion.getCampaignPlan().getPrice())));
        } else {
            mBinding.balanceHistoryPrice.setText(Double.toString(mCampaignCompletion.getCampaignPlan().getPrice() + mCampaignCompletion.getCampaignPlan().getPriceForClick()));
            mBinding.balanceHistorySummary.setText(R.string.balance_history_campaign_summary_completed);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Opens its own Realm for this check and closes it at the end; a null plan means no
        // current plan is stored, so nothing is synchronized.
        Realm realm = new RealmManager().getRealm();
        CampaignPlan campaignPlan = CampaignsHelper.getCurrentCampaignPlan(realm);
        if (campaignPlan != null && campaignPlan.getId() == mCampaignCompletion.getCampaignPlan().getId()) {
            synchronizeCampaign();
        }
        realm.close();
    }

    @Override
    protected BalanceHistoryCampaignActivityBinding setContentView() {
        return DataBindingUtil.setContentView(this, R.layout.activity_balance_history_campaign);
    }

    @Override
    protected void initUI() {
        mToolbar = mBinding.toolbar;

        // Retry re-posts directly, without the progress dialog that synchronizeCampaign shows
        // first.
        mBinding.error.errorRetry.setOnClickListener(v -> postCampaignCompletion());
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        getSupportActionBar().setTitle(mCampaignCompletion.getCampaignPlan().getCampaign().getTitle());
    }

    private void onLinkClicked() {
        Realm realm = new RealmManager().getRealm();
        CampaignPlan campaignPlan = CampaignsHelper.getCurrentCampaignPlan(realm);

        // Only the stored plan matching the shown completion gets its visit count raised; the
        // change is made inside a Realm transaction, which Realm requires for writes to managed
        // objects.
        if (campaignPlan != null && campaignPlan.getId() == mCampaignCompletion.getCampaignPlan().getId()) {
            realm.beginTransaction();
            campaignPlan.setLockVisitsCount(campaignPlan.getLockVisitsCount() + 1);

            realm.commitTransaction();
        }
        realm.close();

        // Opens the first advertisement's link; get(0) throws if the campaign has no
        // advertisements.
        SystemUtils.openURL(this, mCampaignCompletion.getCampaignPlan().getCampaign().getAdvertisements().get(0).getLinkUrl());
    }

    private void synchronizeCampaign() {
        // The dialog is not cancelable; it is dismissed only in onCampaignCompletionDownloaded or
        // onFailure.
        showProgressDialog(null, getString(R.string.synchronization), false);
        postCampaignCompletion();
    }

    /**
     * Hides any earlier error, reads the stored plans and posts them; the RealmManager stays open
     * for the callbacks and is closed in updateCampaign.
     */
    private void postCampaignCompletion() {
        mBinding.error.getRoot().setVisibility(View.GONE);

        final RealmManager realmManager = new RealmManager();
        final List<CampaignPlan> unpostedCampaignPlans = CampaignsHelper.getCampaignPlans(realmManager.getRealm());

        CampaignCompletionsManager manager = new CampaignCompletionsManager();
        manager.performCall(unpostedCampaignPlans, new INetworkListener<List<CampaignPlan>, List<CampaignPlan>>() {
            @Override
            public void onSuccess(List<CampaignPlan> sentItems, List<CampaignPlan> itemsToDelete) {
                // Plans the server reports as done are removed from Realm before the completion is
                // refreshed.
                realmManager.deleteCampaignPlansByIds(itemsToDelete);
                onCampaignCompletionPosted(realmManager);
            }

            @Override
            public void onFailed(int code, NetworkErrorResponse errorData) {
                // Even after a failed post the completion is still fetched; then
                // STATUS_NO_INTERNET picks the no-internet texts and every other code the generic
                // error texts.
                onCampaignCompletionPosted(realmManager);
                if (code == AbstractNetworkManager.STATUS_NO_INTERNET) {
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
        });
    }

    private void onCampaignCompletionPosted(RealmManager realmManager) {
        updateCampaign(realmManager);
    }

    private void updateCampaign(RealmManager realmManager) {
        // The current plan is looked up again after any deletions; its id selects the completion
        // to download.
        CampaignPlan campaignPlan = CampaignsHelper.getCurrentCampaignPlan(realmManager.getRealm());

        // The request runs on the io scheduler and its result or error is handled on the main
        // thread.
        NetworkClient.getCampaignCompletion(campaignPlan.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((campaignCompletion) -> onCampaignCompletionDownloaded(campaignCompletion), (t) -> onFailure(t));
        realmManager.closeRealm();
    }

    private void onCampaignCompletionDownloaded(CampaignCompletion campaignCompletion) {
        dismissProgressDialog();
        // The downloaded completion replaces the shown one before the view is redrawn from it.
        mCampaignCompletion = campaignCompletion;
        updateCampaignInformation();
    }

    private void onFailure(Throwable throwable) {
        // Only dismisses the dialog; the error panel is not shown for a failed download.
        dismissProgressDialog();
    }

    @Override
    protected Answers getAnswers() {
        return mAnswers;
    }

    @Override
    protected GoogleAnalyticsTracker getGoogleAnalyticsTracker() {
        return mAnalyticsTracker;
    }

    @Override
    protected ContentViewEvent getContentViewEvent() {
        // Extends the base event with the content type "Campaign" and the campaign id as text.
        ContentViewEvent contentViewEvent = super.getContentViewEvent();
        contentViewEvent.putContentType("Campaign");
        contentViewEvent.putContentId(Long.toString(mCampaignCompletion.getCampaignPlan().getCampaign().getId()));

        return contentViewEvent;
    }
}
