/*
 * Builds the web and widget URLs the app opens from string templates held in UtradeURLData, one
 * data object per destination. Each getURL asks UtradeURLData.getURL for a template, using the
 * shared isUAT flag and, for Research, the login state. It then fills the template's %s with a
 * language code for the current app locale. That code comes from the member extension toLanguage,
 * which FromTalroTia, FromUtrade and LabCi each define, so the same AppLocale yields different
 * strings per branch. Templates without %s come back unchanged, because String.format ignores
 * surplus arguments.
 */
package com.talrotia.app.utrade.util

import android.content.Context
import com.talrotia.app.shared.AppLocale
import com.talrotia.app.shared.getCurrentAppLocale
import com.talrotia.app.utrade.debug.DebugConfiguration

/**
 * Utrade URL for link or browser.
 *
 */
sealed interface UtradeURL {
    /**
     * Every leaf passes its templates in through an `override val` constructor parameter, so the
     * templates are fixed per object and read by getURL on each call.
     */
    val urlData: UtradeURLData

    /**
     * A member extension, so it can only be called inside a UtradeURL, where getURL uses it. Each
     * `when` below has no else branch, so adding an AppLocale entry stops every mapping from
     * compiling until it gets a branch.
     */
    fun AppLocale.toLanguage(): String

    /**
     * Implements UrlDefault once for the whole TalroTia branch, so StockScreener and every Quote
     * and Market object share this getURL and language mapping without overriding them.
     */
    sealed class FromTalroTia(override val urlData: UtradeURLData): UtradeURL, UrlDefault {

        /**
         * Takes no login state, so each object here resolves to a template chosen only by isUAT.
         */
        override fun getURL(context: Context): String {
            // Reads the app locale from the Context on every call, so a language change shows up
            // in the next URL. For example, Quote.ShortSell under TC gets
            // ".../compinfo/tc/quote_shortsell.php". StockScreener's templates have no %s, so the
            // language argument is dropped and the template is returned as is.
            return String.format(java.util.Locale.CHINA, urlData.getURL(isUAT), context.getCurrentAppLocale().toLanguage())
        }

        /**
         * Used by FromTalroTia.getURL for every object in this branch, since neither Quote nor
         * Market overrides it.
         */
        override fun AppLocale.toLanguage(): String =
            when (this) {
                AppLocale.TC -> "tc"
                // Simplified Chinese gives "sc", the same code FromUtrade uses.
                AppLocale.SC -> "sc"
                // English is "eng" for every FromTalroTia URL, but "en" under FromUtrade. Changing
                // either breaks the links that rely on it.
                AppLocale.EN -> "eng"
            }

        /** STOCK SCREENER */
        data object StockScreener: FromTalroTia(
            urlData = UtradeURLData(
                "http://203.0.113.11:9991/broker/index.html",
                "http://screener.marketapi.example/broker/index.html"
            )
        )

        /**
         * Every Quote template holds one %s for the language path segment, which is filled by
         * FromTalroTia.getURL.
         */
        sealed class Quote(override val urlData: UtradeURLData): FromTalroTia(urlData) {
            /** DISCLOSURES OF INTEREST */
            data object DisclosureOfInterest: Quote(
                urlData = UtradeURLData(
                    "http://uat.quotes.example/content/mobile/compinfo/%s/quote_ca_sdi_new.php",
                    "https://content.quotes.example/content/mobile/compinfo/%s/quote_ca_sdi_new.php"
                )
            )

            /** SHORT SELL */
            data object ShortSell: Quote(
                urlData = UtradeURLData(
                    "http://uat.quotes.example/content/mobile/compinfo/%s/quote_shortsell.php",
                    "https://content.quotes.example/content/mobile/compinfo/%s/quote_shortsell.php"
                )
            )

            /** SHARE REPURCHASE */
            data object ShareRepurchase: Quote(
                urlData = UtradeURLData(
                    "http://uat.quotes.example/content/mobile/compinfo/%s/quote_ca_buyback_new.php",
                    "https://content.quotes.example/content/mobile/compinfo/%s/quote_ca_buyback_new.php"
                )
            )

            /** FUND RAISING */
            data object FundRaising: Quote(
                urlData = UtradeURLData(
                    "http://uat.quotes.example/content/mobile/compinfo/%s/quote_ca_fund_new.php",
                    "https://content.quotes.example/content/mobile/compinfo/%s/quote_ca_fund_new.php"
                )
            )

