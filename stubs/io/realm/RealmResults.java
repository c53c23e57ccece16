// Stand-in for Realm Java's RealmResults (Realm's native core loads in no JVM here): the objects
// a query found, as a list.
package io.realm;

import java.util.ArrayList;
import java.util.Collection;

public class RealmResults<E> extends ArrayList<E> implements OrderedRealmCollection<E> {
    RealmResults(Collection<E> found) {
        super(found);
    }
}
