/*
 * Draws dropdown trigger rows: a text label followed by a down-arrow icon, with the whole row
 * taking taps. DropdownText is the compact form, with fixed text and icon sizes and no enabled
 * state. The two LargeDropdownText overloads share one modifier chain, and the enabled flag picks
 * between normal and disabled colors from LargeDropdownTextColors. One overload fits a plain
 * string on a single line, while the other hands a weighted modifier and the text style to caller
 * content. Each preview wraps its dropdown in UtradeTheme.
 */
package com.talrotia.app.utrade.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.compose.text.AutoWidthText
import com.talrotia.app.utrade.compose.text.FontSizeRange
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.imageVector
import com.talrotia.app.utrade.util.invoke

@Composable
fun DropdownText(
  modifier: Modifier = Modifier,
  onClick: () -> Unit,
  value: String,
) {
  // The clickable is applied to the caller's modifier, so the text and the arrow share one tap
  // target; with 4dp spacing and centered alignment, the 11sp text and the 13dp icon stay in line.
  Row(
    horizontalArrangement = Arrangement.spacedBy(4.dp),
    verticalAlignment = Alignment.CenterVertically,
    modifier = modifier
      .clickable(onClick = onClick)
  ) {
    Text(
      text = value,
      fontSize = 11.sp,
      color = SR.colors.text_primary(),
      fontWeight = FontWeight.SemiBold,
      lineHeight = 13.sp,
    )
    DefaultIcon(
      imageVector = SR.images.arrow_down_s_line.imageVector(),
      modifier = Modifier.size(13.dp),
      tint = SR.colors.icon_default(),
    )
  }
}

@Composable
fun LargeDropdownText(
  modifier: Modifier = Modifier,
  onClick: () -> Unit,
  enabled: Boolean = true,
  shape: Shape = LargeDropdownTextDefaults.shape(),
  colors: LargeDropdownTextColors = LargeDropdownTextDefaults.colors(),
  style: TextStyle = LargeDropdownTextDefaults.textStyle(),
  text: String,
) {
  // Order matters here: clip comes first so the background and the tap ripple follow the shape,
  // and padding comes last so the 16dp inset sits inside the clickable area. When enabled is
  // false, clickable ignores taps and both the container and border colors switch to their
  // disabled values.
  Row(
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically,
    modifier = modifier
      .clip(shape = shape)
      .background(
        color = if (enabled) colors.containerColor
        else colors.disabledContainerColor
      )
      .border(
        width = 1.dp,
        color = if (enabled) colors.borderColor
        else colors.disabledBorderColor,
        shape = shape,
      )
      .clickable(enabled = enabled, onClick = onClick)
      .padding(horizontal = 16.dp)
  ) {
    // The size range runs from style.fontSize down to 1.sp in 1.sp steps, so a 16sp style has 16
    // candidate sizes for fitting the text on one line. The 1F weight gives the text all the width
    // left after the icon, which keeps the arrow at the end.
    AutoWidthText(
      text = text,
      fontSizeRange = FontSizeRange(
        min = 1.sp,
        max = style.fontSize,
        step = 1.sp
      ),
      modifier = Modifier.weight(1F),
      color = style.color,
      fontWeight = style.fontWeight,
      lineHeight = style.lineHeight,
      maxLines = 1
    )
    DefaultIcon(
      imageVector = SR.images.arrow_down_s_line.imageVector(),
      modifier = Modifier.size(13.dp),
      tint = colors.iconTint,
    )
  }
}

@Composable
fun LargeDropdownText(
  modifier: Modifier = Modifier,
  onClick: () -> Unit,
  enabled: Boolean = true,
  shape: Shape = LargeDropdownTextDefaults.shape(),
  colors: LargeDropdownTextColors = LargeDropdownTextDefaults.colors(),
  style: TextStyle = LargeDropdownTextDefaults.textStyle(),
  content: @Composable (Modifier, TextStyle) -> Unit,
) {
  // This uses the same chain as the string overload, plus 8dp of vertical padding.
  Row(
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically,
    modifier = modifier
      .clip(shape = shape)
      .background(
        color = if (enabled) colors.containerColor
        else colors.disabledContainerColor
      )
      .border(
        width = 1.dp,
        color = if (enabled) colors.borderColor
        else colors.disabledBorderColor,
        shape = shape,
      )
      .clickable(enabled = enabled, onClick = onClick)
      .padding(horizontal = 16.dp, vertical = 8.dp)
  ) {
    // The weight modifier is built inside the Row's scope, so content must apply it to fill the
    // remaining width; the style is passed on unchanged.
    content(
      Modifier.weight(1F),
      style,
    )
    DefaultIcon(
      imageVector = SR.images.arrow_down_s_line.imageVector(),
      modifier = Modifier.size(13.dp),
      tint = colors.iconTint,
    )
  }
}

@Preview(showBackground = true)
@Composable
fun _P_DropdownText() = UtradeTheme {
  DropdownText(onClick = {}, value = "Hong Kong Dollar")
}

@Preview(showBackground = true)
@Composable
fun _P_LargeDropdownText() = UtradeTheme {
  // Rebuilds the string overload's fitted text through the content slot, using the modifier and
  // style it receives.
  LargeDropdownText(onClick = {}) { localModifier, localTextStyle ->
    AutoWidthText(
      text = "Hong Kong Dollar",
      fontSizeRange = FontSizeRange(
        min = 1.sp,
        max = localTextStyle.fontSize,
        step = 1.sp
      ),
      modifier = localModifier,
      color = localTextStyle.color,
      fontWeight = localTextStyle.fontWeight,
      lineHeight = localTextStyle.lineHeight,
      maxLines = 1
    )
  }
}

@Preview(showBackground = true)
@Composable
fun _P_LargeDropdownTextDisabled() = UtradeTheme {
  // Shows the disabled colors; taps here do nothing.
  LargeDropdownText(onClick = {}, enabled = false, text = "Hong Kong Dollar")
}
