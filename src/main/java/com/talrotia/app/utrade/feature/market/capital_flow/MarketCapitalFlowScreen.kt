/*
 * Renders the market capital-flow screen: a header with an info button and a data-type selector,
 * then a pull-to-refresh list with a pie chart, a row of number boxes and buy/sell bars for the
 * chosen type. MarketCapitalFlowScreen collects the view model's flows. It passes the selected
 * type, together with both the today result and the five-day result, down to each list item. Each
 * item then picks its turnover summary, either through turnoverSummary or through the same choice
 * made inline in NumbersRow. Dialog visibility lives in local remembered flags, while type changes
 * and reloads go to the view model through updateSelectedDataType and refresh. Values that cannot
 * be read reach the number boxes as null and are drawn as a dash placeholder.
 */
package com.talrotia.app.utrade.feature.market.capital_flow

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.utrade.compose.DefaultIcon
import com.talrotia.app.utrade.compose.change_up_down_text.getUpDownColor
import com.talrotia.app.utrade.compose.pull_to_refresh.UtradePullToRefreshBox
import com.talrotia.app.utrade.feature.capital_flow.CapitalFlowDataTypeDialog
import com.talrotia.app.utrade.feature.capital_flow.CapitalFlowDistributionBarChart
import com.talrotia.app.utrade.feature.capital_flow.CapitalFlowPieChart
import com.talrotia.app.utrade.feature.capital_flow.model.CapitalFlowDataType
import com.talrotia.app.utrade.feature.capital_flow.model.CapitalFlowFiveDaysAverageData
import com.talrotia.app.utrade.feature.capital_flow.model.CapitalFlowIndexTodayData
import com.talrotia.app.utrade.feature.capital_flow.model.CapitalFlowTurnoverSummary
import com.talrotia.app.utrade.feature.quote.QuotationAccessRightRemarkBar
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.DFORMAT_SIGNED_COMMA_2DP
import com.talrotia.app.utrade.util.formatLargeNumberEN
import com.talrotia.app.utrade.util.invoke
import com.talrotia.app.utrade.util.painter

/**
 * Hosts the whole screen. The view model defaults to one supplied by Hilt, so callers normally
 * pass only a modifier.
 */
@Composable
internal fun MarketCapitalFlowScreen(
    modifier: Modifier = Modifier,
    model: MarketCapitalFlowViewModel = hiltViewModel()
) {
    Column(
        modifier = modifier
            .background(SR.colors.surface_primary())
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Both dialog flags are held with remember, so they survive recomposition but start closed
        // again whenever this screen re-enters the composition.
        var showDataTypeDialog by remember { mutableStateOf(false) }
        var showEducation by remember { mutableStateOf(false) }

        val isPriceUpDownGreenUp by model.isPriceUpDownGreenUp.collectAsStateWithLifecycle()
        val selectedDataType by model.selectedDataType.collectAsStateWithLifecycle()
        val todayDataResult by model.todayDataResult.collectAsStateWithLifecycle()
        val fiveDaysDataResult by model.fiveDaysDataResult.collectAsStateWithLifecycle()
        // Unlike the other sources, this one is collected with an explicit initial value, so the
        // remark bar receives null until the first emission.
        val quotationAccessRightRemarks by model.quotationAccessRightRemarks.collectAsStateWithLifecycle(initialValue = null)

        // The education dialog closes by clearing its own flag; nothing else resets it.
        if (showEducation) {
            CapitalFlowEducationDialog { showEducation = false }
        }

        // Picking a type forwards it to the view model, and the new selectedDataType value then
        // recomposes the header label and all three data items. Closing the dialog clears only the
        // local flag.
        if (showDataTypeDialog) {
            CapitalFlowDataTypeDialog(
                onDismissRequest = { showDataTypeDialog = false },
                onTypeSelected = { model.updateSelectedDataType(it) },
                type = selectedDataType
            )
        }

        // The header sits outside the refresh box, so it stays fixed while the list below is
        // pulled or scrolled.
        HeaderRow(
            modifier = Modifier.padding(horizontal = 16.dp),
            onInfoClick = { showEducation = true },
            onTypeClick = { showDataTypeDialog = true },
            type = selectedDataType
        )

        // Pulling down only calls model.refresh. The items below change only when the collected
        // flows emit new values.
        UtradePullToRefreshBox(
            modifier = Modifier.fillMaxSize(),
            onRefresh = { model.refresh() }
        ) {
            // The list always holds the same five items in this order: pie, numbers row, buy/sell
            // bars, a 30.dp gap and the access-right remark bar.
            LazyColumn (
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                item {
                    CapitalFlowHeadItem(
                        selectedDataType,
                        todayDataResult,
                        fiveDaysDataResult
                    )
                }

                item {
                    CapitalFlowNumbersItem(
                        selectedDataType,
                        todayDataResult,
                        fiveDaysDataResult,
                        isPriceUpDownGreenUp
                    )
                }

                item {
                    CapitalFlowBuySellItem(
                        selectedDataType,
                        todayDataResult,
                        fiveDaysDataResult
                    )
                }

                item {
                    Spacer(modifier = Modifier.height(30.dp))
                }

                item {
                    QuotationAccessRightRemarkBar(quotationAccessRightRemarks)
                }
            }
        }
    }
}

