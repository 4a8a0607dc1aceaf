/*
 * Shows a capital-flow turnover history table for the selected stock, with a sticky header, up to
 * 21 dated rows and a remark bar beneath. The screen entry watches the caller's stock-code and
 * refreshing states, forwards their changes to the view model, and hands the collected result and
 * remark to Content, which previews can also drive directly. Each row formats its date and passes
 * three numeric columns through RowItem. RowItem shows dashes for missing or zero values, prints
 * values under 10000 in full and leaves larger ones to the large-number formatter. Header and rows
 * share column weights and height constants, so the columns line up and the computed list height
 * matches the rows.
 */
package com.talrotia.app.utrade.feature.quote.capital_flow.turnover

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.util.DEFAULT_TIMEZONE
import com.talrotia.app.shared.util.format
import com.talrotia.app.shared.util.toLocalDateTime
import com.talrotia.app.utrade.compose.LoadingBlock
import com.talrotia.app.utrade.compose.LoadingBlockDesignValues
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.compose.text.AutoWidthText
import com.talrotia.app.utrade.compose.text.FontSizeRange
import com.talrotia.app.utrade.feature.capital_flow.model.CapitalFlowTurnoverHistoryData
import com.talrotia.app.utrade.feature.quote.QuotationAccessRightRemarkBar
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.DFORMAT_COMMA_2DP
import com.talrotia.app.utrade.util.DFORMAT_SIGNED_COMMA_2DP
import com.talrotia.app.utrade.util.formatLargeNumberEN
import com.talrotia.app.utrade.util.invoke
import kotlin.math.min

@Composable
fun QuoteCapitalFlowTurnoverScreen(
    modifier: Modifier = Modifier,
    isRefreshing: State<Boolean>,
    stockCode: State<StockCode?>,
    viewModel: QuoteCapitalFlowTurnoverViewModel = hiltViewModel()
) {
    // The effect is keyed on the State object, not its value, so it starts once per State instance
    // and snapshotFlow emits the current code and every later distinct code, null included, to the
    // view model.
    LaunchedEffect(stockCode) {
        // Fetch data when symbol value changed
        snapshotFlow { stockCode.value }
            .collect { viewModel.updateSelectedCode(it) }
    }

    // snapshotFlow emits only distinct values, so refresh runs on each false-to-true change, and
    // once at start if the flag is already true; nothing here sets the flag back.
    LaunchedEffect(isRefreshing) {
        // Refetch data when refreshing starts
        snapshotFlow { isRefreshing.value }
            .collect {
                if (it) viewModel.refresh()
            }
    }

    // Remarks begin as null until their flow emits, so no remark text is passed before then.
    Content(
        modifier = modifier,
        result = viewModel.quoteCapitalFlowTurnoverHistoryUiState.collectAsStateWithLifecycle().value,
        remark = viewModel.quotationAccessRightRemarks.collectAsStateWithLifecycle(null).value
    )
}

@Composable
internal fun Content(
    modifier: Modifier = Modifier,
    result: ApiResult<List<CapitalFlowTurnoverHistoryData>?> = ApiResult.Loading,
    remark: String? = null,
) {
    Column(
        modifier = modifier
            .background(SR.colors.surface_primary())
            .fillMaxSize()
    ) {
        // The list is weighted, so it takes the height the remark bar leaves in the column.
        CapitalFlowTurnoverDataList(
            modifier = Modifier.weight(1f),
            result = result
        )

        QuotationAccessRightRemarkBar(
            remark,
            color = SR.colors.surface_tertiary_1()
        )
    }
}

