// Stand-in for Realm Java's RealmQuery (Realm's native core loads in no JVM here): all stored
// objects of one class.
package io.realm;

public class RealmQuery<E> {
    private final Realm realm;
    private final Class<E> clazz;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<E>(realm, realm.table(clazz));
    }
}
