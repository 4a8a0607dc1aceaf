/*
 * Draws a labelled radio option as one row. The row holds the selection state and handles clicks,
 * while the inner radio circle only shows that state. An optional slot sits between the circle and
 * the label, and the label turns bold when selected. Two previews render the unselected and
 * selected states.
 */
package com.talrotia.app.utrade.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

/**
 * The default style is read from LocalTextStyle where the function is called, with font padding
 * turned on. The fontSize argument still sets the size, because Text's explicit parameters take
 * precedence over style.
 */
@Composable
fun UtradeRadioButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    text: String,
    selected: Boolean,
    enabled: Boolean = true,
    fontSize: TextUnit = 16.sp,
    content: (@Composable () -> Unit)? = null,
    style: TextStyle = LocalTextStyle.current.copy(
        platformStyle = PlatformTextStyle(
            includeFontPadding = true
        )
    )
) {
    // Making the whole row selectable puts the label and slot in the tap target and reports the
    // row as a radio button for accessibility. When enabled is false, taps on the row are also
    // ignored.
    Row(
        modifier = modifier
            .selectable(
                selected = selected,
                enabled = enabled,
                role = Role.RadioButton,
                onClick = onClick
            )
            .padding(vertical = 4.dp, horizontal = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp, alignment = Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // onClick is null, so the circle takes no clicks of its own and the row's selectable
        // handles each tap once.
        RadioButton(
            selected = selected,
            onClick = null,
            modifier = Modifier,
            enabled = enabled,
            colors = RadioButtonDefaults.colors(
                selectedColor = SR.colors.icon_default(),
                unselectedColor = Color(0xFFDADADA),
            )
        )
        // When content is null, nothing is added between the circle and the label.
        content?.invoke()
        // The label stays on one line and ends in an ellipsis when it is too long.
        Text(
            text,
            modifier = Modifier,
            color = SR.colors.text_primary(),
            fontSize = fontSize,
            fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = style
        )
    }
}

@Preview
private @Composable
/**
 * Shows the unselected state inside UtradeTheme with default enabled, font size and style.
 */
fun _P_UtradeRadioButton() {
    UtradeTheme {
        UtradeRadioButton(
            modifier = Modifier,
            onClick = {},
            text = "unselected",
            selected = false,
        )
    }
}

@Preview
private @Composable
/**
 * Shows the same setup with selected true, so the bold label and selected circle colour appear.
 */
fun _P_UtradeRadioButton_selected() {
    UtradeTheme {
        UtradeRadioButton(
            modifier = Modifier,
            onClick = {},
            text = "selected",
            selected = true,
        )
    }
}
