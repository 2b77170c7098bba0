/*
 * Shows the user's balance history as a paged list that loads more as the user scrolls. onCreate
 * builds the recycler and asks for page 1. A scroll listener then asks for the next page when the
 * user scrolls down near the end, and each Retrofit response appends its items to the adapter.
 * mLastPage, mIsLoading and mShouldLoadNext are shared by the scroll listener, the retry button
 * and the callbacks: they track the pages received, block overlapping requests and stop paging
 * once an empty page arrives. Failures show an error view with a retry button, and tapping an
 * entry opens a campaign screen with that entry passed as JSON.
 */
package pl.nordavia.pomagam.balance.history.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.answers.Answers;
import com.google.gson.Gson;

import io.realm.RealmList;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import pl.nordavia.pomagam.ElpisApplication;
import pl.nordavia.pomagam.R;
import pl.nordavia.pomagam.abstracts.activities.AbstractDetailsActivity;
import pl.nordavia.pomagam.abstracts.decorations.DividerItemDecoration;
import pl.nordavia.pomagam.abstracts.decorations.StartEndItemOffsetItemDecoration;
import pl.nordavia.pomagam.abstracts.interfaces.IAdapterItem;
import pl.nordavia.pomagam.abstracts.interfaces.IOnItemClickListener;
import pl.nordavia.pomagam.balance.history.adapters.BalanceHistoryAdapter;
import pl.nordavia.pomagam.balance.history.models.BalanceHistoryEmptyItem;
import pl.nordavia.pomagam.balance.history.models.BalanceHistoryItem;
import pl.nordavia.pomagam.campaigns.models.Advertisement;
import pl.nordavia.pomagam.campaigns.models.Campaign;
import pl.nordavia.pomagam.campaigns.models.CampaignCompletion;
import pl.nordavia.pomagam.campaigns.models.CampaignPlan;
import pl.nordavia.pomagam.databinding.RecyclerActivityBinding;
import pl.nordavia.pomagam.networks.NetworkClient;
import pl.nordavia.pomagam.networks.managers.AbstractNetworkManager;
import pl.nordavia.pomagam.user.managers.UserManager;
import pl.nordavia.pomagam.utils.GoogleAnalyticsTracker;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own item click listener: initRecycler passes this to the adapter, and taps arrive in
 * onItemClicked.
 */
public class BalanceHistoryActivity extends AbstractDetailsActivity<RecyclerActivityBinding> implements IOnItemClickListener<IAdapterItem> {

    /**
     * Sets how close to the end the user must scroll before the next page is requested. The
     * request fires once the last visible position reaches itemCount - 2. With 20 items loaded,
     * that means position 18 or 19 is on screen.
     */
    private static final int ITEM_THRESHOLD = 2;

    /**
     * Holds every item loaded so far, in arrival order. Each page is appended to it and nothing in
     * the paging code replaces earlier pages.
     */
    private BalanceHistoryAdapter mAdapter;
    /**
     * Kept as a field so the scroll listener can read the item count and the last visible position
     * from it.
     */
    private LinearLayoutManager mLayoutManager;
    /**
     * Counts the pages that came back with at least one item, starting at 0, so the first request
     * is for page 1. Only a non-empty response raises it. After a failure, mLastPage + 1 therefore
     * asks again for the same page that failed.
     */
    private int mLastPage;
    /**
     * True from the start of a request until its callback runs. While it is set, the scroll
     * listener starts no further request, so fast scrolling cannot ask for the same page twice.
     */
    private boolean mIsLoading;
    /**
     * Cleared when a page comes back empty, and nothing in this class sets it back to true. From
     * then on, scrolling requests no more pages.
     */
    private boolean mShouldLoadNext = true;

    /**
     * Filled by setUpDependencies through the application component and handed to the base class
     * by getAnswers.
     */
    @Inject
    Answers mAnswers;

    @Inject
    GoogleAnalyticsTracker mAnalyticsTracker;

