// Stand-in for Realm Java's RealmMigration (io.realm). The in-memory store has no old schema, so no
// migration ever runs.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
