/*
 * Opens a Realm database and wraps reads and single-transaction writes for campaign plans, the
 * user, settings and partners. The configuration, at schema version 5 with the nested Migration,
 * is built once and shared by every instance, while each instance opens its own Realm that
 * closeRealm must release. Every write method begins and commits its own transaction, so none may
 * be called while a transaction is already open on the same Realm.
 */
package pl.nordavia.pomagam.realm;

import io.realm.DynamicRealm;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmMigration;
import io.realm.RealmSchema;

import java.util.List;

import pl.nordavia.pomagam.campaigns.models.CampaignPlan;
import pl.nordavia.pomagam.settings.model.Settings;
import pl.nordavia.pomagam.user.models.Partner;
import pl.nordavia.pomagam.user.models.Subpartner;
import pl.nordavia.pomagam.user.models.User;

public class RealmManager {

    private final Realm mRealm;
    private static RealmConfiguration mRealmConfiguration;

    public RealmManager() {
        if (mRealmConfiguration == null)
            mRealmConfiguration = new RealmConfiguration.Builder()
                    .schemaVersion(5)
                    .migration(new Migration())
                    .build();
        // Realm.getInstance binds the Realm to the calling thread, so an instance must be used and
        // closed on the thread that built it.
        mRealm = Realm.getInstance(mRealmConfiguration);
    }

    public Realm getRealm() {
        return mRealm;
    }

    public void closeRealm(){
        mRealm.close();
    }

    public void clear() {
        mRealm.beginTransaction();
        // Removes all objects of every model class and leaves the schema in place.
        mRealm.deleteAll();
        mRealm.commitTransaction();
    }


    public void insertCampaignPlans(List<CampaignPlan> campaignPlans) {
        mRealm.beginTransaction();
        for (CampaignPlan campaignPlan:campaignPlans){
            // Plans whose id is already stored are skipped, so stored plans keep their current
            // fields and only new ids are written.
            if (mRealm.where(CampaignPlan.class).equalTo("id",campaignPlan.getId()).findFirst() == null)
                mRealm.insertOrUpdate(campaignPlan);
        }
        mRealm.commitTransaction();
    }
    
    public void deleteCampaignPlansByIds(List<CampaignPlan> campaignPlans){
        mRealm.beginTransaction();
        for (CampaignPlan campaignPlan:campaignPlans){
            // Only the id of each passed plan is used; ids that are not stored are ignored.
            CampaignPlan storedCampaignPlan = mRealm.where(CampaignPlan.class).equalTo("id",campaignPlan.getId()).findFirst();
            if (storedCampaignPlan != null)
                storedCampaignPlan.deleteFromRealm();
        }
        mRealm.commitTransaction();
    }

    public void insertUser(User user) {
        mRealm.beginTransaction();
        mRealm.insertOrUpdate(user);
        mRealm.commitTransaction();
    }

    /**
     * Returns the first stored object, or null when none is stored.
     */
    public User getUser() {
        return mRealm.where(User.class).findFirst();
    }

    public Settings getSettings(){
        return mRealm.where(Settings.class).findFirst();
    }

    public void insertSettings(Settings settings) {
        mRealm.beginTransaction();
        mRealm.insertOrUpdate(settings);
        mRealm.commitTransaction();
    }

    public void getPartnerForUser(User user) {
    }

    public Partner getPartnerById(long id) {
        return mRealm.where(Partner.class).equalTo("id",id).findFirst();
    }

    public Subpartner getSubpartnerById(long subpartnerId) {
        return mRealm.where(Subpartner.class).equalTo("id",subpartnerId).findFirst();
    }

    /**
     * Returns Realm's live results for all partners, typed as List.
     */
    public List<Partner> getPartners() {
        return mRealm.where(Partner.class).findAll();
    }
    public void insertPartners(List<Partner> partners){
        mRealm.beginTransaction();
        mRealm.insertOrUpdate(partners);
        mRealm.commitTransaction();
    }

    private static class Migration implements RealmMigration{

        @Override
        public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
            RealmSchema schema = realm.getSchema();

            // Steps are cumulative: a database at version 1 runs all four blocks, and one at
            // version 3 runs only the last two.
            if(oldVersion < 2){
                // Subpartner must exist before the Partner list field and the User link field
                // below can point to it.
                schema.create("Subpartner")
                        .addField("id", long.class)
                        .addField("partnerId", long.class)
                        .addField("name", String.class)
                        .addField("description", String.class)
                        .addField("url", String.class)
                        .addField("address", String.class)
                        .addField("phoneNumber", String.class)
                        .addField("email", String.class)
                        .addField("logo", String.class);

                schema.get("Partner")
                        .addRealmListField("subpartners", schema.get("Subpartner"));

            }

            if(oldVersion < 3){
                schema.get("User").addRealmObjectField("subpartner",schema.get("Subpartner"));
            }

            if(oldVersion < 4){
                schema.get("Partner").addField("description", String.class);
            }
            if(oldVersion < 5){
                schema.get("Settings").addField("new_default_lockscreen", Boolean.class);
            }
        }


    }

}
