/*
 * Draws a toggle switch on a Canvas: a rounded track colored by the checked state and a circular
 * thumb whose horizontal center animates between a left and a right stop. A tap flips the
 * caller-supplied MutableState, and the recomposition that follows changes the track color and the
 * animation target. The two previews render it checked and unchecked inside the theme.
 */
package com.talrotia.app.utrade.compose

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

@Composable
fun UtradeSwitch(
    modifier: Modifier = Modifier,
    switchSize: DpSize = DpSize(36.dp, 24.dp),
    checked: MutableState<Boolean> = remember { mutableStateOf(false) },
    thumbInset: Dp = 3.5.dp,
) {
    val density = LocalDensity.current
    // With the default 36x24dp size and 3.5dp inset, the radius is 12 - 3.5 = 8.5dp, leaving a
    // 3.5dp gap above and below the thumb.
    val thumbRadius = switchSize.height / 2f - thumbInset
    val horizontalInset = thumbInset + 1.dp
    // With the defaults, the left stop is 8.5 + 4.5 = 13dp and the right stop is 36 - 8.5 - 4.5 =
    // 23dp, so the thumb travels 10dp.
    val rightPosition = switchSize.width - thumbRadius - horizontalInset
    val leftPosition = thumbRadius + horizontalInset
    // The target is converted to pixels because the Offset in the draw block takes pixels.
    val switchPosition by animateFloatAsState(
        targetValue =
            with(density) {
                if (checked.value) rightPosition.toPx()
                else leftPosition.toPx()
            },
        label = "switchPosition",
    )
    val trackColor =
        if (checked.value)
            SR.colors.accent_brand_secondary()
        else SR.colors.surface_secondary()
    val thumbColor = SR.colors.surface_primary()

    Canvas(
        modifier = modifier
            .size(switchSize.width, switchSize.height)
            .pointerInput(checked) {
                detectTapGestures(onTap = {
                    checked.value = !checked.value
                })
            }
    ) {
        drawRoundRect(
            color = trackColor,
            cornerRadius = CornerRadius(size.width / 2),
            style = Fill
        )
        drawCircle(
            color = thumbColor,
            radius = thumbRadius.toPx(),
            center = Offset(switchPosition, size.height / 2f)
        )

    }
}

@Preview(showBackground = true)
@Composable
private fun _P_UtradeSwitch_checked() {
    UtradeTheme {
        UtradeSwitch(
            checked = remember { mutableStateOf(true) },
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun _P_UtradeSwitch_unchecked() {
    UtradeTheme {
        UtradeSwitch(
            checked = remember { mutableStateOf(false) },
        )
    }
}
