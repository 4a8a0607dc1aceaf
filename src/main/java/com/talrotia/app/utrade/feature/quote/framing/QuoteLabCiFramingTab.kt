/*
 * Builds the web address that each embedded quote tab loads. Every variant asks UtradeURL for its
 * base address using the given context, then appends ticker and token parameters. The news-content
 * variant also adds a news id. Callers pick a variant and pass the current stock code and token.
 */
package com.talrotia.app.utrade.feature.quote.framing

import android.content.Context

import com.talrotia.app.utrade.util.UtradeURL

sealed interface QuoteLabCiFramingTab {
    /**
     * Code and token are inserted through string templates, so a null value appears in the address
     * as the literal text null.
     */
    fun getUrl(context: Context, code: String?, token: String?): String

    data object PeerComparison : QuoteLabCiFramingTab {
        override fun getUrl(
            context: Context,
            code: String?,
            token: String?,
        ): String =
            UtradeURL.FromUtrade.LabCi.PeerComparison.getURL(context) + "&ticker=$code&token=$token"
    }

    data object News : QuoteLabCiFramingTab {
        override fun getUrl(
            context: Context,
            code: String?,
            token: String?,
        ): String = UtradeURL.FromUtrade.LabCi.News.getURL(context) + "&ticker=$code&token=$token"
    }

    /**
     * Unlike the other tabs, this one carries per-article state. For example, with newsId "42",
     * code "0700" and token "t", the appended suffix is &ticker=0700&newsID=42&token=t.
     */
    data class NewsContent(private val newsId: String?) : QuoteLabCiFramingTab {
        override fun getUrl(
            context: Context,
            code: String?,
            token: String?,
        ): String =
            UtradeURL.FromUtrade.LabCi.NewsContent.getURL(context) + "&ticker=$code&newsID=$newsId&token=$token"
    }

    data object AnalystRating : QuoteLabCiFramingTab {
        override fun getUrl(
            context: Context,
            code: String?,
            token: String?,
        ): String =
            UtradeURL.FromUtrade.LabCi.AnalystRating.getURL(context) + "&ticker=$code&token=$token"
    }

    data object CompanyFinancials : QuoteLabCiFramingTab {
        override fun getUrl(
            context: Context,
            code: String?,
            token: String?,
        ): String =
            UtradeURL.FromUtrade.LabCi.CompanyFinancials.getURL(context) + "&ticker=$code&token=$token"
    }

    data object CompanyProfile : QuoteLabCiFramingTab {
        override fun getUrl(
            context: Context,
            code: String?,
            token: String?,
        ): String =
            UtradeURL.FromUtrade.LabCi.CompanyProfile.getURL(context) + "&ticker=$code&token=$token"
    }
}
