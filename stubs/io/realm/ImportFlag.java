// Stand-in for Realm Java's ImportFlag (Realm's native core loads in no JVM here): the stand-in
// takes no import options.
package io.realm;

public enum ImportFlag {
}
