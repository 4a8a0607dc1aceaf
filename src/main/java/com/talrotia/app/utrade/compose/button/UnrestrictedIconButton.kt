/*
 * Wraps the Material 3 IconButton with minimum interactive size enforcement turned off through a
 * composition local, so the button takes exactly the size its modifier gives it. Every parameter
 * passes straight through to IconButton unchanged. The preview draws the button once per size from
 * _PPP_UnrestrictedIconButton on a magenta background, so its real bounds show.
 */
package com.talrotia.app.utrade.compose.button

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

/**Default icon button enforce a minimum size of 48 for touch target accessibility,
 * use Unrestricted*Button for visual compactness*/
@Composable
fun UnrestrictedIconButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: IconButtonColors = IconButtonDefaults.iconButtonColors(),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    content: @Composable () -> Unit,
) = CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
    // The local is provided around the whole IconButton, so composables inside the content lambda
    // also see enforcement off.
    IconButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = colors,
        interactionSource = interactionSource,
        content = content,
    )
}

@Preview
@Composable
fun _P_UnrestrictedIconButton(@PreviewParameter(_PPP_UnrestrictedIconButton::class) pp: _PP_UnrestrictedIconButton) {
    // Padding comes before background, so magenta fills exactly the pp.size box, with a 5 dp gap
    // outside it.
    val modifier = Modifier
        .padding(5.dp)
        .background(Color.Magenta)
        .size(pp.size)
    // Remembering the empty lambda keeps one instance across recompositions.
    val onClick = remember { {} }
    UnrestrictedIconButton(onClick, modifier) { Icon(Icons.Default.Add, null) }
}