            /** ABOUT */
            sealed class About(override val urlData: UtradeURLData): Quote(urlData) {
                /** ABOUT COMPANY */
                data object AboutCompany: About(
                    urlData = UtradeURLData(
                        "https://uat.quotes.example/content/mobile/compinfo/%s/quote_ci_brief.php",
                        "https://content.quotes.example/content/mobile/compinfo/%s/quote_ci_brief.php"
                    )
                )

                /** ABOUT BUSINESS */
                data object AboutBusiness: About(
                    urlData = UtradeURLData(
                        "https://uat.quotes.example/content/mobile/compinfo/%s/quote_ci_detail.php",
                        "https://content.quotes.example/content/mobile/compinfo/%s/quote_ci_detail.php"
                    )
                )
            }

            /** FINANCIALS */
            sealed class Financials(override val urlData: UtradeURLData): Quote(urlData) {
                /** FINANCIALS STATEMENT */
                data object FinancialsStatement: Financials(
                    urlData = UtradeURLData(
                        "http://uat.quotes.example/content/mobile/compinfo/%s/quote_ci_pl_new.php",
                        "https://content.quotes.example/content/mobile/compinfo/%s/quote_ci_pl_new.php"
                    )
                )

                /** FINANCIALS DIVIDEND */
                data object FinancialsDividend: Financials(
                    urlData = UtradeURLData(
                        "http://uat.quotes.example/content/mobile/compinfo/%s/quote_dividend.php",
                        "https://content.quotes.example/content/mobile/compinfo/%s/quote_dividend.php"
                    )
                )

                /** FINANCIALS RATIO */
                data object FinancialsRatio: Financials(
                    urlData = UtradeURLData(
                        "http://uat.quotes.example/content/mobile/compinfo/%s/quote_ci_ratio.php",
                        "https://content.quotes.example/content/mobile/compinfo/%s/quote_ci_ratio.php"
                    )
                )
            }
        }

        /**
         * Market entries get the same TalroTia language codes through the inherited getURL.
         */
        sealed class Market(override val urlData: UtradeURLData): FromTalroTia(urlData) {
            /** Turnover Analysis */
            data object TurnoverAnalysisShortSell: Market(
                urlData = UtradeURLData("http://content.marketapi.example/content/mobile/compinfo/%s/ci_act_sell.php?style=big")
            )

            /** Warrant inline guide */
            data object WarrantInlineGuide: Market(
                urlData = UtradeURLData("http://gateway.marketapi.example/education/%s/inline_warrant.html")
            )
        }
    }

    /**
     * Does not implement getURL itself, because its nested classes need different signatures.
     * Fund, Web, LabCi and Login implement UrlDefault, while Research implements UrlWithLogin and
     * takes an extra isLoggedIn argument.
     */
    sealed class FromUtrade(override val urlData: UtradeURLData): UtradeURL {

        /**
         * The default mapping for every FromUtrade group. Only LabCi overrides it, so Fund,
         * Research, Web and Login all produce these codes.
         */
        override fun AppLocale.toLanguage(): String =
            when (this) {
                // Traditional Chinese maps to "tc", the same as FromTalroTia.
                AppLocale.TC -> "tc"
                AppLocale.SC -> "sc"
                AppLocale.EN -> "en"
            }

        /** FUND */
        sealed class Fund(override val urlData: UtradeURLData): FromUtrade(urlData), UrlDefault {
            /**
             * The same body as FromTalroTia.getURL, repeated here because FromUtrade has no shared
             * getURL for its subclasses to inherit.
             */
            override fun getURL(context: Context): String {
                // The code can land anywhere the %s sits, not only in the path. OtherDeposit under
                // SC yields a file name ending "...-into-my-acc-sc.html#FPS", with the fragment
                // kept after it.
                return String.format(java.util.Locale.CHINA, urlData.getURL(isUAT), context.getCurrentAppLocale().toLanguage())
            }

            /** WITHDRAWAL */
            data object Withdrawal: Fund(
                urlData = UtradeURLData("https://www.broker.example/%s/FAQ/id/34#sticky_doc")
            )

            /** OTHER DEPOSIT */
            data object OtherDeposit: Fund(
                urlData = UtradeURLData("https://broker.example/hk/broker/doc/HelpCenter/General/how-do-i-deposit-into-my-acc-%s.html#FPS")
            )
        }

