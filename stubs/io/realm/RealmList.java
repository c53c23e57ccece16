// Stand-in for Realm Java's RealmList (Realm's native core loads in no JVM here): a model's list
// of other models, stored with it.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
}