/**
 * The pie of the selected type's turnover summary: today's, or the five-day average.
 */
@Composable
private fun CapitalFlowHeadItem(
    type: CapitalFlowDataType,
    todayDataResult: ApiResult<CapitalFlowIndexTodayData>,
    fiveDaysDataResult: ApiResult<CapitalFlowFiveDaysAverageData>,
) {
    CapitalFlowPieChart(
        turnoverSummaryData = type.turnoverSummary(todayDataResult, fiveDaysDataResult),
        modifier = Modifier.padding(horizontal = 16.dp),
    )
}

/**
 * Adds the row's padding and passes the colour setting on to NumbersRow under its other parameter
 * name.
 */
@Composable
private fun CapitalFlowNumbersItem(
    type: CapitalFlowDataType,
    todayDataResult: ApiResult<CapitalFlowIndexTodayData>,
    fiveDaysDataResult: ApiResult<CapitalFlowFiveDaysAverageData>,
    isPriceUpDownGreenUp: Boolean,
) {
    NumbersRow(
        type = type,
        todayDataResult = todayDataResult,
        fiveDaysDataResult = fiveDaysDataResult,
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        isUpDownColorGreenUp = isPriceUpDownGreenUp,
    )
}

/**
 * The buy and sell turnover bars of the selected type's summary, by order size.
 */
@Composable
private fun CapitalFlowBuySellItem(
    type: CapitalFlowDataType,
    todayDataResult: ApiResult<CapitalFlowIndexTodayData>,
    fiveDaysDataResult: ApiResult<CapitalFlowFiveDaysAverageData>,
) {
    CapitalFlowDistributionBarChart(
        modifier = Modifier.padding(horizontal = 16.dp),
        summary = type.turnoverSummary(todayDataResult, fiveDaysDataResult),
    )
}

/**
 * Picks the summary for the selected type from the matching result, giving null when that result
 * has no success data. The when has no else branch, so adding a value to CapitalFlowDataType stops
 * this from compiling until a branch is added here.
 */
private fun CapitalFlowDataType.turnoverSummary(
    todayDataResult: ApiResult<CapitalFlowIndexTodayData>,
    fiveDaysDataResult: ApiResult<CapitalFlowFiveDaysAverageData>,
): CapitalFlowTurnoverSummary? = when (this) {
    CapitalFlowDataType.TODAY -> todayDataResult.successData?.turnoverSummary
    CapitalFlowDataType.FIVE_DAY_AVG -> fiveDaysDataResult.successData?.turnoverSummary
}

