/*
 * A static context field is filled in onCreate and read back through getContext.
 */
package com.airportvpn.master.app

import android.app.Application
import android.content.Context

/**
 * The app's Application class, created by Android from the manifest; keeps the app's context for
 * code that has none at hand.
 */
class App : Application() {

    companion object {
        private lateinit var context: Context

        /**
         * Calling getContext before onCreate throws, since the lateinit field is still unset.
         */
        @JvmStatic
        fun getContext(): Context = context
    }

    override fun onCreate() {
        super.onCreate()
        context = applicationContext
    }
}
