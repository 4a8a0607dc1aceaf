/*
 * Renders the capital-flow section of a stock quote page: a header with an info button and a
 * data-type selector, then a scrolling list of analysis, value, pie, net-buy, distribution and
 * remark items. QuoteCapitalFlowPieScreen pushes the caller's stock code and refresh flag into the
 * view model, collects its flows, and hands the collected values down to HeaderRow and Content,
 * which keep no data of their own. The selected CapitalFlowDataType decides which items Content
 * lays out and which turnover summary the distribution chart receives. ValueItem and
 * LargeValueItem draw the label-and-number cells, and LargeValueItem colours a signed amount by
 * its direction.
 */
package com.talrotia.app.utrade.feature.quote.capital_flow.pie

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.utrade.compose.DefaultIcon
import com.talrotia.app.utrade.compose.change_up_down_text.getUpDownColor
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.feature.capital_flow.CapitalFlowDataTypeDialog
import com.talrotia.app.utrade.feature.capital_flow.CapitalFlowDistributionBarChart
import com.talrotia.app.utrade.feature.capital_flow.model.CapitalFlowDataType
import com.talrotia.app.utrade.feature.capital_flow.model.CapitalFlowFiveDaysAverageData
import com.talrotia.app.utrade.feature.capital_flow.model.CapitalFlowStockTodayData
import com.talrotia.app.utrade.feature.market.capital_flow.CapitalFlowEducationDialog
import com.talrotia.app.utrade.feature.quote.QuotationAccessRightRemarkBar
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.DFORMAT_SIGNED_COMMA_2DP
import com.talrotia.app.utrade.util.formatLargeNumberEN
import com.talrotia.app.utrade.util.invoke
import com.talrotia.app.utrade.util.painter

/**
 * Entry composable for the section. The caller owns the stock code and refresh flag as State
 * objects, so this function reads them inside effects rather than taking plain values. That lets a
 * new code or a pull-to-refresh reach the view model without recomposing the whole screen.
 */
@Composable
fun QuoteCapitalFlowPieScreen(
    modifier: Modifier = Modifier,
    isRefreshing: State<Boolean>,
    stockCode: State<StockCode>,
    viewModel: QuoteCapitalFlowPieViewModel = hiltViewModel(),
) {
    // Collect stock code changes
    LaunchedEffect(stockCode) {
        // snapshotFlow emits the current code at once and then again only when the value changes.
        // The view model therefore gets the initial code on first composition and one call per
        // distinct code after that.
        snapshotFlow { stockCode.value }
            .collect { viewModel.updateSelectedCode(it) }
    }

    LaunchedEffect(isRefreshing) {
        // Only a transition to true triggers refresh(). While the flag stays true nothing is
        // re-emitted, so a second refresh needs the caller to reset it to false first.
        snapshotFlow { isRefreshing.value }
            .collect { if (it) viewModel.refresh() }
    }

    // Collect UI state
    val selectedType by viewModel.selectedType.collectAsStateWithLifecycle()
    // This flag is passed to LargeValueItem as isColorRedUp and from there to getUpDownColor,
    // which picks the colour for positive and negative amounts.
    val isPriceUpDownGreenUp by viewModel.isPriceUpDownGreenUp.collectAsStateWithLifecycle()
    val fiveDaysDataResult by viewModel.fiveDaysDataResult.collectAsStateWithLifecycle()
    val todayDataResult by viewModel.todayDataResult.collectAsStateWithLifecycle()
    // initialValue is required here because the remarks flow has no current value of its own. The
    // remark bar therefore receives null until the first emission arrives.
    val quotationAccessRightRemarks by viewModel.quotationAccessRightRemarks.collectAsStateWithLifecycle(initialValue = null)
    // Dialog visibility is kept in remember, not in the view model, so it is reset whenever this
    // composable leaves the composition.
    var showEducation by remember { mutableStateOf(false) }
    var showTypeDialog by remember { mutableStateOf(false) }
    // The two dialogs are mutually exclusive. While showEducation is true, the type dialog is not
    // composed even if showTypeDialog is also set, and it appears after the education dialog is
    // dismissed.
    if (showEducation) {
        CapitalFlowEducationDialog(
            onDismissRequest = { showEducation = false }
        )
    } else if (showTypeDialog) {
        // onTypeSelected only forwards the choice to the view model. showTypeDialog is cleared
        // only through onDismissRequest.
        CapitalFlowDataTypeDialog(
            onDismissRequest = { showTypeDialog = false },
            onTypeSelected = {
                viewModel.updateSelectedType(it)
            },
            type = selectedType
        )
    }

    // The header keeps its fixed height and Content takes weight(1f), so only the list scrolls and
    // the header stays pinned at the top.
    Column(
        modifier = modifier
            .background(color = SR.colors.surface_primary())
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Header
        HeaderRow(
            modifier = Modifier.padding(horizontal = 16.dp),
            onInfoClick = {
                showEducation = true
            },
            onTypeClick = {
                showTypeDialog = true
            },
            type = selectedType
        )

        // Content
        Content(
            modifier = Modifier.fillMaxWidth().weight(1f),
            type = selectedType,
            todayDataResult = todayDataResult,
            fiveDaysDataResult = fiveDaysDataResult,
            remark = quotationAccessRightRemarks,
            isPriceUpDownGreenUp = isPriceUpDownGreenUp
        )
    }
}

