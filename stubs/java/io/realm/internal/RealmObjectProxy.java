// Stand-in for Realm Java's RealmObjectProxy (io.realm.internal): marks the managed subclasses of the
// models (here only CampaignPlanRealmProxy).
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