@Composable
private fun NumbersRow(
    type: CapitalFlowDataType,
    todayDataResult: ApiResult<CapitalFlowIndexTodayData>,
    fiveDaysDataResult: ApiResult<CapitalFlowFiveDaysAverageData>,
    modifier: Modifier = Modifier,
    isUpDownColorGreenUp: Boolean = true
) {
    // Today mode shows three boxes. Every other type, the five-day average included, shows only
    // the buy/sell ratio box.
    val isToday = type == CapitalFlowDataType.TODAY

    // This makes the same choice as turnoverSummary, but as an if/else. A newly added type would
    // therefore fall to the five-day summary here instead of failing to compile.
    val turnoverSummary = if (isToday) {
        todayDataResult.successData?.turnoverSummary
    }
    else {
        fiveDaysDataResult.successData?.turnoverSummary
    }

    Row (
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // In today mode the ratio box's modifier includes the same 50.dp height as its two sibling
        // boxes, so the three line up. In five-day mode it is the only weighted child and takes
        // the whole row width.
        val ratioBoxModifier = if (isToday) {
            Modifier
                .weight(1f)
                .let { it.then(it.height(50.dp)) }
        }
        else {
            Modifier
                .weight(1f)
        }

        // The third argument fills BuySellRatioBox's isUpDownColorGreenUp parameter. As a result,
        // isToday rather than the colour setting picks its layout: stacked in today mode, a single
        // horizontal row otherwise.
        BuySellRatioBox(turnoverSummary, ratioBoxModifier, isToday)

        // Both extra boxes read the five-day result even in today mode. If that result has no
        // data, the comparison box and the average box both show the placeholder.
        if (isToday) {
            VersusPreviousDayBox(
                modifier = Modifier
                    .weight(1f)
                    .height(50.dp),
                todayDataResult = todayDataResult,
                fiveDaysDataResult = fiveDaysDataResult,
                isUpDownColorGreenUp = isUpDownColorGreenUp
            )

            FiveDaysAverageBox(
                modifier = Modifier
                    .weight(1f)
                    .height(50.dp),
                fiveDaysDataResult = fiveDaysDataResult,
                isUpDownColorGreenUp = isUpDownColorGreenUp
            )
        }
    }
}

/**
 * Shows dayFiveVwap from the five-day result, coloured up or down. A result without success data
 * yields null, so the placeholder is drawn.
 */
@Composable
private fun FiveDaysAverageBox(
    fiveDaysDataResult: ApiResult<CapitalFlowFiveDaysAverageData>,
    modifier: Modifier = Modifier,
    isUpDownColorGreenUp: Boolean = true
) {
    val title = SR.strings.quote_capital_flow_5_day_avg()

    // A zero average is shown as missing
    val capitalFlowFiveDayAvg = fiveDaysDataResult.successData?.dayFiveVwap?.takeIf { it != 0.0 }

    DoubleValueItem(
        value = title,
        doubleValue = capitalFlowFiveDayAvg,
        modifier = modifier,
        isUpDownColorGreenUp = isUpDownColorGreenUp
    )
}

/**
 * Net bid-minus-ask turnover from the today summary's aData, minus the last day's turnover taken
 * from the five-day result.
 */
@Composable
private fun VersusPreviousDayBox(
    todayDataResult: ApiResult<CapitalFlowIndexTodayData>,
    fiveDaysDataResult: ApiResult<CapitalFlowFiveDaysAverageData>,
    modifier: Modifier,
    isUpDownColorGreenUp: Boolean = true
) {
    // Every missing piece throws, and getOrNull turns any throw into null, which DoubleValueItem
    // draws as the placeholder. Any other exception raised while reading these values is swallowed
    // the same way.
    val vsPrevDay = runCatching {
        val todayCapitalFlowTotalValueBefVolBid = (todayDataResult.successData
            ?.turnoverSummary ?: throw Exception())
            .aData ?: throw Exception()

        val totalValueBefVolBid = (todayCapitalFlowTotalValueBefVolBid.bidTurnover) ?: throw Exception()

        val totalValueBefVolAsk = (todayCapitalFlowTotalValueBefVolBid.askTurnover) ?: throw Exception()

        val yesterdayCapitalFlowValue = (fiveDaysDataResult.successData?.lastDayTurnover)
            ?: throw Exception()

        // Example: bid 1,200, ask 900 and last-day turnover 100 give 1,200 − 900 − 100 = 200. A
        // result of 0 is still passed on, unlike the zero check in FiveDaysAverageBox.
        totalValueBefVolBid - totalValueBefVolAsk - yesterdayCapitalFlowValue
    }.getOrNull()

    DoubleValueItem(
        value = SR.strings.capital_flow_vsPrvDay(),
        doubleValue = vsPrevDay,
        modifier = modifier,
        isUpDownColorGreenUp = isUpDownColorGreenUp
    )
}

