/*
 * Draws a 24 dp icon button with a chevron arrow, in two forms. The deprecated form holds a
 * Boolean MutableState. Each click flips it, and a LaunchedEffect watches it through snapshotFlow
 * and animates the rotation to 0 or 180 degrees. The other form holds no state: the caller passes
 * isPointingUp and onClick, and the icon switches between the up and down arrow images with no
 * animation.
 */
package com.talrotia.app.utrade.compose.button

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.unit.dp
import com.talrotia.app.utrade.compose.DefaultIcon
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.imageVector

@Deprecated("Use the other `RotatingArrowButton`")
@Composable
internal fun RotatingArrowButton(
    modifier: Modifier = Modifier,
    state: MutableState<Boolean> = remember { mutableStateOf(false) },
) {
    val rotation = remember { Animatable(0f) }
    // Keyed on state, so passing a different MutableState restarts the collection against the new
    // state.
    LaunchedEffect(state) {
        snapshotFlow { state.value }
            .collect { isPointingUp ->
                rotation.animateTo(if (isPointingUp) 180f else 0f)
            }
    }
    UnrestrictedIconButton(
        onClick = {
            state.value = !state.value
        },
        modifier = Modifier.size(24.dp),
    ) {
        // The caller's modifier goes on the icon, not the button, whose size is always fixed at 24
        // dp.
        val modifier =
            modifier
                .rotate(rotation.value)
                .size(24.dp)
        DefaultIcon(
            imageVector = SR.images.arrow_down_s_line.imageVector(),
            modifier = modifier,
        )
    }
}

@Composable
internal fun RotatingArrowButton(
    isPointingUp: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    UnrestrictedIconButton(
        onClick,
        modifier = Modifier.size(24.dp),
    ) {
        DefaultIcon(
            imageVector = (if (isPointingUp) SR.images.arrow_up_s_line else SR.images.arrow_down_s_line).imageVector(),
            modifier = modifier.size(24.dp),
        )
    }
}
