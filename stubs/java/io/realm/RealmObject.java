// Stand-in for Realm Java's RealmObject (io.realm): the base class of the stored models.
package io.realm;

public abstract class RealmObject {
    /** Removes this stored object from the store. */
    public void deleteFromRealm() {
        Realm.delete(this);
    }
}
