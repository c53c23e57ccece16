// Stand-in for Realm Java's RealmObject (Realm's native core loads in no JVM here): the base of
// the stored models.
package io.realm;

public abstract class RealmObject implements RealmModel {
}
