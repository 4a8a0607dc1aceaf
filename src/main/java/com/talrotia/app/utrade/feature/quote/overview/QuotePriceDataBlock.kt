/*
 * Renders the price data panel of a stock quote overview: a bold heading, a shaded bid/ask strip
 * and a two-column grid of labelled figures. QuotePriceDataBlock takes the success payload out of
 * an ApiResult, works out bid and ask prices and volumes from it, and passes the raw
 * QuoteBasicData down to InternalQuotePriceDataDetail. That detail view asks createPairs for a
 * left and a right list of PriceData, chosen by the code's market and, for Hong Kong, by stock
 * type. It draws each entry with InternalQuotePriceDataRow. Every figure is turned into a string
 * before it reaches a row, a null string shows as "-", and all text shares one style copied from
 * LocalTextStyle with font padding switched on.
 */
package com.talrotia.app.utrade.feature.quote.overview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.StockMarket
import com.talrotia.app.shared.dclb.model.StockType
import com.talrotia.app.shared.dclb.model.quote.QuoteAShareBasicData
import com.talrotia.app.shared.dclb.model.quote.QuoteBasicData
import com.talrotia.app.shared.dclb.model.quote.QuoteHKBasicData
import com.talrotia.app.shared.dclb.model.quote.QuoteHKBasicRtssData
import com.talrotia.app.shared.dclb.model.quote.QuoteUSBasicData
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.compose.text.AutoWidthText
import com.talrotia.app.utrade.compose.text.FontSizeRange
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.DFORMAT_COMMA
import com.talrotia.app.utrade.util.DFORMAT_COMMA_2DP
import com.talrotia.app.utrade.util.DFORMAT_COMMA_3DP
import com.talrotia.app.utrade.util.DFORMAT_COMMA_4DP
import com.talrotia.app.utrade.util.formatComma
import com.talrotia.app.utrade.util.formatComma3Dp
import com.talrotia.app.utrade.util.formatLargeNumberEN
import com.talrotia.app.utrade.util.formatNumbersByMarket
import com.talrotia.app.utrade.util.invoke
import com.talrotia.app.utrade.util.login.ConfigurationUtils

/**
 * Entry point of the panel: code picks the market-specific layout and number formatting, and
 * quoteDataResult supplies the figures. When successData is null, the heading, the strip and the
 * grid are still drawn, and each value falls back to "-" because every formatted string becomes
 * null.
 */
