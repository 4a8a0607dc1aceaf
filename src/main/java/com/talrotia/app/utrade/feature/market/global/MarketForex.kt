/*
 * Renders the forex section of a lazy list: marketForex adds a sticky header plus one item whose
 * content lays out a data table sized to the available width. The API result decides what shows:
 * while loading, the header row and a loading block; otherwise one content row and divider per
 * entry of the success data. forexTableComposer builds the table with a currency-pair column and
 * two right-aligned price columns. CurrencyPair draws the two overlapping flags beside a "from/to"
 * title.
 */
package com.talrotia.app.utrade.feature.market.global

import android.graphics.Color as AndroidColor
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import androidx.compose.ui.unit.sp
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.utrade.compose.FlagIcon
import com.talrotia.app.utrade.compose.LoadingBlock
import com.talrotia.app.utrade.compose.data_table.DataTableComposer
import com.talrotia.app.utrade.compose.data_table.DataTableCustomColumn
import com.talrotia.app.utrade.compose.data_table.DataTableDesignValues
import com.talrotia.app.utrade.compose.data_table.DataTableSimpleColumn
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

/**
 * Emits the Forex section (sticky header and table) into this [LazyListScope].
 */
fun LazyListScope.marketForex(
    apiResult: ApiResult<List<MarketForexData>> = ApiResult.Loading
) {
    stickyHeader { MarketForexStickyHeader() }
    val designValues = DataTableDesignValues(contentRowHeight = 48.dp)
    // Any result without success data, such as loading or an error, gives an empty list, so
    // outside loading only the header row is drawn.
    val dataList: List<MarketForexData> = apiResult.successData ?: emptyList()
    item {
        // BoxWithConstraints supplies the maxWidth that forexTableComposer uses as the table's
        // default width.
        BoxWithConstraints(Modifier.fillMaxWidth()) {
            marketForexContent(dataList, designValues, apiResult)
        }
    }
}

/**
 * The header row, then a loading block while loading, else one row per currency pair with its
 * divider.
 */
@Composable
private fun BoxWithConstraintsScope.marketForexContent(
    dataList: List<MarketForexData>,
    designValues: DataTableDesignValues,
    apiResult: ApiResult<List<MarketForexData>>,
) {
    val tableComposer = forexTableComposer({}, dataList, designValues)
    Column {
        tableComposer.HeaderRow()
        // Loading is tested on apiResult itself, not on an empty dataList, so an error or an empty
        // success shows just the header with no loading block.
        if (apiResult is ApiResult.Loading) {
            LoadingBlock()
        } else {
            dataList.indices.forEach { index ->
                tableComposer.ContentRow(index)
                tableComposer.Divider()
            }
        }
    }
}

/**
 * Builds the three-column table at the box's full width and forwards row clicks to onRowClick.
 */
@Composable
private fun BoxWithConstraintsScope.forexTableComposer(
    onRowClick: (MarketForexData) -> Unit, dataList: List<MarketForexData>, designValues: DataTableDesignValues,
    loadingTextStyle: TextStyle = LocalTextStyle.current.copy(
        platformStyle = PlatformTextStyle(includeFontPadding = true)
    )
): DataTableComposer<MarketForexData> {
    // loadingTextStyle defaults to the ambient text style with font padding included, and both
    // price columns receive it for their cell content.
    return DataTableComposer.create(
        dataList = dataList,
        defaultWidth = maxWidth,
        onRowClick = onRowClick,
        tableDesignValues = designValues,
    ) { tableWidth ->
        // The currency pair column takes 5/12 of the table width, each price column 3.5/12
        val currencyPairWidth = 5 * tableWidth / 12
        // With a 360 dp table the pair column is 150 dp and each price column 105 dp; 5 + 3.5 +
        // 3.5 twelfths fill the full width.
        val forexFieldWidth = tableWidth * 3.5f / 12

        // The pair column centres its content; its single field takes its header label from the
        // string resources, and each cell renders MarketForexItem for that row's data.
        addSimpleDataColumn(currencyPairWidth, arrangement = Arrangement.Center) {
            addField({ SR.strings.market_global_forex_field_currency_pair() }) { data -> MarketForexItem(data) }
        }

        // Buy: the bid over the day's high; sell: the ask over the day's low.
        addCustomDataColumn(
            forexFieldWidth,
            fields = listOf(DataTableCustomColumn.Field({ SR.strings.market_global_commodities_buy() })),
            alignment = Alignment.End,
            content = { modifier, column, row, col -> ForexTableCellContent(dataList, loadingTextStyle).cell(modifier, column, row, col) }
        )
        // Unlike the buy column, the sell column passes the full dataList and the style to
        // ForexTableColumnContent and invokes the result directly rather than calling cell.
        addCustomDataColumn(
            forexFieldWidth,
            fields = listOf(DataTableCustomColumn.Field({ ForexSellLabel.label() })),
            alignment = Alignment.End,
            content = { modifier, column, row, col -> ForexTableColumnContent(dataList, loadingTextStyle)(modifier, column, row, col) }
        )
    }
}

/**
 * Shows the two currencies' flags, 16 dp each and overlapping by 4 dp with a light grey border,
 * followed by the currency-pair title.
 */
@Composable
internal fun CurrencyPair(data: MarketForexData) {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            verticalAlignment = Alignment.Top
        ) {
            FlagIcon(
                flags = listOf(data.fromCurrency.flag, data.toCurrency.flag),
                iconSize = 16.dp,
                overlap = 4.dp,
                borderWidth = 1.dp,
                borderColor = Color(AndroidColor.parseColor("#D9D9D9"))
            )
        }
        // The title joins the from and to currencies' string resources with a slash; weight(1f)
        // gives it the space left after the flags, and it is cut to one line with an ellipsis.
        Text(
            text = "${stringResource(data.fromCurrency.titleStringRes)}/${stringResource(data.toCurrency.titleStringRes)}",
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(start = 4.dp),
            color = SR.colors.text_primary(),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            lineHeight = 20.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}
@Preview
@Composable
fun _P_MarketForex() {
    // The preview calls marketForex with its default Loading result, so it shows only the sticky
    // header, the table header row and the loading block.
    UtradeTheme { LazyColumn { marketForex() } }
}
