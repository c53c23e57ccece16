/*
 * At application start, Realm is initialised before any screen queries it, then one Prefs is kept
 * in appComponent.
 */
package com.teldavio.worktracker

import android.app.Application
import com.teldavio.worktracker.utils.Prefs
import io.realm.Realm

class WorkTracker : Application() {

    override fun onCreate() {
        super.onCreate()
        Realm.init(this)
        appComponent = Prefs(this)
    }

    companion object {
        var appComponent: Prefs? = null
    }
}