@Composable
fun QuotePriceDataBlock(
    modifier: Modifier = Modifier,
    code: StockCode?,
    quoteDataResult: ApiResult<out QuoteBasicData>,
) {
    // Read once and shared by the bid/ask strip and the detail grid, so both parts show figures
    // from the same payload.
    val quoteDataSuccessData = quoteDataResult.successData
    Column(
        modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Built once here and handed to every Text and row below, so all labels are measured with
        // font padding included and sit at the same heights. The child composables default to an
        // identical copy when called without it.
        val textStyle = LocalTextStyle.current.copy(
            platformStyle = PlatformTextStyle(includeFontPadding = true)
        )
        Text(
            modifier = Modifier.padding(16.dp),
            text = SR.strings.quote_overview_price_data(),
            color = SR.colors.text_primary(),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Start,
            maxLines = 1,
            style = textStyle,
        )

        // Reads the current Hong Kong quotation right from ConfigurationUtils; only its
        // isStreamingRight flag is used below.
        val hkQuotationRight = ConfigurationUtils.currentQuotationRight.hkRight
        val isHkStockType = code?.stockMarket == StockMarket.HK

        // True only for Hong Kong codes, and then only when the last successful response was
        // tagged as a real-time snapshot or the HK right reports isStreamingRight. For any other
        // market, or a null code, it is false whatever the tag. Example: an HK code with tag
        // RealTime and no streaming right gives true; a US code with the same tag gives false.
        val shouldNotShowVolumeAndOrderQuantity = (isHkStockType && quoteDataResult.successConnectionTag == ApiResult.ConnectionTag.Snapshot.RealTime) ||
                (isHkStockType && hkQuotationRight.isStreamingRight)

        // Each block gets weight 1f, so bid and ask split the shaded strip evenly on either side
        // of the 8 dp gap.
        Row(
            modifier = Modifier
                .background(SR.colors.surface_tertiary_1())
                .padding(horizontal = 8.dp, vertical = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // For a QuoteHKBasicRtssData payload the bid volume is the volume of the first entry
            // in the summary bid queue, not the bidVolume field. A missing summary or an empty
            // queue yields null, which later shows as "-". Any other payload type, or a null
            // payload, reads bidVolume directly.
            val bidVolume = if (quoteDataSuccessData is QuoteHKBasicRtssData) quoteDataSuccessData.summaryQueueData?.bidQueue?.firstOrNull()?.volume
                        else quoteDataSuccessData?.bidVolume
            // Same rule for the ask side, using the first entry of the ask queue.
            val askVolume = if (quoteDataSuccessData is QuoteHKBasicRtssData) quoteDataSuccessData.summaryQueueData?.askQueue?.firstOrNull()?.volume
                        else quoteDataSuccessData?.askVolume

            // The arguments after modifier are positional: isBid true, the formatted bid price,
            // the formatted bid volume, the display flag and the shared style.
            InternalQuoteBidAskBlock(
                modifier = Modifier.weight(1f),
                true,
                quoteDataSuccessData?.bid?.let { it.formatNumbersByMarket(code, true) },
                bidVolume?.let { formatLargeNumberEN(it, DFORMAT_COMMA, overrideFormatting = { number ->
                    if (!number.isNaN()) {
                        // Override for the volume shown beside the price. Zero is tested first and
                        // gives the literal "0". Any other value under 10000, negatives included,
                        // goes through DFORMAT_COMMA. NaN gives "-", and values of 10000 and above
                        // return null, which hands them back to formatLargeNumberEN. Example:
                        // 2500.0 takes the second branch, while 10000.0 returns null.
                        when {
                            number == 0.0 -> "0"
                            number < 10000.0 -> DFORMAT_COMMA.format(number)
                            else -> null
                        }
                    } else {
                        "-"
                    }
                }) },
                shouldNotShowVolumeAndOrderQuantity,
                textStyle,
            )
            // Same construction for the ask side with isBid false. The override lambda is a
            // separate copy of the bid one, so a change to one does not reach the other.
            InternalQuoteBidAskBlock(
                modifier = Modifier.weight(1f),
                false,
                quoteDataSuccessData?.ask?.let { it.formatNumbersByMarket(code, true) },
                askVolume?.let { formatLargeNumberEN(it, DFORMAT_COMMA, overrideFormatting = { number ->
                    if (!number.isNaN()) {
                        when {
                            number == 0.0 -> "0"
                            number < 10000.0 -> DFORMAT_COMMA.format(number)
                            else -> null
                        }
                    } else {
                        "-"
                    }
                }) },
                shouldNotShowVolumeAndOrderQuantity,
                textStyle,
            )
        }
        // Receives the raw payload rather than formatted strings; the market-specific formatting
        // happens inside createPairs.
        InternalQuotePriceDataDetail(
            modifier = Modifier.padding(top = 8.dp),
            stockCode = code,
            data = quoteDataSuccessData,
            textStyle = textStyle,
        )
    }
}

/**
 * One half of the bid/ask strip: a centred Bid or Ask label over a centred price, with an optional
 * "x quantity" suffix. price and quantity arrive already formatted, and a null in either shows as
 * "-".
 */
@Composable
private fun InternalQuoteBidAskBlock(
    modifier: Modifier = Modifier,
    isBid: Boolean,
    price: String?,
    quantity: String?,
    shouldNotShowVolumeAndOrderQuantity: Boolean = false,
    textStyle: TextStyle = LocalTextStyle.current.copy(
        platformStyle = PlatformTextStyle(includeFontPadding = true)
    ),
) {
    Column(modifier, Arrangement.Top, Alignment.Start) {
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = if (isBid) SR.strings.quote_bid() else SR.strings.quote_ask(),
            color = SR.colors.text_secondary(),
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            letterSpacing = (-0.4).sp,
            textAlign = TextAlign.Center,
            maxLines = 1,
            style = textStyle,
        )
        // spacedBy with CenterHorizontally keeps price and quantity together as a centred group
        // with a 2 dp gap, instead of spreading them across the width.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(2.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // alignByBaseline on both texts puts the 16 sp price and the 13 sp quantity on one
            // baseline, overriding the row's CenterVertically for these children.
            Text(
                modifier = Modifier.alignByBaseline(),
                text = price ?: "-",
                color = when (isBid) {
                    true -> SR.colors.text_up()
                    false -> SR.colors.text_down()
                },
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                letterSpacing = (-0.4).sp,
                textAlign = TextAlign.Center,
                maxLines = 1,
                style = textStyle,
            )

            // The quantity text is composed only when this flag is true; otherwise the price
            // stands alone in the row.
            if (shouldNotShowVolumeAndOrderQuantity) {
                Text(
                    modifier = Modifier.alignByBaseline(),
                    text = "x ${quantity ?: "-"}",
                    color = SR.colors.text_primary(),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Normal,
                    letterSpacing = (-0.4).sp,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    style = textStyle,
                )
            }
        }
    }
}

