/*
 * Realm-stored, Gson-mapped daily plan for one campaign: its plan date, prices, minimum targets
 * for time, unlocks and visits, and progress kept on the device as first and last activity times
 * plus unlock and lock-visit counts. CampaignsHelper finds today's plan by its planDate text and
 * stamps the two times, and CampaignPlanSerializer sends back only the id, times and counters.
 * Each field is reached through realmGet$/realmSet$ methods so Realm's proxy can redirect managed
 * objects to the database, and the Builder fills an unmanaged instance.
 */
package pl.nordavia.pomagam.campaigns.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.CampaignPlanRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

public class CampaignPlan extends RealmObject implements Serializable, CampaignPlanRealmProxyInterface {

    /**
     * Primary key; it is the id CampaignPlanSerializer sends, which ties the reported progress to
     * this plan.
     */
    @PrimaryKey
    @SerializedName("id")
    @Expose
    private long id;

    /**
     * CampaignsHelper finds today's plan with a contains query on the device's current date in
     * yyyy-MM-dd form, so this text must include that form for the plan to be picked.
     */
    @SerializedName("plan_date")
    @Expose
    private String planDate;

    /**
     * One Campaign object under the plural JSON key campaigns; null when the key is absent.
     */
    @SerializedName("campaigns")
    @Expose
    private Campaign campaign;

    @SerializedName("price")
    @Expose
    private double price;

    @SerializedName("price_for_click")
    @Expose
    private double priceForClick;

    /**
     * Epoch milliseconds of the first stamp by CampaignsHelper.updateCampaignPlanTime; 0 is the
     * value that helper reads as not yet stamped.
     */
    @SerializedName("first_time")
    @Expose
    private long firstTime;

    /**
     * Epoch milliseconds of the latest stamp, replaced on each call of that helper.
     */
    @SerializedName("last_time")
    @Expose
    private long lastTime;

    /**
     * Sent back as unlocks_count by CampaignPlanSerializer, together with lockVisitsCount and the
     * two times.
     */
    @SerializedName("unlocks_count")
    @Expose
    private int unlocksCount;

    @SerializedName("lock_visits_count")
    @Expose
    private int lockVisitsCount;

    @SerializedName("min_time")
    @Expose
    private long minTime;

    @SerializedName("min_unlocks")
    @Expose
    private int minUnlocks;

    /**
     * Named minVisits here but read from and written to JSON as min_clicks.
     */
    @SerializedName("min_clicks")
    @Expose
    private int minVisits;

