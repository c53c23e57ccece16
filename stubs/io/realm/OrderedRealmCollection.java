// Stand-in for Realm Java's OrderedRealmCollection (Realm's native core loads in no JVM here).
package io.realm;

import java.util.List;

public interface OrderedRealmCollection<E> extends List<E> {
}