/**
 * Lays out the two-column grid. It reads the available width to size the title column and calls
 * createPairs on each recomposition. The left and right lists are rendered in two equal-weight
 * columns split by a vertical divider. The two lists may differ in length, and each column just
 * stacks its own rows.
 */
@Composable
private fun InternalQuotePriceDataDetail(
    modifier: Modifier = Modifier,
    stockCode: StockCode?,
    data: QuoteBasicData?,
    textStyle: TextStyle = LocalTextStyle.current.copy(
        platformStyle = PlatformTextStyle(includeFontPadding = true)
    ),
) {

    // BoxWithConstraints exposes maxWidth, which the title cap below is worked out from.
    BoxWithConstraints(modifier.fillMaxWidth()) {
        // IntrinsicSize.Min limits the row's height to the tallest column's intrinsic height. This
        // gives the VerticalDivider a bounded height to fill, so the divider matches the taller
        // column.
        Row(
            Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // Caps each title at a share of an approximate column width. With maxWidth 360 dp: 360
            // / 2 = 180, minus 16 = 164, minus 1 = 163, times 0.5 = 81.5 dp. The real column is
            // (360 - 32 padding - 16 spacing - 1 divider) / 2 = 155.5 dp, so a title may take a
            // little over half its column and the value keeps the rest.
            val titleMaxWidth = (this@BoxWithConstraints.maxWidth / 2 - 16.dp).minus(1.dp).times(0.5f)
            // createPairs is itself @Composable, so it can only be called from inside composition
            // like this.
            val pairData = createPairs(
                stockCode, data
            )
            // Both columns take weight 1f, so they get equal widths after the padding, the spacing
            // and the divider are taken out.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Every row in both columns gets the same titleMaxWidth, so titles are capped the
                // same way on both sides of the divider.
                pairData.leftList.forEach {
                    InternalQuotePriceDataRow(
                        title = it.title,
                        value = it.value,
                        titleMaxWidth = titleMaxWidth,
                        valuePostfix = it.valuePostfix,
                        textStyle = textStyle
                    )
                }
            }
            // Because of the row's IntrinsicSize.Min height, this 1 dp divider spans the full
            // height of whichever column is taller.
            VerticalDivider(
                thickness = 1.dp,
                color = SR.colors.border_primary()
            )
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The right column is drawn in list order; its length depends on the branch
                // createPairs took.
                pairData.rightList.forEach {
                    InternalQuotePriceDataRow(
                        title = it.title,
                        value = it.value,
                        titleMaxWidth = titleMaxWidth,
                        valuePostfix = it.valuePostfix,
                        textStyle = textStyle,
                    )
                }
            }
        }
    }
}

/**
 * One label-value line: a title on the left, and on the right the value plus an optional smaller
 * postfix, pushed to the right edge. A null title shows as empty text, and a null value shows as
 * "-".
 */
