/*
 * Retrofit description of the API, where each method maps to an .ashx path relative to the base
 * URL set in NetworkClient. Bodies are serialized by NetworkClient's Gson, and page, plan id or
 * token values become query parameters. Methods returning Call need the caller to execute or
 * enqueue them, while Observable methods send the request when subscribed. Response<Void> keeps
 * the HTTP status and headers where no body is read.
 */
package pl.nordavia.pomagam.networks;

import io.reactivex.Observable;

import java.util.List;

import pl.nordavia.pomagam.balance.history.models.BalanceHistoryItem;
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
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface NetworkInterface {

    /// OAuth Services

    @POST("OAuth/SignIn.ashx")
    Call<UserResponse> getSignInService(@Body SignInfo signInfo);

    /**
     * Takes the same SignInfo body as sign-in and also returns a UserResponse.
     */
    @POST("OAuth/SignUp.ashx")
    Call<UserResponse> getSignUpService(@Body SignInfo signInfo);

    /// Firebase Services

    @POST("Firebase/PostMessagingToken.ashx")
    Call<FirebaseResponse> getPostFirebaseMessagingTokenService(@Body FirebaseMessaging firebaseMessaging);

    /// Campaign Services

    @GET("Campaign/GetCampaigns.ashx")
    Call<List<CampaignPlan>> getCampaigns();

    /**
     * Sends the whole list of plans as the JSON body and gets a list of plans back.
     */
    @POST("Campaign/PostCampaignCompletion.ashx")
    Call<List<CampaignPlan>> postCampaignCompletion(@Body List<CampaignPlan> campaignPlans);

    /// Dashboard Services

    @GET("Dashboard.ashx")
    Call<Dashboard> getFeed(@Query("page") int page);

    /// Balance history Services

    @GET("Account/GetBalanceHistory.ashx")
    Call<List<BalanceHistoryItem>> getBalanceHistory(@Query("page") int page);

    /// Partners Services

    @GET("Partner/GetPartners.ashx")
    Call<List<Partner>> getPartners();

    /**
     * With Call<Void> no response body is read, so the caller learns the outcome from the HTTP
     * status.
     */
    @POST("Partner/SubscribeToPartner.ashx")
    Call<Void> getSubscribeToPartner(@Body PartnerSubscription partnerSubscription);

    /**
     * The id is sent as a query parameter: a planId of 42 requests
     * GetCampaignCompletion.ashx?planId=42.
     */
    @GET("Campaign/GetCampaignCompletion.ashx")
    Observable<CampaignCompletion> getCampaignCompletionService(@Query("planId") long planId);

    /// Account Services
    @POST("Account/Activate.ashx")
    Observable<UserResponse> getActivateAccountService(@Query("confirmToken") String confirmToken, @Body DeviceInfo deviceInfo);

    /**
     * Wrapping Void in Response lets subscribers read the status code, since no body is parsed.
     */
    @POST("Account/PostFeedback.ashx")
    Observable<Response<Void>> getAddFeedbackService(@Body Feedback feedback);

    @POST("Account/SetNewPassword.ashx")
    Observable<Response<Void>> getSetNewPasswordService(@Body User user);

    /**
     * Sends a User body, as SetNewPassword does, to a different path.
     */
    @POST("Account/ResetPassword.ashx")
    Observable<Response<Void>> getResetPasswordService(@Body User user);

    /**
     * Takes the confirmation token as a query parameter and device info as the JSON body, in the
     * same shape as the activation endpoint.
     */
    @POST("Account/ResetPasswordConfirm.ashx")
    Observable<UserResponse> getResetPasswordConfirmService(@Query("confirmToken") String confirmToken, @Body DeviceInfo deviceInfo);

    /**
     * Takes no arguments, so the request carries only the path and whatever the shared OkHttp
     * client adds.
     */
    @GET("Account/DeleteAccount.ashx")
    Observable<Response<Void>> getDeleteAccountService();

}
