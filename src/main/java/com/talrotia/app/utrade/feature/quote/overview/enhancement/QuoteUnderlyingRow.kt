/*
 * Renders one underlying-instrument entry from an ApiResult, emitting nothing unless successData
 * is non-null. QuoteUnderlyingRow builds a single text style, derives the delayed flag from the
 * connection tag, and branches on the data subtype. Both branches call DataRow1 for the code, name
 * and marker row, but only HK QuoteUnderlyingData adds DataRow2 and a click callback. DataRow2
 * turns percentChange into a tri-state trend that drives the arrow, the colour and the alignment
 * of the change figures. The previews at the end exercise each branch: HK, non-HK quote, index,
 * forex and loading.
 */
package com.talrotia.app.utrade.feature.quote.overview.enhancement

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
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

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.StockMarket
import com.talrotia.app.shared.dclb.model.quote.OtherUnderlyingData
import com.talrotia.app.shared.dclb.model.quote.QuoteUnderlyingData
import com.talrotia.app.shared.dclb.model.quote.UnderlyingData
import com.talrotia.app.utrade.compose.DefaultIcon
import com.talrotia.app.utrade.compose.change_up_down_text.getUpDownColor
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.compose.text.AutoWidthText
import com.talrotia.app.utrade.compose.text.FontSizeRange
import com.talrotia.app.utrade.data.domain.stringInDisplayFormat
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.addPercent
import com.talrotia.app.utrade.util.formatNumbersByMarket
import com.talrotia.app.utrade.util.formatSignedComma2Dp
import com.talrotia.app.utrade.util.formatSignedComma3Dp
import com.talrotia.app.utrade.util.invoke
import com.talrotia.app.utrade.util.painter

/**
 * Top line: code + name + "#" if data is not streamed
 * Bottom line (HK quotes only): Latest price + change + % change (colored by trending)
 *
 *
 * ### Data displayed by subtype
 * - [QuoteUnderlyingData]  → code, name; price, change, % change for HK only
 * - [OtherUnderlyingData]  → code + name only (e.g. index, forex)
 * - no success data        → nothing shown
 */
@Composable
fun QuoteUnderlyingRow(
    onClick: (String) -> Unit,
    modifier: Modifier = Modifier,
    result: ApiResult<UnderlyingData> = ApiResult.Loading,
    isColored: Boolean = true,
) {
    result.successData?.let {
        // Built once and passed to both rows, so the code, name and price texts share the same
        // font-padding metrics instead of each falling back to its own default.
        val style = LocalTextStyle.current.copy(
            platformStyle = PlatformTextStyle(includeFontPadding = true),
        )
        Column(
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 4.dp),
            verticalArrangement = Arrangement.spacedBy(2.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Any tag other than Streaming counts as delayed, so DataRow1 appends "#" in every
            // non-streaming case.
            val isDelayed = result.successConnectionTag != ApiResult.ConnectionTag.Streaming
            when (it) {
                is QuoteUnderlyingData -> {
                    // This one flag controls three things together: whether the code is clickable,
                    // how a missing name is shown, and whether the price row appears.
                    val isHK = it.stockCode.stockMarket == StockMarket.HK
                    // For HK the callback receives the server-request form of the code; for other
                    // markets it is null, which disables the clickable modifier in DataRow1.
                    val onQuoteClick = if (isHK) {
                        {
                            onClick(it.stockCode.stringInServerRequestFormat)
                        }
                    } else {
                        null
                    }
                    val name = if (isHK) {
                        // takeIf keeps the name only when it is non-null and non-empty, so HK
                        // always passes a visible name, falling back to "-".
                        it.name.takeIf { it.isNullOrEmpty().not() } ?: "-"
                    } else {
                        // A null non-HK name becomes "", and DataRow1 then omits the name Text
                        // entirely rather than showing a placeholder.
                        it.name.orEmpty()
                    }
                    DataRow1(it.stockCode.stringInDisplayFormat(), name, isDelayed, onQuoteClick, style = style)

                    // Non-HK quotes still carry nominal, change and percentChange, but they are
                    // not displayed; for example, the US preview shows only "AAPL Apple".
                    if (isHK) {
                        DataRow2(it.stockCode, it.nominal, it.change, it.percentChange, style = style, isColored = isColored)
                    } else {
                        // no action
                    }
                }
                is OtherUnderlyingData -> {
                    // No onClick is passed, so an index or forex code is never clickable.
                    DataRow1(it.code, it.name.orEmpty(), isDelayed, style = style)
                }
            }
        }
    }

}