@Composable
private fun InternalQuotePriceDataRow(
    title: String?,
    value: String?,
    titleMaxWidth: Dp,
    modifier: Modifier = Modifier,
    valuePostfix: String? = null,
    textStyle: TextStyle = LocalTextStyle.current.copy(
        platformStyle = PlatformTextStyle(includeFontPadding = true)
    ),
) {
    Row(
        modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // AutoWidthText is given a 1 to 16 sp font size range with a 1 sp step, a width cap of
        // titleMaxWidth and maxLines 1. The cap keeps a long localised title from growing into the
        // space the value needs.
        AutoWidthText(
            text = title.orEmpty(),
            modifier = Modifier.widthIn(max = titleMaxWidth),
            fontSizeRange = FontSizeRange(min = 1.sp, max = 16.sp, 1.sp),
            color = SR.colors.text_secondary(),
            fontWeight = FontWeight.Normal,
            letterSpacing = (-0.4).sp,
            textAlign = TextAlign.Start,
            maxLines = 1,
            style = textStyle,
        )
        // weight(1f) makes this inner row take all the width left after the title, and
        // Arrangement.End pins the value and postfix to the right edge.
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top,
        ) {
            // TextAlign.End together with the End arrangement keeps the value flush right.
            // alignByBaseline lines it up with the 13 sp postfix.
            Text(
                modifier = Modifier.alignByBaseline(),
                text = value ?: "-",
                color = SR.colors.text_primary(),
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                letterSpacing = (-0.4).sp,
                textAlign = TextAlign.End,
                maxLines = 1,
                style = textStyle,
            )

            // isNullOrEmpty also smart-casts valuePostfix to a non-null String for the Text below,
            // so an empty postfix adds nothing to the row.
            if (!valuePostfix.isNullOrEmpty()) {
                Text(
                    modifier = Modifier.alignByBaseline(),
                    text = valuePostfix,
                    color = SR.colors.text_primary(),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Normal,
                    letterSpacing = (-0.4).sp,
                    textAlign = TextAlign.End,
                    maxLines = 1,
                    style = textStyle,
                )
            }
        }
    }
}

/**
 * Chooses which labelled figures appear in each column. The market comes from code, and the
 * figures come from data cast to that market's subtype. Hong Kong codes branch again on stock type
 * and all use the default left list of open, high, low and previous close. SH and SZ build their
 * own three-item left list. US combines the default left list with a US right list. Any other
 * market, including a null code, returns PriceDataPairData().
 */