    /**
     * No-argument constructor for Realm and Gson; a proxy subclass receives its object context
     * here.
     */
    public CampaignPlan() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * The first five fields go through realmSet$ directly and the rest through the public setters,
     * which forward to the same realmSet$ methods, so both routes store the values the same way.
     */
    private CampaignPlan(final Builder builder) {
        realmSet$id(builder.id);
        realmSet$planDate(builder.planDate);
        realmSet$campaign(builder.campaign);
        realmSet$price(builder.price);
        realmSet$priceForClick(builder.priceForClick);

        setFirstTime(builder.firstTime);
        setLastTime(builder.lastTime);
        setUnlocksCount(builder.unlocksCount);
        setLockVisitsCount(builder.lockVisitsCount);
        setMinTime(builder.minTime);
        setMinUnlocks(builder.minUnlocks);
        setMinVisits(builder.minVisits);
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public long getId() {
        return realmGet$id();
    }

    public String getPlanDate() {
        return realmGet$planDate();
    }

    public Campaign getCampaign() {
        return realmGet$campaign();
    }

    public double getPrice() {
        return realmGet$price();
    }

    public double getPriceForClick() {
        return realmGet$priceForClick();
    }

    public long getFirstTime() {
        return realmGet$firstTime();
    }

    /**
     * Each public setter forwards to realmSet$; on a managed plan the write goes to Realm and
     * needs an open write transaction.
     */
    public void setFirstTime(long firstTime) {
        realmSet$firstTime(firstTime);
    }

    public long getLastTime() {
        return realmGet$lastTime();
    }

    public void setLastTime(long lastTime) {
        realmSet$lastTime(lastTime);
    }

    public int getUnlocksCount() {
        return realmGet$unlocksCount();
    }

    public void setUnlocksCount(int unlocksCount) {
        realmSet$unlocksCount(unlocksCount);
    }

    public int getLockVisitsCount() {
        return realmGet$lockVisitsCount();
    }

    public void setLockVisitsCount(int lockVisitsCount) {
        realmSet$lockVisitsCount(lockVisitsCount);
    }

    public long getMinTime() {
        return realmGet$minTime();
    }

    public void setMinTime(long minTime) {
        realmSet$minTime(minTime);
    }

    public int getMinUnlocks() {
        return realmGet$minUnlocks();
    }

    public void setMinUnlocks(int minUnlocks) {
        realmSet$minUnlocks(minUnlocks);
    }

    public int getMinVisits() {
        return realmGet$minVisits();
    }

    public void setMinVisits(int minVisits) {
        realmSet$minVisits(minVisits);
    }

    /**
     * Field accessors for Realm's proxy interface; for a managed plan the proxy overrides them, so
     * other code should use the public getters and setters.
     */
    @Override
    public Campaign realmGet$campaign() {
        return campaign;
    }

    @Override
    public long realmGet$firstTime() {
        return firstTime;
    }

    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public long realmGet$lastTime() {
        return lastTime;
    }

    @Override
    public int realmGet$lockVisitsCount() {
        return lockVisitsCount;
    }

    @Override
    public long realmGet$minTime() {
        return minTime;
    }

    @Override
    public int realmGet$minUnlocks() {
        return minUnlocks;
    }

    @Override
    public int realmGet$minVisits() {
        return minVisits;
    }

    @Override
    public String realmGet$planDate() {
        return planDate;
    }

    @Override
    public double realmGet$price() {
        return price;
    }

    @Override
    public double realmGet$priceForClick() {
        return priceForClick;
    }

    @Override
    public int realmGet$unlocksCount() {
        return unlocksCount;
    }

    @Override
    public void realmSet$campaign(Campaign campaign) {
        this.campaign = campaign;
    }

    @Override
    public void realmSet$firstTime(long firstTime) {
        this.firstTime = firstTime;
    }

    @Override
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public void realmSet$lastTime(long lastTime) {
        this.lastTime = lastTime;
    }

    @Override
    public void realmSet$lockVisitsCount(int lockVisitsCount) {
        this.lockVisitsCount = lockVisitsCount;
    }

    @Override
    public void realmSet$minTime(long minTime) {
        this.minTime = minTime;
    }

    @Override
    public void realmSet$minUnlocks(int minUnlocks) {
        this.minUnlocks = minUnlocks;
    }

    @Override
    public void realmSet$minVisits(int minVisits) {
        this.minVisits = minVisits;
    }

    @Override
    public void realmSet$planDate(String planDate) {
        this.planDate = planDate;
    }

    @Override
    public void realmSet$price(double price) {
        this.price = price;
    }

    @Override
    public void realmSet$priceForClick(double priceForClick) {
        this.priceForClick = priceForClick;
    }

    @Override
    public void realmSet$unlocksCount(int unlocksCount) {
        this.unlocksCount = unlocksCount;
    }

    /**
     * Fields not set keep Java defaults; a firstTime of 0 leaves the plan unstamped, so the first
     * updateCampaignPlanTime call fills it in.
     */
    public static final class Builder {
        private long id;
        private String planDate;
        private Campaign campaign;
        private double price;
        private double priceForClick;

        private long firstTime;
        private long lastTime;
        private int unlocksCount;
        private int lockVisitsCount;
        private long minTime;
        private int minUnlocks;
        private int minVisits;

        public Builder() {
        }

        public Builder withId(long val) {
            id = val;
            return this;
        }

        public Builder withPlanDate(String val) {
            planDate = val;
            return this;
        }

        public Builder withCampaign(Campaign val) {
            campaign = val;
            return this;
        }

        public Builder withPrice(double val) {
            price = val;
            return this;
        }

        public Builder withPriceForClick(double val) {
            priceForClick = val;
            return this;
        }

        /**
         * A non-zero value here keeps updateCampaignPlanTime from replacing firstTime later.
         */
        public Builder withFirstTime(long val) {
            firstTime = val;
            return this;
        }

        public Builder withLastTime(long val) {
            lastTime = val;
            return this;
        }

        public Builder withUnlocksCount(int val) {
            unlocksCount = val;
            return this;
        }

        public Builder withLockVisitsCount(int val) {
            lockVisitsCount = val;
            return this;
        }

        public Builder withMinTime(long minTime) {
            this.minTime = minTime;
            return this;
        }

        public Builder withMinUnlocks(int minUnlocks) {
            this.minUnlocks = minUnlocks;
            return this;
        }

        /**
         * Fills minVisits, the field carried in JSON as min_clicks.
         */
        public Builder withMinVisits(int minVisits) {
            this.minVisits = minVisits;
            return this;
        }

        /**
         * Each call makes a new plan from the builder's current values, so one builder can produce
         * several plans.
         */
        public CampaignPlan build() {
            return new CampaignPlan(this);
        }
    }
}
