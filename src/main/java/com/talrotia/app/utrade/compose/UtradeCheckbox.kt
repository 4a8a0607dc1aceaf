/*
 * Renders a checkbox and its text label as a single toggleable row, so a tap anywhere on the row,
 * label included, reports the opposite of the current checked value through onCheckedChange. The
 * caller owns the state: the composable only shows the checked value it is given and never flips
 * it itself. Two previews show it unchecked and checked, each in light and dark mode inside
 * UtradeTheme.
 */
package com.talrotia.app.utrade.compose

import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxColors
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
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
 * Both defaults are built at the call site: colors come from SR, and style starts from
 * LocalTextStyle with font padding turned on.
 */
@Composable
fun UtradeCheckbox(
    modifier: Modifier = Modifier,
    onCheckedChange: (Boolean) -> Unit,
    text: String,
    checked: Boolean,
    enabled: Boolean = true,
    fontSize: TextUnit = 16.sp,
    lineHeight: TextUnit = 20.sp,
    colors: CheckboxColors = CheckboxDefaults.colors(
        checkedColor = SR.colors.accent_brand_secondary(),
        uncheckedColor = SR.colors.iconav_icon_default(),
        disabledCheckedColor = SR.colors.accent_brand_secondary(),
        disabledUncheckedColor = SR.colors.iconav_icon_default(),
    ),
    textAlign: TextAlign = TextAlign.Start,
    style: TextStyle = LocalTextStyle.current.copy(platformStyle = PlatformTextStyle(includeFontPadding = true)),
) {
    // toggleable comes before padding, so the 4dp padding lies inside the touch area.
    // Role.Checkbox lets accessibility services announce the whole row as one checkbox. When
    // enabled is false, taps on the row are ignored.
    Row(
        modifier = modifier
            .toggleable(
                value = checked,
                enabled = enabled,
                role = Role.Checkbox,
                onValueChange = onCheckedChange
            )
            .padding(horizontal = 4.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(
            4.dp,
            Alignment.CenterHorizontally
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With a null callback the Checkbox is not clickable itself, so each tap goes only to the
        // Row's toggleable and fires onCheckedChange once.
        Checkbox(
            checked = checked,
            onCheckedChange = null, // handled by Row
            colors = colors
        )
        // The text color comes from SR and does not change with enabled. The explicit fontSize and
        // lineHeight take precedence over the values in style.
        Text(
            text = text,
            modifier = Modifier,
            color = SR.colors.text_primary(),
            fontSize = fontSize,
            fontWeight = FontWeight.Normal,
            textAlign = textAlign,
            lineHeight = lineHeight,
            overflow = TextOverflow.Ellipsis,
            style = style,
        )
    }
}

/**
 * Each preview annotation renders the same composable once, so this unchecked case shows in both
 * light and dark mode.
 */
@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_NO)
@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun _P_UtradeCheckbox_unchecked() = UtradeTheme {
    UtradeCheckbox(
        modifier = Modifier
            .padding(top = 12.dp),
        text = "Login with Biometric ID",
        checked = false,
        onCheckedChange = {},
    )
}

/**
 * Same setup as the unchecked preview, with checked set to true, so the checked colors show in
 * both modes.
 */
@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_NO)
@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun _P_UtradeCheckbox_checked() = UtradeTheme {
    UtradeCheckbox(
        modifier = Modifier
            .padding(top = 12.dp),
        text = "Login with Biometric ID",
        checked = true,
        onCheckedChange = {},
    )
}
