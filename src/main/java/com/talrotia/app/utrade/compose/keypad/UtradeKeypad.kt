/*
 * Draws a numeric keypad as a four-by-four grid and reports each tap to the caller as a
 * UtradeKeypadAction. UtradeKeypad places thirteen KeypadButton cells inside a ConstraintLayout,
 * using fractional guidelines to set their bounds. Each KeypadButton owns its own interaction
 * source, which drives both the ripple and a pressed background colour. A tap calls the shared
 * onKeypadAction callback with that button's fixed action. The keypad keeps no input state of its
 * own, so the caller must build any entered value from the stream of actions.
 */
package com.talrotia.app.utrade.compose.keypad

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.talrotia.app.utrade.compose.DefaultIcon
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke
import com.talrotia.app.utrade.util.painter

/**
 * Fills the space the caller gives it, so the modifier's size sets the keypad's size. Digits 1 to
 * 9 fill the left three columns of the top three rows. The bottom row holds 0 across two columns
 * and one extra key. The right column holds delete and enter, each spanning two rows.
 */
@Composable
fun UtradeKeypad(
    onKeypadAction: (UtradeKeypadAction) -> Unit,
    modifier: Modifier = Modifier,
    withDecimal: Boolean = false,
) {
    // Every text button shares this one style, which keeps font padding on so the digit glyphs are
    // measured with their ascent and descent padding.
    val style = LocalTextStyle.current.copy(platformStyle = PlatformTextStyle(includeFontPadding = true))
    ConstraintLayout(
        modifier = modifier.fillMaxSize(),
    ) {
        // Thirteen references are needed, one for each button, including the extra bottom-row key
        // that switches between decimal and double zero.
        val (key1, key2, key3, key4, key5, key6, key7, key8, key9, key0, delete, enter, keyDecimal) = createRefs()

        // The guidelines are fractions of the parent, so rows and columns stay equal at any size.
        // For example, a 360dp by 248dp keypad gives 90dp columns and 62dp rows.
        val row1 = createGuidelineFromTop(0.25f)
        val row2 = createGuidelineFromTop(0.5f)
        val row3 = createGuidelineFromTop(0.75f)
        val col1 = createGuidelineFromStart(0.25f)
        val col2 = createGuidelineFromStart(0.5f)
        val col3 = createGuidelineFromStart(0.75f)

        // Each button links all four edges and uses fillToConstraints, so its size is the cell
        // between its anchors and not its content size.
        KeypadButton(
            modifier = Modifier.constrainAs(key1) {
                top.linkTo(parent.top)
                end.linkTo(col1)
                start.linkTo(parent.start)
                bottom.linkTo(row1)
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
            },
            onKeypadAction = onKeypadAction,
            action = UtradeKeypadAction.KEY_1,
            style = style,
        )
        KeypadButton(
            modifier = Modifier.constrainAs(key2) {
                top.linkTo(parent.top)
                start.linkTo(anchor = col1)
                end.linkTo(anchor = col2)
                bottom.linkTo(anchor = row1)
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
            },
            onKeypadAction = onKeypadAction,
            action = UtradeKeypadAction.KEY_2,
            style = style,
        )
        KeypadButton(
            modifier = Modifier.constrainAs(key3) {
                top.linkTo(parent.top)
                start.linkTo(anchor = col2)
                end.linkTo(anchor = col3)
                bottom.linkTo(anchor = row1)
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
            },
            onKeypadAction = onKeypadAction,
            action = UtradeKeypadAction.KEY_3,
            style = style,
        )
        KeypadButton(
            modifier = Modifier.constrainAs(key4) {
                top.linkTo(anchor = row1)
                start.linkTo(parent.start)
                end.linkTo(anchor = col1)
                bottom.linkTo(anchor = row2)
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
            },
            onKeypadAction = onKeypadAction,
            action = UtradeKeypadAction.KEY_4,
            style = style,
        )
        KeypadButton(
            modifier = Modifier.constrainAs(key5) {
                top.linkTo(anchor = row1)
                start.linkTo(anchor = col1)
                end.linkTo(anchor = col2)
                bottom.linkTo(anchor = row2)
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
            },
            onKeypadAction = onKeypadAction,
            action = UtradeKeypadAction.KEY_5,
            style = style,
        )
        KeypadButton(
            modifier = Modifier.constrainAs(key6) {
                top.linkTo(anchor = row1)
                start.linkTo(anchor = col2)
                end.linkTo(anchor = col3)
                bottom.linkTo(anchor = row2)
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
            },
            onKeypadAction = onKeypadAction,
            action = UtradeKeypadAction.KEY_6,
            style = style,
        )
        KeypadButton(
            modifier = Modifier.constrainAs(key7) {
                top.linkTo(anchor = row2)
                start.linkTo(parent.start)
                end.linkTo(anchor = col1)
                bottom.linkTo(anchor = row3)
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
            },
            onKeypadAction = onKeypadAction,
            action = UtradeKeypadAction.KEY_7,
            style = style,
        )
        KeypadButton(
            modifier = Modifier.constrainAs(key8) {
                top.linkTo(anchor = row2)
                start.linkTo(anchor = col1)
                end.linkTo(anchor = col2)
                bottom.linkTo(anchor = row3)
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
            },
            onKeypadAction = onKeypadAction,
            action = UtradeKeypadAction.KEY_8,
            style = style,
        )
        KeypadButton(
            modifier = Modifier.constrainAs(key9) {
                top.linkTo(anchor = row2)
                start.linkTo(anchor = col2)
                end.linkTo(anchor = col3)
                bottom.linkTo(anchor = row3)
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
            },
            onKeypadAction = onKeypadAction,
            action = UtradeKeypadAction.KEY_9,
            style = style,
        )
        // Zero runs from the parent start to col2, so it is two columns wide. At a width of 360dp
        // that is 180dp, against 90dp for each digit key.
        KeypadButton(
            modifier = Modifier.constrainAs(key0) {
                top.linkTo(anchor = row3)
                start.linkTo(parent.start)
                end.linkTo(anchor = col2)
                bottom.linkTo(parent.bottom)
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
            },
            onKeypadAction = onKeypadAction,
            action = UtradeKeypadAction.KEY_0,
            style = style,
        )
        // This key uses the same cell whichever action it gets. withDecimal only changes the
        // action it sends and the label it shows.
        KeypadButton(
            modifier = Modifier.constrainAs(keyDecimal) {
                top.linkTo(anchor = row3)
                start.linkTo(anchor = col2)
                end.linkTo(anchor = col3)
                bottom.linkTo(parent.bottom)
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
            },
            onKeypadAction = onKeypadAction,
            action = if (withDecimal) UtradeKeypadAction.KEY_DECIMAL else UtradeKeypadAction.KEY_00,
            style = style,
        )

        // Delete runs from the top to row2, so it is two rows tall in the right column. It gets no
        // style argument and shows an icon rather than text.
        KeypadButton(
            modifier = Modifier.constrainAs(delete) {
                top.linkTo(parent.top)
                start.linkTo(anchor = col3)
                end.linkTo(parent.end)
                bottom.linkTo(anchor = row2)
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
            },
            onKeypadAction = onKeypadAction,
            action = UtradeKeypadAction.KEY_DELETE,
        )
        // Enter fills the bottom half of the right column, from row2 to the parent bottom, below
        // delete.
        KeypadButton(
            modifier = Modifier.constrainAs(enter) {
                top.linkTo(anchor = row2)
                start.linkTo(anchor = col3)
                end.linkTo(parent.end)
                bottom.linkTo(parent.bottom)
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
            },
            onKeypadAction = onKeypadAction,
            action = UtradeKeypadAction.KEY_ENTER,
            style = style,
        )
    }
}