    /**
     * Carries no extras, because this screen fetches the history itself.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, BalanceHistoryActivity.class);
    }

    @Override
    protected void setUpDependencies() {
        // Writes the @Inject fields mAnswers and mAnalyticsTracker from the application's
        // component. Until this runs, getAnswers and getGoogleAnalyticsTracker return null.
        ElpisApplication.get(this).getAppComponent().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter must exist before the first response arrives, because that response appends
        // to it. So the recycler is set up before the request, and since mLastPage is still 0, the
        // request is for page 1.
        initRecycler();
        getData(mLastPage + 1);
    }

    @Override
    protected RecyclerActivityBinding setContentView() {
        return DataBindingUtil.setContentView(this, R.layout.activity_recycler);
    }

    @Override
    protected void initUI() {
        mToolbar = mBinding.toolbar;
        // The retry button reuses mLastPage + 1. Since mLastPage rises only on a non-empty
        // response, this repeats the request that last failed.
        mBinding.error.errorRetry.setOnClickListener(view -> getData(mLastPage + 1));
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        getSupportActionBar().setTitle(R.string.balance_history_title);
    }

    private void initRecycler() {
        // The adapter starts with an empty list. This activity serves both as the context and as
        // the click listener.
        mAdapter = new BalanceHistoryAdapter(this, new ArrayList<>(), this);
        mBinding.recycler.setAdapter(mAdapter);
        // getDimension returns a float pixel size, and the cast to int drops any fraction before
        // the offset decoration uses it.
        mBinding.recycler.addItemDecoration(new StartEndItemOffsetItemDecoration((int) getResources().getDimension(R.dimen.dimenHalfPink), false));
        mBinding.recycler.addItemDecoration(new DividerItemDecoration(this, R.drawable.divider_grey_margin_16_left_right));

        mLayoutManager = new LinearLayoutManager(this);
        mBinding.recycler.setLayoutManager(mLayoutManager);
        // Paging is driven only from here and from the retry button. No other code asks for pages
        // after page 1.
        mBinding.recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Both values are read on every scroll callback, so they include items appended by
                // earlier responses.
                int itemCount = mLayoutManager.getItemCount();
                int lastPosition = mLayoutManager.findLastVisibleItemPosition();
                // Only downward scrolls (dy > 0) count. The two flags skip the check while a
                // request is in flight or after the last page.
                if (((dy > 0) && mShouldLoadNext && !mIsLoading)) {
                    // findLastVisibleItemPosition is zero-based. For example, with itemCount 10
                    // the test passes at position 8 or 9, so the next page is asked for while the
                    // user is still one row from the bottom.
                    if ((lastPosition >= itemCount - ITEM_THRESHOLD)) {
                        getData(mLastPage + 1);
                    }
                }
            }
        });
    }

    @Override
    public void onItemClicked(IAdapterItem item) {
        // The tapped item is turned into a JSON string with Gson and passed to the campaign
        // screen's createIntent, so that screen receives the item's data as text rather than the
        // adapter's object.
        startActivity(BalanceHistoryCampaignActivity.createIntent(this, new Gson().toJson(item)));
    }

    private void getData(int page) {
        // Hides an error view left over from a previous failure before the new attempt starts.
        mBinding.error.getRoot().setVisibility(View.GONE);
        // Set before enqueue so that scroll events during the request cannot start another one.
        mIsLoading = true;
        // Only the first page gets the progress dialog. Later pages load while the list stays on
        // screen and usable.
        if (page == 1) {
            showProgressDialog(null, getString(R.string.synchronization), false);
        }
        NetworkClient.getBalanceHistory(page).enqueue(new Callback<List<BalanceHistoryItem>>() {
            @Override
            public void onResponse(Call<List<BalanceHistoryItem>> call, Response<List<BalanceHistoryItem>> response) {
                // Called on every response, including pages after the first, where no dialog was
                // shown.
                dismissProgressDialog();
                // Cleared before the body is checked, so scrolling can trigger the next request
                // again whatever the outcome.
                mIsLoading = false;
                // Retrofit leaves the body null when the HTTP status is not successful, so a
                // non-null body means a usable page.
                if (response.body() != null) {
                    if (response.body().size() > 0) {
                        // Raised once per non-empty page, before its items are added. The next
                        // scroll or retry then asks for the following page.
                        mLastPage++;
                        for (IAdapterItem item : response.body()) {
                            mAdapter.addItem(item);
                        }
                        // The adapter is refreshed once after the whole page has been added, not
                        // once per item.
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // An empty page is taken as the end of the history, and paging stops for
                        // the life of this screen.
                        mShouldLoadNext = false;
                        // A placeholder appears only when nothing has been loaded yet. For
                        // example, an empty page 1 leaves zero items, so BalanceHistoryEmptyItem
                        // is shown. An empty page 3 after two full pages leaves the list as it is.
                        if (mAdapter.getItemCount() == 0) {
                            mAdapter.addItem(new BalanceHistoryEmptyItem());
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    // A 401 means the session is no longer accepted, so the user is logged out. Any
                    // other error shows the error view, whose retry asks for the page again.
                    if (response.code() == AbstractNetworkManager.STATUS_UNAUTHORIZED) {
                        UserManager.getInstance().logoutUser(BalanceHistoryActivity.this);
                    } else {
                        showDefaultFailure();
                    }
                }
            }

            @Override
            public void onFailure(Call<List<BalanceHistoryItem>> call, Throwable t) {
                // Reached when no HTTP response arrived at all. The flag is cleared so a later
                // scroll or retry can request the page again.
                mIsLoading = false;
                dismissProgressDialog();
                // UnknownHostException is thrown when the server's host name cannot be resolved,
                // which usually means the device is offline. That case gets the no-connection
                // texts, and every other failure gets the generic ones.
                if (t instanceof UnknownHostException) {
                    showConnectionFailure();
                } else {
                    showDefaultFailure();
                }
            }
        });
    }

    /**
     * Fills the shared error view with the generic title, message and button text, then shows it.
     * The button's listener, set in initUI, stays the same for both kinds of failure.
     */
    private void showDefaultFailure() {
        mBinding.error.errorTitle.setText(getString(R.string.error_title));
        mBinding.error.errorDescription.setText(getString(R.string.error_message));
        mBinding.error.errorRetry.setText(getString(R.string.error_retry));
        mBinding.error.getRoot().setVisibility(View.VISIBLE);
    }