/**
 * Shows the section title with an info icon on the left and the current data type with a drop-down
 * arrow on the right. The two lambdas only report clicks; the caller decides which dialog to open.
 */
@Composable
private fun HeaderRow(
    modifier: Modifier = Modifier,
    onInfoClick: () -> Unit,
    onTypeClick: () -> Unit,
    type: CapitalFlowDataType,
) {
    // includeFontPadding is switched on explicitly for both texts in this row. The title and the
    // type label then share the same vertical metrics inside the 48dp row.
    val style = LocalTextStyle.current.copy(
        platformStyle = PlatformTextStyle(
            includeFontPadding = true
        )
    )
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(48.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // This left group takes all remaining width, so the type selector on the right keeps its
        // natural size and stays pinned to the end.
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = SR.strings.capital_flow_section_title(),
                color = SR.colors.text_primary(),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                letterSpacing = (-0.4).sp,
                textAlign = TextAlign.Start,
                maxLines = 1,
                style = style
            )
            // The IconButton is sized to 20dp, the same as its icon, so it takes no more room in
            // the header than the icon itself.
            IconButton(onClick = onInfoClick, modifier = Modifier.size(20.dp)) {
                Icon(
                    modifier = Modifier.size(20.dp),
                    painter = SR.images.info_circle_line.painter(),
                    contentDescription = null,
                    tint = SR.colors.icon_weak()
                )
            }
        }
        // The whole label-plus-arrow row is the click target for opening the type dialog.
        Row(
            modifier = Modifier
                .clickable(onClick = onTypeClick),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(type.titleRes),
                color = SR.colors.text_primary(),
                fontSize = 11.sp,
                fontWeight = FontWeight.SemiBold,
                letterSpacing = (-0.4).sp,
                textAlign = TextAlign.Center,
                maxLines = 1,
                style = style
            )
            DefaultIcon(
                painter = SR.images.arrow_down_s_line.painter(),
                modifier = Modifier.size(13.dp),
                tint = SR.colors.icon_default()
            )
        }
    }
}

/**
 * Builds the list items from the selected type and the two API results. The defaults, Loading for
 * both results and no remark, let the preview call it with only a type. Items 1, 2 and 5 are added
 * only when the type is not FIVE_DAY_AVG. Items 3, 4, 6, 7 and 8 are always added and receive null
 * data while results are missing.
 */