/**
 * Lays out, in order, the code, the name if it is non-empty, and "#" if isDelayed, spaced 8 dp
 * apart and aligned on their baselines.
 */
@Composable
private fun DataRow1(
    code: String,
    name: String,
    isDelayed: Boolean,
    onClick: (() -> Unit)? = null,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current.copy(
        platformStyle = PlatformTextStyle(includeFontPadding = true),
    ),
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {

        // Only the segment after the last "." is shown, e.g. ".HSI" splits into "" and "HSI" and
        // displays "HSI"; a code without a dot, such as "USDHKD", is shown unchanged.
        Text(
            text = code
                .split(".")
                .lastOrNull() ?: code,
            modifier = Modifier
                .alignByBaseline()
                .clickable(onClick != null) {
                    // The clickable modifier is enabled only when onClick is non-null, so this
                    // call runs only in that case.
                    onClick?.invoke()
                },
            color = SR.colors.text_secondary(),
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center,
            style = style
        )
        // Skipping an empty name also avoids an extra 8 dp gap between the code and the "#".
        if (name.isNotEmpty()) {
            Text(
                text = name,
                modifier = Modifier
                    .alignByBaseline(),
                color = SR.colors.text_secondary(),
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                style = style
            )
        }
        // The marker comes last, so it follows the name, or the code when the name is omitted.
        if (isDelayed) {
            Text(
                text = "#",
                modifier = Modifier
                    .alignByBaseline(),
                color = SR.colors.text_secondary(),
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                style = style
            )
        }
    }
}

/**
 * Shows the formatted nominal price on the left and a trend arrow with change and percent change
 * on the right. Each figure falls back to "-" when its value is null, and the arrow and the colour
 * depend only on percentChange.
 */
@Composable
private fun DataRow2(
    code: StockCode,
    nominal: Double?,
    change: Double?,
    percentChange: Double?,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current.copy(
        platformStyle = PlatformTextStyle(includeFontPadding = true),
    ),
    isColored: Boolean = true
) {
    // SpaceBetween pins the price to the start and the change group to the end, whatever the
    // widths of the texts.
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // Shadows the Double parameter with its display string; the market-aware formatting uses
        // the StockCode, and null becomes "-".
        val nominal = nominal?.formatNumbersByMarket(code, withComma = true) ?: "-"
        AutoWidthText(
            text = nominal,
            fontSizeRange = FontSizeRange(
                min = 1.sp,
                max = 16.sp,
                step = 1.sp,
            ),
            modifier = Modifier
                .alignByBaseline(),
            color = SR.colors.text_primary(),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Start,
            maxLines = 1,
            style = style
        )
        // up down row
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {

            // A null, NaN or zero percentChange gives no trend, e.g. 4.89 gives true, -0.5 gives
            // false, and 0.0 gives null. The change value itself is never consulted.
            val isUpDown: Boolean? = when {
                percentChange == null || percentChange.isNaN() -> null
                percentChange > 0 -> true
                percentChange < 0 -> false
                else -> null
            }

            // The colour for the null trend comes from the same call, so the arrow and both texts
            // stay consistently coloured.
            val upDownColor = getUpDownColor(isUpDown, isColored)

            // The empty 13 dp Box matches the icon size, so the change texts keep the same
            // position with or without an arrow.
            if (isUpDown == null) {
                // keeps the arrow's space when there is no trend
                Box(
                    modifier = Modifier
                        .size(13.dp)
                )
            } else {
                // The tint reuses upDownColor, so the arrow and the numbers always share one
                // colour.
                DefaultIcon(
                    painter = if (isUpDown) {
                        SR.images.arrow_up_line2_cropped.painter()
                    } else {
                        SR.images.arrow_down_line2_cropped.painter()
                    },
                    modifier = Modifier
                        .size(13.dp),
                    tint = upDownColor,
                )
            }
            // Each AutoWidthText gets a 1–16 sp range in 1 sp steps and a single line, with 16 sp
            // matching the first row's text size.
            AutoWidthText(
                text = change?.formatSignedComma3Dp() ?: "-",
                fontSizeRange = FontSizeRange(
                    min = 1.sp,
                    max = 16.sp,
                    step = 1.sp,
                ),
                modifier = Modifier
                    .alignByBaseline(),
                color = upDownColor,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start,
                maxLines = 1,
                style = style
            )
            // The safe-call chain means a null percentChange skips both formatting and addPercent
            // and shows "-".
            AutoWidthText(
                text = percentChange?.formatSignedComma2Dp()?.addPercent() ?: "-",
                fontSizeRange = FontSizeRange(
                    min = 1.sp,
                    max = 16.sp,
                    step = 1.sp,
                ),
                modifier = Modifier
                    .alignByBaseline(),
                color = upDownColor,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start,
                maxLines = 1,
                style = style
            )
        }
    }
}