@Composable
private fun CapitalFlowTurnoverAnalysisBarChart(
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .background(SR.colors.surface_primary())
            .fillMaxWidth()
    ) {
        Text(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            text = SR.strings.capital_flow_trans_turnoverTitle(),
            color = SR.colors.text_primary(),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            letterSpacing = (-0.4).sp,
            textAlign = TextAlign.Start,
            maxLines = 1
        )

        Box(
            modifier = Modifier
                .background(SR.colors.uob_red())
                .fillMaxWidth()
                .height(150.dp)
        )
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun CapitalFlowTurnoverDataList(
    modifier: Modifier = Modifier,
    result: ApiResult<List<CapitalFlowTurnoverHistoryData>?> = ApiResult.Loading,
) {
    // at most 21 history rows
    val data = result.successData
    // A null successData, as when loading, gives an empty list; otherwise subList keeps the first
    // 21 entries in their given order, so 30 entries show entries 0 to 20.
    val dataList = data?.subList(0, min(data.size, 21)) ?: listOf()

    // calculate list height
    val rowItemHeightWithDivider = ROW_HEIGHT + 1.dp
    // Each row is budgeted 1dp over ROW_HEIGHT; 21 rows give 21 × 45dp = 945dp, and with the 40dp
    // header the list is 985dp, while an empty list leaves just the 40dp header.
    val linearListHeight = rowItemHeightWithDivider * dataList.size
    // While loading, the loading block's design height replaces the row heights, so the header
    // stays visible above the spinner area.
    val itemContentHeight = HEADER_HEIGHT +
            if (result == ApiResult.Loading) LoadingBlockDesignValues().loadingBlockHeight
            else linearListHeight

    LazyColumn(
        modifier = modifier
            .fillMaxWidth()
            .height(itemContentHeight)
    ) {
        // header
        stickyHeader {
            CapitalFlowTurnoverDataHeader()
        }

        // loading
        if (result == ApiResult.Loading) {
            item {
                LoadingBlock()
            }
        } else { // data items
            // LazyColumn keys must be unique, so two entries with the same timestamp would fail
            // here; the same timestamp is what the date column formats.
            items(dataList, key = { it.timestamp }) { item ->
                CapitalFlowTurnoverDataRow(
                    date = item.timestamp,
                    turnOver = item.turnover,
                    turnoverChanges = item.vsPrevDay,
                    changeRateByFiveDays = item.day5Avg,
                )
            }
        }
    }
}

@Composable
internal fun CapitalFlowTurnoverDataHeader(
    modifier: Modifier = Modifier,
) {
    // Header and rows build the same style with font padding included, so text in both has
    // matching vertical metrics.
    val headerTextStyle = LocalTextStyle.current.copy(
        platformStyle = PlatformTextStyle(includeFontPadding = true)
    )

    Row(
        modifier = modifier
            .background(SR.colors.surface_tertiary_1())
            .fillMaxWidth()
            .height(HEADER_HEIGHT)
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(2.dp)
    ) {
        // The weights 0.28 + 3 × 0.24 add up to 1.0, the same split the data row uses, so each
        // label sits over its column.
        Text(
            modifier = Modifier.weight(0.28f),
            text = SR.strings.capital_flow_date(),
            color = SR.colors.text_primary(),
            fontSize = 13.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Start,
            maxLines = 1, style = headerTextStyle
        )

        Text(
            modifier = Modifier.weight(0.24f),
            text = SR.strings.capital_flow_turnover(),
            color = SR.colors.text_primary(),
            fontSize = 13.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.End,
            maxLines = 1, style = headerTextStyle
        )

        Text(
            modifier = Modifier.weight(0.24f),
            text = SR.strings.capital_flow_vsPrvDay(),
            color = SR.colors.text_primary(),
            fontSize = 13.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.End,
            maxLines = 1, style = headerTextStyle
        )

        Text(
            modifier = Modifier.weight(0.24f),
            text = SR.strings.quote_capital_flow_5_day_avg(),
            color = SR.colors.text_primary(),
            fontSize = 13.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.End,
            maxLines = 1, style = headerTextStyle
        )
    }
}

@Composable
internal fun CapitalFlowTurnoverDataRow(
    modifier: Modifier = Modifier,
    date: Long,
    turnOver: Double?,
    turnoverChanges: Double?,
    changeRateByFiveDays: Double?,
) {
    val rowItemTextStyle = LocalTextStyle.current.copy(
        platformStyle = PlatformTextStyle(includeFontPadding = true)
    )

    Row(
        modifier = modifier
            .background(SR.colors.surface_primary())
            .fillMaxWidth()
            .height(ROW_HEIGHT)
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(2.dp)
    ) {
        // Any exception from the conversion or from formatting is caught, and the cell shows "-"
        // instead of failing the row.
        val dateString = runCatching {
            val timestampLocalDateTime = date.toLocalDateTime(DEFAULT_TIMEZONE)
            timestampLocalDateTime.format("dd/MM/yyyy")
        }.getOrNull() ?: "-"

        // date
        Text(
            modifier = Modifier.weight(0.28f),
            text = dateString,
            color = SR.colors.text_primary(),
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1, style = rowItemTextStyle
        )

        // Column order is date, turnover, change against the previous day and five-day average;
        // only the previous-day change uses the signed format.
        RowItem(
            modifier = Modifier.weight(0.24f),
            value = turnOver,
            style = rowItemTextStyle
        )

        RowItem(
            modifier = Modifier.weight(0.24f),
            value = turnoverChanges,
            isSignNumber = true,
            style = rowItemTextStyle
        )

        RowItem(
            modifier = Modifier.weight(0.24f),
            value = changeRateByFiveDays,
            style = rowItemTextStyle
        )
    }
}

@Composable
private fun RowItem(
    modifier: Modifier = Modifier,
    value: Double?,
    isSignNumber: Boolean = false,
    style: TextStyle = LocalTextStyle.current
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // A null value becomes NaN, so a missing figure takes the same "--" branch as NaN.
        val valueUi = value ?: Double.NaN
        // This format is what formatLargeNumberEN uses for values the override hands back to it.
        val valueTextFormat = if (isSignNumber) DFORMAT_SIGNED_COMMA_2DP else DFORMAT_COMMA_2DP
        // values below 10000 in magnitude are shown in full, larger ones are left to the large number formatter
        val rowItemSupplier = remember(isSignNumber, valueUi) {
            { input: Double ->
                when {
                    // The lambda formats the captured valueUi rather than its input, so remember
                    // is keyed on valueUi as well as isSignNumber; without that key a recomposed
                    // row would keep showing the earlier value.
                    input.isNaN() -> "--" to ""
                    // Zero is shown as "--" just like a missing value, so the 0.0 five-day average
                    // in the row preview reads "--"; the empty unit means no unit text is drawn.
                    input == 0.0 -> "--" to ""
                    // The formatter passes only the magnitude, so -20000.0 goes to the large
                    // number formatter like 20000.0; the signed value is formatted here to keep
                    // the minus sign.
                    input < 10000.0 ->
                        (if (isSignNumber) DFORMAT_SIGNED_COMMA_2DP else DFORMAT_COMMA_2DP).format(valueUi) to ""
                    else -> null
                }
            }
        }
        // The joining lambda is remembered so the same instance is passed on every
        // recomposition.
        val rowItemFormatFunction = remember { { number: String, unit: String -> number to unit } }

        // The result is a (number, unit) pair built by transform. A pair from the override is used
        // as it is, and null lets the formatter handle valueUi with valueTextFormat; for example,
        // 1234.5 is printed in full with unit "", while 123456789.0 yields null and is left to
        // formatLargeNumberEN.
        val rowItemFormat = formatLargeNumberEN(
            value = valueUi, decimalFormat = valueTextFormat,
            overrideFormatting = rowItemSupplier,
            transform = rowItemFormatFunction,
        )

        // The number takes the remaining width of the cell and its font size is chosen within the
        // 1sp to 16sp range so a long figure still fits on one line; baseline alignment keeps it
        // level with the unit text.
        AutoWidthText(
            modifier = Modifier
                .weight(1f)
                .alignByBaseline(),
            text = rowItemFormat.first,
            fontSizeRange = FontSizeRange(1.sp, 16.sp, 1.sp),
            color = SR.colors.text_primary(),
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.End,
            maxLines = 1, style = style
        )

        // The unit text appears only for a non-empty unit, so values handled by the override never
        // show one.
        rowItemFormat.second
            .takeIf { it.isNotEmpty() }
            ?.let {
                Text(
                    modifier = Modifier.alignByBaseline(),
                    text = it,
                    color = SR.colors.text_primary(),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start,
                    letterSpacing = (-0.4).sp,
                    maxLines = 1, style = style
                )
            }
    }
}

