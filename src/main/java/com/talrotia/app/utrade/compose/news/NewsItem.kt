/*
 * Renders one tappable news row in Compose: a headline of up to three lines, then a row holding
 * the publish time and up to three related stock-code chips. All texts in the row share one text
 * style that keeps font padding. The caller passes a map of price changes; each chip looks up its
 * code there and shows a formatted value or a placeholder. A preview feeds sample data from a
 * preview parameter provider.
 */
package com.talrotia.app.utrade.compose.news

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.data.domain.stringInDisplayFormat
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.addPercent
import com.talrotia.app.utrade.util.formatSignedComma2Dp
import com.talrotia.app.utrade.util.invoke

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * A news list item: headline (SemiBold 16sp) and bottom row with timestamp + related code chips.
 */
@Composable
fun NewsItem(
    onClick: () -> Unit,
    headline: String,
    timestamp: Long?,
    modifier: Modifier = Modifier,
    relatedCodes: List<StockCode> = emptyList(),
    relatedChanges: Map<StockCode, Double> = emptyMap(),
    highlighted: Boolean = true,
) {
    // Font padding is kept on so every text in the row measures the same way under platform
    // styles.
    val platformStyle = PlatformTextStyle(includeFontPadding = true)
    val textStyle = LocalTextStyle.current.copy(platformStyle = platformStyle)

    // clickable comes before padding, so the whole padded area responds to taps, not just the
    // text.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(SR.colors.surface_primary())
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = headline,
            color = SR.colors.text_primary(),
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            lineHeight = 20.sp,
            style = textStyle,
        )
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            modifier = Modifier.padding(top = 4.dp),
        ) {
            // The timestamp is read as epoch milliseconds and shown in the device time zone. A
            // null timestamp gives an empty string, so the row keeps its layout.
            Text(
                text = timestamp?.let { SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(it) } ?: "",
                color = SR.colors.text_tertiary(),
                fontSize = 11.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Start,
                style = textStyle,
            )
            // weight(1f) gives the chips all the width left after the timestamp.
            Row(
                modifier = Modifier.weight(1f),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                // Chips beyond the first three are dropped. A code with no entry in relatedChanges
                // shows "--", and its chip gets a null changePercent.
                relatedCodes.take(3).forEach { code ->
                    val changeValue = relatedChanges[code]
                    // The highlighted flag is passed on to the chip as invertColor.
                    NewsRelatedCodeChip(
                        text = code.stringInDisplayFormat(),
                        value = changeValue?.formatSignedComma2Dp()?.addPercent() ?: "--",
                        changePercent = changeValue,
                        style = textStyle,
                        invertColor = highlighted,
                    )
                }
            }
        }
    }
}

@Preview
@Composable
fun _P_NewsItem(
    @PreviewParameter(_PPP_NewsItem::class) pp: _PP_NewsItem,
) {
    UtradeTheme {
        Box(modifier = Modifier.padding(8.dp), contentAlignment = Alignment.TopStart) {
            // relatedChanges is not passed, so every preview chip shows "--".
            NewsItem(
                onClick = {},
                headline = pp.headline,
                timestamp = pp.timestamp,
                relatedCodes = pp.relatedCodes,
            )
        }
    }
}