/**
 * Builds a "buy : sell" label from displayBidAskRatio, with buy in text_up and sell in text_down.
 * It then shows that label beside its title in one of two layouts.
 */
@Composable
private fun BuySellRatioBox(
    turnoverSummary: CapitalFlowTurnoverSummary?,
    modifier: Modifier = Modifier,
    isUpDownColorGreenUp: Boolean = true
) {
    val bidAskRatioSuccess = turnoverSummary?.displayBidAskRatio

    val bidAskRatio = buildAnnotatedString {
        // Each side is appended only when it is present and its text is non-empty. The separator
        // is always appended, so with no summary the label is just " : ".
        val buy = bidAskRatioSuccess?.first
            ?.toString()
            ?.takeIf { it.isNotEmpty() }
        if (buy != null) {
            withStyle(
                SpanStyle(
                    color = SR.colors.text_up(),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    letterSpacing = (-0.4).sp
                )
            ) {
                append(buy)
            }
        }

        withStyle(
            SpanStyle(
                color = SR.colors.text_primary(),
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                letterSpacing = (-0.4).sp
            )
        ) {
            append(" : ")
        }

        val sell = bidAskRatioSuccess?.second
            ?.toString()
            ?.takeIf { it.isNotEmpty() }
        if (sell != null) {
            withStyle(
                SpanStyle(
                    color = SR.colors.text_down(),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    letterSpacing = (-0.4).sp
                )
            ) {
                append(sell)
            }
        }
    }

    // This flag chooses only the layout; the buy and sell colours above stay fixed to text_up and
    // text_down. NumbersRow fills it with isToday.
    if (isUpDownColorGreenUp) {
        StringValueItem(
            modifier = modifier,
            value = SR.strings.capital_flow_allBuy_Sell(),
            text = bidAskRatio
        )
    }
    else {
        HorizontalStringValueItem(
            value = SR.strings.capital_flow_allBuy_Sell(),
            text = bidAskRatio,
            modifier = modifier
        )
    }
}

/**
 * Stacks the title over the value on a tertiary background. Both texts carry weight 1f, so they
 * split the column's height equally whenever the caller fixes a height, as the 50.dp in today mode
 * does.
 */
@Composable
private fun StringValueItem(
    modifier: Modifier = Modifier,
    value: String,
    text: AnnotatedString
) {
    Column(
        modifier.background(SR.colors.surface_tertiary_1()),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(2.dp)
    ) {
        Text(
            text = value,
            modifier = Modifier
                .weight(1f)
                .padding(top = 5.dp),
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

        // The span styles in the annotated text set their own colours, so the color given here
        // affects only characters that have no span colour, such as none in the ratio label.
        Text(
            text = text,
            modifier = Modifier
                .weight(1f)
                .padding(bottom = 5.dp),
            color = SR.colors.text_secondary(),
            textAlign = TextAlign.End,
            maxLines = 1
        )
    }
}

/**
 * Puts the title and the value on one line at opposite ends. The padding is applied to the row
 * rather than to each text, and the row needs no fixed height from the caller.
 */
@Composable
private fun HorizontalStringValueItem(
    value: String,
    text: AnnotatedString,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .background(SR.colors.surface_tertiary_1())
            .padding(horizontal = 10.dp, vertical = 5.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = value,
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
            text = text,
            color = SR.colors.text_secondary(),
            textAlign = TextAlign.End,
            maxLines = 1
        )
    }
}

/**
 * Same stacked layout as StringValueItem, but the value text is built from a number. Null gives a
 * dash placeholder in text_primary. Otherwise the number is split into a number part and a unit
 * part and coloured through getUpDownColor from the value and the colour setting.
 */
@Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
@Composable
private fun DoubleValueItem(
    value: String,
    doubleValue: Double?,
    modifier: Modifier = Modifier,
    isUpDownColorGreenUp: Boolean = true
) {
    Column(
        modifier = modifier.background(SR.colors.surface_tertiary_1()),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(2.dp)
    ) {
        Text(
            text = value,
            modifier = Modifier
                .weight(1f)
                .padding(top = 5.dp),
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

        val annotatedString = buildAnnotatedString {
            if (doubleValue != null) {
                // Computed once, so the number span and the unit span always share a colour.
                val upDownColor = getUpDownColor(doubleValue, isUpDownColorGreenUp)

                // Inside this block, value names the formatted number and shadows the title
                // parameter. The transform returns its pair unchanged, so the destructuring
                // receives formatLargeNumberEN's number and unit as they are. Example: 2,345.6 is
                // below 10,000, so it is formatted whole with DFORMAT_SIGNED_COMMA_2DP and the
                // suffix is empty.
                val (value, suffix) = formatLargeNumberEN(
                    value = doubleValue,
                    decimalFormat = DFORMAT_SIGNED_COMMA_2DP,
                    overrideFormatting = { v ->
                        when {
                            // NaN shows as a single dash with no unit. It is checked first because
                            // NaN would also pass the !(v < 10_000.0) test below.
                            v.isNaN() -> "-" to ""
                            // Returning null here leaves values of 10,000 and above to the
                            // large-number format, split into number and unit. The override gets
                            // the magnitude, so the signed value itself is formatted below.
                            !(v < 10_000.0) -> null
                            else -> DFORMAT_SIGNED_COMMA_2DP.format(doubleValue) to ""
                        }
                    },
                    transform = { number, unit -> number to unit }
                )

                // The number is always appended at 14.sp semibold; only the unit span further down
                // is optional.
                withStyle(
                    SpanStyle(
                        color = upDownColor,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold,
                        letterSpacing = (-0.4).sp
                    )
                ) {
                    append(value)
                }

                // A unit, when present, follows in a smaller, normal-weight span of the same
                // colour. Values that get an empty suffix, such as those under 10,000, skip this
                // span.
                if (suffix.isNotEmpty()) {
                    withStyle(
                        SpanStyle(
                            color = upDownColor,
                            fontSize = 11.sp,
                            fontWeight = FontWeight.Normal,
                            letterSpacing = (-0.4).sp
                        )
                    ) {
                        append(suffix)
                    }
                }
            } else {
                // The placeholder uses text_primary instead of an up/down colour, since there is
                // no value to compare.
                withStyle(
                    SpanStyle(
                        color = SR.colors.text_primary(),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold,
                        letterSpacing = (-0.4).sp
                    )
                ) {
                    append("- -")
                }
            }
        }

        // The text is held to one line and end-aligned, while the title above is start-aligned.
        // Both texts share the column's height equally through weight 1f.
        Text(
            text = annotatedString,
            modifier = Modifier
                .weight(1f)
                .padding(bottom = 5.dp),
            color = SR.colors.text_secondary(),
            textAlign = TextAlign.End,
            maxLines = 1
        )
    }
}

/**
 * Title row: the section title and an info button on the left, the current type's name and a down
 * arrow on the right.
 */
@Composable
private fun HeaderRow(
    modifier: Modifier = Modifier,
    onInfoClick: () -> Unit,
    onTypeClick: () -> Unit,
    type: CapitalFlowDataType
) {
    // One style, with font padding included, shared by both texts in the row so they align the
    // same way.
    val style = LocalTextStyle.current.copy(
        platformStyle = PlatformTextStyle(includeFontPadding = true)
    )

    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(48.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The left group takes all the width left over after the right group. The type selector
        // keeps its natural width, and only the title, limited to one line, gives way.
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

            // Held to 20.dp. A tap sets the screen's showEducation flag through onInfoClick.
            IconButton(onClick = onInfoClick, modifier = Modifier.size(20.dp)) {
                DefaultIcon(
                    painter = SR.images.information_line.painter(),
                    modifier = Modifier,
                    tint = SR.colors.icon_default(),
                )
            }
        }

        // The whole label-and-arrow group is a single click target that opens the data-type dialog
        // through onTypeClick.
        Row(
            modifier = Modifier.clickable(onClick = onTypeClick),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The label comes from the selected type's titleRes, so it follows every change of the
            // view model's selectedDataType.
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
