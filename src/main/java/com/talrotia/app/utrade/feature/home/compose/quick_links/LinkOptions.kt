/*
 * Lists the home-screen quick links, each with a navigation target and a label string resource,
 * and picks which ones are shown; every entry targets UtradeNavTarget.Home.
 */
package com.talrotia.app.utrade.feature.home.compose.quick_links

import androidx.annotation.StringRes
import com.talrotia.app.utrade.navigation.NavTarget
import com.talrotia.app.utrade.navigation.UtradeNavTarget
import com.talrotia.app.utrade.shared.resource.SR

enum class LinkOptions(val route: NavTarget, @param:StringRes val textStringRes: Int) {
    STOCK_SCREENER(UtradeNavTarget.Home, SR.strings.home_quick_links_stock_screener.resourceId),
    ETF(UtradeNavTarget.Home, SR.strings.home_quick_links_etf.resourceId),
    DIVIDEND(UtradeNavTarget.Home, SR.strings.home_quick_links_dividend.resourceId),
    MARGIN_RATIO(UtradeNavTarget.Home, SR.strings.home_quick_links_margin_ratio.resourceId),
    INTERVAL_RANKING(UtradeNavTarget.Home, SR.strings.home_quick_links_interval_ranking.resourceId),
    CAPITAL_FLOW(UtradeNavTarget.Home, SR.strings.home_quick_links_capital_flow.resourceId),
    WARRANT_CBBC(UtradeNavTarget.Home, SR.strings.home_quick_links_warrant_cbbc.resourceId),
    ADR(UtradeNavTarget.Home, SR.strings.home_quick_links_adr.resourceId),
    ;

    companion object {
        /**
         * Six of the eight entries are enabled, leaving out CAPITAL_FLOW and WARRANT_CBBC; this
         * order decides which links survive the cut in getLinks.
         */
        val enabledLinks: List<LinkOptions> by lazy {
            listOf(
                STOCK_SCREENER,
                ETF,
                DIVIDEND,
                MARGIN_RATIO,
                INTERVAL_RANKING,
                ADR,
            )
        }

        /**
         * Collapsed gives the first four enabled links, STOCK_SCREENER through MARGIN_RATIO;
         * expanded gives all six. take(4) also works if fewer links are enabled.
         */
        fun getLinks(isExpanded: Boolean): List<LinkOptions> = when (isExpanded) {
            true -> enabledLinks
            false -> enabledLinks.take(4)
        }
    }
}
