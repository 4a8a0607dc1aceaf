/*
 * Shows a card of fixed index entries in search: a header with a Hong Kong flag and a list name,
 * then one clickable row per entry. SearchStaticIndex reads listName and staticList from the view
 * model as lifecycle-aware state and passes them to SearchStaticIndexCard. The card lays out the
 * header, a divider and a fixed-height LazyColumn of SearchStaticIndexCardItem rows. A tap on a
 * row sends that entry's full code back through onItemClick. Two previews render the card and a
 * single row with sample data.
 */
package com.talrotia.app.utrade.feature.search

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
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
fun SearchStaticIndex(
    onItemClick: (String) -> Unit,
    modifier: Modifier = Modifier,
    model: SearchStaticIndexViewModel = hiltViewModel()
) {
    // Both flows are collected only while the lifecycle is at least STARTED, so updates from the
    // view model recompose this screen only while it is visible.
    val listName by model.listName.collectAsStateWithLifecycle()
    val staticList by model.staticList.collectAsStateWithLifecycle()

    // When the list is empty nothing is emitted, not even the background column, so the section
    // takes no space in the search screen.
    if (staticList.isEmpty()) {
        return
    }

    Column(
        modifier = modifier
            .background(SR.colors.surface_primary())
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        SearchStaticIndexCard(
            title = listName,
            dataList = staticList,
            onItemClick = onItemClick
        )
    }
}

@Composable
private fun SearchStaticIndexCard(
    modifier: Modifier = Modifier,
    onItemClick: (String) -> Unit,
    title: String?,
    dataList: List<SearchStaticIndexViewModel.SearchStaticIndexData>
) {
    Card(
        modifier = modifier
            .fillMaxWidth()
            .padding(2.dp),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = SR.colors.surface_primary()),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        Row(
            modifier = Modifier
                .background(SR.colors.surface_tertiary_1())
                .fillMaxWidth()
                .height(56.dp)
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The flag is always Hong Kong, whatever list the view model supplies.
            FlagIcon(
                flags = listOf(Flag.HONG_KONG)
            )

            Text(
                modifier = Modifier.padding(start = 8.dp),
                text = title.orEmpty(),
                color = SR.colors.text_primary(),
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                lineHeight = 20.sp
            )
        }

        // This divider separates the header from the first row and is not counted in the list
        // height below.
        HorizontalDivider(
            thickness = 1.dp,
            color = SR.colors.border_primary()
        )

        // Fixed height: one 64dp row plus a 1dp divider per entry
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .height((64.dp + 1.dp) * dataList.size)
        ) {
            // Each entry becomes one lazy item that holds its row and a trailing divider. For
            // example, three entries give a list height of 3 × 65dp = 195dp.
            for (index in 0 until dataList.size) {
                val data = dataList.getOrNull(index)

                item {
                    // The click lambda is remembered with data and onItemClick as keys, so the
                    // same instance is reused across recompositions until either of them changes.
                    SearchStaticIndexCardItem(
                        onClick = remember(data, onItemClick) {
                            {
                                // A null entry makes the click do nothing. Otherwise the full code
                                // is passed on, not the shortened form shown in the row.
                                data?.apply {
                                    onItemClick(code)
                                }
                            }
                        },
                        data = data
                    )

                    // A divider follows every row, including the last, which is why the height
                    // formula adds 1dp per entry.
                    HorizontalDivider(
                        thickness = 1.dp,
                        color = SR.colors.border_primary()
                    )
                }
            }
        }
    }
}

@Composable
private fun SearchStaticIndexCardItem(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    data: SearchStaticIndexViewModel.SearchStaticIndexData?
) {
    // The 64dp height must match the per-row figure in the card's list height. If only one of them
    // changes, rows are clipped or blank space is left.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(64.dp)
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier
                .padding(vertical = 4.dp, horizontal = 8.dp)
                .weight(1f)
                .fillMaxHeight(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 2.dp),
                text = data?.name.orEmpty(),
                color = SR.colors.text_primary(),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start,
                lineHeight = 20.sp
            )

            // Only the text after the last '.' in the code is shown. For example, "A.B" shows "B",
            // a code with no dot such as "HSI2512" shows unchanged, and null data shows an empty
            // string.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 2.dp),
                text = data?.code.orEmpty().split(".").lastOrNull()
                    ?: data?.code.orEmpty(),
                color = SR.colors.text_ticker(),
                fontSize = 13.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Start,
                lineHeight = 16.sp
            )
        }
    }
}

//<editor-fold desc="Preview">
@Preview
@Composable
fun _P_SearchStaticIndexCard() {
    // The preview has three entries that share one name and have different codes, and its click
    // handler does nothing.
    UtradeTheme {
        SearchStaticIndexCard(
            title = "HSI index",
            dataList = listOf(
                SearchStaticIndexViewModel.SearchStaticIndexData(
                    code = "800100",
                    name = "HANG SENG INDEX"
                ),
                SearchStaticIndexViewModel.SearchStaticIndexData(
                    code = "800200",
                    name = "HANG SENG INDEX"
                ),
                SearchStaticIndexViewModel.SearchStaticIndexData(
                    code = "800300",
                    name = "HANG SENG INDEX"
                )
            ),
            onItemClick = {

            }
        )
    }
}

@Preview
@Composable
fun _P_SearchStaticIndexCardItem() {
    // The preview uses a code without a dot, so the ticker line shows the whole code.
    UtradeTheme {
        SearchStaticIndexCardItem(
            onClick = {

            },
            data = SearchStaticIndexViewModel.SearchStaticIndexData(
                code = "HSI2512",
                name = "HANG SENG INDEX"
            )
        )
    }
}
//</editor-fold>
