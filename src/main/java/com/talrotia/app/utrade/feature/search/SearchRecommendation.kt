/*
 * Shows a swipeable two-page panel of hot stock rankings, with US stocks on page 0 and Hong Kong
 * stocks on every other page, fed by state flows from the view model. SearchRecommendation
 * collects the price-colour preference, both recommendation results and the default tab, then
 * gives each page's card at most five items. SearchRecommendationCard always lays out five
 * fixed-height rows through SearchRecommendationCardItem, filling missing positions with
 * placeholder rows. Tapping a filled row sends the stock's code string out through onItemClick.
 * The two preview functions render a card and a single row inside the theme.
 */
package com.talrotia.app.utrade.feature.search

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.times
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.talrotia.app.shared.dclb.model.HotStockData
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.StockMarket
import com.talrotia.app.utrade.compose.Flag
import com.talrotia.app.utrade.compose.FlagIcon
import com.talrotia.app.utrade.compose.PageIndicatorCircles
import com.talrotia.app.utrade.compose.change_up_down_text.getUpDownColor
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.data.domain.stringInDisplayFormat
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.addPercent
import com.talrotia.app.utrade.util.formatSignedComma2Dp
import com.talrotia.app.utrade.util.invoke

@Composable
fun SearchRecommendation(onItemClick: (String) -> Unit, modifier: Modifier = Modifier, model: SearchRecommendationViewModel = hiltViewModel()) {
    // Read once here and passed down to every row, where it decides the colour of each change
    // percentage.
    val isPriceUpDownGreenUp by model.isPriceUpDownGreenUp.collectAsStateWithLifecycle()

    val hotStockHK by model.hkStockRecommendationResult.collectAsStateWithLifecycle()
    val hotStockUS by model.usStockRecommendationResult.collectAsStateWithLifecycle()
    // While the default tab is still null, composition returns before the pager state is
    // remembered and draws nothing. Because rememberPagerState keeps its first value, this makes
    // initialPage come from the real default tab rather than from a placeholder.
    val defaultTab = model.defaultTab.collectAsStateWithLifecycle().value ?: return
    // The page count follows the number of Tab entries, and the initial page is the tab's index.
    // The when block below sends index 0 to the US card and every other index to the HK card.
    val pagerState = rememberPagerState(
        initialPage = defaultTab.index,
        pageCount = { SearchRecommendationViewModel.Tab.entries.size },
    )

    Column(
        modifier
            .background(SR.colors.surface_primary())
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxWidth(),
        ) { page ->
            when (page) {
                // take(5) caps the list at five items. A null successData becomes an empty list,
                // so the card still draws its five rows, all blank.
                0 -> {
                    SearchRecommendationCard(
                        onItemClick = { onItemClick(it.code.string) },
                        flag = Flag.UNITED_STATES,
                        title = SR.strings.search_hot_stock_us(),
                        dataList = hotStockUS.successData?.take(5) ?: listOf(),
                        isPriceUpDownGreenUp = isPriceUpDownGreenUp,
                    )
                }

                else -> {
                    // Same wiring as the US page, but it reads the HK result and uses the Hong
                    // Kong flag and title.
                    SearchRecommendationCard(
                        onItemClick = { onItemClick(it.code.string) },
                        flag = Flag.HONG_KONG,
                        title = SR.strings.search_hot_stock_hk(),
                        dataList = hotStockHK.successData?.take(5) ?: listOf(),
                        isPriceUpDownGreenUp = isPriceUpDownGreenUp,
                    )
                }
            }
        }
        // The dot count is fixed at 2 rather than read from pagerState.pageCount, so it matches
        // the pager only while Tab has two entries.
        PageIndicatorCircles(
            count = 2,
            pagerState = pagerState,
            activeColor = SR.colors.icon_default(),
            inactiveColor = SR.colors.icon_default().copy(alpha = 0.3f),
        )
    }
}

/**
 * Draws a card with a flag-and-title header and a list of exactly five ranked rows. Position i in
 * dataList becomes rank i+1, and items past the fifth are never shown. The onItemClick callback
 * receives the full HotStockData of the tapped row.
 */
