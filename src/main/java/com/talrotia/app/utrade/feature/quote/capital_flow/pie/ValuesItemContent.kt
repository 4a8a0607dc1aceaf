/*
 * Builds a row of two equal-width value cells, the VWAP and the buy-to-sell ratio, from today's or
 * the five-day-average capital-flow data, chosen by the selected type. Each cell's text is an
 * annotated string in the same 14 sp semibold style, and only the colours differ. Missing or
 * unusable values fall back to placeholders, so both cells are drawn even when both data objects
 * are null.
 */
package com.talrotia.app.utrade.feature.quote.capital_flow.pie

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talrotia.app.utrade.feature.capital_flow.model.CapitalFlowDataType
import com.talrotia.app.utrade.feature.capital_flow.model.CapitalFlowFiveDaysAverageData
import com.talrotia.app.utrade.feature.capital_flow.model.CapitalFlowStockTodayData
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.formatComma3Dp
import com.talrotia.app.utrade.util.invoke

/**
 * Holds both data sources; render chooses between them on each call by selectedType, and either
 * source may be null.
 */
internal class ValuesItemContent(
    private val selectedType: CapitalFlowDataType,
    private val todayData: CapitalFlowStockTodayData?,
    private val fiveDaysAverageData: CapitalFlowFiveDaysAverageData?,
) {
    @Composable
    fun render() {
        // The two cells share the width equally through weight(1f), with 1 dp of space between
        // them.
        Row(
            modifier = Modifier.padding(top = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(1.dp),
        ) {
            val vwapTitle = SR.strings.capital_flow_VWAP
            // A zero or NaN VWAP is shown as a placeholder.
            val vwap = if (selectedType == CapitalFlowDataType.TODAY) {
                todayData?.vwap
            } else {
                // Any type other than TODAY takes the VWAP nested in the five-day summary's aData,
                // and a null at any step gives null.
                fiveDaysAverageData?.turnoverSummary?.aData?.vwap
            }?.takeIf { it != 0.0 && !it.isNaN() }
            ValueItem(
                Modifier.weight(1f),
                vwapTitle(),
                buildAnnotatedString {
                    withStyle(
                        SpanStyle(
                            color = SR.colors.text_primary(),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.SemiBold,
                            letterSpacing = (-0.4).sp
                        )
                    ) {
                        // Example: a missing source or a VWAP of 0.0 appends "- -", and any other
                        // value is formatted by formatComma3Dp.
                        append(vwap?.formatComma3Dp() ?: "- -")
                    }
                },
                false
            )

            val allBuySellTitle = SR.strings.capital_flow_allBuy_Sell
            // This is the same TODAY-versus-other choice as for the VWAP, but made at the summary
            // level.
            val turnoverSummary =
                if (selectedType == CapitalFlowDataType.TODAY) todayData?.turnoverSummary
                else fiveDaysAverageData?.turnoverSummary
            // This is null when either the source data or its summary is missing.
            val bidAskRatio = turnoverSummary?.displayBidAskRatio
            ValueItem(
                Modifier.weight(1f),
                allBuySellTitle(),
                buildAnnotatedString {
                    // When there is no ratio, only the primary-coloured separator is shown, so the
                    // cell reads " : ".
                    if (bidAskRatio == null) {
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
                    } else {
                        (bidAskRatio.first?.toString())?.takeIf { it.isNotEmpty() }?.let {
                            // The first value is shown in the up colour and is skipped when it is
                            // null or its string form is empty.
                            withStyle(
                                SpanStyle(
                                    color = SR.colors.text_up(),
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.SemiBold,
                                    letterSpacing = (-0.4).sp
                                )
                            ) {
                                append(it)
                            }
                        }
                        // The separator is always appended, even when a side was skipped. For
                        // example, a ratio of 3 and 2 reads "3 : 2", and a null first value leaves
                        // " : 2".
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
                        (bidAskRatio.second?.toString())?.takeIf { it.isNotEmpty() }?.let {
                            // The second value is shown in the down colour and follows the same
                            // null and empty rules as the first.
                            withStyle(
                                SpanStyle(
                                    color = SR.colors.text_down(),
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.SemiBold,
                                    letterSpacing = (-0.4).sp
                                )
                            ) {
                                append(it)
                            }
                        }
                    }
                },
                true
            )
        }
    }
}
