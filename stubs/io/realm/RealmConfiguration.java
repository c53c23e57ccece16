// Stand-in for Realm Java's RealmConfiguration (Realm's native core loads in no JVM here): names
// one in-memory database.
package io.realm;

public class RealmConfiguration {
    final String name;

    RealmConfiguration(String name) {
        this.name = name;
    }
}