@Composable
private fun createPairs(code: StockCode?, data: QuoteBasicData?): PriceDataPairData {
    // Null when code is null, which sends the when below to its else branch.
    val stockMarket = code?.stockMarket
    // Each safe cast yields null when data is null or of another subtype. So if the code's market
    // and the payload type do not match, every value is null and each row shows "-".
    val hkData = (data as? QuoteHKBasicData)
    val aShareData = (data as? QuoteAShareBasicData)
    val usData = (data as? QuoteUSBasicData)
    return when(stockMarket) {
        StockMarket.HK -> {
            // code cannot be null here: stockMarket was read through code?., and only a non-null
            // code can give StockMarket.HK.
            when(code!!.stockType) {
                // Plain HK stocks use both shared lists, so any edit to createDefaultLeftList or
                // createDefaultRightList also changes this layout.
                StockType.STOCK -> {
                    val leftData = createDefaultLeftList(hkData)
                    val rightData = createDefaultRightList(hkData)
                    PriceDataPairData(leftData, rightData)
                }
                // The ETF and LIP right list builds inline the same four entries as
                // createDefaultRightList (volume, turnover, lot size and market cap) with the same
                // formats and overrides. An edit to the shared list does not reach these types.
                StockType.ETF, StockType.LIP -> {
                    val leftData = createDefaultLeftList(hkData)
                    val rightData = listOf(
                        PriceData(
                            title = SR.strings.quote_volume(),
                            value = hkData?.volume?.let { volume ->
                                formatLargeNumberEN(
                                    value = volume,
                                    decimalFormat = DFORMAT_COMMA_3DP,
                                    overrideFormatting = { number ->
                                        if (!number.isNaN()) {

                                            when {

                                                // Volume below 10000, negatives included, is written
                                                // in full with DFORMAT_COMMA_3DP with no unit. NaN
                                                // becomes "-". Larger values return null and are
                                                // left to
                                                // formatLargeNumberEN.
                                                number < 10000.0 -> DFORMAT_COMMA_3DP.format(number)
                                                else -> null
                                            }
                                        } else {
                                            "-"
                                        }
                                    })
                            }
                        ),
                        PriceData(
                            title = SR.strings.quote_turnover(),
                            value = hkData?.turnover?.let { turnover ->
                                formatLargeNumberEN(
                                    value = turnover,
                                    decimalFormat = DFORMAT_COMMA_2DP,
                                    overrideFormatting = { number ->
                                        if (!number.isNaN()) {
                                            when {
                                                // Turnover below 10000 is written in full with two
                                                // decimals and no unit. NaN gives "-", and
                                                // larger values return null.
                                                number < 10000.0 -> DFORMAT_COMMA_2DP.format(number)
                                                else -> null
                                            }
                                        } else {
                                            "-"
                                        }
                                    },
                                )
                            }
                        ),
                        PriceData(
                            title = SR.strings.quote_lot_size(),
                            value = hkData?.boardLot?.formatComma()
                        ),
                        PriceData(
                            title = SR.strings.quote_market_cap(),
                            value = hkData?.marketCap?.let { marketCap ->
                                formatLargeNumberEN(
                                    value = marketCap,
                                    decimalFormat = DFORMAT_COMMA_2DP,
                                    overrideFormatting = { number ->
                                        if (!number.isNaN()) {
                                            when {
                                                number < 10000.0 -> DFORMAT_COMMA_4DP.format(number)
                                                else -> null
                                            }
                                        } else {
                                            "-"
                                        }
                                    },
                                )
                            }
                        ),
                    )
                    // Both lists for ETF and LIP hold four entries, so the two columns have the
                    // same number of rows.
                    PriceDataPairData(leftData, rightData)
                }
                // Warrants and inline warrants swap market cap for the strike price, which formats
                // exePrice with formatComma3Dp. The first three right entries match the default
                // right list.
                StockType.WARRANT, StockType.INLINE_WARRANT -> {
                    val leftData = createDefaultLeftList(hkData)
                    val rightData = listOf(
                        PriceData(
                            title = SR.strings.quote_volume(),
                            value = hkData?.volume?.let { volume ->
                                formatLargeNumberEN(
                                    value = volume,
                                    decimalFormat = DFORMAT_COMMA_3DP,
                                    overrideFormatting = { number ->
                                        if (!number.isNaN()) {
                                            when {
                                                number < 10000.0 -> DFORMAT_COMMA_3DP.format(number)
                                                else -> null
                                            }
                                        } else {
                                            "-"
                                        }
                                    },
                                )
                            }
                        ),
                        PriceData(
                            title = SR.strings.quote_turnover(),
                            value = hkData?.turnover?.let { turnover ->
                                formatLargeNumberEN(
                                    value = turnover,
                                    decimalFormat = DFORMAT_COMMA_2DP,
                                    overrideFormatting = { number ->
                                        if (!number.isNaN()) {
                                            // Turnover for warrants follows the same rule as the
                                            // default list: two decimals below 10000, "-" for NaN,
                                            // and null from 10000 up.
                                            when {
                                                number < 10000.0 -> DFORMAT_COMMA_2DP.format(number)
                                                else -> null
                                            }
                                        } else {
                                            "-"
                                        }
                                    },
                                )
                            }
                        ),
                        PriceData(
                            title = SR.strings.quote_lot_size(),
                            value = hkData?.boardLot?.formatComma(),
                        ),
                        PriceData(
                            title = SR.strings.quote_strike_price(),
                            value = hkData?.exePrice?.formatComma3Dp()
                        ),
                    )
                    PriceDataPairData(leftData, rightData)
                }
                // The CBBC right list is built entry for entry like the warrant list and also ends
                // with the strike price.
                StockType.CBBC -> {
                    val leftData = createDefaultLeftList(hkData)
                    val rightData = listOf(
                        PriceData(
                            title = SR.strings.quote_volume(),
                            value = hkData?.volume?.let { volume ->
                                formatLargeNumberEN(
                                    value = volume,
                                    decimalFormat = DFORMAT_COMMA_3DP,
                                    overrideFormatting = { number ->
                                        if (!number.isNaN()) {
                                            when {
                                                number < 10000.0 -> DFORMAT_COMMA_3DP.format(number)
                                                else -> null
                                            }
                                        } else {
                                            "-"
                                        }
                                    },
                                )
                            }
                        ),
                        PriceData(
                            title = SR.strings.quote_turnover(),
                            value = hkData?.turnover?.let { turnover ->
                                formatLargeNumberEN(
                                    value = turnover,
                                    decimalFormat = DFORMAT_COMMA_2DP,
                                    overrideFormatting = { number ->
                                        if (!number.isNaN()) {
                                            when {
                                                number < 10000.0 -> DFORMAT_COMMA_2DP.format(number)
                                                else -> null
                                            }
                                        } else {
                                            "-"
                                        }
                                    },
                                )
                            }
                        ),
                        PriceData(
                            title = SR.strings.quote_lot_size(),
                            value = hkData?.boardLot?.formatComma(),
                        ),
                        PriceData(
                            title = SR.strings.quote_strike_price(),
                            value = hkData?.exePrice?.formatComma3Dp()
                        ),
                    )
                    PriceDataPairData(leftData, rightData)
                }
                // RTS keeps volume, turnover and lot size, and replaces the fourth right entry
                // with the percentage fluctuation, formatted by formatComma3Dp.
                StockType.RTS -> {
                    val leftData = createDefaultLeftList(hkData)
                    val rightData = listOf(
                        PriceData(
                            title = SR.strings.quote_volume(),
                            value = hkData?.volume?.let { volume ->
                                formatLargeNumberEN(
                                    value = volume,
                                    decimalFormat = DFORMAT_COMMA_3DP,
                                    overrideFormatting = { number ->
                                        if (!number.isNaN()) {
                                            when {
                                                number < 10000.0 -> DFORMAT_COMMA_3DP.format(number)
                                                else -> null
                                            }
                                        } else {
                                            "-"
                                        }
                                    },
                                )
                            }
                        ),
                        PriceData(
                            title = SR.strings.quote_turnover(),
                            value = hkData?.turnover?.let { turnover ->
                                formatLargeNumberEN(
                                    value = turnover,
                                    decimalFormat = DFORMAT_COMMA_2DP,
                                    overrideFormatting = { number ->
                                        if (!number.isNaN()) {
                                            when {
                                                number < 10000.0 -> DFORMAT_COMMA_2DP.format(number)
                                                else -> null
                                            }
                                        } else {
                                            "-"
                                        }
                                    },
                                )
                            }
                        ),
                        PriceData(
                            title = SR.strings.quote_lot_size(),
                            value = hkData?.boardLot?.formatComma(),
                        ),
                        PriceData(
                            title = SR.strings.quote_percent_fluc(),
                            value = hkData?.fluctuation?.formatComma3Dp()
                        ),
                    )
                    PriceDataPairData(leftData, rightData)
                }
            }
        }
        // Shanghai and Shenzhen share one layout. Unlike createDefaultLeftList, its left list has
        // no open price. Prices are formatted against the payload's own stockCode, not the code
        // argument.
        StockMarket.SH, StockMarket.SZ -> {
            val leftData = listOf(
                PriceData(
                    title = SR.strings.quote_high(),
                    value = aShareData?.let { stockData ->
                        stockData.high?.let { it.formatNumbersByMarket(stockData.stockCode, true) }
                    }
                ),
                PriceData(
                    title = SR.strings.quote_low(),
                    value = aShareData?.let { stockData ->
                        stockData.low?.let { it.formatNumbersByMarket(stockData.stockCode, true) }
                    }
                ),
                PriceData(
                    title = SR.strings.quote_prev_close(),
                    value = aShareData?.let { stockData ->
                        stockData.close?.let { it.formatNumbersByMarket(stockData.stockCode, true) }
                    }
                ),
            )
            // The right list shows bid volume, ask volume and total volume. Turnover, lot size and
            // market cap do not appear for these markets, so the left column has three rows and
            // the right column has three.
            val rightData = listOf(
                PriceData(
                    title = SR.strings.quote_ashare_bid_volume(),
                    value = aShareData?.bidVolume?.let { bidVolume ->
                        formatLargeNumberEN(
                            value = bidVolume,
                            decimalFormat = DFORMAT_COMMA_3DP,
                            overrideFormatting = { number ->
                                if (!number.isNaN()) {
                                    // A-share bid volume under 10000 is written in full with
                                    // DFORMAT_COMMA_3DP. NaN gives "-", and 10000 and above return
                                    // null.
                                    when {
                                        number < 10000.0 -> DFORMAT_COMMA_3DP.format(number)
                                        else -> null
                                    }
                                } else {
                                    "-"
                                }
                            })
                    }
                ),
                PriceData(
                    title = SR.strings.quote_ashare_ask_volume(),
                    value = aShareData?.askVolume?.let { askVolume ->
                        formatLargeNumberEN(
                            value = askVolume,
                            decimalFormat = DFORMAT_COMMA_3DP,
                            overrideFormatting = { number ->
                                if (!number.isNaN()) {
                                    // The ask volume override is the same as the bid one: three
                                    // decimals below 10000.
                                    when {
                                        number < 10000.0 -> DFORMAT_COMMA_3DP.format(number)
                                        else -> null
                                    }
                                } else {
                                    "-"
                                }
                            })
                    }
                ),
                PriceData(
                    title = SR.strings.quote_ashare_volume(),
                    value = aShareData?.volume?.let { volume ->
                        formatLargeNumberEN(
                            value = volume,
                            decimalFormat = DFORMAT_COMMA_2DP,
                            overrideFormatting = { number ->
                                if (!number.isNaN()) {
                                    // Volume here uses two decimals below 10000, while the bid and
                                    // ask volumes above use three.
                                    when {
                                        number < 10000.0 -> DFORMAT_COMMA_2DP.format(number)
                                        else -> null
                                    }
                                } else {
                                    "-"
                                }
                            })
                    }
                ),
            )
            // Both A-share lists hold three entries each.
            PriceDataPairData(leftData, rightData)
        }
        // US data reuses the default left list. A payload that is not QuoteUSBasicData leaves
        // usData null, so every US value shows "-".
        StockMarket.US -> {
            val leftData = createDefaultLeftList(usData)
            val rightData = createUsRightList(usData)
            PriceDataPairData(leftData, rightData)
        }
        else -> {
            // Markets with no branch here get whatever PriceDataPairData's defaults hold.
            PriceDataPairData()
        }
    }
}