        /** RESEARCH*/
        sealed class Research(override val urlData: UtradeURLData): FromUtrade(urlData), UrlWithLogin {
            /**
             * The caller supplies isLoggedIn, and UtradeURLData.getURL uses it together with isUAT
             * to choose among the templates given to each object.
             */
            override fun getURL(context: Context, isLoggedIn: Boolean): String {
                // Some Research templates put the code in the path ("/app/%s/us") and others in
                // the query ("?lang=%s"), so the same locale code fills either form. Video has a
                // single template with no %s, so it returns that address whatever isUAT,
                // isLoggedIn or the locale are.
                return String.format(java.util.Locale.CHINA, urlData.getURL(isUAT, isLoggedIn), context.getCurrentAppLocale().toLanguage())
            }

            /** HK REPORTS */
            data object HkAndAShare: Research(
                urlData = UtradeURLData(
                    "http://www.broker-uat.example/BrokerReports/Static/VisitorResearchMobileHongKong.html?lang=%s",
                    "http://www.broker-uat.example/BrokerReports/DbPower/HkReports/?lang=%s",
                    "http://researchreports.broker.example/Static/VisitorResearchMobileHongKong.html?lang=%s",
                    "http://researchreports.broker.example/DbPower/HkReports/?lang=%s"
                )
            )

            /** US REPORTS */
            data object US: Research(
                urlData = UtradeURLData(
                    "http://dev.research.example/app/%s/us?mobile=1",
                    "http://www.broker-uat.example/BrokerReports/DbPower/LsegReports/?lang=%s",
                    "http://researchreport.broker.example/app/%s/us?mobile=1",
                    "http://researchreports.broker.example/DbPower/LsegReports/?lang=%s"
                )
            )

            /** OTHER REPORTS */
            data object Other: Research(
                urlData = UtradeURLData(
                    "http://dev.research.example/app/%s/others?mobile=1",
                    "http://www.broker-uat.example/BrokerReports/DbPower/OtherReports/?lang=%s",
                    "http://researchreport.broker.example/app/%s/others?mobile=1",
                    "http://researchreports.broker.example/DbPower/OtherReports/?lang=%s"
                )
            )

            /** VIDEO */
            data object Video: Research(
                urlData = UtradeURLData(
                    "https://www.youtube.com/user/examplebroker"
                )
            )
        }

        /** WEB */
        sealed class Web(override val urlData: UtradeURLData): FromUtrade(urlData), UrlDefault {
            /**
             * Again the shared UrlDefault body. Most Web objects pass one template, so only Hkidr
             * can differ between the UAT and non-UAT settings, as far as UtradeURLData.getURL
             * selects by that flag.
             */
            override fun getURL(context: Context): String {
                // Hkidr puts the code in a LangId query value. Under SC its templates end
                // "?LangId=sc", and under TC they end "?LangId=tc".
                return String.format(java.util.Locale.CHINA, urlData.getURL(isUAT), context.getCurrentAppLocale().toLanguage())
            }

            /** QUOTE UPDATE & STREAMING */
            data object QuoteUpdateStreaming: Web(
                urlData = UtradeURLData("https://www.broker.example/%s/Tools/Real-Time-Streaming")
            )

            /** PROMOTIONS */
            data object Promotion: Web(
                urlData = UtradeURLData("https://broker.example/%s/Mobile/Promotions")
            )

            /** LATEST PROMOTIONS AND REBATE */
            data object LatestPromo: Web(
                urlData = UtradeURLData("https://www.broker.example/%s/Mobile/Latest-Promo")
            )

            /** HELP CENTER */
            data object HelpCenter: Web(
                urlData = UtradeURLData("https://www.broker.example/%s/FAQ")
            )

            /** HK MARGIN RATIO */
            data object HkMarginRatio: Web(
                urlData = UtradeURLData("https://broker.example/%s/Products/Margin-Financing/HK-Margin-List")
            )

            /** E-IPO DETAILS*/
            data object EipoDetails: Web(
                urlData = UtradeURLData("https://broker.example/%s/research/ipos")
            )

            /** IDR*/
            data object Hkidr: Web(
                urlData = UtradeURLData(
                    "http://www.broker-uat.example/Hkidr/Hkidr.aspx?LangId=%s",
                    "https://hkidr.broker.example?LangId=%s",
                )
            )

