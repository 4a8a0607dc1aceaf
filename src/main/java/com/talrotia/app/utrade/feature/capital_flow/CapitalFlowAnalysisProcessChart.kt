/*
 * Draws one row with a title on the left and a bar of five equal segments after it. Each segment
 * takes its color from an index in an ARGB int list, or uses the theme border color when that
 * index has no usable entry. ProgressItem draws each segment, clipped to its shape, so only the
 * two end segments have rounded corners. The preview passes no colors, so all five segments use
 * the fallback.
 */
package com.talrotia.app.utrade.feature.capital_flow

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

/**
 * The title color is an ARGB int. Example: with two colors, segments 0 and 1 use them and segments
 * 2 to 4 use the border color.
 */
@Composable
fun CapitalFlowAnalysisProcessChart(
    modifier: Modifier = Modifier,
    title: String,
    color: Int,
    colors: List<Int> = emptyList(),
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(1.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The title has weight 1.4 and the segments weigh 1 each, so the title gets 1.4 of 6.4,
        // about 22% of the row width after spacing.
        Text(
            text = title,
            modifier = Modifier.weight(1.4f),
            color = Color(color),
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold,
            letterSpacing = (-0.4).sp,
            lineHeight = 16.sp,
            textAlign = TextAlign.Start,
            maxLines = 2
        )
        // Always draws exactly five segments; any color entries past index 4 are ignored.
        for (index in 0..4) {
            // This local shadows the title color parameter inside the loop. An out-of-range index
            // gives null, and runCatching turns any exception into null, so both cases fall back
            // to the border color.
            val color = runCatching {
                colors.getOrNull(index)?.let { Color(it) }
            }.getOrNull()

            ProgressItem(
                modifier = Modifier.weight(1f),
                color = color ?: SR.colors.border_primary(),
                shape = when (index) {
                    // Only the outer ends are rounded, so the five segments with their 1dp gaps
                    // read as one rounded bar.
                    0 -> RoundedCornerShape(topStart = 4.dp, bottomStart = 4.dp)
                    4 -> RoundedCornerShape(topEnd = 4.dp, bottomEnd = 4.dp)
                    else -> RoundedCornerShape(0.dp)
                },
            )
        }
    }
}

/**
 * The clip comes before the background so the fill stays inside the shape; a null shape skips
 * clipping.
 */
@Composable
private fun ProgressItem(
    modifier: Modifier = Modifier,
    color: Color,
    shape: Shape? = null,
) {
    return Box(
        modifier = modifier
            .then(if (shape == null) Modifier else Modifier.clip(shape))
            .height(16.dp)
            .background(color),
    )
}

/**
 * No colors are passed, so the preview shows only the title and five fallback-colored segments.
 */
@Preview
@Composable
private fun _P_CapitalFlowAnalysisProcessChart() {
    UtradeTheme {
        CapitalFlowAnalysisProcessChart(
            title = "超大單",
            color = 0xFF8BB7FF.toInt(),
        )
    }
}