/**
 * Builds the four price rows shared by the HK and US layouts: open, high, low and previous close.
 * Each is formatted with formatNumbersByMarket against the payload's own stockCode. A null payload
 * or a null field leaves the value null, so that row shows "-".
 */
@Composable
private fun createDefaultLeftList(data: QuoteBasicData?): List<PriceData> {
    return listOf(
        PriceData(
            title = SR.strings.quote_open(),
            value = data?.let { stockData ->
                stockData.open?.let { it.formatNumbersByMarket(stockData.stockCode, true) }
            }
        ),
        PriceData(
            title = SR.strings.quote_high(),
            value = data?.let { stockData ->
                stockData.high?.let { it.formatNumbersByMarket(stockData.stockCode, true) }
            }
        ),
        PriceData(
            title = SR.strings.quote_low(),
            value = data?.let { stockData ->
                stockData.low?.let { it.formatNumbersByMarket(stockData.stockCode, true) }
            }
        ),
        PriceData(
            title = SR.strings.quote_prev_close(),
            value = data?.let { stockData ->
                stockData.close?.let { it.formatNumbersByMarket(stockData.stockCode, true) }
            }
        ),
    )
}

/**
 * Default HK right column: volume, turnover, lot size and market cap. Volume goes through
 * formatLargeNumberEN with DFORMAT_COMMA_3DP and turnover with DFORMAT_COMMA_2DP, while lot size
 * applies formatComma to boardLot.
 */
