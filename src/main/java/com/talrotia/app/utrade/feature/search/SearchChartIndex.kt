/*
 * Renders the chart index part of search as two cards, one under a Hong Kong flag and one under a
 * China flag, each listing entries from SearchChartIndexViewModel. SearchChartIndex reads two
 * titles and two lists from the view model's state flows, so the UI recomposes whenever any of
 * them changes. Each list goes to SearchChartIndexCard, which draws a header, a divider and one
 * SearchChartIndexCardItem per entry. Tapping a row passes the entry's code up through
 * onItemClick, and the cards keep no state of their own.
 */
package com.talrotia.app.utrade.feature.search

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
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
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.talrotia.app.utrade.compose.Flag
import com.talrotia.app.utrade.compose.FlagIcon
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

@Composable
fun SearchChartIndex(
    onItemClick: (code: String) -> Unit,
    modifier: Modifier = Modifier,
    model: SearchChartIndexViewModel = hiltViewModel(),
) {
    // Values are collected only while the lifecycle is at least started; otherwise the last
    // collected values stay on screen.
    val indexLocalName by model.indexLocalName.collectAsStateWithLifecycle()
    val localList by model.localList.collectAsStateWithLifecycle()
    val indexChinaName by model.indexChinaName.collectAsStateWithLifecycle()
    val chinaList by model.chinaList.collectAsStateWithLifecycle()

    // Nothing is drawn while both lists are empty. Once either list has entries, both cards are
    // drawn, so an empty list still shows its header with no rows.
    if (localList.isEmpty() && chinaList.isEmpty()) return

    Column(
        modifier = modifier
            .background(SR.colors.surface_primary())
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Local entries go under the Hong Kong flag and China entries under the China flag, and
        // both cards share the same click callback.
        SearchChartIndexCard(
            onItemClick = onItemClick,
            flag = Flag.HONG_KONG,
            title = indexLocalName,
            dataList = localList
        )
        SearchChartIndexCard(
            onItemClick = onItemClick,
            flag = Flag.CHINA,
            title = indexChinaName,
            dataList = chinaList
        )
    }
}

/**
 * Draws one titled card. A null title shows as empty text, and the list is sized to fit its
 * entries rather than scrolled.
 */
@Composable
private fun SearchChartIndexCard(
    modifier: Modifier = Modifier,
    onItemClick: (code: String) -> Unit,
    flag: Flag,
    title: String?,
    dataList: List<SearchChartIndexViewModel.SearchChartIndexData>,
) {
    Card(
        modifier = modifier
            .fillMaxWidth()
            .padding(2.dp),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = SR.colors.surface_primary()),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
    ) {
        Row(
            modifier = Modifier
                .background(SR.colors.surface_tertiary_1())
                .fillMaxWidth()
                .height(56.dp)
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            FlagIcon(flags = listOf(flag))
            Text(
                text = title.orEmpty(),
                modifier = Modifier.padding(start = 8.dp),
                color = SR.colors.text_primary(),
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                lineHeight = 20.sp,
            )
        }

        HorizontalDivider(
            thickness = 1.dp,
            color = SR.colors.border_primary()
        )

        // Three entries give (64 + 1) × 3 = 195.dp, and an empty list collapses to 0.dp, leaving
        // only the header and divider. The 64.dp must match the row height in
        // SearchChartIndexCardItem and the 1.dp must match the divider thickness, or rows get
        // clipped or padded.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                // fixed height: one item plus its divider per entry
                .height((64.dp + 1.dp) * dataList.size)
        ) {
            // Each index becomes its own lazy item holding the row and the divider below it, so
            // the last entry is also followed by a divider.
            repeat(dataList.size) { index ->
                val data = dataList.getOrNull(index)
                item {
                    SearchChartIndexCardItem(
                        onClick = { data?.let { onItemClick(it.code) } },
                        data = data,
                    )
                    HorizontalDivider(
                        thickness = 1.dp,
                        color = SR.colors.border_primary()
                    )
                }
            }
        }
    }
}

/**
 * Draws one clickable row, 64.dp high, with the entry name above its code. A null entry shows two
 * empty lines.
 */
@Composable
private fun SearchChartIndexCardItem(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    data: SearchChartIndexViewModel.SearchChartIndexData?,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(64.dp)
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = 8.dp, vertical = 4.dp)
                .weight(1f)
                .fillMaxHeight(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = data?.name.orEmpty(),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 2.dp),
                color = SR.colors.text_primary(),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start,
                lineHeight = 20.sp,
            )
            // Codes containing "HSIS" show only the text after the last dot, so "Q.HSIS.R" shows
            // "R". Other codes, such as "BABA", appear unchanged, and a null code shows empty
            // text.
            Text(
                text = if (data != null && data.code?.contains("HSIS") == true) {
                    data.code.split(".").lastOrNull() ?: (data.code)
                } else {
                    data?.code
                }.orEmpty(),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 2.dp),
                color = SR.colors.text_ticker(),
                fontSize = 13.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Start,
                lineHeight = 16.sp,
            )
        }
    }
}

/**
 * Previews a card with an empty list, which shows only the flag, the title "Hong Kong" and the
 * divider.
 */
@CombinedPreview
@Composable
fun _P_SearchChartIndexCard() {
    UtradeTheme {
        SearchChartIndexCard(
            modifier = Modifier,
            onItemClick = {},
            flag = Flag.HONG_KONG,
            title = "Hong Kong",
            dataList = listOf(),
        )
    }
}

/**
 * Previews a single row whose code "BABA" has no "HSIS" and so shows as it is.
 */
@CombinedPreview
@Composable
fun _P_SearchChartIndexCardItem() {
    UtradeTheme {
        SearchChartIndexCardItem(
            modifier = Modifier,
            onClick = {},
            data = SearchChartIndexViewModel.SearchChartIndexData(
                name = "Alibaba",
                code = "BABA",
            )
        )
    }
}
