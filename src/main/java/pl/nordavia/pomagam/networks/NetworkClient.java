/*
 * Builds one cached Retrofit instance for the app's API and exposes each NetworkInterface endpoint
 * as a static method. getClient creates the instance on first use from four parts. These are an
 * OkHttp client with a header interceptor and 30 second timeouts, and a Gson set up for
 * Realm-backed campaign plans. The others are a base URL from a string resource and RxJava 2 call
 * adapters, so endpoints can return Call or Observable. Each wrapper goes through getService,
 * which makes a fresh interface proxy from the cached Retrofit, and returns the unsent call or
 * observable.
 */
package pl.nordavia.pomagam.networks;

import androidx.annotation.NonNull;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.reactivex.Observable;
import io.realm.RealmObject;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import pl.nordavia.pomagam.ElpisApplication;
import pl.nordavia.pomagam.R;
import pl.nordavia.pomagam.balance.history.models.BalanceHistoryItem;
import pl.nordavia.pomagam.campaigns.helpers.CampaignPlanSerializer;
import pl.nordavia.pomagam.campaigns.models.CampaignCompletion;
import pl.nordavia.pomagam.campaigns.models.CampaignPlan;
import pl.nordavia.pomagam.firebase.models.FirebaseMessaging;
import pl.nordavia.pomagam.firebase.models.FirebaseResponse;
import pl.nordavia.pomagam.mainscreen.models.Dashboard;
import pl.nordavia.pomagam.user.models.DeviceInfo;
import pl.nordavia.pomagam.user.models.Feedback;
import pl.nordavia.pomagam.user.models.Partner;
import pl.nordavia.pomagam.user.models.PartnerSubscription;
import pl.nordavia.pomagam.user.models.SignInfo;
import pl.nordavia.pomagam.user.models.User;
import pl.nordavia.pomagam.user.models.UserResponse;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetworkClient {

    /**
     * Set on the first getClient call and reused by every later one.
     */
    private static Retrofit mRetrofit;

    public static Retrofit getClient() {
        if (mRetrofit == null) {
            Gson gson;
            OkHttpClient client = getOkHttpClientBuilder().build();
            // If the Realm proxy class cannot be loaded, a plain Gson is used instead. Requests
            // still work, but without the exclusion strategy or the campaign plan serializer.
            try {
                gson = getGson();
            } catch (ClassNotFoundException e) {
                gson = new Gson();
                e.printStackTrace();
            }
            // The application instance must already exist, because the base URL is read from its
            // string resources.
            mRetrofit = new Retrofit.Builder()
                    .baseUrl(ElpisApplication.getInstance().getString(R.string.app_api_url))
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(client)
                    .build();
        }
        return mRetrofit;
    }

    /**
     * Skips every field declared on RealmObject itself while keeping fields declared on its
     * subclasses. It registers CampaignPlanSerializer for the Realm proxy class looked up by name.
     * Gson matches a registered adapter to that exact class, so only plans that are proxy
     * instances go through the serializer. Class.forName throws ClassNotFoundException when the
     * class is absent, and getClient catches it.
     */
    @NonNull
    public static Gson getGson() throws ClassNotFoundException {
        return new GsonBuilder()
                .setExclusionStrategies(new ExclusionStrategy() {
                    @Override
                    public boolean shouldSkipField(FieldAttributes f) {
                        return f.getDeclaringClass().equals(RealmObject.class);
                    }

                    @Override
                    public boolean shouldSkipClass(Class<?> clazz) {
                        return false;
                    }
                })
                .registerTypeAdapter(Class.forName("io.realm.CampaignPlanRealmProxy"), new CampaignPlanSerializer())
                .create();
    }

    /**
     * Retrofit builds a new proxy object on each call; all the static wrappers below go through
     * here.
     */
    public static NetworkInterface getService() {
        return getClient().create(NetworkInterface.class);
    }

    /**
     * The Call-returning wrappers send nothing until the caller executes or enqueues the returned
     * Call.
     */
    public static Call<UserResponse> getSignInService(SignInfo signInfo) {
        return getService().getSignInService(signInfo);
    }

    public static Call<UserResponse> getSignUpService(SignInfo signInfo) {
        return getService().getSignUpService(signInfo);
    }

    public static Call<FirebaseResponse> getPostFirebaseMessagingTokenService(FirebaseMessaging firebaseMessaging) {
        return getService().getPostFirebaseMessagingTokenService(firebaseMessaging);
    }

    public static Call<List<CampaignPlan>> getCampaigns() {
        return getService().getCampaigns();
    }

    public static Call<List<CampaignPlan>> postCampaignsCompletion(List<CampaignPlan> campaignsCompleted) {
        return getService().postCampaignCompletion(campaignsCompleted);
    }

    public static Call<Dashboard> getFeed(int page) {
        return getService().getFeed(page);
    }

    public static Call<List<BalanceHistoryItem>> getBalanceHistory(int page) {
        return getService().getBalanceHistory(page);
    }

    public static Call<List<Partner>> getPartners() {
        return getService().getPartners();
    }

    /**
     * Delegates with a subpartner id of 0.
     */
    public static Call<Void> getSubscribeToPartner(@NonNull long partnerId) {
        return getSubscribeToPartner(partnerId, 0);
    }

    /**
     * Wraps both ids in a PartnerSubscription, which becomes the JSON request body.
     */
    public static Call<Void> getSubscribeToPartner(@NonNull long partnerId, @NonNull long subpartnerId) {
        PartnerSubscription partnerSubscription = new PartnerSubscription();
        partnerSubscription.setPartnerId(partnerId);
        partnerSubscription.setSubpartnerId(subpartnerId);
        return getService().getSubscribeToPartner(partnerSubscription);
    }

    /**
     * From here on the endpoints return RxJava Observables; the request is sent when one is
     * subscribed to, not when this method returns.
     */
    public static Observable<CampaignCompletion> getCampaignCompletion(long id) {
        return getService().getCampaignCompletionService(id);
    }

    public static Observable<UserResponse> getActivateAccountService(String token, DeviceInfo deviceInfo){
        return getService().getActivateAccountService(token, deviceInfo);
    }

    public static Observable<Response<Void>> getAddFeedbackService(Feedback feedback){
        return getService().getAddFeedbackService(feedback);
    }

    public static Observable<Response<Void>> getSetNewPasswordService(User user){
        return getService().getSetNewPasswordService(user);
    }

    public static Observable<Response<Void>> getResetPasswordService(User user){
        return getService().getResetPasswordService(user);
    }

    public static Observable<UserResponse> getResetPasswordConfirmService(String token, DeviceInfo deviceInfo){
        return getService().getResetPasswordConfirmService(token, deviceInfo);
    }

    public static Observable<Response<Void>> getDeleteAccountService(){
        return getService().getDeleteAccountService();
    }

    /**
     * Returns an OkHttpClient builder for general use.
     *
     * @return okHttpClient.Builder
     */
    protected static OkHttpClient.Builder getOkHttpClientBuilder() {
        OkHttpClient.Builder httpClient
                = new OkHttpClient.Builder();
        // HeaderInterceptor runs on every request made by this client. Each call returns a fresh
        // builder, so settings added to it do not affect the client already cached in mRetrofit.
        httpClient.addInterceptor(new HeaderInterceptor());
        httpClient.connectTimeout(30, TimeUnit.SECONDS);
        httpClient.readTimeout(30, TimeUnit.SECONDS);
        httpClient.writeTimeout(30, TimeUnit.SECONDS);
        return httpClient;
    }

}