            /** SEMINAR */
            data object Seminar: Web(
                urlData = UtradeURLData("http://www.broker.example/%s/Mobile/Seminars")
            )

        }

        /** LAB CI */
        sealed class LabCi(override val urlData: UtradeURLData): FromUtrade(urlData), UrlDefault {
            /**
             * The toLanguage call inside this body resolves to LabCi's own override below, so
             * these widget URLs never get the "tc"/"sc" codes of the parent branch.
             */
            override fun getURL(context: Context): String {
                // For example, News under TC fills "...widget/news?lang=%s" to give
                // "...widget/news?lang=zhHK".
                return String.format(java.util.Locale.CHINA, urlData.getURL(isUAT), context.getCurrentAppLocale().toLanguage())
            }

            // Uses different language codes from the other Utrade URLs
            override fun AppLocale.toLanguage(): String =
                when (this) {
                    AppLocale.TC -> "zhHK"
                    // Simplified Chinese maps to "zhCN", so PeerComparison under SC ends
                    // "comparison?lang=zhCN".
                    AppLocale.SC -> "zhCN"
                    // English stays "en", the same as FromUtrade's default.
                    AppLocale.EN -> "en"
                }

            /** COMPANY PROFILE */
            data object CompanyProfile: LabCi(
                urlData = UtradeURLData(
                    "https://widgets-uat.example/broker/widget/about?lang=%s",
                    "https://widgets.example/broker/widget/about?lang=%s"
                )
            )

            /** PEER COMPARISON */
            data object PeerComparison: LabCi(
                urlData = UtradeURLData(
                    "https://widgets-uat.example/broker/widget/comparison?lang=%s",
                    "https://widgets.example/broker/widget/comparison?lang=%s"
                )
            )

            /** COMPANY FINANCIALS */
            data object CompanyFinancials: LabCi(
                urlData = UtradeURLData(
                    "https://widgets-uat.example/broker/widget/financials?lang=%s",
                    "https://widgets.example/broker/widget/financials?lang=%s"
                )
            )

            /** ANALYST RATING */
            data object AnalystRating: LabCi(
                urlData = UtradeURLData(
                    "https://widgets-uat.example/broker/widget/analyst-rating?lang=%s",
                    "https://widgets.example/broker/widget/analyst-rating?lang=%s"
                )
            )

            /** NEWS */
            data object News: LabCi(
                urlData = UtradeURLData(
                    "https://widgets-uat.example/broker/widget/news?lang=%s",
                    "https://widgets.example/broker/widget/news?lang=%s"
                )
            )

            /** NEWS CONTENT */
            data object NewsContent: LabCi(
                urlData = UtradeURLData(
                    "https://widgets-uat.example/broker/widget/new?lang=%s",
                    "https://widgets.example/broker/widget/new?lang=%s"
                )
            )
        }

        /** LOGIN */
        sealed class Login(override val urlData: UtradeURLData): FromUtrade(urlData), UrlDefault {
            /**
             * Shares the UrlDefault body, with templates chosen by isUAT only.
             */
            override fun getURL(context: Context): String {
                // LoginBanner puts the code in the image path, so EN selects
                // ".../img/en/login-banner/...". Both OpenAccount templates lack %s, so the locale
                // has no effect on it.
                return String.format(java.util.Locale.CHINA, urlData.getURL(isUAT), context.getCurrentAppLocale().toLanguage())
            }

            /** LOGIN BANNER */
            data object LoginBanner: Login(
                urlData = UtradeURLData(
                    "https://www.broker.example/home/img/%s/login-banner/xMOBILE-APP.gif",
                    "https://www.broker.example/home/img/%s/login-banner/MOBILE-APP.gif"
                )
            )

            /** OPEN ACCOUNTS */
            data object OpenAccount: Login(
                urlData = UtradeURLData(
                    "http://www.broker-uat.example/OpenAccount2",
                    "https://accountopen.broker.example/"
                )
            )
        }
    }

    /**
     * Holds the one flag read by every getURL above. Because isUAT is private, template selection
     * cannot be steered from outside UtradeURL except through DebugConfiguration.
     */
    companion object {
        /**
         * This is a getter, so DebugConfiguration.isUAT is read on every getURL call rather than
         * once. A UAT switch made at runtime affects the next URL built.
         */
        private val isUAT
            get() = DebugConfiguration.isUAT()
    }
}
