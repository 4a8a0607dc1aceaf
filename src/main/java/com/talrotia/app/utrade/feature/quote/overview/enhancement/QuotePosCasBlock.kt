/*
 * Renders the quote screen's POS and CAS information panels as Compose blocks. QuotePosBlock and
 * QuoteCasBlock both pass their data to the private QuotePosCasBlock, which draws a shared first
 * row (reference price plus imbalance label and balance quantity) and then calls the caller's
 * lambda for the second row of limit prices. That lambda receives labelWidth, a quarter of the
 * block's inner width, so CAS labels can line up with the first-row labels. Every label/value pair
 * goes through InternalTextBlock, and createRangeString turns a lower/upper pair into a range
 * string or "--".
 */
package com.talrotia.app.utrade.feature.quote.overview.enhancement

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.compose.text.AutoWidthText
import com.talrotia.app.utrade.compose.text.FontSizeRange
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.DFORMAT_COMMA_3DP
import com.talrotia.app.utrade.util.formatComma3Dp
import com.talrotia.app.utrade.util.formatLargeNumberEN
import com.talrotia.app.utrade.util.invoke

/**
 * POS information block.
 *
 * Visual structure:
 * - Ref price and imbalance / balance qty (first row)
 * - Buy / Sell limit OR CAS limit price (second row, conditionally)
 */
