/*
 * Main screen showing a paged feed with the user's balance, a navigation drawer and a chain of
 * first-run permission prompts. onCreate builds the drawer and feed list, starts the campaigns
 * service and Firebase messaging, and requests feed page 1. getFeedPage drives paging through the
 * shared fields mIsLoading, mShouldLoadNext and mLastPage, which the scroll listener, the retry
 * button and the campaign broadcast listener all read or reset. Each onResume registers the
 * campaign receiver and runs the lock screen and permission flow, and onPause unregisters that
 * receiver.
 */
package pl.nordavia.pomagam.mainscreen.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.fabric.sdk.android.Fabric;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.net.UnknownHostException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import pl.nordavia.pomagam.ElpisApplication;
import pl.nordavia.pomagam.R;
import pl.nordavia.pomagam.abstracts.activities.AbstractActivity;
import pl.nordavia.pomagam.abstracts.activities.EmptyActivity;
import pl.nordavia.pomagam.abstracts.decorations.StartEndItemOffsetItemDecoration;
import pl.nordavia.pomagam.abstracts.interfaces.IOnItemClickListener;
import pl.nordavia.pomagam.abstracts.utils.Lh;
import pl.nordavia.pomagam.abstracts.utils.SharedPreferencesUtils;
import pl.nordavia.pomagam.abstracts.utils.SystemUtils;
import pl.nordavia.pomagam.balance.history.activities.BalanceHistoryActivity;
import pl.nordavia.pomagam.balance.history.activities.BalanceHistoryCampaignActivity;
import pl.nordavia.pomagam.campaigns.helpers.CampaignsHelper;
import pl.nordavia.pomagam.campaigns.models.CampaignCompletion;
import pl.nordavia.pomagam.campaigns.models.CampaignPlan;
import pl.nordavia.pomagam.campaigns.receivers.CampaignStatusChangeReceiver;
import pl.nordavia.pomagam.campaigns.services.CampaignsService;
import pl.nordavia.pomagam.congratulations.CongratulationsHelper;
import pl.nordavia.pomagam.databinding.MainActivityBinding;
import pl.nordavia.pomagam.databinding.NavigationHeaderMainActivityBinding;
import pl.nordavia.pomagam.firebase.helpers.FirebaseHelper;
import pl.nordavia.pomagam.firebase.services.FirebaseInstanceIDService;
import pl.nordavia.pomagam.lockscreen.activities.DrawOverSystemPermissionActivity;
import pl.nordavia.pomagam.lockscreen.helpers.LockScreenHelper;
import pl.nordavia.pomagam.lockscreen.services.LockScreenService;
import pl.nordavia.pomagam.lockscreen.services.NotificationService;
import pl.nordavia.pomagam.mainscreen.adapters.FeedAdapter;
import pl.nordavia.pomagam.mainscreen.models.Dashboard;
import pl.nordavia.pomagam.mainscreen.models.FeedItem;
import pl.nordavia.pomagam.networks.NetworkClient;
import pl.nordavia.pomagam.networks.managers.AbstractNetworkManager;
import pl.nordavia.pomagam.permissions.managers.PermissionsManager;
import pl.nordavia.pomagam.realm.RealmManager;
import pl.nordavia.pomagam.settings.activities.SettingsActivity;
import pl.nordavia.pomagam.user.activities.SetNewPasswordActivity;
import pl.nordavia.pomagam.user.managers.UserManager;
import pl.nordavia.pomagam.user.models.Feedback;
import pl.nordavia.pomagam.utils.GoogleAnalyticsTracker;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends AbstractActivity<MainActivityBinding>
        implements NavigationView.OnNavigationItemSelectedListener,
        IOnItemClickListener<FeedItem> {

    /**
     * How close to the end of the list the last visible item must come before the next page is
     * fetched; with 20 items loaded, reaching position 18 or beyond triggers the load.
     */
    private static final int ITEM_THRESHOLD = 2;

    public static final String BUNDLE_IS_NEW_USER = "NEW_USER";
    public static final String BUNDLE_SET_NEW_PASSWORD = "SET_NEW_PASSWORD";

    @Inject
    Answers mAnswers;

    @Inject
    GoogleAnalyticsTracker mAnalyticsTracker;

    private DrawerLayout mDrawer;
    private CollapsingToolbarLayout mCollapsingToolbar;
    private AppBarLayout mAppBar;

    private RecyclerView mRecycler;
    private FeedAdapter mFeedAdapter;
    private LinearLayoutManager mFeedLayoutManager;

    private NavigationView mNavigationView;

    private TextView mBalanceAmount;
    private TextView mBalanceCurrency;

    /**
     * Starts true so the scroll listener cannot ask for another page before the first response
     * arrives.
     */
    private boolean mIsLoading = true;
    /**
     * Cleared by an empty page and set again only by onCampaignsPosted.
     */
    private boolean mShouldLoadNext = true;
    /**
     * Starts at 0, so the first request in onCreate is for page 1.
     */
    private int mLastPage;

    /**
     * Number of times getPermissions does any work; the first time also asks for the phone state
     * permission.
     */
    public static final int GET_PERMISSIONS_QUESTION_COUNT = 4;
    /**
     * Counts down once per getPermissions call. Worked through: 4 requests READ_PHONE_STATE, 3, 2
     * and 1 go straight to the notification check, and 0 or below does nothing.
     */
    private int mGetPermissionsRequestCounter = GET_PERMISSIONS_QUESTION_COUNT;

    /**
     * CLEAR_TOP removes the activities stacked above an existing MainActivity in the task, and
     * NEW_TASK lets a non-activity context start this screen.
     */
    public static Intent createIntent(Context context,
                                      boolean isNewUser) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(BUNDLE_IS_NEW_USER, isNewUser);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * Same as the two-argument version, with an extra flag that makes onCreate open the
     * set-new-password screen for a user who is not new.
     */
    public static Intent createIntent(Context context,
                                      boolean isNewUser,
                                      boolean setNewPassword) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(BUNDLE_IS_NEW_USER, isNewUser);
        intent.putExtra(BUNDLE_SET_NEW_PASSWORD, setNewPassword);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    protected void setUpDependencies() {
        ElpisApplication.get(this)
                .getAppComponent()
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts Fabric with Crashlytics each time this screen is created.
        Fabric.with(this, new Crashlytics());

        initDrawer();
        initRecycler();
        initFirebaseMessaging();

        // The campaigns service starts here, before the first feed request.
        startService(CampaignsService.createIntent(this));

        // Requests page 1, because mLastPage is still 0 at this point.
        getFeedPage(mLastPage + 1);

        // A new user gets a congratulation naming the partner read from Realm. The
        // set-new-password extra is checked only when the new-user extra is false.
        if (getIntent().getBooleanExtra(BUNDLE_IS_NEW_USER, false)) {
            RealmManager realmManager = new RealmManager();
            String partnerName = realmManager.getUser().getPartner().getName();

            CongratulationsHelper.showCongratulationNotification(this,
                    getString(R.string.congratulations_earned_title, 0.5f),
                    getString(R.string.congratulations_earned_message_registration, partnerName));

            // The Realm opened just above is closed once the partner name has been read.
            realmManager.closeRealm();
        } else if(getIntent().getBooleanExtra(BUNDLE_SET_NEW_PASSWORD, false)) {
            startActivity(SetNewPasswordActivity.createIntent(this));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The receiver gets "CAMPAIGN_POSTED" broadcasts only while the screen is resumed, because
        // onPause removes it.
        IntentFilter filter = new IntentFilter("CAMPAIGN_POSTED");
        registerReceiver(mCampaignStatusChangeReceiver, filter);
        // Runs on every resume, so the permission chain is retried until the request counter runs
        // out.
        initLockScreenService();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the registerReceiver in onResume, so each pause removes exactly the one
        // registration.
        unregisterReceiver(mCampaignStatusChangeReceiver);
    }

    @Override
    protected MainActivityBinding setContentView() {
        return DataBindingUtil.setContentView(this, R.layout.activity_main);
    }

    @Override
    protected void initUI() {
        mToolbar = mBinding.mainContent.toolbar;
        mCollapsingToolbar = mBinding.mainContent.collapsingToolbar;
        mAppBar = mBinding.mainContent.appBarLayout;

        mDrawer = mBinding.drawerLayout;
        mNavigationView = mBinding.navView;
        mRecycler = mBinding.mainContent.recycler;

        mBalanceAmount = mBinding.mainContent.balance;
        mBalanceCurrency = mBinding.mainContent.currency;
        // Tapping the balance amount or the currency opens the balance history, as the drawer's
        // history item does.
        mBalanceAmount.setOnClickListener(v -> onHistorySelected());
        mBalanceCurrency.setOnClickListener(v -> onHistorySelected());

        mBinding.footerItem1.setOnClickListener(v -> SystemUtils.openURL(this, getString(R.string.elpis_facebook)));
        mBinding.footerItem2.setOnClickListener(v -> SystemUtils.openURL(this, getString(R.string.elpis_www)));
        mBinding.footerItem4.setOnClickListener(v -> SystemUtils.callTo(this, getString(R.string.elpis_phone)));

        // Retry asks for mLastPage + 1. onFailure leaves mLastPage unchanged, so this repeats the
        // page that failed.
        mBinding.mainContent.error.errorRetry.setOnClickListener(v -> getFeedPage(mLastPage + 1));
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();

        mToolbar.setTitle(getString(R.string.app_name));

        // A transparent expanded title means only the collapsed toolbar shows the app name.
        mCollapsingToolbar.setExpandedTitleColor(ContextCompat.getColor(this, android.R.color.transparent));
        mCollapsingToolbar.setExpandedTitleGravity(Gravity.TOP);
        mCollapsingToolbar.setExpandedTitleMarginStart(200);

        mAppBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {

            // Cached on the first offset callback, because the layout has been measured by then.
            int scrollRange = -1;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Worked example: with a scroll range of 300 and an offset of -75, the scale is
                // 0.5 and the balance alpha is 0.5. At an offset of -150 the alpha reaches 0 while
                // the toolbar is only half collapsed.
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                }

                // Fades the balance out twice as fast as the toolbar collapses
                float scale = (float) (-verticalOffset) / scrollRange * 2.0f;

                mBalanceAmount.setAlpha(1f - scale);
                mBalanceCurrency.setAlpha(1f - scale);
            }
        });
    }

    private void initRecycler() {
        // The adapter starts empty, and this activity is its item click listener, so a tap reaches
        // onItemClicked.
        mFeedAdapter = new FeedAdapter(this, new ArrayList<>(), this);
        mFeedLayoutManager = new LinearLayoutManager(this);

        mRecycler.setLayoutManager(mFeedLayoutManager);
        mRecycler.setAdapter(mFeedAdapter);
        // Adds spacing at the start and end of the list, sized by the dimenHalfPink dimension.
        mRecycler.addItemDecoration(new StartEndItemOffsetItemDecoration(
                (int) getResources().getDimension(R.dimen.dimenHalfPink),
                false));

        mRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Uses the adapter's item count from the layout manager, so the threshold moves
                // forward as each page is appended.
                int itemCount = mFeedLayoutManager.getItemCount();
                int lastVisibleItemPosition = mFeedLayoutManager.findLastVisibleItemPosition();

                if (dy > 0) { //check for scroll down
                    // Skips the request while one is already in flight and after an empty page has
                    // ended paging.
                    if (!mIsLoading && mShouldLoadNext
                            && (lastVisibleItemPosition >= itemCount - ITEM_THRESHOLD)) {
                        getFeedPage(mLastPage + 1);
                    }
                }
            }
        });
    }

    @Override
    public void onItemClicked(FeedItem item) {
        // A tapped feed item opens its first link through SystemUtils.
        SystemUtils.openURL(this, item.getLink1());
    }

    private void initLockScreenService() {
        // The lock screen service is started on every resume, before any permission checks.
        LockScreenService.start(this);

        // The flag defaults to true and is cleared before the dialog is scheduled. The dialog
        // therefore appears at most once, even if the screen is left before it shows.
        if (SharedPreferencesUtils.getBooleanFromSharedPreferences(this, "FIRST_WALLPAPER_SET", true)) {
            SharedPreferencesUtils.saveToSharedPreferences("FIRST_WALLPAPER_SET", false);
            // The one-second delay runs on a new thread, and the dialog is built back on the main
            // thread. Its OK button starts the same permission chain that later resumes run
            // directly.
            Observable.just(0)
                    .delay(1000, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    // A screen left within that second shows no dialog.
                    .filter(__ -> !isFinishing() && !isDestroyed())
                    .subscribe(__ -> new AlertDialog.Builder(MainActivity.this)
                            .setTitle(R.string.lock_screen_dialog_title)
                            .setMessage(R.string.lock_screen_dialog_description)
                            .setPositiveButton(R.string.ok, (dialog, which) -> getPermissions())
                            .show());
        } else {
            // On later resumes the permission chain runs at once, with no dialog.
            getPermissions();
        }
    }

    /**
     * Runs phone state, then notification access, then drawing over other apps, one step per call.
     * Only the first counted call asks for the phone state permission. A denial of it ends that
     * call with no further prompt, while an error in the request moves on to the notification
     * check.
     */
    private void getPermissions() {
        if (mGetPermissionsRequestCounter > 0 && mGetPermissionsRequestCounter == GET_PERMISSIONS_QUESTION_COUNT) {
            new RxPermissions(MainActivity.this)
                    .request(Manifest.permission.READ_PHONE_STATE)
                    .subscribe(granted -> {
                        if (granted) {
                            getNotificationsPermission();
                        }
                    }, throwable -> getNotificationsPermission());
        } else if (mGetPermissionsRequestCounter > 0){
            getNotificationsPermission();
        }

        // Decremented on every call, including calls made after it reaches zero.
        mGetPermissionsRequestCounter--;
    }

    /**
     * When notification access is supported but not enabled, the settings screen opens and the
     * draw-over check waits for a later resume. It runs at once if notifications are already
     * enabled or unsupported, or if the settings screen cannot be started.
     */
    private void getNotificationsPermission() {
        if (NotificationService.isNotificationSupported() && !NotificationService.isNotificationEnabled(this)) {
            try {
                startActivity(NotificationService.createIntentNotificationSettings());
            } catch (Exception e) {
                e.printStackTrace();
                getDrawOverAppsPermission();
            }
        } else {
            getDrawOverAppsPermission();
        }
    }

    /**
     * Opens the explanation screen only while the draw-over permission is missing. Once granted,
     * this step does nothing.
     */
    private void getDrawOverAppsPermission() {
        if (!LockScreenHelper.isDrawOverSystemPermissionGranted(this)) {
            startActivity(DrawOverSystemPermissionActivity.createIntent(this));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results are also forwarded to the shared PermissionsManager so that requests made
        // through it receive their answers.
        PermissionsManager.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void initFirebaseMessaging() {
        FirebaseApp.initializeApp(this);
        String token = FirebaseInstanceId.getInstance().getToken();
        // A token that already exists is sent to the server at once. Otherwise the instance ID
        // service is started.
        if (token != null) {
            FirebaseHelper.sendFirebaseMessagingTokenToServer(token);
        } else {
            startService(new Intent(this, FirebaseInstanceIDService.class));
        }
    }

    /**
     * Hides any earlier error view and marks a load in progress. Only page 1 shows a blocking
     * progress dialog; later pages load silently below the list.
     */
    private void getFeedPage(int page) {
        mBinding.mainContent.error.getRoot().setVisibility(View.GONE);
        mIsLoading = true;
        if (page == 1){
            showProgressDialog(null, getString(R.string.synchronization), false);
        }
        NetworkClient.getFeed(page).enqueue(new Callback<Dashboard>() {
            @Override
            public void onResponse(Call<Dashboard> call, Response<Dashboard> response) {
                Lh.d("Feed", "success");
                mIsLoading = false;
                // Retrofit gives a null body for an unsuccessful response, so this branch covers
                // server errors. Of those, only the unauthorized status logs the user out.
                if (response.body() != null) {
                    if (response.body().getMessages().size() > 0) {
                        // Page 1, the first load or the refresh after onCampaignsPosted, replaces
                        // the list. Later pages are appended.
                        if (page == 1){
                            mFeedAdapter.clear();
                            mFeedAdapter.addItems(response.body().getMessages());
                        } else {
                            mFeedAdapter.addItems(response.body().getMessages());
                        }
                        // mLastPage is the last page shown and moves only on a non-empty page. A
                        // refresh of page 1 therefore sets it back to 1, so page 2 comes next.
                        mLastPage = page;
                    } else {
                        // An empty page ends paging, until the reload in onCampaignsPosted starts
                        // it afresh.
                        mShouldLoadNext = false;
                    }
                    // The balance is refreshed from every response that has a body, even when its
                    // page is empty.
                    setBalance(response.body().getBalance());
                } else {
                    if (response.code() == AbstractNetworkManager.STATUS_UNAUTHORIZED){
                        UserManager.getInstance().logoutUser(MainActivity.this);
                    }
                }
                // Reached on every onResponse path, so the page 1 dialog always closes.
                dismissProgressDialog();
            }

            @Override
            public void onFailure(Call<Dashboard> call, Throwable t) {
                // Clears the loading flag so that scrolling or retry can request the page again.
                mIsLoading = false;
                dismissProgressDialog();
                // An unknown host error gets the no-internet texts. Every other failure gets the
                // generic error texts, on the same error view.
                if (t instanceof UnknownHostException) {
                    mBinding.mainContent.error.errorTitle.setText(getString(R.string.no_internet_title));
                    mBinding.mainContent.error.errorDescription.setText(getString(R.string.no_internet_message));
                    mBinding.mainContent.error.errorRetry.setText(getString(R.string.no_internet_retry));
                    mBinding.mainContent.error.getRoot().setVisibility(View.VISIBLE);
                } else {
                    mBinding.mainContent.error.errorTitle.setText(getString(R.string.error_title));
                    mBinding.mainContent.error.errorDescription.setText(getString(R.string.error_message));
                    mBinding.mainContent.error.errorRetry.setText(getString(R.string.error_retry));
                    mBinding.mainContent.error.getRoot().setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Formats with two fixed decimals, so 3.5 shows as "3.50" and 0 as "0.00". Sets the binding's
     * balance-set flag before the text is written.
     */
    private void setBalance(float balance) {
        mBinding.mainContent.setIsBalanceSet(true);
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        mBalanceAmount.setText(decimalFormat.format(balance));
    }

    private void initDrawer() {
        // The toggle links the drawer to the toolbar's navigation button. syncState makes the
        // button match the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, mDrawer, mToolbar, R.string.navigation_drawer_open,
                R.string.navigation_drawer_close);
        mDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        mDrawer.addDrawerListener(toggle);
        toggle.syncState();

        mNavigationView.setNavigationItemSelectedListener(this);
        // Replaces the toggle's icon with a custom menu icon.
        mToolbar.setNavigationIcon(R.drawable.ic_menu_white_24dp);

        initNavigationHeader();
    }

    /**
     * Inflates the drawer header and binds it to the user stored in Realm.
     */
    private void initNavigationHeader() {
        RealmManager realmManager = new RealmManager();

        NavigationHeaderMainActivityBinding navigationHeaderBinding =
                DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_main_navigation_header, mNavigationView, false);
        mNavigationView.addHeaderView(navigationHeaderBinding.getRoot());
        navigationHeaderBinding.setUser(realmManager.getUser());
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.nav_settings) {
            startActivity(SettingsActivity.createIntent(this));
        } else if (item.getItemId() == R.id.nav_current_campaign) {
            onCurrentCampaignSelected();
        } else if (item.getItemId() == R.id.nav_history) {
            onHistorySelected();
        } else if (item.getItemId() == R.id.nav_recommend) {
            onRecommendSelected();
        } else if (item.getItemId() == R.id.nav_feedback) {
            onFeedbackSelected();
        }

        // Returning false leaves the tapped item unmarked, so no drawer entry stays highlighted.
        return false;
    }

    private void onCurrentCampaignSelected() {
        RealmManager realmManager = new RealmManager();

        // A null plan means there is no current campaign, and the empty screen is shown instead.
        CampaignPlan currentCampaignPlan = CampaignsHelper.getCurrentCampaignPlan(realmManager.getRealm());

        if (currentCampaignPlan != null) {
            // copyFromRealm makes a detached copy that can still be read, and turned into JSON,
            // after the Realm is closed below.
            CampaignPlan campaignPlan = realmManager.getRealm().copyFromRealm(currentCampaignPlan);
            CampaignCompletion campaignCompletion = new CampaignCompletion();

            campaignCompletion.setCampaignPlan(campaignPlan);
            campaignCompletion.setLockVisitsCount(campaignPlan.getLockVisitsCount());
            campaignCompletion.setUnlocksCount(campaignPlan.getUnlocksCount());
            // Visibility time is the span from the plan's first time to its last time, cast to
            // int.
            campaignCompletion.setVisibilityTime((int) (campaignPlan.getLastTime() - campaignPlan.getFirstTime()));

            // Worked example: with minTime 60, a span of 90, 3 unlocks against a minimum of 2, and
            // 5 visits against a minimum of 4, the status is completed. With only 3 visits it
            // would be half-completed. A span under 60 or too few unlocks leaves it uncompleted
            // whatever the visits.
            int status = CampaignCompletion.STATUS_UNCOMPLETED;
            if ((campaignPlan.getLastTime() - campaignPlan.getFirstTime()) >= campaignPlan.getMinTime()
                    && campaignPlan.getUnlocksCount() >= campaignPlan.getMinUnlocks()) {
                status = CampaignCompletion.STATUS_HALF_COMPLETED;
                if (campaignPlan.getLockVisitsCount() >= campaignPlan.getMinVisits()) {
                    status = CampaignCompletion.STATUS_COMPLETED;
                }
            }
            campaignCompletion.setStatus(status);

            // The completion is passed as a Gson JSON string in the intent.
            startActivity(BalanceHistoryCampaignActivity.createIntent(this, new Gson().toJson(campaignCompletion)));
        } else {
            startActivity(EmptyActivity.createIntent(this, R.drawable.wallpaper_blank_rounded, getString(R.string.current_campaign_empty_title), true));
        }
        // Closed on both branches, after the plan has been copied out.
        realmManager.closeRealm();
    }

    private void onHistorySelected() {
        startActivity(BalanceHistoryActivity.createIntent(this));
    }

    private void onRecommendSelected() {
        // Opens a chooser to share the recommendation text through any app that accepts plain
        // text.
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.recommend_message));
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.recommend_subject));
        shareIntent.setType("text/plain");
        startActivity(Intent.createChooser(shareIntent, getString(R.string.nav_recommend)));
    }

    private void onFeedbackSelected() {
        // Null button listeners are passed so the buttons exist. The positive one is then replaced
        // after show(), which keeps the dialog open when the input is rejected.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.feedback_add_dialog_title)
                .setView(R.layout.dialog_add_feedback)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.send, null)
                .show();

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            String subject = ((EditText) dialog.findViewById(R.id.subject)).getText().toString();
            String message = ((EditText) dialog.findViewById(R.id.message)).getText().toString();

            // The subject needs at least 8 characters and the message at least 15; a 7-character
            // subject such as "Hello!!" is rejected. Only the first failing field shows an error.
            if (subject.length() <= 7) {
                ((EditText) dialog.findViewById(R.id.subject)).setError(getString(R.string.feedback_add_message_subject_too_short));
            } else if (message.length() <= 14) {
                ((EditText) dialog.findViewById(R.id.message)).setError(getString(R.string.feedback_add_message_message_too_short));
            } else {
                // The dialog closes as soon as the request is sent, before the server answers.
                sendFeedback(subject, message);
                dialog.dismiss();
            }
        });
    }

    private void sendFeedback(String subject, String message) {
        showProgressDialog(null, getString(R.string.synchronization), false);

        // The request runs on the IO scheduler, and its result comes back on the main thread,
        // where the dialogs can be changed.
        NetworkClient.getAddFeedbackService(new Feedback(subject, message))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> onFeedbackSent(response),
                        throwable -> onFeedbackFailed(throwable)
                );
    }

    /**
     * A failed send only removes the progress dialog.
     */
    private void onFeedbackFailed(Throwable throwable) {
        dismissProgressDialog();
    }

    /**
     * The response body and status are not read. Any response that arrives dismisses the progress
     * dialog and shows the confirmation.
     */
    private void onFeedbackSent(Response<Void> response) {
        dismissProgressDialog();
        new AlertDialog.Builder(this)
                .setTitle(R.string.feedback_sent_dialog_title)
                .setMessage(R.string.feedback_sent_dialog_message)
                .setPositiveButton(R.string.ok, null)
                .show();
    }

    /**
     * Hands the injected Answers instance to the AbstractActivity hook.
     */
    @Override
    protected Answers getAnswers() {
        return mAnswers;
    }

    /**
     * Hands the injected analytics tracker to the AbstractActivity hook.
     */
    @Override
    protected GoogleAnalyticsTracker getGoogleAnalyticsTracker() {
        return mAnalyticsTracker;
    }

    /**
     * Declared before mCampaignStatusChangeReceiver, so it is already set when that field's
     * initializer passes it to the receiver.
     */
    private CampaignStatusChangeReceiver.ICampaignStatusChangeListener mListener =
            new CampaignStatusChangeReceiver.ICampaignStatusChangeListener() {

        @Override
        public void onCampaignsPosted() {
            // A posted campaign reloads the feed from page 1, which replaces the list, and paging
            // starts afresh.
            mLastPage = 1;
            // Re-enables paging that an earlier empty page had stopped.
            mShouldLoadNext = true;
            getFeedPage(mLastPage);
        }
    };
    /**
     * Built once with the listener above. The same instance is registered and unregistered on each
     * resume and pause.
     */
    private CampaignStatusChangeReceiver mCampaignStatusChangeReceiver = new CampaignStatusChangeReceiver(mListener);

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