@Composable
private fun Content(
    modifier: Modifier = Modifier,
    type: CapitalFlowDataType,
    todayDataResult: ApiResult<CapitalFlowStockTodayData> = ApiResult.Loading,
    fiveDaysDataResult: ApiResult<CapitalFlowFiveDaysAverageData> = ApiResult.Loading,
    remark: String? = null,
    isPriceUpDownGreenUp: Boolean = true,
) {
    LazyColumn(
        modifier = modifier.background(SR.colors.surface_primary()),
    ) {
        // successData is nullable, as the ?. chains below show. Every read after this point has to
        // tolerate a missing today or five-day result.
        val todayData = todayDataResult.successData
        val fiveDaysData = fiveDaysDataResult.successData

        // 1. Analysis Progress Item (only for non-five-day-avg types)
        if (type != CapitalFlowDataType.FIVE_DAY_AVG) {
            // The analysis chart is added only when today's data carries analysis progress.
            // Otherwise the list simply starts with the next item.
            todayData?.analysisProgressData?.let { analysisData ->
                item {
                    ChartItemContent(analysisData).render()
                }
            }

            // 2. Signal Description Item (only for non-five-day-avg types)
            todayData?.signalDescription?.takeIf { it.isNotEmpty() }?.let { description ->
                item {
                    // An empty description string is filtered out above, so this item never
                    // renders blank text.
                    DescriptionItemContent(description).render()
                }
            }
        }

        // 3. Data Section
        item {
            // Both data sets are passed in, possibly null, and the type is passed too so the item
            // can choose between them.
            ValuesItemContent(type, todayData, fiveDaysData).render()
        }

        // 4. Chart Section
        item {
            // Like the values item, the pie receives both data sets and the type.
            PieItemContent(type, todayData, fiveDaysData).render()
        }

        // 5. Summary Section (only for non-five-day-avg types)
        if (type != CapitalFlowDataType.FIVE_DAY_AVG) {
            item {
                // Today's net buy (all orders, bid less ask) beside the five-day average.
                Row(
                    modifier = Modifier.padding(top = 4.dp),
                    horizontalArrangement = Arrangement.spacedBy(1.dp),
                ) {
                    // value stays null unless both bidTurnover and askTurnover exist, and a null
                    // value shows the placeholder. For example, bid 1,500,000 and ask 2,000,000
                    // give -500,000, which is coloured as a fall. isStart = false gives this left
                    // cell 16dp padding on its outer start edge.
                    LargeValueItem(
                        modifier = Modifier.weight(1f),
                        title = SR.strings.capital_flow_netBuySell(),
                        value = todayData?.turnoverSummary?.aData?.let { a ->
                            a.bidTurnover?.let { bid -> a.askTurnover?.let { ask -> bid - ask } }
                        },
                        isStart = false,
                        isColorRedUp = isPriceUpDownGreenUp,
                    )
                    // dayFiveVwap is shown as it comes, with no arithmetic. isStart = true puts
                    // the wider 16dp padding on the outer end edge of this right-hand cell.
                    LargeValueItem(
                        modifier = Modifier.weight(1f),
                        title = SR.strings.capital_flow_fiveDayAvg(),
                        value = fiveDaysData?.dayFiveVwap,
                        isStart = true,
                        isColorRedUp = isPriceUpDownGreenUp,
                    )
                }
            }
        }

        // 6. Detail Section
        item {
            // Only the TODAY type uses today's turnover summary. Any other type, including
            // FIVE_DAY_AVG, takes the five-day summary, and either summary is null while its
            // result is missing.
            CapitalFlowDistributionBarChart(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                summary = if (type == CapitalFlowDataType.TODAY) todayData?.turnoverSummary
                else fiveDaysData?.turnoverSummary,
            )
        }

        // 7. Bottom Spacer
        item {
            // Fixed gap that separates the detail chart from the remark bar at the bottom of the
            // list.
            Spacer(Modifier.height(30.dp))
        }

        // 8. Remark Item
        item {
            // remark is null until the remarks flow has emitted a value.
            QuotationAccessRightRemarkBar(remark)
        }
    }
}

/**
 * Shows a block of plain text on the tertiary surface. The Text's own align(CenterStart) takes
 * precedence over the Box's TopStart content alignment.
 */
