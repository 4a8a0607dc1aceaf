@file:JvmName("AppLocaleKt")

package com.talrotia.app.shared

import android.app.LocaleManager
import android.content.Context
import android.os.Build
import android.os.LocaleList
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import java.util.Locale

/**
 * The first locale has highest priority; the !! throws if the configuration has no locale.
 */
val Context.currentLocale: Locale
    get() = resources.configuration.locales[0]!!

/**
 * Outside the context of this app, the locale may be changed
 * in the device settings and hence "currentLocale" here reflects that,
 * which may not be one of the three [AppLocale]s
 */
val Context.currentAppLocale
    get() = AppLocale.fromTag(currentLocale.toLanguageTag())

/** [currentAppLocale] in call form. */
@JvmName("currentAppLocaleOf")
fun Context.getCurrentAppLocale() = currentAppLocale

/** [currentAppLocale] of [context]. */
@JvmName("currentAppLocaleOfContext")
fun getCurrentAppLocale(context: Context) = context.currentAppLocale

@Deprecated("fix the underlying issue and remove this function")
@Suppress("DEPRECATION")
fun setContextLocale(
    context: Context,
    appLocale: AppLocale,
) {
    val resources = context.resources
    val configuration = resources.configuration

    // Replaces the whole locale list with just this one tag.
    configuration.setLocales(LocaleList.forLanguageTags(appLocale.tag))

    // Mutates this context's resources in place, so later lookups through them use the new locale.
    resources.updateConfiguration(configuration, resources.displayMetrics)
}

/**
 * AppCompat applies this app-wide and recreates running activities to pick it up. From API 33 the system's
 * LocaleManager does that, and AppCompat reaches it only through an AppCompatActivity, which MainActivity is not:
 * there the app asks it itself.
 */
fun setActivityLocalePersistent(context: Context, appLocale: AppLocale) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        context.getSystemService(LocaleManager::class.java)?.applicationLocales = LocaleList.forLanguageTags(appLocale.tag)
        return
    }
    AppCompatDelegate.setApplicationLocales(
        LocaleListCompat.forLanguageTags(appLocale.tag),
    )
}
