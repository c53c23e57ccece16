// Stand-in for Realm Java's RealmModel (Realm's native core loads in no JVM here): a class whose
// objects can be stored.
package io.realm;

public interface RealmModel {
}