@Composable
internal fun AnalysisDescriptionRow(modifier: Modifier = Modifier, value: String) {
    Box(
        modifier = modifier
            .background(SR.colors.surface_tertiary_1())
            .padding(horizontal = 16.dp, vertical = 8.dp),
        contentAlignment = Alignment.TopStart
    ) {
        val style = LocalTextStyle.current.copy(
            platformStyle = PlatformTextStyle(
                includeFontPadding = true
            )
        )
        Text(
            text = value,
            modifier = Modifier.align(Alignment.CenterStart),
            color = SR.colors.text_primary(),
            fontWeight = FontWeight.Normal,
            fontSize = 13.sp,
            letterSpacing = (-0.4).sp,
            textAlign = TextAlign.Start,
            lineHeight = 16.sp,
            style = style
        )
    }
}

/**
 * Label-and-value cell whose value is an AnnotatedString the caller has already styled. The label
 * is truncated with an ellipsis so that the value keeps most of the row.
 */
@Composable
internal fun ValueItem(modifier: Modifier = Modifier, title: String, value: AnnotatedString, isStart: Boolean) {
    // Starts at 0.dp because the row width is unknown until it is first measured. On the first
    // frame the title's max width is therefore 0. Once onSizeChanged stores the real width, the
    // state change recomposes the cell with the proper limit.
    var widthDp by remember { mutableStateOf(0.dp) }
    val density = LocalDensity.current
    Row(
        modifier = modifier
            .height(36.dp) // 48 - 12
            .background(SR.colors.surface_tertiary_1())
            .let { base ->
                base.then(
                    if (isStart) {
                        // isStart picks which side gets the narrower 8dp padding: start when true,
                        // end when false.
                        base.padding(start = 8.dp, end = 16.dp)
                    } else {
                        base.padding(start = 16.dp, end = 8.dp)
                    }
                )
            }.onSizeChanged {
                // Converts the measured pixel width into dp with the current density, since the
                // widthIn limit below is given in dp.
                widthDp = with(density) { it.width.toDp() }
            },
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The title is capped at 45% of the measured row width. For a 200dp row it may use at most
        // 90dp before it is ellipsized.
        Text(
            modifier = Modifier.widthIn(max = widthDp * 0.45f),
            text = title,
            color = SR.colors.text_secondary(),
            fontWeight = FontWeight.Normal,
            fontSize = 14.sp,
            letterSpacing = (-0.4).sp,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = LocalTextStyle.current.copy(
                platformStyle = PlatformTextStyle(includeFontPadding = true)
            )
        )
        // weight(1f) gives the value all width the title leaves free, and End alignment keeps the
        // number flush right.
        Text(
            value,
            modifier = Modifier.weight(1f),
            color = SR.colors.text_secondary(),
            textAlign = TextAlign.End,
            maxLines = 1
        )
    }
}

/**
 * Same cell layout as ValueItem, but it builds the value text itself from a nullable Double.
 * Unlike ValueItem, the title takes weight(1f) here instead of a measured cap, so the two texts
 * split the free width evenly.
 */