@Composable
private fun createDefaultRightList(data: QuoteBasicData?): List<PriceData> {
    return listOf(
        PriceData(
            title = SR.strings.quote_volume(),
            value = data?.volume?.let { volume ->
                formatLargeNumberEN(
                    value = volume,
                    decimalFormat = DFORMAT_COMMA_3DP,
                    overrideFormatting = { number ->
                        if (!number.isNaN()) {
                            // Example: 9999.0 is written in full with DFORMAT_COMMA_3DP, and
                            // 10000.0 returns null so formatLargeNumberEN handles it. NaN never
                            // reaches this when and shows as "-".
                            when {
                                number < 10000.0 -> DFORMAT_COMMA_3DP.format(number)
                                else -> null
                            }
                        } else {
                            "-"
                        }
                    },
                )
            }
        ),
        PriceData(
            title = SR.strings.quote_turnover(),
            value = data?.turnover?.let { turnover ->
                formatLargeNumberEN(
                    value = turnover,
                    decimalFormat = DFORMAT_COMMA_2DP,
                    overrideFormatting = { number ->
                        if (!number.isNaN()) {
                            when {
                                // Turnover below 10000 is written in full with two decimals and no
                                // unit, and NaN shows as "-".
                                number < 10000.0 -> DFORMAT_COMMA_2DP.format(number)
                                else -> null
                            }
                        } else {
                            "-"
                        }
                    })
            }
        ),
        PriceData(
            title = SR.strings.quote_lot_size(),
            value = data?.boardLot?.formatComma()
        ),
        PriceData(
            title = SR.strings.quote_market_cap(),
            value = data?.marketCap?.let { marketCap ->
                formatLargeNumberEN(
                    value = marketCap,
                    decimalFormat = DFORMAT_COMMA_2DP,
                    overrideFormatting = { number ->
                        if (!number.isNaN()) {
                            when {
                                // Below 10000 the market cap is formatted with DFORMAT_COMMA_4DP
                                // and no unit.
                                number < 10000.0 -> DFORMAT_COMMA_4DP.format(number)
                                else -> null
                            }
                        } else {
                            "-"
                        }
                    },
                )
            }
        ),
    )
}

