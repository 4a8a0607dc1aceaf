/*
 * Draws a horizontal row of flag icons that overlap by a set distance, with an optional circular
 * border behind the first flag. All icons are stacked at the top-start of one Box and each is
 * shifted sideways by its own layout offset, so the Box size has to be computed beforehand to
 * match.
 */
package com.talrotia.app.utrade.compose

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.layout
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import androidx.core.graphics.toColorInt

@Composable
fun FlagIcon(
    flags: List<Flag>,
    modifier: Modifier = Modifier,
    iconSize: Dp = 18.dp,
    overlap: Dp = 0.dp,
    borderWidth: Dp = 0.dp,
    borderColor: Color = Color.Unspecified,
) {
    val flagCount = flags.size
    // For two 16dp flags with a 4dp overlap and a 1dp border, the width is 2*16 - 1*4 + 1 = 29dp
    // and the height is 16 + 2*1 = 18dp.
    val containerSize = flagCount * iconSize - (flagCount - 1) * overlap + borderWidth
    Box(modifier = modifier.height(iconSize + 2 * borderWidth).width(containerSize), contentAlignment = Alignment.TopStart) {
        // Flags are drawn from the last index to the first, so flag 0 lands on top. The border
        // circle is emitted just before flag 0, so it sits above the later flags but beneath flag
        // 0 and shows as a ring around it.
        flags.indices.reversed().forEach { idx ->
            if (idx == 0 && borderWidth > 0.dp) {
                // add border to circle
                Canvas(modifier = Modifier.size(iconSize + 2 * borderWidth)) {
                    drawCircle(color = borderColor)
                }
            }
            Icon(
                imageVector = ImageVector.vectorResource(flags[idx].imageVectorRes),
                contentDescription = null,
                modifier = Modifier
                    .size(iconSize)
                    .layout { measurable, constraints ->
                        val placeable = measurable.measure(constraints)
                        layout(iconSize.roundToPx(), iconSize.roundToPx()) {
                            // Each icon shifts right by (iconSize - overlap) * idx plus the border
                            // inset. For example, idx 1 above gives 12 + 1 = 13dp. placeRelative
                            // mirrors this offset in right-to-left layouts.
                            placeable.placeRelative(((iconSize - overlap) * idx + borderWidth).roundToPx(), borderWidth.roundToPx())
                        }
                    },
                tint = Color.Unspecified
            )
        }
    }
}

@Preview
@Composable
fun _P_FlagIcon1() {
    FlagIcon(
        flags = listOf(Flag.HONG_KONG),
        iconSize = 25.dp
    )
}

@Preview
@Composable
fun _P_FlagIcon2() {
    FlagIcon(
        flags = listOf(Flag.AUSTRALIA, Flag.CANADA),
        iconSize = 16.dp,
        overlap = 4.dp,
        borderWidth = 1.dp,
        borderColor = Color("#D9D9D9".toColorInt())
    )
}

@Preview
@Composable
fun _P_FlagIcon3() {
    FlagIcon(
        flags = Flag.entries,
        iconSize = 16.dp,
        overlap = 4.dp,
        borderWidth = 1.dp,
        borderColor = Color("#D9D9D9".toColorInt())
    )
}