@Composable
private fun LargeValueItem(modifier: Modifier = Modifier, title: String, value: Double?, isStart: Boolean, isColorRedUp: Boolean = true) {
    var widthDp by remember { mutableStateOf(0.dp) }
    val density = LocalDensity.current
    Row(
        modifier = modifier
            .height(36.dp) // 48 - 12
            .background(SR.colors.surface_tertiary_1())
            .let { base ->
                base.then(
                    if (isStart) {
                        base.padding(start = 8.dp, end = 16.dp)
                    } else {
                        base.padding(start = 16.dp, end = 8.dp)
                    }
                )
            }.onSizeChanged {
                widthDp = with(density) { it.width.toDp() }
            },
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            modifier = Modifier.weight(1f),
            text = title,
            color = SR.colors.text_secondary(),
            fontWeight = FontWeight.Normal,
            fontSize = 14.sp,
            letterSpacing = (-0.4).sp,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = LocalTextStyle.current.copy(
                platformStyle = PlatformTextStyle(includeFontPadding = true)
            )
        )
        Text(
            text = buildAnnotatedString {
                // A missing amount is shown as the placeholder in the primary text colour with no
                // up or down colouring.
                if (value == null) {
                    withStyle(
                        style = SpanStyle(
                            color = SR.colors.text_primary(),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.SemiBold,
                            letterSpacing = (-0.4).sp
                        )
                    ) {
                        append("- -")
                    }
                } else {
                    // The colour comes from the sign of the raw value together with isColorRedUp,
                    // so both the number and the unit suffix follow the same rise-or-fall colour.
                    val upDownColor = getUpDownColor(value, isColorRedUp)
                    // Small values are formatted directly; larger ones are split into number and unit suffix
                    val (mainNumber, suffix) = formatLargeNumberEN(
                        value = value,
                        decimalFormat = DFORMAT_SIGNED_COMMA_2DP,
                        overrideFormatting = { v ->
                            if (v.isNaN()) {
                                "-" to ""
                            } else if (v < 10_000) {
                                // v is only the magnitude, so the signed value is formatted to
                                // keep the minus sign of a net outflow.
                                DFORMAT_SIGNED_COMMA_2DP.format(value) to ""
                            } else {
                                // Returning null hands magnitudes of 10,000 and above back to
                                // formatLargeNumberEN, which splits them into number and unit. NaN
                                // and smaller values never reach that path.
                                null
                            }
                        },
                        transform = { number, unit -> number to unit }
                    )
                    withStyle(
                        style = SpanStyle(
                            color = upDownColor,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.SemiBold,
                            letterSpacing = (-0.4).sp
                        )
                    ) {
                        // mainNumber gets the 14sp semibold span. The suffix is appended only when
                        // the split produced one, so amounts below 10,000 end after this span.
                        append(mainNumber)
                    }
                    // The unit suffix uses a smaller font
                    if (suffix.isNotEmpty()) {
                        withStyle(
                            style = SpanStyle(
                                color = upDownColor,
                                fontSize = 11.sp,
                                fontWeight = FontWeight.Normal,
                                letterSpacing = (-0.4).sp
                            )
                        ) {
                            append(suffix)
                        }
                    }
                }
            },
            modifier = Modifier.weight(1f),
            color = SR.colors.text_secondary(),
            textAlign = TextAlign.End,
            maxLines = 1
        )
    }
}

/**
 * Preview of the header in light and dark themes with FIVE_DAY_AVG selected.
 */
@PreviewLightDark
@Composable
private fun _P_HeaderRow() {
    UtradeTheme {
        HeaderRow(
            onInfoClick = {},
            onTypeClick = {},
            type = CapitalFlowDataType.FIVE_DAY_AVG
        )
    }
}

@PreviewLightDark
@Composable
private fun _P_Content() {
    UtradeTheme {
        // Uses the default Loading results and FIVE_DAY_AVG. Items 1, 2 and 5 are therefore
        // skipped, and only the always-present items render, with no data.
        Content(type = CapitalFlowDataType.FIVE_DAY_AVG)
    }
}

@PreviewLightDark
@Composable
private fun _P_AnalysisDescriptionRow() {
    UtradeTheme {
        AnalysisDescriptionRow(value = "Description")
    }
}

@PreviewLightDark
@Composable
private fun _P_ValueItem() {
    UtradeTheme {
        // The preview value is a preformatted AnnotatedString, matching how callers hand ValueItem
        // text that is already styled.
        ValueItem(title = "Title", value = AnnotatedString("1,234.00"), isStart = true)
    }
}

@PreviewLightDark
@Composable
private fun _P_LargeValueItem() {
    UtradeTheme {
        // 12,345,678 is above 10,000, so this preview exercises formatLargeNumberEN's
        // number-and-suffix path rather than the direct formatting.
        LargeValueItem(title = "Title", value = 12345678.0, isStart = true)
    }
}
