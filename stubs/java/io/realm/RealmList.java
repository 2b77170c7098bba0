// Stand-in for Realm Java's RealmList (io.realm): a plain list (Gson fills it like any list).
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
}
