// Stand-in for Realm Java's RealmResults (Realm's native core loads in no JVM here): the objects
// a query found, as a list, which like Realm's can be read only while its Realm is open.
package io.realm;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class RealmResults<E> extends ArrayList<E> implements OrderedRealmCollection<E> {
    private final Realm realm;

    RealmResults(Realm realm, Collection<E> found) {
        super(found);
        this.realm = realm;
    }

    @Override
    public int size() {
        realm.checkOpen();
        return super.size();
    }

    @Override
    public E get(int index) {
        realm.checkOpen();
        return super.get(index);
    }

    @Override
    public Iterator<E> iterator() {
        realm.checkOpen();
        return super.iterator();
    }
}