/**
 * US right column: volume, lot size, market cap and the exchange string, with no turnover entry.
 * The exchange is shown exactly as the payload gives it, and null becomes "-".
 */
@Composable
private fun createUsRightList(usData: QuoteUSBasicData?): List<PriceData> {
    return listOf(
        PriceData(
            title = SR.strings.quote_volume(),
            value = usData?.volume?.let { volume ->
                formatLargeNumberEN(
                    value = volume,
                    decimalFormat = DFORMAT_COMMA_3DP,
                    overrideFormatting = { number ->
                        if (!number.isNaN()) {
                            when {
                                // Volume below 10000 is written in full with three decimals, and
                                // NaN gives "-".
                                number < 10000.0 -> DFORMAT_COMMA_3DP.format(number)
                                else -> null
                            }
                        } else {
                            "-"
                        }
                    })
            }
        ),
        PriceData(
            title = SR.strings.quote_lot_size(),
            value = usData?.boardLot?.formatComma()
        ),
        PriceData(
            title = SR.strings.quote_market_cap(),
            value = usData?.marketCap?.let { marketCap ->
                formatLargeNumberEN(
                    value = marketCap,
                    decimalFormat = DFORMAT_COMMA_2DP,
                    overrideFormatting = { number ->
                        if (!number.isNaN()) {
                            when {
                                number < 10000.0 -> DFORMAT_COMMA_4DP.format(number)
                                else -> null
                            }
                        } else {
                            "-"
                        }
                    },
                )
            }
        ),
        PriceData(
            title = SR.strings.quote_exchange(),
            value = usData?.exchange
        ),
    )
}

@Preview(locale = "en")
@Preview(locale = "zh-rHK")
@Preview(locale = "zh-rCN")
@Composable
fun `_P_QuotePriceData`() {
    UtradeTheme {
    }
}

@Preview(locale = "en")
@Preview(locale = "zh-rHK")
@Preview(locale = "zh-rCN")
@Composable
fun `_P_QuotePriceData2`() {
    UtradeTheme {
    }
}
