/*
 * Adds a commodities market table to a lazy list: a sticky header, then one item holding a
 * three-column data table built at the width of its box. The API result picks what is shown: while
 * loading, the header row and a loading block; otherwise, a content row and a divider for each
 * commodity in the success data. The table composer is built from that same data list, so the row
 * indexes always match the entries that the column content reads. A helper draws a commodity icon
 * beside its title, and a preview fills the table from every known option.
 */
package com.talrotia.app.utrade.feature.market.global

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import androidx.compose.ui.unit.sp
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.utrade.compose.LoadingBlock
import com.talrotia.app.utrade.compose.data_table.DataTableComposer
import com.talrotia.app.utrade.compose.data_table.DataTableCustomColumn
import com.talrotia.app.utrade.compose.data_table.DataTableDesignValues
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

/**
 * Defaults to ApiResult.Loading, so a call with no argument draws only the header row and the
 * loading block.
 */
fun LazyListScope.marketCommodities(
    apiResult: ApiResult<List<MarketCommoditiesData>> = ApiResult.Loading,
) {
    // The sticky header stays pinned at the top while the table item scrolls beneath it.
    stickyHeader {
        MarketCommoditiesStickyHeader()
    }
    val values = DataTableDesignValues(contentRowHeight = 48.dp)

    // If successData is null, an empty list is used, so a result that has finished but holds no
    // data shows the header row and no content rows.
    val dataList = apiResult.successData ?: emptyList()

    item {
        // BoxWithConstraints supplies maxWidth, which the composer uses as the table's default
        // width.
        BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
            // onItemClick is a no-op, so tapping a row does nothing.
            val tableComposer = commoditiesTableComposer(
                onItemClick = {},
                dataList = dataList,
                values = values,
            )
            // The header row, then a loading block while loading, else one row per commodity.
            Column {
                tableComposer.HeaderRow()
                if (apiResult is ApiResult.Loading) {
                    LoadingBlock()
                } else {
                    // A divider follows every row, including the last one.
                    dataList.indices.forEach { index ->
                        tableComposer.ContentRow(index)
                        tableComposer.Divider()
                    }
                }
            }
        }
    }
}

@Composable
private fun BoxWithConstraintsScope.commoditiesTableComposer(
    onItemClick: (MarketCommoditiesData) -> Unit,
    dataList: List<MarketCommoditiesData>,
    values: DataTableDesignValues,
    textStyle: TextStyle = LocalTextStyle.current.copy(
        platformStyle = PlatformTextStyle(
            includeFontPadding = true
        ),
    ),
): DataTableComposer<MarketCommoditiesData> {
    // The column widths are 5/12, 3.5/12 and 3.5/12, which add up to the full table width; at 360
    // dp this gives 150 dp, 105 dp and 105 dp.
    return DataTableComposer.create(
        dataList = dataList,
        defaultWidth = maxWidth,
        onRowClick = onItemClick,
        tableDesignValues = values,
    ) { tableWidth ->
        addSimpleDataColumn(
            width = (5f * tableWidth / 12),
            arrangement = Arrangement.Center,
        ) {
            // The header label comes from a lambda, so the string resource is read when the header
            // is drawn.
            addField({ SR.strings.market_global_commodities_name() }) {
                MarketCommoditiesItem(it)
            }
        }
        // Buy: the bid over the day's high; sell: the ask over the day's low.
        addCustomDataColumn(
            width = (tableWidth * 3.5f / 12),
            alignment = Alignment.End,
            fields = listOf(
                DataTableCustomColumn.Field({ SR.strings.market_global_commodities_buy() })
            ),
        ) { modifier, column, index, col ->
            MarketCommoditiesTableContent(modifier, column, index, col, dataList, textStyle)
        }
        // CommoditiesTableColumnContent builds a composable from the data list and text style,
        // which is then called with the cell arguments, unlike the buy column, which passes
        // everything in one call.
        addCustomDataColumn(
            width = (tableWidth * 3.5f / 12),
            alignment = Alignment.End,
            fields = listOf(
                DataTableCustomColumn.Field({ MarketCommoditiesSellLabel() })
            ),
        ) { modifier, column, index, col ->
            CommoditiesTableColumnContent(dataList, textStyle)(modifier, column, index, col)
        }
    }
}

/**
 * Draws a fixed 24 dp icon followed by a bold title that stays on a single line and is ellipsized
 * when it runs out of room.
 */
@Composable
internal fun NameWithIcon(data : MarketCommoditiesData) {
    Row (
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ){
        // Color.Unspecified keeps the vector's own colors instead of tinting it, and the null
        // content description leaves the icon unlabeled, since the title text beside it names the
        // item.
        Icon(ImageVector.vectorResource(data.commoditiesOptions.iconDrawableRes), null, tint = Color.Unspecified, modifier = Modifier.size(24.dp))
        Text(
            text = stringResource(data.commoditiesOptions.titleStringRes),
            modifier = Modifier.padding(start =8.dp),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Start,
            fontSize = 16.sp,
            lineHeight = 20.sp,
            color = SR.colors.text_primary(),
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1
        )
    }
}

@Preview(heightDp = 120*8+48)
@Composable
fun _P_MarketCommodities(){
    UtradeTheme {
        LazyColumn {
            // The preview wraps one data item per entry of MarketCommoditiesOptions.options in
            // ApiResult.Success, so content rows are drawn instead of the loading block.
            marketCommodities(ApiResult.Success(MarketCommoditiesOptions.options.map { MarketCommoditiesData(it) }))
        }
    }
}
