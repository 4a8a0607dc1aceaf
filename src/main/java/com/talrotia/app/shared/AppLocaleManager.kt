/*
 * Reads the app locale from the context configuration. Writing it updates the context resources
 * and then persists it app-wide.
 */
package com.talrotia.app.shared

import android.content.Context

class AppLocaleManager(
    val applicationContext: Context,
) {
    var current: AppLocale
        get() = applicationContext.currentAppLocale
        @Suppress("DEPRECATION")
        set(appLocale) {
            setContextLocale(applicationContext, appLocale)
            setActivityLocalePersistent(applicationContext, appLocale)
        }
}