@Composable
fun QuotePosBlock(
    direction: PosCasDirection?,
    balanceQty: Double?,

    refPrice: Double?,

    bidPriceLowerLimit: Double?,
    bidPriceUpperLimit: Double?,

    askPriceLowerLimit: Double?,
    askPriceUpperLimit: Double?,

    modifier: Modifier = Modifier,
) {
    // Only bidPriceUpperLimit and askPriceLowerLimit pick the layout. Preview post0915_3 sets only
    // bidPriceUpperLimit and gets the Buy/Sell split, while pre0915_4 sets only the outer bounds
    // (95, 105) and gets a single CAS range.
    val shouldShowBuySellLimitPrice =
        bidPriceUpperLimit != null || askPriceLowerLimit != null;

    // The reference price is right-aligned when the Buy/Sell split is shown and left-aligned when
    // the single CAS range follows.
    QuotePosCasBlock(
        modifier = modifier,
        refPrice = refPrice,
        direction = direction,
        balanceQty = balanceQty,
        refPriceTextAlign = if (shouldShowBuySellLimitPrice) TextAlign.End else TextAlign.Start,
    ) { labelWidth ->
        Row(
            modifier = Modifier
                .padding(top = 4.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // BUY LIMIT (static label)
            if (shouldShowBuySellLimitPrice) {
                // The Buy and Sell labels keep the default labelModifier, so they take their
                // natural width. Only the single CAS range label is pinned to labelWidth.
                InternalTextBlock(
                    modifier = Modifier.weight(1f),
                    valueModifier = Modifier.weight(1f),
                    text = SR.strings.quote_field_buy(),
                    value = bidPriceLowerLimit?.let {
                        // In the CAS branch the range joins the bid lower limit with the ask upper
                        // limit. The inner bid upper and ask lower limits are both null in that
                        // branch.
                        it.formatComma3Dp()
                    }.createRangeString(bidPriceUpperLimit?.let {
                        it.formatComma3Dp()
                    })
                )

                // SELL LIMIT (static label)
                InternalTextBlock(
                    modifier = Modifier.weight(1f),
                    valueModifier = Modifier.weight(1f),
                    text = SR.strings.quote_field_sell(),
                    value = askPriceLowerLimit?.let {
                        it.formatComma3Dp()
                    }.createRangeString(askPriceUpperLimit?.let {
                        it.formatComma3Dp()
                    })
                )
            } else {
                // CAS LIMIT PRICE (range, no Buy / Sell split)
                InternalTextBlock(
                    labelModifier = Modifier.width(labelWidth),
                    valueModifier = Modifier.weight(1f),
                    valueTextAlign = TextAlign.Start,
                    text = SR.strings.quote_field_cas_limit_price(),
                    value = bidPriceLowerLimit?.let {
                        it.formatComma3Dp()
                    }.createRangeString(askPriceUpperLimit?.let {
                        it.formatComma3Dp()
                    })
                )
            }
        }
    }
}

/**
 * CAS information block.
 *
 * Visual structure:
 * - Ref price and imbalance / balance qty (first row)
 * - CAS limit price range (second row)
 */
@Composable
fun QuoteCasBlock(
    direction: PosCasDirection?,
    balanceQty: Double?,

    refPrice: Double?,

    referencePriceLowerLimit: Double?,
    referencePriceUpperLimit: Double?,

    modifier: Modifier = Modifier,
) {
    // Has the same shared first row as QuotePosBlock, but always shows one CAS range row with a
    // left-aligned reference price and top vertical alignment.
    QuotePosCasBlock(
        modifier = modifier,
        refPrice = refPrice,
        direction = direction,
        balanceQty = balanceQty,
        refPriceTextAlign = TextAlign.Start,
    ) { labelWidth ->
        Row(
            modifier = Modifier
                .padding(top = 4.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // CAS LIMIT PRICE (range, no Buy / Sell split)
            InternalTextBlock(
                modifier = Modifier.fillMaxWidth(),
                labelModifier = Modifier.width(labelWidth),
                valueModifier = Modifier.weight(1f),
                valueTextAlign = TextAlign.Start,
                text = SR.strings.quote_field_cas_limit_price(),
                value = referencePriceLowerLimit?.let {
                    it.formatComma3Dp()
                }.createRangeString(referencePriceUpperLimit?.let {
                    it.formatComma3Dp()
                })
            )
        }
    }
}

/**
 * Owns the padded background and the shared first row, and gives the caller's second row the
 * common label width.
 */
@Composable
private fun QuotePosCasBlock(
    modifier: Modifier = Modifier,

    refPrice: Double?,
    direction: PosCasDirection?,
    balanceQty: Double?,

    refPriceTextAlign: TextAlign,

    block: @Composable ColumnScope.(labelWidth: Dp) -> Unit,
) {
    // The padding comes before BoxWithConstraints' content, so maxWidth is the width inside the
    // 16dp side padding. A 360dp-wide box gives 328dp.
    BoxWithConstraints(modifier = modifier
        .background(SR.colors.surface_tertiary_1())
        .fillMaxWidth()
        .padding(horizontal = 16.dp, vertical = 8.dp)) {
        // With 328dp available, labelWidth is 82dp. The reference-price label, the imbalance label
        // and any CAS label share it, so they form one column.
        val labelWidth = maxWidth / 4

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // REF PRICE
                InternalTextBlock(
                    modifier = Modifier.weight(1f),
                    labelModifier = Modifier.width(labelWidth),
                    valueModifier = Modifier.weight(1f),
                    valueTextAlign = refPriceTextAlign,
                    text = SR.strings.quote_field_ref_price(),
                    value = refPrice?.let {
                        it.formatComma3Dp()
                    } ?: "--"
                )

                // With no direction, the imbalance label is empty and the balance value is forced
                // to "--" by the check below.
                val infoText =
                    when (direction) {
                        null -> null
                        else -> direction.getInfoText()
                    }

                // The trend colours both label and value: B uses the up colour and S the down
                // colour. N and null keep the default secondary and primary colours.
                val isUp = when (direction) {
                    PosCasDirection.B -> true
                    PosCasDirection.S -> false
                    else -> null
                }

                // -1.0 marks a missing balance quantity
                val balanceText = balanceQty?.takeIf {
                    // A balance is shown only alongside a direction label. NaN is also rejected,
                    // so preview _P_QuoteCasBlock3 shows "--".
                    infoText != null && !it.isNaN() && it != -1.0
                }?.let {
                    // The lambda returns "--" for NaN, "0" for zero and a 3-decimal comma format
                    // below 10,000 (negatives included). It returns null for anything larger, such
                    // as 12,345,678 in the previews, so those values are not formatted here.
                    formatLargeNumberEN(
                        value = it,
                        decimalFormat = DFORMAT_COMMA_3DP,
                    ) { value ->
                        when {
                            value.isNaN() -> "--"
                            value == 0.0 -> "0"
                            value < 10_000.0 -> {
                                DFORMAT_COMMA_3DP.format(value)
                            }

                            else -> null
                        }
                    }
                }

                // IMBALANCE / BALANCE QTY
                InternalTextBlock(
                    modifier = Modifier.weight(1f),
                    labelModifier = Modifier.width(labelWidth),
                    valueModifier = Modifier.weight(1f),
                    textAlign = TextAlign.Start,
                    text = infoText ?: "",
                    value = balanceText ?: "--",
                    trend = isUp,
                )
            }

            // Called inside the Column, so the lambda runs with the ColumnScope receiver and lays
            // out below the first row.
            block(labelWidth)
        }
    }
}

/**
 * Draws one label and one value side by side. Callers shape them through the three modifiers: the
 * outer one usually weights the pair in its parent row, labelModifier may pin the label width, and
 * valueModifier usually lets the value fill the rest.
 */
@Composable
private fun InternalTextBlock(
    modifier: Modifier = Modifier,
    labelModifier: Modifier = Modifier,
    valueModifier: Modifier = Modifier,
    textAlign: TextAlign = TextAlign.Start,
    valueTextAlign: TextAlign = TextAlign.End,
    text: String?,
    value: String?,
    trend: Boolean? = null,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both texts align by baseline, so the label and the value stay on one text line even if
        // AutoWidthText gives them different sizes within the 1sp to 16sp range.
        AutoWidthText(
            text = text ?: "",
            fontWeight = FontWeight.Normal,
            textAlign = textAlign,
            modifier = labelModifier.alignByBaseline(),
            fontSizeRange = FontSizeRange(1.sp, 16.sp),
            lineHeight = 20.sp,
            maxLines = 1,
            color = when (trend) {
                // A null trend makes the label secondary-coloured, while the value below falls
                // back to the primary colour, so a neutral pair still reads as label versus value.
                true -> {
                    SR.colors.text_up()
                }

                false -> {
                    SR.colors.text_down()
                }

                else -> SR.colors.text_secondary()
            }
        )

        AutoWidthText(
            text = value ?: "",
            fontWeight = FontWeight.SemiBold,
            modifier = valueModifier.alignByBaseline(),
            textAlign = valueTextAlign,
            fontSizeRange = FontSizeRange(1.sp, 16.sp),
            lineHeight = 20.sp,
            maxLines = 1,
            color = when (trend) {
                true -> {
                    SR.colors.text_up()
                }

                false -> {
                    SR.colors.text_down()
                }

                else -> SR.colors.text_primary()
            }
        )
    }
}