@Composable
fun SearchRecommendationCard(modifier: Modifier = Modifier, onItemClick: (HotStockData) -> Unit, flag: Flag, title: String, dataList: List<HotStockData>, isPriceUpDownGreenUp: Boolean = true) {
    Card(
        modifier
            .fillMaxWidth()
            .padding(2.dp),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = SR.colors.surface_primary()),
        elevation = CardDefaults.cardElevation(2.dp),
    ) {
        Row(
            Modifier
                .background(SR.colors.surface_tertiary_1())
                .fillMaxWidth()
                .height(56.dp)
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            FlagIcon(listOf(flag))
            Text(title, Modifier.padding(start = 8.dp), SR.colors.text_primary(), 16.sp, fontWeight = FontWeight.SemiBold, lineHeight = 20.sp)
        }
        HorizontalDivider(thickness = 1.dp, color = SR.colors.border_primary())

        // The fixed height is 5 × (64dp row + 1dp divider) = 325dp. That fits the five rows
        // exactly, so the list does not scroll inside the card.
        LazyColumn(Modifier
            .fillMaxWidth()
            .height(5 * (64.dp + 1.dp)), ) {
            // Always emits five items whatever the size of dataList. getOrNull gives null for
            // positions past the end, so with three stocks, ranks 4 and 5 appear as placeholders.
            repeat(5) { index ->
                val hotStockData = dataList.getOrNull(index)
                item {
                    SearchRecommendationCardItem(
                        onClick = { hotStockData?.let { onItemClick(it) } },
                        index = index,
                        data = hotStockData,
                        isPriceUpDownGreenUp = isPriceUpDownGreenUp,
                    )

                    // Each row is followed by its own divider, which is the 1dp counted in the
                    // list height above.
                    HorizontalDivider(thickness = 1.dp, color = SR.colors.border_primary())
                }
            }
        }
    }
}

/**
 * Draws one 64dp row: a rank badge, the name and code stacked in the middle, and the change
 * percentage at the end. When data is null, the name and code are empty and the change shows a
 * dash, but the row stays clickable with the same height.
 */
@Composable
private fun SearchRecommendationCardItem(modifier: Modifier = Modifier, onClick: () -> Unit, index: Int, data: HotStockData?, isPriceUpDownGreenUp: Boolean = true) {
    Row(
        modifier
            .fillMaxWidth()
            .height(64.dp)
            .clickable { onClick() }
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            Modifier
                .background(SR.colors.surface_tertiary_1())
                .size(width = 20.dp, height = 18.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            // The index is zero-based, so it is shown plus one; for example, index 4 appears as 5.
            Text(
                "${index + 1}",
                Modifier.align(Alignment.Center),
                SR.colors.icon_default(),
                11.sp,
                fontWeight = FontWeight.SemiBold,
                lineHeight = 13.sp,
            )
        }
        // weight(1f) lets the name and code take all the width the badge and the change column
        // leave free.
        Column(
            Modifier
                .padding(horizontal = 8.dp, vertical = 4.dp)
                .weight(1f)
                .fillMaxHeight(),
            verticalArrangement = Arrangement.Center,
        ) {
            Text(
                data?.name ?: "",
                Modifier
                    .fillMaxWidth()
                    .padding(bottom = 2.dp),
                SR.colors.text_primary(),
                16.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 20.sp,
                textAlign = TextAlign.Start,
            )
            // The code is shown in its display format, or as an empty string for placeholder rows.
            Text(
                data?.code?.stringInDisplayFormat() ?: "",
                Modifier
                    .fillMaxWidth()
                    .padding(top = 2.dp),
                SR.colors.text_ticker(),
                13.sp,
                fontWeight = FontWeight.SemiBold,
                lineHeight = 16.sp,
                textAlign = TextAlign.Start,
            )
        }
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // getUpDownColor receives null for placeholder rows, and the colour also depends on
            // the green-up preference passed in from the caller.
            val upDownColor = getUpDownColor(data?.changePercent, isPriceUpDownGreenUp)
            // Falls back to "-" when there is no change percentage.
            Text(
                data?.changePercent?.formatSignedComma2Dp()?.addPercent() ?: "-",
                color = upDownColor,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 20.sp,
                textAlign = TextAlign.End,
            )
        }
    }
}

@UtradePreview
@Composable
fun _P_SearchRecommendationCard() {
    UtradeTheme {
        // An empty dataList renders five numbered placeholder rows with blank names and dashes.
        SearchRecommendationCard(flag = Flag.HONG_KONG,
            title = SR.strings.search_hot_stock_hk(),
            dataList = listOf(),
            onItemClick = {})
    }
}

@UtradePreview
@Composable
fun _P_SearchRecommendationCardItem() {
    UtradeTheme {
        // index = 4 makes the badge read 5, showing how the zero-based index maps to the displayed
        // rank.
        SearchRecommendationCardItem(
            index = 4,
            data = HotStockData(
                code = StockCode("6862", StockMarket.HK),
                name = "海底撈",
                changePercent = 5.1,
            ),
            onClick = {},
        )
    }
}
