/*
 * Maps the app locale to a news request language code, parses news timestamps into epoch
 * milliseconds and strips bracket characters from titles; it also holds a process-wide news
 * content size that any caller can change.
 */
package com.talrotia.app.utrade.util.news

import android.content.Context

import com.talrotia.app.shared.AppLocale
import com.talrotia.app.shared.getCurrentAppLocale
import com.talrotia.app.utrade.feature.news.NewsContentSize

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

object NewsUtil {
    /**
     * SimpleDateFormat is not thread-safe, so every parse goes through the synchronized block
     * below; times are read as GMT+8.
     */
    private val fromFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).apply { timeZone = TimeZone.getTimeZone("GMT+08:00") }
    var currentNewsContentSize: NewsContentSize = NewsContentSize.M

    fun getRequestLanguage(
        context: Context,
        isAllowEnglish: Boolean = true,
    ) = getRequestLanguage(getCurrentAppLocale(context), isAllowEnglish)

    fun getRequestLanguage(
        appLocale: AppLocale,
        isAllowEnglish: Boolean = true,
    ): String =
        when (appLocale) {
            // English falls back to TC when the caller disallows English.
            AppLocale.EN ->
                if (isAllowEnglish) {
                    "EN"
                } else {
                    "TC"
                }

            AppLocale.SC -> "SC"
            AppLocale.TC -> "TC"
        }

    fun formatTimeFromNews(time: String?): Long? =
        runCatching {
            // A null time becomes an empty string whose parse fails, and runCatching turns that or
            // any malformed text into null.
            synchronized(fromFormat) { fromFormat.parse(time ?: "")?.time }
        }.getOrNull()

    fun String.newsTitleReplaceSpecialCharacters() = replace(Regex("[《》【】]"), "")
}