/**
 * The when has no else, so N, B and S are the only PosCasDirection entries. A new entry would have
 * to be added here before the code compiles.
 */
@Composable
private fun PosCasDirection.getInfoText() = when (this) {
    PosCasDirection.N -> SR.strings.quote_field_imbal_n()
    PosCasDirection.B -> SR.strings.quote_field_imbal_b()
    PosCasDirection.S -> SR.strings.quote_field_imbal_s()
}

/**
 * Returns "--" only when both ends are null. Otherwise each missing end becomes "--": "95" and
 * null give "95 - --".
 */
private fun String?.createRangeString(other: String?) =
    if (this == null && other == null) "--" else "${this ?: "--"} - ${other ?: "--"}"

@Composable
fun _P_QuotePosBlock_pre0915_0() {
    UtradeTheme {
        // Direction N with zero balance shows "0", because the balance is kept whenever a
        // direction label exists. With no limits the CAS row shows "--".
        QuotePosBlock(PosCasDirection.N, 0.0, 100.0, null, null, null, null)
    }
}

@Composable
fun _P_QuotePosBlock_pre0915_1() {
    UtradeTheme {
        // A balance at or above 10,000 gets null from the small-value lambda, so that branch does
        // not format it.
        QuotePosBlock(PosCasDirection.B, 12_345_678.0, 100.0, null, null, null, null)
    }
}

@Composable
fun _P_QuotePosBlock_pre0915_2() {
    UtradeTheme {
        // 9,876 is below 10,000, so it is formatted with DFORMAT_COMMA_3DP.
        QuotePosBlock(PosCasDirection.S, 9_876.0, 100.0, null, null, null, null)
    }
}

@Composable
fun _P_QuotePosBlock_pre0915_3() {
    UtradeTheme {
        // All inputs null: the imbalance label is empty, and the reference, balance and CAS values
        // all read "--".
        QuotePosBlock(null, null, null, null, null, null, null)
    }
}

@Composable
fun _P_QuotePosBlock_pre0915_4() {
    UtradeTheme {
        QuotePosBlock(PosCasDirection.B, 12_345_678.0, 100.0, 95.0, null, null, 105.0)
    }
}

@Composable
fun _P_QuotePosBlock_pre0915_5() {
    UtradeTheme {
        // Only the bid lower limit is set, so the CAS range reads with "--" as its upper end.
        QuotePosBlock(PosCasDirection.S, 9_876.0, 100.0, 95.0, null, null, null)
    }
}

@Composable
fun _P_QuotePosBlock_post0915_0() {
    UtradeTheme {
        // All four limits are set, so both Buy and Sell show full ranges and the reference price
        // is right-aligned.
        QuotePosBlock(PosCasDirection.N, 0.0, 100.0, 95.0, 100.0, 100.0, 105.0)
    }
}

@Composable
fun _P_QuotePosBlock_post0915_1() {
    UtradeTheme {
        // Sell has neither ask limit, so its value collapses to a single "--".
        QuotePosBlock(PosCasDirection.B, 12_345_678.0, 100.0, 95.0, 100.0, null, null)
    }
}

@Composable
fun _P_QuotePosBlock_post0915_2() {
    UtradeTheme {
        QuotePosBlock(PosCasDirection.S, 9_876.0, 100.0, null, null, 100.0, 105.0)
    }
}

@Composable
fun _P_QuotePosBlock_post0915_3() {
    UtradeTheme {
        // Only bidPriceUpperLimit is set: Buy shows "--" as its lower end and Sell shows "--".
        QuotePosBlock(null, null, null, null, 100.0, null, null)
    }
}

@Composable
fun _P_QuoteCasBlock() {
    UtradeTheme {
        QuoteCasBlock(PosCasDirection.N, 0.0, 100.0, 95.0, 105.0)
    }
}

@Composable
fun _P_QuoteCasBlock2() {
    UtradeTheme {
        // A missing upper reference limit leaves "--" after the separator.
        QuoteCasBlock(PosCasDirection.B, 12_345_678.0, 100.0, 95.0, null)
    }
}

@Composable
fun _P_QuoteCasBlock3() {
    UtradeTheme {
        // A NaN balance and a null reference price both display as "--", and direction S still
        // colours the empty-valued pair with the down colour.
        QuoteCasBlock(PosCasDirection.S, Double.NaN, null, null, null)
    }
}
