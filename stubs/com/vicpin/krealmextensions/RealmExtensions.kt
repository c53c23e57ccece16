// Stand-in for the krealmextensions library (not served here), written from this app's calls:
// queries, saves and deletes a model's class in the default Realm (stubs/io/realm).
package com.vicpin.krealmextensions

import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmModel
import io.realm.annotations.PrimaryKey
import java.lang.reflect.Field

class RealmConfigStore {
    companion object {
        /** No model here is bound to a database of its own: each uses the default Realm. */
        fun <T : RealmModel> fetchConfiguration(modelClass: Class<T>): RealmConfiguration? = null
    }
}

fun <T : RealmModel> T.queryAll(): List<T> = Realm.getDefaultInstance().use { ArrayList(it.where(javaClass).findAll()) }

fun <T : RealmModel> T.queryFirst(): T? = queryAll().firstOrNull()

fun <T : RealmModel> T.count(): Long = queryAll().size.toLong()

fun <T : RealmModel> T.save() = transaction(Realm.getDefaultInstance()) { realm ->
    if (hasPrimaryKey(realm)) realm.copyToRealmOrUpdate(this) else realm.copyToRealm(this)
}

fun <T : RealmModel> T.deleteAll() = transaction(Realm.getDefaultInstance()) { it.delete(javaClass) }

/** Runs the action in one transaction of the realm, then closes it. */
fun transaction(realm: Realm, action: (Realm) -> Unit) = realm.use { it.executeTransaction { r -> action(r) } }

fun <T : RealmModel> T.hasPrimaryKey(realm: Realm): Boolean = primaryKey(javaClass) != null

/** A whole-number primary key can be given by the app: the next free one. */
fun <T : RealmModel> T.isAutoIncrementPK(): Boolean = primaryKey(javaClass)?.type in listOf(Int::class.javaPrimitiveType, Int::class.javaObjectType)

/** Gives each model whose key is still 0 the next key after those stored. */
fun <T : RealmModel> Collection<T>.initPk(realm: Realm) {
    val key = primaryKey(firstOrNull()?.javaClass ?: return) ?: return
    var next = realm.where(first().javaClass).findAll().maxOfOrNull { key.get(it) as Int } ?: 0
    for (model in this) {
        if (key.get(model) as Int == 0) key.set(model, ++next)
    }
}

private fun primaryKey(modelClass: Class<*>): Field? =
    modelClass.declaredFields.firstOrNull { it.isAnnotationPresent(PrimaryKey::class.java) }?.apply { isAccessible = true }
