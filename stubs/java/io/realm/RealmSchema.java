// Stand-in for Realm Java's RealmSchema (io.realm), named by the app's migration only.
package io.realm;

public abstract class RealmSchema {
    public abstract RealmObjectSchema create(String className);

    public abstract RealmObjectSchema get(String className);
}
