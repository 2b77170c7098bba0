/*
 * Realm-stored, Gson-mapped campaign: an id, a title and the list of advertisements it runs. Field
 * access goes through realmGet$/realmSet$ methods so Realm's generated proxy can redirect managed
 * objects to the database, while the Builder produces an unmanaged instance with the given values.
 */
package pl.nordavia.pomagam.campaigns.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.CampaignRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

public class Campaign extends RealmObject implements Serializable, CampaignRealmProxyInterface {

    /**
     * Primary key, so Realm allows only one campaign per id.
     */
    @PrimaryKey
    @SerializedName("id")
    @Expose
    private long id;

    @SerializedName("title")
    @Expose
    private String title;

    /**
     * Filled from the JSON advertisements array; stays null when the key is absent or the Builder
     * was given no list.
     */
    @SerializedName("advertisements")
    @Expose
    private RealmList<Advertisement> advertisements;

    /**
     * No-argument constructor for Realm and Gson; a proxy subclass receives its object context
     * here.
     */
    public Campaign() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Values go through the realmSet$ methods, the same path the public getters read back from.
     */
    private Campaign(final Builder builder) {
        realmSet$id(builder.id);
        realmSet$title(builder.title);
        realmSet$advertisements(builder.advertisements);
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public long getId() {
        return realmGet$id();
    }

    public String getTitle() {
        return realmGet$title();
    }

    /**
     * Returns the list itself, so changes made to it change this campaign; on a managed campaign
     * they need a Realm write transaction.
     */
    public RealmList<Advertisement> getAdvertisements() {
        return realmGet$advertisements();
    }

    @Override
    public RealmList<Advertisement> realmGet$advertisements() {
        return advertisements;
    }

    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public void realmSet$advertisements(RealmList<Advertisement> advertisements) {
        this.advertisements = advertisements;
    }

    @Override
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    /**
     * Fields not set stay 0 or null, including the advertisement list.
     */
    public static final class Builder {
        private long id;
        private String title;
        private RealmList<Advertisement> advertisements;

        public Builder() {
        }

        public Builder withId(long val) {
            id = val;
            return this;
        }

        public Builder withTitle(String val) {
            title = val;
            return this;
        }

        public Builder withAdvertisements(RealmList<Advertisement> val) {
            advertisements = val;
            return this;
        }

        public Campaign build() {
            return new Campaign(this);
        }
    }
}
