/*
 * Builds the Shanghai–Shenzhen market page as a pull-to-refresh list. The view model exposes each
 * section's data as a flow, and the screen collects them with lifecycle awareness. Those values
 * feed four sections in order: today's market indices, stock connect turnover, SH/SZ stock
 * rankings and news, with a divider between each. Net stock connect figures are worked out here
 * from the quota map before being passed on. Taps go to NavController destinations, and both
 * refresh and load-more go back to the view model.
 */
package com.talrotia.app.utrade.feature.market.shsz

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.talrotia.app.shared.dclb.model.StockMarket
import com.talrotia.app.utrade.compose.chip.QuotationStatusChipStyle
import com.talrotia.app.utrade.compose.lazyDivider
import com.talrotia.app.utrade.compose.pull_to_refresh.UtradePullToRefreshBox
import com.talrotia.app.utrade.feature.market.MarketIndexTab
import com.talrotia.app.utrade.feature.market.common.compose.QuotationTimestamp
import com.talrotia.app.utrade.feature.market.common.compose.QuotationTimestampData
import com.talrotia.app.utrade.feature.market.common.compose.news.news
import com.talrotia.app.utrade.feature.market.common.compose.today.marketsToday
import com.talrotia.app.utrade.feature.market.top20.MarketATop20Tab
import com.talrotia.app.utrade.navigation.navigateToMarketATop20Page
import com.talrotia.app.utrade.navigation.navigateToMarketIndexPage
import com.talrotia.app.utrade.navigation.navigateToNewsDetail
import com.talrotia.app.utrade.navigation.navigateToQuote
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke
import com.talrotia.app.utrade.util.login.ConfigurationUtils

@Composable
fun MarketSHSZScreen(
    modifier: Modifier = Modifier,
    navController: NavController,
    model: MarketSHSZViewModel = hiltViewModel()
) {
    // Every section gets this colour-convention flag, so changing it recolours every price move on
    // the page at once.
    val isPriceUpDownGreenUp by model.isPriceUpDownGreenUp.collectAsStateWithLifecycle()

    val marketTodayDataResult by model.marketTodayDataResult.collectAsStateWithLifecycle()
    val stockConnectQuotaDataResult by model.stockConnectQuotaDataResult.collectAsStateWithLifecycle()
    val shStockRankingDataResult by model.shStockRankingDataResult.collectAsStateWithLifecycle()
    val szStockRankingDataResult by model.szStockRankingDataResult.collectAsStateWithLifecycle()

    val newsRange by model.newsRange.collectAsStateWithLifecycle()
    val fullNewsData by model.fullNewsData.collectAsStateWithLifecycle()
    val newsUiState by model.newsUiState.collectAsStateWithLifecycle()

    // A pull only calls refreshData; the list redraws when the collected flows emit new results.
    UtradePullToRefreshBox(
        modifier = modifier.fillMaxSize(),
        onRefresh = { model.refreshData() }
    ) {
        LazyColumn(
            modifier = Modifier
                .background(SR.colors.surface_tertiary_1.invoke())
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The arguments are positional: the index-page navigation, a no-op second callback,
            // the timestamp slot, then the market, its data and the colour flag.
            marketsToday(
                {
                    navController.navigateToMarketIndexPage(MarketIndexTab.CHINA_INDEX)
                },
                { },
                { time, zone ->
                    // China indices are always 15-minute delayed, whatever the quotation right.
                    QuotationTimestamp(
                        QuotationTimestampData(QuotationStatusChipStyle.DELAYED_15_MIN, time, zone),
                        Modifier.align(Alignment.CenterVertically),
                        Alignment.CenterHorizontally,
                    )
                },
                StockMarket.SH,
                marketTodayDataResult,
                isPriceUpDownGreenUp
            )
            lazyDivider()

            // Net turnover is buy minus sell; null when either side is missing or NaN
            val connectSHNet = runCatching {
                // Each throw only short-circuits into getOrNull, so a missing map, a missing key
                // or a NaN turnover all give null. For example, HBT 120.5 and HST 80.0 give 40.5,
                // but an HST of NaN gives null.
                val map = stockConnectQuotaDataResult.successData ?: throw Exception()
                val hbt = map["HSIS.HBT"]?.turnover ?.takeIf { !it.isNaN() } ?: throw Exception()
                val hst = map["HSIS.HST"]?.turnover ?.takeIf { !it.isNaN() } ?: throw Exception()
                hbt - hst
            }.getOrNull()

            val connectSZNet = runCatching {
                val map = stockConnectQuotaDataResult.successData ?: throw Exception()
                val kbt = map["HSIS.KBT"]?.turnover ?.takeIf { !it.isNaN() } ?: throw Exception()
                val kst = map["HSIS.KST"]?.turnover ?.takeIf { !it.isNaN() } ?: throw Exception()
                kbt - kst
            }.getOrNull()

            // These subtotals are read straight from the BT entries, so one can be present while
            // the matching net above is null, for example when only the ST entry is missing.
            val connectSHNetSubTotal = stockConnectQuotaDataResult.successData?.get("HSIS.HBT")?.turnover
            val connectSZNetSubTotal = stockConnectQuotaDataResult.successData?.get("HSIS.KBT")?.turnover

            marketConnect(
                Modifier,
                connectSHNetSubTotal,
                connectSHNet,
                connectSZNetSubTotal,
                connectSZNet,
                isPriceUpDownGreenUp
            )
            lazyDivider()

            // The SH and SZ handlers open their own top-20 tab, and a row tap opens the quote for
            // that item. The timestamp chip here follows the user's current HK quotation right,
            // unlike the fixed delayed chip on the index section.
            marketConnectStockRanking(
                {
                    navController.navigateToMarketATop20Page(MarketATop20Tab.SH)
                },
                {
                    navController.navigateToMarketATop20Page(MarketATop20Tab.SZ)
                },
                {
                    navController.navigateToQuote(it)
                },
                { time, zone ->
                    QuotationTimestamp(
                        QuotationTimestampData(
                            QuotationStatusChipStyle.fromQuotationRightHk(ConfigurationUtils.getCurrentQuotationRight().hkRight),
                            time,
                            zone
                        ),
                        Modifier.align(Alignment.CenterVertically),
                        Alignment.CenterHorizontally,
                    )
                },
                shStockRankingDataResult,
                szStockRankingDataResult,
                isPriceUpDownGreenUp
            )
            lazyDivider()

            // Load-more only widens newsRange in the view model, and the list then grows from the
            // re-collected state.
            news(
                { model.increaseNewsRange() },
                {
                    // An item with an empty id opens nothing, because the detail route needs an
                    // id.
                    if (it.id.isEmpty()) return@news
                    // The full list goes along with the id, so the detail page gets every loaded
                    // item, not just the tapped one.
                    navController.navigateToNewsDetail(it.id, fullNewsData)
                },
                if (fullNewsData.size <= newsRange) {
                    false
                } else {
                    true
                },
                newsUiState
            )
        }
    }
}
