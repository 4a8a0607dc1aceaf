/*
 * Draws a one-line rounded label for a quote indicator, with its border, fill and text colors and
 * its text all taken from the IQuoteIndicator it receives. Only event reminder data makes the
 * label clickable; any other indicator renders as a static label. The preview renders the label
 * once for each indicator that its parameter provider supplies.
 */
package com.talrotia.app.utrade.compose.chip

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The default style only turns on font padding; the size, weight, color and alignment set on the
 * Text take precedence over the same fields in any style passed in.
 */
@Composable
fun QuoteStatus(
    data: IQuoteIndicator,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current.copy(
        platformStyle = PlatformTextStyle(
            includeFontPadding = true
        )
    )
) {

    // Click handler of event reminders is attached to the chip
    val onClick = (data as? IQuoteIndicator.EventReminderData)?.onClick

    // Clipping comes before clickable so the press ripple stays inside the 4dp corners, and the
    // border reuses that shape so its outline matches the clip.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(4.dp))
            .then(if (onClick != null) Modifier.clickable { onClick() } else Modifier)
            .border(
                width = 1.dp,
                color = colorResource(id = data.borderColor),
                shape = RoundedCornerShape(4.dp)
            )
            .background(colorResource(id = data.backgroundColor))
            .padding(horizontal = 4.dp, vertical = 1.dp),
        contentAlignment =  Alignment.Center
    ) {
        // Text that does not fit is cut with an ellipsis instead of wrapping, so the label keeps a
        // single line's height.
        Text(
            text = data.getString(),
            color = colorResource(id = data.textColor),
            fontSize = 10.sp,
            fontWeight = FontWeight.W500,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = style,
        )
    }
}

@Preview(showBackground = true)
@Composable
fun _P_QuoteStatus(
    @PreviewParameter(_PPP_QuoteStatus::class) indicator: IQuoteIndicator
) {
    // The default modifier and style are used here.
    QuoteStatus(indicator)
}
