/*
 * Builds page addresses for a fixed set of quote tabs, with one singleton object per tab. Each
 * object gets its base address from its own UtradeURL entry, using the given Context. It then
 * appends the same query, which carries the code and a fixed style value. Because the interface is
 * sealed, the full set of tabs can be matched exhaustively in when expressions.
 */
package com.talrotia.app.utrade.feature.quote.framing

import android.content.Context

import com.talrotia.app.utrade.util.UtradeURL

/**
 * Callers hold a tab through this type and call getUrl on it. There is no shared default, so each
 * new subtype must write its own getUrl.
 */
sealed interface QuoteTalroTiaFramingTab {
    /**
     * The code goes into the query as given, so code 0005 yields base?code=0005&style=uob. A null
     * code is written as the text null.
     */
    fun getUrl(context: Context, code: String?): String

    data object AboutCompanyProfile : QuoteTalroTiaFramingTab {
        override fun getUrl(context: Context, code: String?): String {
            return UtradeURL.FromTalroTia.Quote.About.AboutCompany.getURL(context) +
                "?code=$code&style=uob"
        }
    }

    data object AboutBusinessReview : QuoteTalroTiaFramingTab {
        override fun getUrl(context: Context, code: String?): String {
            return UtradeURL.FromTalroTia.Quote.About.AboutBusiness.getURL(context) +
                "?code=$code&style=uob"
        }
    }

    data object FinancialsStatement : QuoteTalroTiaFramingTab {
        override fun getUrl(context: Context, code: String?): String {
            return UtradeURL.FromTalroTia.Quote.Financials.FinancialsStatement.getURL(context) +
                "?code=$code&style=uob"
        }
    }

    data object FinancialsRatio : QuoteTalroTiaFramingTab {
        override fun getUrl(context: Context, code: String?): String {
            return UtradeURL.FromTalroTia.Quote.Financials.FinancialsRatio.getURL(context) +
                "?code=$code&style=uob"
        }
    }

    data object FinancialsDividend : QuoteTalroTiaFramingTab {
        override fun getUrl(context: Context, code: String?): String {
            return UtradeURL.FromTalroTia.Quote.Financials.FinancialsDividend.getURL(context) +
                "?code=$code&style=uob"
        }
    }

    data object ShareRepurchase : QuoteTalroTiaFramingTab {
        override fun getUrl(context: Context, code: String?): String {
            return UtradeURL.FromTalroTia.Quote.ShareRepurchase.getURL(context) +
                "?code=$code&style=uob"
        }
    }

    data object DisclosureOfInterest : QuoteTalroTiaFramingTab {
        override fun getUrl(context: Context, code: String?): String {
            return UtradeURL.FromTalroTia.Quote.DisclosureOfInterest.getURL(context) +
                "?code=$code&style=uob"
        }
    }

    data object FundRaising : QuoteTalroTiaFramingTab {
        override fun getUrl(context: Context, code: String?): String {
            return UtradeURL.FromTalroTia.Quote.FundRaising.getURL(context) +
                "?code=$code&style=uob"
        }
    }

    /**
     * As in every other tab, only the UtradeURL entry differs here, and the query suffix is the
     * same.
     */
    data object ShortSell : QuoteTalroTiaFramingTab {
        override fun getUrl(context: Context, code: String?): String {
            return UtradeURL.FromTalroTia.Quote.ShortSell.getURL(context) +
                "?code=$code&style=uob"
        }
    }
}
