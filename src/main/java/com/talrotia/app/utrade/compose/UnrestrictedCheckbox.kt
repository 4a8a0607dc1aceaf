/*
 * Provides a Material 3 checkbox without the minimum interactive size, plus a preview that shows
 * its real bounds. UnrestrictedCheckbox only sets the composition local and forwards its
 * arguments. The preview holds the checked state itself and feeds each change back through the
 * callback.
 */
package com.talrotia.app.utrade.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxColors
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

/**
 * Wraps [androidx.compose.material3.Checkbox] with [LocalMinimumInteractiveComponentEnforcement] set to false, so no minimum interactive size is enforced on the checkbox.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun UnrestrictedCheckbox(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: CheckboxColors = CheckboxDefaults.colors(),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    // The override applies only to composables inside this block.
    CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
        // Arguments are passed by position, so their order must match Checkbox's parameters.
        Checkbox(
            checked,
            onCheckedChange,
            modifier,
            enabled,
            colors,
            interactionSource,
        )
    }
}

@Suppress("ktlint:standard:function-naming")
@Composable
fun _P_UnrestrictedCheckbox(
    @PreviewParameter(_PPP_UnrestrictedCheckbox::class) pp: _PP_UnrestrictedCheckbox,
) {
    var checked by remember { mutableStateOf(true) }
    // Padding comes before background, so the magenta area is exactly pp.size; with 20 dp it is a
    // 20 dp square inside a 30 dp slot.
    val modifier =
        Modifier
            .padding(5.dp)
            .background(Color.Magenta)
            .size(pp.size)
    // The callback writes the new value back into checked, so tapping toggles the preview.
    UnrestrictedCheckbox(
        checked = checked,
        modifier = modifier,
        onCheckedChange = {
            checked = it
        },
    )
}
