/*
 * Shows a settings page where the user picks one of two price up/down color schemes: rising prices
 * in red or rising prices in green. The screen collects the green-up flag from the view model and
 * draws two option rows, each separated by a divider. Each row receives a checked flag derived
 * from that single flag, and its click handler writes the new choice back through
 * setPriceUpDownGreenUp. The updated flag then flows back into the screen and moves the check
 * mark.
 */
package com.talrotia.app.utrade.feature.setting.internal_page.price_up_down

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.talrotia.app.utrade.compose.DefaultIcon
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.feature.setting.SettingSectionHeader
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.imageVector
import com.talrotia.app.utrade.util.invoke

@Composable
fun SettingPriceUpDownScreen(
    modifier : Modifier = Modifier,
    model : SettingPriceUpDownViewModel = hiltViewModel()
) {
    // The initial value of true means the green-up row is drawn as checked until the flow emits
    // its first value. Collection only runs while the lifecycle is at least started.
    val greenUpColor by model.isPriceUpDownGreenUp.collectAsStateWithLifecycle(initialValue = true)
    // The column scrolls vertically, so the rows stay reachable when the screen height is too
    // small to fit them.
    Column(
        modifier = modifier
            .background(SR.colors.surface_primary.invoke())
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SettingSectionHeader(
            titleString = SR.strings.setting_up_down_color.invoke(),
            modifier = Modifier,
        )
        //choose red up
        InternalSelectableItem(
            modifier = Modifier,
            greenUp = false,
            checked = !greenUpColor,
            onClick = {
                model.setPriceUpDownGreenUp(false)
            }
        )
        // A divider follows each option row, including the last one, so the list ends with a
        // closing line.
        HorizontalDivider(
            modifier = Modifier,
            thickness = 1.dp,
            color = SR.colors.border_primary.invoke()
        )
        //choose green up
        InternalSelectableItem(
            modifier = Modifier,
            greenUp = true,
            checked = greenUpColor,
            onClick = {
                model.setPriceUpDownGreenUp(true)
            }
        )
        HorizontalDivider(
            modifier = Modifier,
            thickness = 1.dp,
            color = SR.colors.border_primary.invoke()
        )
    }
}

/**
 * Draws one option as a rise label and a fall label followed by a check slot; greenUp selects
 * which pair of labels and colors is used.
 */
@Composable
private fun InternalSelectableItem(
    modifier: Modifier = Modifier,
    onClick : () -> Unit,
    checked : Boolean = false,
    greenUp : Boolean
) {
    // Because clickable comes before padding, the tap target covers the whole row, including its
    // padding.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weight of 1f makes the label group take all remaining width, which pushes the check
        // box to the end of the row; the labels are centered inside that space.
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With greenUp true, the rise label uses text_up and the fall label uses text_down.
            // With greenUp false, the two colors are swapped: the rise label uses text_down and
            // the fall label uses text_up.
            Text(
                text = if (greenUp)
                    SR.strings.setting_up_down_color_green_up.invoke()
                else
                    SR.strings.setting_up_down_color_red_up.invoke(),
                color =
                    if (greenUp) SR.colors.text_up.invoke()
                    else SR.colors.text_down.invoke()
            )
            androidx.compose.foundation.layout.Spacer(
                modifier = Modifier.width(4.dp)
            )
            Text(
                text = if (greenUp)
                    SR.strings.setting_up_down_color_red_down.invoke()
                else
                    SR.strings.setting_up_down_color_green_down.invoke(),
                color =
                    if (greenUp) SR.colors.text_down.invoke()
                    else SR.colors.text_up.invoke()
            )
        }
        // The fixed 22dp box keeps the row's size the same whether or not the icon is shown, so
        // the labels do not shift when the selection changes.
        Box(
            modifier = Modifier.size(22.dp)
        ) {
            // The two rows get complementary checked values, so exactly one of them shows the
            // check mark at any time.
            if (checked) {
                DefaultIcon(
                    imageVector = SR.images.check_line.imageVector(),
                    modifier = Modifier.fillMaxSize(),
                    tint = SR.colors.accent_blue.invoke()
                )
            }
        }
    }
}

/**
 * Renders the full screen in both light and dark modes inside UtradeTheme, using the default model
 * argument.
 */
@PreviewLightDark
@Composable
private fun _P_SettingPriceUpDownScreen() {
    UtradeTheme {
        SettingPriceUpDownScreen()
    }
}
