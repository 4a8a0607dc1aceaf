package com.talrotia.app.utrade.feature.market.global

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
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
import androidx.compose.ui.unit.sp

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.utrade.compose.data_table.DataTableComposer
import com.talrotia.app.utrade.compose.data_table.DataTableCustomColumn
import com.talrotia.app.utrade.compose.data_table.DataTableDesignValues
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

fun LazyListScope.marketCommodities(
    apiResult: ApiResult<List<MarketCommoditiesData>> = ApiResult.Loading,
) {
    // As a sticky header, the title stays pinned at the top while the table item scrolls beneath
    // it.
    stickyHeader {
        MarketCommoditiesTitle()
    }
    val values = DataTableDesignValues(height = 48.dp)

    // Loading and failure both fall back to an empty list, so the table shows no rows; the loading
    // state is passed on separately below.
    val dataList = apiResult.successData ?: emptyList()

    item {
        BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
            // Built inside BoxWithConstraints so that maxWidth, the full row width, can be used as
            // the table width.
            val tableComposer = commoditiesTableComposer(
                onItemClick = {},
                dataList = dataList,
                values = values,
            )
            // Only ApiResult.Loading shows the loading state; a failed result gives an empty table
            // that is not loading.
            tableComposer.Content(isLoading = apiResult is ApiResult.Loading)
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
    return DataTableComposer.create(
        data = dataList,
        width = maxWidth,
        onItemClick = onItemClick,
        values = values,
    ) { tableWidth ->
        // Total column units 5 + 3.5 * 2 = 12: name with icon has 5, each price column has 3.5
        addSimpleDataColumn(
            width = (5f * tableWidth / 12),
            verticalArrangement = Arrangement.Center,
        ) {
            addField({ SR.strings.market_global_commodities_name() }) {
                NameWithIcon(it)
            }
        }
        // Each price column takes 3.5 of the 12 units; on a 360dp table that is 105dp, beside
        // 150dp for the name column.
        addCustomDataColumn(
            width = (tableWidth * 3.5f / 12),
            headerHorizontalAlignment = Alignment.End,
            headerFieldsWithAlignment = listOf(
                DataTableCustomColumn.Field({ SR.strings.market_global_commodities_buy() })
            ),
        ) { index, _, _, _ ->
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.CenterEnd,
            ) {
                // Rows are read by index from the same dataList passed to create, so this column
                // stays in step with the table rows only while both use one list.
                Text(dataList[index].well_buy, style = textStyle, textAlign = TextAlign.Start)
            }

        }
        addCustomDataColumn(
            width = (tableWidth * 3.5f / 12),
            headerHorizontalAlignment = Alignment.End,
            headerFieldsWithAlignment = listOf(
                DataTableCustomColumn.Field({ SR.strings.market_global_commodities_name() })
            ),
        ) { index, _, _, _ ->
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.CenterEnd,
            ) {
                Text(dataList[index].well_sell, style = textStyle, textAlign = TextAlign.Start)
            }

        }

    }
}

@Composable
private fun NameWithIcon(data : MarketCommoditiesData) {
    Row (
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ){
        // A null content description leaves the text beside the icon to carry the label;
        // Color.Unspecified keeps the drawable's own colours.
        Icon(ImageVector.vectorResource(data.commoditiesOptions.iconDrawableRes), null, tint = Color.Unspecified, modifier = Modifier.size(24.dp))
        // One line with an ellipsis keeps long names inside the 5/12 column rather than wrapping
        // past the 48dp row height.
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
            marketCommodities(ApiResult.success(list = MarketCommoditiesOptions.options.toMutableList()))
        }
    }
}