    /**
     * Uses the same view as showDefaultFailure with no-connection texts. Only the wording differs;
     * retry still asks for mLastPage + 1.
     */
    private void showConnectionFailure() {
        mBinding.error.errorTitle.setText(getString(R.string.no_internet_title));
        mBinding.error.errorDescription.setText(getString(R.string.no_internet_message));
        mBinding.error.errorRetry.setText(getString(R.string.no_internet_retry));
        mBinding.error.getRoot().setVisibility(View.VISIBLE);
    }

    @Override
    protected Answers getAnswers() {
        return mAnswers;
    }

    @Override
    protected GoogleAnalyticsTracker getGoogleAnalyticsTracker() {
        // Hands the injected tracker to the base class, with the same dependence on
        // setUpDependencies as getAnswers.
        return mAnalyticsTracker;
    }

    // Replaces the list with hard-coded sample entries
    private void testHistory() {
        // Empties the adapter first, so the entries below replace whatever pages were loaded.
        // Paging fields such as mLastPage are left unchanged.
        mAdapter.clear();
        // Every entry gets its own RealmList holding exactly one Advertisement with a wallpaper
        // file name. Each Campaign is built inside its CampaignPlan, and the plan is built inside
        // its BalanceHistoryItem.
        RealmList<Advertisement> campaignAAdds = new RealmList<>();
        campaignAAdds.add(new Advertisement.Builder()
                .withWallpaperUrl("99d5d4694cb641deaddca13adfceebfd.jpg")
                .build());
        mAdapter.addItem(new BalanceHistoryItem.Builder()
                .withVisibilityTime(123)
                .withLockVisitsCount(8)
                .withStatus(CampaignCompletion.STATUS_COMPLETED)
                .withUnlocksCount(7)
                .withCampaignPlan(new CampaignPlan.Builder()
                        .withCampaign(new Campaign.Builder()
                                .withTitle("Sample Campaign A")
                                .withAdvertisements(campaignAAdds)
                                .build())
                        .withPlanDate("2018-12-14")
                        .withPrice(0.3)
                        .withPriceForClick(0.7)
                        .build())
                .build());

        RealmList<Advertisement> campaignBAdds = new RealmList<>();
        campaignBAdds.add(new Advertisement.Builder()
                .withWallpaperUrl("0d036e867780440cbf3e62705a65be42.jpg")
                .build());
        mAdapter.addItem(new BalanceHistoryItem.Builder()
                .withVisibilityTime(123)
                .withLockVisitsCount(8)
                .withStatus(CampaignCompletion.STATUS_COMPLETED)
                .withUnlocksCount(7)
                .withCampaignPlan(new CampaignPlan.Builder()
                        .withCampaign(new Campaign.Builder()
                                .withTitle("Sample Campaign B")
                                .withAdvertisements(campaignBAdds)
                                .build())
                        .withPlanDate("2018-12-13")
                        .withPrice(0.3)
                        .withPriceForClick(0.7)
                        .build())
                .build());

        RealmList<Advertisement> campaignCAdds = new RealmList<>();
        campaignCAdds.add(new Advertisement.Builder()
                .withWallpaperUrl("5aed70c88c564bb7bc758a249f782955.jpg")
                .build());
        // Entries vary mainly in title, status and plan date. Visits, unlocks, visibility time and
        // both prices are the same here as in the entries before.
        mAdapter.addItem(new BalanceHistoryItem.Builder()
                .withVisibilityTime(123)
                .withLockVisitsCount(8)
                .withStatus(CampaignCompletion.STATUS_HALF_COMPLETED)
                .withUnlocksCount(7)
                .withCampaignPlan(new CampaignPlan.Builder()
                        .withCampaign(new Campaign.Builder()
                                .withTitle("Sample Campaign C")
                                .withAdvertisements(campaignCAdds)
                                .build())
                        .withPlanDate("2018-12-12")
                        .withPrice(0.3)
                        .withPriceForClick(0.7)
                        .build())
                .build());

        RealmList<Advertisement> campaignDAdds = new RealmList<>();
        campaignDAdds.add(new Advertisement.Builder()
                .withWallpaperUrl("d08f6209ce5b40898ae57fec32eee318.jpg")
                .build());
        mAdapter.addItem(new BalanceHistoryItem.Builder()
                .withVisibilityTime(123)
                .withLockVisitsCount(8)
                .withStatus(CampaignCompletion.STATUS_COMPLETED)
                .withUnlocksCount(7)
                .withCampaignPlan(new CampaignPlan.Builder()
                        .withCampaign(new Campaign.Builder()
                                .withTitle("Sample Campaign D")
                                .withAdvertisements(campaignDAdds)
                                .build())
                        .withPlanDate("2018-12-10")
                        .withPrice(0.3)
                        .withPriceForClick(0.7)
                        .build())
                .build());

        RealmList<Advertisement> campaignEAdds = new RealmList<>();
        campaignEAdds.add(new Advertisement.Builder()
                .withWallpaperUrl("57eef56fcde4470bbfdcc0a69f60c783.jpg")
                .build());
        mAdapter.addItem(new BalanceHistoryItem.Builder()
                .withVisibilityTime(123)
                .withLockVisitsCount(8)
                .withStatus(CampaignCompletion.STATUS_UNCOMPLETED)
                .withUnlocksCount(7)
                .withCampaignPlan(new CampaignPlan.Builder()
                        .withCampaign(new Campaign.Builder()
                                .withTitle("Sample Campaign E")
                                .withAdvertisements(campaignEAdds)
                                .build())
                        .withPlanDate("2018-12-09")
                        .withPrice(0.3)
                        .withPriceForClick(0.7)
                        .build())
                .build());

        RealmList<Advertisement> campaignFAdds = new RealmList<>();
        campaignFAdds.add(new Advertisement.Builder()
                .withWallpaperUrl("de4f2306ec6f4b3d8676f4957dc46338.jpg")
                .build());
        mAdapter.addItem(new BalanceHistoryItem.Builder()
                .withVisibilityTime(123)
                .withLockVisitsCount(8)
                .withStatus(CampaignCompletion.STATUS_HALF_COMPLETED)
                .withUnlocksCount(7)
                .withCampaignPlan(new CampaignPlan.Builder()
                        .withCampaign(new Campaign.Builder()
                                .withTitle("Sample Campaign F")
                                .withAdvertisements(campaignFAdds)
                                .build())
                        .withPlanDate("2018-12-08")
                        .withPrice(0.3)
                        .withPriceForClick(0.7)
                        .build())
                .build());

        RealmList<Advertisement> campaignGAdds = new RealmList<>();
        campaignGAdds.add(new Advertisement.Builder()
                .withWallpaperUrl("c9993d04211e43059bf6117d31fa9cf7.jpg")
                .build());
        // Unlike most entries, this plan also sets minimum unlocks, time and visits. The item
        // calls withVisibilityTime a second time, after the plan, with a larger value than the
        // first call.
        mAdapter.addItem(new BalanceHistoryItem.Builder()
                .withVisibilityTime(123)
                .withLockVisitsCount(8)
                .withStatus(CampaignCompletion.STATUS_COMPLETED)
                .withUnlocksCount(7)
                .withCampaignPlan(new CampaignPlan.Builder()
                        .withCampaign(new Campaign.Builder()
                                .withTitle("Sample Campaign G")
                                .withAdvertisements(campaignGAdds)
                                .build())
                        .withPlanDate("2018-12-06")
                        .withPrice(0.3)
                        .withPriceForClick(0.7)
                        .withMinUnlocks(6)
                        .withMinTime(21600000L)
                        .withMinVisits(1)
                        .build())
                .withVisibilityTime(47246805)
                .build());

        RealmList<Advertisement> campaignHAdds = new RealmList<>();
        campaignHAdds.add(new Advertisement.Builder()
                .withWallpaperUrl("e0bc8e7b47b4422eaed545538b1b2c1e.jpg")
                .build());
        mAdapter.addItem(new BalanceHistoryItem.Builder()
                .withVisibilityTime(123)
                .withLockVisitsCount(8)
                .withStatus(CampaignCompletion.STATUS_HALF_COMPLETED)
                .withUnlocksCount(7)
                .withCampaignPlan(new CampaignPlan.Builder()
                        .withCampaign(new Campaign.Builder()
                                .withTitle("Sample Campaign H")
                                .withAdvertisements(campaignHAdds)
                                .build())
                        .withPlanDate("2018-12-04")
                        .withPrice(0.3)
                        .withPriceForClick(0.7)
                        .build())
                .build());

        RealmList<Advertisement> campaignIAdds = new RealmList<>();
        campaignIAdds.add(new Advertisement.Builder()
                .withWallpaperUrl("5d869bfd9a454709a63c5d93634f9864.jpg")
                .build());
        mAdapter.addItem(new BalanceHistoryItem.Builder()
                .withVisibilityTime(123)
                .withLockVisitsCount(8)
                .withStatus(CampaignCompletion.STATUS_HALF_COMPLETED)
                .withUnlocksCount(7)
                .withCampaignPlan(new CampaignPlan.Builder()
                        .withCampaign(new Campaign.Builder()
                                .withTitle("campaign-i.example")
                                .withAdvertisements(campaignIAdds)
                                .build())
                        .withPlanDate("2018-12-03")
                        .withPrice(0.3)
                        .withPriceForClick(0.7)
                        .build())
                .build());

        RealmList<Advertisement> campaignJAdds = new RealmList<>();
        campaignJAdds.add(new Advertisement.Builder()
                .withWallpaperUrl("6441f879426c4d18a37f9bfb66af6d30.jpg")
                .build());
        mAdapter.addItem(new BalanceHistoryItem.Builder()
                .withVisibilityTime(123)
                .withLockVisitsCount(8)
                .withStatus(CampaignCompletion.STATUS_COMPLETED)
                .withUnlocksCount(7)
                .withCampaignPlan(new CampaignPlan.Builder()
                        .withCampaign(new Campaign.Builder()
                                .withTitle("Sample Campaign J")
                                .withAdvertisements(campaignJAdds)
                                .build())
                        .withPlanDate("2018-12-01")
                        .withPrice(0.3)
                        .withPriceForClick(0.7)
                        .build())
                .build());

        RealmList<Advertisement> campaignKAdds = new RealmList<>();
        campaignKAdds.add(new Advertisement.Builder()
                .withWallpaperUrl("41296907a579411497482fba34796ca5.jpg")
                .build());
        mAdapter.addItem(new BalanceHistoryItem.Builder()
                .withVisibilityTime(123)
                .withLockVisitsCount(8)
                .withStatus(CampaignCompletion.STATUS_HALF_COMPLETED)
                .withUnlocksCount(7)
                .withCampaignPlan(new CampaignPlan.Builder()
                        .withCampaign(new Campaign.Builder()
                                .withTitle("Sample Campaign K")
                                .withAdvertisements(campaignKAdds)
                                .build())
                        .withPlanDate("2018-11-30")
                        .withPrice(0.3)
                        .withPriceForClick(0.7)
                        .build())
                .build());

        // B, G, A and D are added a second time, each with a different plan date and a new
        // RealmList instead of the one built for the first copy.
        RealmList<Advertisement> campaignBAdds2 = new RealmList<>();
        campaignBAdds2.add(new Advertisement.Builder()
                .withWallpaperUrl("0d036e867780440cbf3e62705a65be42.jpg")
                .build());
        mAdapter.addItem(new BalanceHistoryItem.Builder()
                .withVisibilityTime(123)
                .withLockVisitsCount(8)
                .withStatus(CampaignCompletion.STATUS_UNCOMPLETED)
                .withUnlocksCount(7)
                .withCampaignPlan(new CampaignPlan.Builder()
                        .withCampaign(new Campaign.Builder()
                                .withTitle("Sample Campaign B")
                                .withAdvertisements(campaignBAdds2)
                                .build())
                        .withPlanDate("2018-11-29")
                        .withPrice(0.3)
                        .withPriceForClick(0.7)
                        .build())
                .build());

        RealmList<Advertisement> campaignGAdds2 = new RealmList<>();
        campaignGAdds2.add(new Advertisement.Builder()
                .withWallpaperUrl("c9993d04211e43059bf6117d31fa9cf7.jpg")
                .build());
        // This copy of G repeats the minimum values and the second withVisibilityTime call, but
        // with a different status from the first G entry.
        mAdapter.addItem(new BalanceHistoryItem.Builder()
                .withVisibilityTime(123)
                .withLockVisitsCount(8)
                .withStatus(CampaignCompletion.STATUS_HALF_COMPLETED)
                .withUnlocksCount(7)
                .withCampaignPlan(new CampaignPlan.Builder()
                        .withCampaign(new Campaign.Builder()
                                .withTitle("Sample Campaign G")
                                .withAdvertisements(campaignGAdds2)
                                .build())
                        .withPlanDate("2018-11-28")
                        .withPrice(0.3)
                        .withPriceForClick(0.7)
                        .withMinUnlocks(6)
                        .withMinTime(21600000L)
                        .withMinVisits(1)
                        .build())
                .withVisibilityTime(47246805)
                .build());

        RealmList<Advertisement> campaignAAdds2 = new RealmList<>();
        campaignAAdds2.add(new Advertisement.Builder()
                .withWallpaperUrl("99d5d4694cb641deaddca13adfceebfd.jpg")
                .build());
        mAdapter.addItem(new BalanceHistoryItem.Builder()
                .withVisibilityTime(123)
                .withLockVisitsCount(8)
                .withStatus(CampaignCompletion.STATUS_COMPLETED)
                .withUnlocksCount(7)
                .withCampaignPlan(new CampaignPlan.Builder()
                        .withCampaign(new Campaign.Builder()
                                .withTitle("Sample Campaign A")
                                .withAdvertisements(campaignAAdds2)
                                .build())
                        .withPlanDate("2018-11-27")
                        .withPrice(0.3)
                        .withPriceForClick(0.7)
                        .build())
                .build());

        RealmList<Advertisement> campaignDAdds2 = new RealmList<>();
        campaignDAdds2.add(new Advertisement.Builder()
                .withWallpaperUrl("d08f6209ce5b40898ae57fec32eee318.jpg")
                .build());
        // The last entry added, so it ends up at the bottom of the sample list, after the
        // adapter's earlier items.
        mAdapter.addItem(new BalanceHistoryItem.Builder()
                .withVisibilityTime(123)
                .withLockVisitsCount(8)
                .withStatus(CampaignCompletion.STATUS_COMPLETED)
                .withUnlocksCount(7)
                .withCampaignPlan(new CampaignPlan.Builder()
                        .withCampaign(new Campaign.Builder()
                                .withTitle("Sample Campaign D")
                                .withAdvertisements(campaignDAdds2)
                                .build())
                        .withPlanDate("2018-11-25")
                        .withPrice(0.3)
                        .withPriceForClick(0.7)
                        .build())
                .build());
    }
}