/**
 * Renders one key as a clickable box and forwards its fixed action through onKeypadAction on each
 * click. The style parameter only affects keys that show text.
 */
@Composable
private fun KeypadButton(
    modifier: Modifier = Modifier,
    onKeypadAction: (UtradeKeypadAction) -> Unit,
    action: UtradeKeypadAction,
    style: TextStyle = LocalTextStyle.current.copy(platformStyle = PlatformTextStyle(includeFontPadding = true)),
) {
    // The indication is read from the composition, so the ripple follows whatever the surrounding
    // theme provides.
    val rippleIndication = LocalIndication.current
    // The same source is passed to clickable and read below, so the pressed-state colour follows
    // the same press that the ripple shows. remember keeps it across recompositions; otherwise a
    // new source would reset the pressed state.
    val interactionSource = remember { MutableInteractionSource() }
    // collectIsPressedAsState makes this recompose while the finger is down, swapping the primary
    // surface for the tertiary one and back on release.
    val colorModifier =
        if (interactionSource.collectIsPressedAsState().value) {
            modifier.background(SR.colors.surface_tertiary_2())
        } else {
            modifier.background(SR.colors.surface_primary())
        }
    // TopStart is the box default, but each child aligns itself to Center, so the label or icon
    // sits in the middle of the cell.
    Box(
        modifier = modifier
            .then(colorModifier)
            .clickable(
                interactionSource = interactionSource,
                indication = rippleIndication,
                onClick = { onKeypadAction(action) },
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        // Delete is the only action drawn as an icon. Every other action, including enter and the
        // decimal or double-zero key, shows the text from getText.
        when (action) {
            // The icon is fixed at 24dp, so it does not grow with the cell the way the text cell
            // does.
            UtradeKeypadAction.KEY_DELETE -> {
                DefaultIcon(
                    painter = SR.images.delete_bin_line.painter(),
                    modifier = Modifier.size(24.dp).align(Alignment.Center),
                )
            }
            else -> Text(
                text = action.getText(),
                modifier = Modifier.align(Alignment.Center),
                color = SR.colors.text_primary(),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                maxLines = 1,
                style = style,
            )
        }
    }
}

/**
 * Previews the keypad at full size with default settings, so the bottom-row key shows its
 * double-zero label.
 */
@Preview
@Composable
private fun _P_UtradeKeypad() {
    UtradeTheme {
        UtradeKeypad(
            onKeypadAction = {},
        )
    }
}

/**
 * At 124dp high, each guideline row is 31dp, and delete and enter are 62dp tall. This shows how
 * the fixed 18sp text fits in short cells.
 */
@Preview
@Composable
private fun _P_UtradeKeypad_half_height() {
    UtradeTheme {
        UtradeKeypad(
            onKeypadAction = {},
            modifier = Modifier.height(124.dp),
        )
    }
}

/**
 * Previews a single key outside the grid, at a fixed 60dp square.
 */
@Preview
@Composable
private fun _P_KeypadButton() {
    UtradeTheme {
        KeypadButton(
            modifier = Modifier.size(60.dp),
            onKeypadAction = {},
            action = UtradeKeypadAction.KEY_1,
        )
    }
}