// ── Previews ──────────────────────────────────────────────────────────────────

@Preview
@Composable
private fun _P_QuoteUnderlyingRow_hk() = UtradeTheme {
    // HK with a Streaming tag: both rows appear, the code is clickable, no "#" is shown, and the
    // positive 4.89 gives an up arrow.
    QuoteUnderlyingRow(
        result = ApiResult.Success(
            data = QuoteUnderlyingData(
                stockCode = StockCode("700", StockMarket.HK),
                name = "TENCENT",
                nominal = 326.40,
                change = 15.20,
                percentChange = 4.89,
            ),
            connectionTag = ApiResult.ConnectionTag.Streaming,
        ),
        onClick = {},
    )
}

@Preview
@Composable
private fun _P_QuoteUnderlyingRow_us() = UtradeTheme {
    // US market: only the first row appears, the code is not clickable, and the price fields are
    // ignored.
    QuoteUnderlyingRow(
        result = ApiResult.Success(
            data = QuoteUnderlyingData(
                stockCode = StockCode("AAPL", StockMarket.US),
                name = "Apple",
                nominal = 198.12,
                change = 12.05,
                percentChange = 6.47,
            ),
            connectionTag = ApiResult.ConnectionTag.Streaming,
        ),
        onClick = {},
    )
}

@Preview
@Composable
private fun _P_QuoteUnderlyingRow_index() = UtradeTheme {
    // OtherUnderlyingData: the leading dot is dropped, so the code displays as "HSI".
    QuoteUnderlyingRow(
        result = ApiResult.Success(
            data = OtherUnderlyingData(
                code = ".HSI",
                name = "HSI INDEX",
            ),
            connectionTag = ApiResult.ConnectionTag.Streaming,
        ),
        onClick = {},
    )
}

@Preview
@Composable
private fun _P_QuoteUnderlyingRow_forex() = UtradeTheme {
    // Forex: the code has no dot and is shown unchanged, followed by the full name.
    QuoteUnderlyingRow(
        result = ApiResult.Success(
            data = OtherUnderlyingData(
                code = "USDHKD",
                name = "US Dollar / Hong Kong Dollar",
            ),
            connectionTag = ApiResult.ConnectionTag.Streaming,
        ),
        onClick = {},
    )
}

@Preview
@Composable
private fun _P_QuoteUnderlyingRow_loading() = UtradeTheme {
    // Loading carries no success data, so the composable emits nothing.
    QuoteUnderlyingRow(
        result = ApiResult.Loading,
        onClick = {},
    )
}
