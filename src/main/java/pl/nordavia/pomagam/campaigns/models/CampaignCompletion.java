/*
 * Plain Gson model, not stored in Realm, carrying one plan's outcome: a status code, visibility
 * time, unlock and visit counts, and the plan itself. Fields carry @SerializedName but not
 * @Expose, so a Gson set to require @Expose would skip all of them.
 */
package pl.nordavia.pomagam.campaigns.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CampaignCompletion implements Serializable {

    /**
     * Codes for the status field; the setter does not check them, so any other number is kept as
     * given.
     */
    public static final int STATUS_UNCOMPLETED = 1;
    public static final int STATUS_COMPLETED = 2;
    public static final int STATUS_HALF_COMPLETED = 3;

    @SerializedName("status")
    private int status;

    @SerializedName("visibility_time")
    private int visibilityTime;

    @SerializedName("unlocks")
    private int unlocksCount;

    @SerializedName("unlock_visits")
    private int unlockVisitsCount;

    @SerializedName("lock_visits")
    private int lockVisitsCount;

    /**
     * A single plan under the plural key campaign_plans; Gson writes it with whatever adapter is
     * registered for CampaignPlan, such as CampaignPlanSerializer.
     */
    @SerializedName("campaign_plans")
    private CampaignPlan campaignPlan;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getVisibilityTime() {
        return visibilityTime;
    }

    public void setVisibilityTime(int visibilityTime) {
        this.visibilityTime = visibilityTime;
    }

    public int getUnlocksCount() {
        return unlocksCount;
    }

    public void setUnlocksCount(int unlocksCount) {
        this.unlocksCount = unlocksCount;
    }

    public int getUnlockVisitsCount() {
        return unlockVisitsCount;
    }

    public void setUnlockVisitsCount(int unlockVisitsCount) {
        this.unlockVisitsCount = unlockVisitsCount;
    }

    public int getLockVisitsCount() {
        return lockVisitsCount;
    }

    public void setLockVisitsCount(int lockVisitsCount) {
        this.lockVisitsCount = lockVisitsCount;
    }

    public CampaignPlan getCampaignPlan() {
        return campaignPlan;
    }

    public void setCampaignPlan(CampaignPlan campaignPlan) {
        this.campaignPlan = campaignPlan;
    }
}