// heights of the sticky header and the data rows
private val HEADER_HEIGHT = 40.dp
/**
 * Both constants feed the list height calculation as well as the header and row layouts, so a
 * change here moves the computed height and the drawn rows together.
 */
private val ROW_HEIGHT = 44.dp


@Preview(showBackground = true)
@Composable
private fun PreviewContent() {
    UtradeTheme {
        // An empty success shows only the sticky header, with the list sized to the header height.
        Content(result = ApiResult.Success(emptyList()))
    }
}

@Preview(showBackground = true)
@Composable
private fun PreviewContentLoading() {
    UtradeTheme {
        // Shows the loading block under the header, with the list sized to header plus loading
        // block.
        Content(result = ApiResult.Loading)
    }
}

@Preview(showBackground = true)
@Composable
private fun PreviewCapitalFlowTurnoverDataRow() {
    UtradeTheme {
        // The sample values reach each RowItem branch: the large turnover goes to the large-number
        // formatter, -1234.5 is printed in full in the signed format, and 0.0 shows "--"; the 0L
        // date is passed to toLocalDateTime as is.
        CapitalFlowTurnoverDataRow(
            date = 0L,
            turnOver = 123456789.0,
            turnoverChanges = -1234.5,
            changeRateByFiveDays = 0.0,
        )
    }
}
