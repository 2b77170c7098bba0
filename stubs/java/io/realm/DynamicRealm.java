// Stand-in for Realm Java's DynamicRealm (io.realm), named by RealmMigration only.
package io.realm;

public abstract class DynamicRealm {
    public abstract RealmSchema getSchema();
}
