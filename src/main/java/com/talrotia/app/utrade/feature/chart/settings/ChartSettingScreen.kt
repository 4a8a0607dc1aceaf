/*
 * Renders the chart settings screen: a chart shape picker, two grids of technical indicator
 * toggles (main and sub), and a fixed bottom bar with cancel, setup and save buttons. The shape
 * and both selection lists come from ChartSettingsViewModel flows, collected with lifecycle
 * awareness. Taps call the model's update methods, and the screen redraws from the state the model
 * then emits. Only the save button hands the current shape and the combined lists to
 * saveToPersistentStorage, and it leaves through onBackClick once that finishes. The setup button
 * shows ChartTiSettingsDialog through a local flag.
 */
package com.talrotia.app.utrade.feature.chart.settings

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.times
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.talrotia.app.utrade.compose.DefaultIcon
import com.talrotia.app.utrade.compose.UtradeRadioButton
import com.talrotia.app.utrade.compose.button.RoundedAutoWidthTextButton
import com.talrotia.app.utrade.compose.style.ButtonStyle
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.compose.text.FontSizeRange
import com.talrotia.app.utrade.feature.chart.settings.indicators.ChartTiSettingsDialog
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke
import com.talrotia.chart.library.data.config.ti.options.ChartTiOption
import dev.icerock.moko.resources.format

/**
 * Height of one indicator chip; TechnicalIndicatorSection also uses it to compute the grid's
 * height cap, so changing it changes both.
 */
private val INDICATOR_ITEM_HEIGHT = 36.dp

@Composable
fun ChartSettingScreen(
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
    model: ChartSettingsViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    // Keeps the platform font padding; passed to the headers, radio buttons and indicator grids so
    // their text lines up the same way.
    val tp = LocalTextStyle.current.copy(platformStyle = PlatformTextStyle(includeFontPadding = true))

    // Nullable: when it is null no shape button shows as selected, and save falls back to CANDLE.
    val chartShape by model.chartShape.collectAsStateWithLifecycle()
    val localActiveMainTiList by model.localActiveMainTiList.collectAsStateWithLifecycle()
    val localActiveSubTiList by model.localActiveSubTiList.collectAsStateWithLifecycle()

    // Held with remember, so it survives recomposition but resets to hidden when the composable
    // leaves composition or the activity is recreated.
    var isDialogVisible by remember { mutableStateOf(false) }

    if (isDialogVisible) {
        // The dismiss lambda clears the flag, which removes the dialog from composition on the
        // next recomposition.
        ChartTiSettingsDialog({ isDialogVisible = false })
    }

    Column(
        modifier = modifier
            .background(SR.colors.surface_primary())
            .fillMaxSize()
    ) {
        // weight(1f) gives the scrolling area all the height left over, so the divider and button
        // row stay pinned at the bottom.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState())
        ) {
            SectionHeader(
                text = SR.strings.chart_setting_shape(),
                style = tp,
            )

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Each button sends its own shape to the model; `selected` is derived from the
                // collected chartShape, so the highlight moves only after the model emits the new
                // value.
                ChartShapeRadioButton(
                    modifier = Modifier.weight(1f),
                    onClick = { model.updateChartShape(ChartShape.LINE) },
                    shape = ChartShape.LINE,
                    selected = chartShape == ChartShape.LINE
                )
                ChartShapeRadioButton(
                    modifier = Modifier.weight(1f),
                    onClick = { model.updateChartShape(ChartShape.CANDLE) },
                    shape = ChartShape.CANDLE,
                    selected = chartShape == ChartShape.CANDLE
                )
                ChartShapeRadioButton(
                    modifier = Modifier.weight(1f),
                    onClick = { model.updateChartShape(ChartShape.BAR) },
                    shape = ChartShape.BAR,
                    selected = chartShape == ChartShape.BAR
                )
            }


            SectionHeader(
                text = SR.strings.chart_setting_technical_indicators(),
                style = tp,
            )

            // MainTI
            run {
                val options = ChartSettingsHandler.enabledMainTiOptions
                // The title resource takes a format argument, filled here with 1 and resolved to a
                // plain String through the context.
                val title = SR.strings.chart_setting_technical_indicators_main_title.format(1)
                    .toString(context)
                // isSelected checks membership in the collected main list, so a chip lights up
                // only once the model has emitted a list containing that option.
                TechnicalIndicatorSection(
                    options = options,
                    title = title,
                    onItemClick = { result -> model.updateLocalMainTi(result) },
                    isSelected = { option -> localActiveMainTiList.contains(option) }
                )
            }

            // SubTI
            run {
                val options = ChartSettingsHandler.enabledSubTiOptions
                // Same title pattern as the main section, with 4 as the format argument.
                val title = SR.strings.chart_setting_technical_indicators_sub_title.format(4)
                    .toString(context)
                TechnicalIndicatorSection(
                    options = options,
                    title = title,
                    onItemClick = { result ->
                        runCatching {
                            // updateLocalSubTi can throw; runCatching turns the throw into a
                            // result, and only SubTiListIsFullException leads to a toast, while
                            // any other exception matches no branch and nothing happens.
                            model.updateLocalSubTi(result)
                        }.exceptionOrNull()?.let { error ->
                            when (error) {
                                // Matched by equality rather than `is`, so this branch only fires
                                // for that exact singleton object.
                                ChartSettingsViewModel.SubTiListIsFullException -> {
                                    // Short toast shown when the model refuses to add another sub
                                    // indicator.
                                    Toast.makeText(
                                        context,
                                        SR.strings.chart_alert_maxTI_selected.getString(context),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }
                        }
                    },
                    isSelected = { option -> localActiveSubTiList.contains(option) }
                )
            }
        }

        // One-pixel-style line that separates the scrolling settings from the fixed action row.
        HorizontalDivider(
            thickness = 1.dp,
            color = SR.colors.border_primary(),
        )

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Cancel only calls onBackClick and calls no model method, so selections made on this
            // screen are not saved; all three buttons share weight 1 and let their text shrink
            // from 14sp to 1sp to fit.
            RoundedAutoWidthTextButton(
                onClick = onBackClick,
                text = SR.strings.action_cancel(),
                style = ButtonStyle.LIGHT,
                modifier = Modifier.weight(1f),
                fontSizeRange = FontSizeRange(1.sp, 14.sp),
            )

            // Only flips the flag; the dialog itself is composed at the top of this function.
            RoundedAutoWidthTextButton(
                onClick = { isDialogVisible = true },
                text = SR.strings.chart_setting_setup(),
                style = ButtonStyle.DARK,
                modifier = Modifier.weight(1f),
                fontSizeRange = FontSizeRange(1.sp, 14.sp),
            )

            // Joins main then sub selections into one list, e.g. main [A] and sub [B, C] become
            // [A, B, C], and navigates back only from onFinish, after the model reports it is
            // done.
            RoundedAutoWidthTextButton(
                onClick = {
                    model.saveToPersistentStorage(
                        chartShape = chartShape ?: ChartShape.CANDLE,
                        options = localActiveMainTiList + localActiveSubTiList,
                        onFinish = { onBackClick() }
                    )
                },
                text = SR.strings.watchlist_portfolio_button_save(),
                style = ButtonStyle.DARK,
                modifier = Modifier.weight(1f),
                fontSizeRange = FontSizeRange(1.sp, 14.sp),
            )
        }
    }
}


/**
 * Full-width bar on the inverted surface with one line of start-aligned text that ends in an
 * ellipsis when too long.
 */
@Composable
private fun SectionHeader(
    modifier: Modifier = Modifier,
    text: String,
    style: TextStyle = LocalTextStyle.current.copy(platformStyle = PlatformTextStyle(includeFontPadding = true)),
) {
    Box(
        modifier = modifier
            .background(SR.colors.surface_invert())
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 4.dp)
    ) {
        Text(
            modifier = Modifier.align(Alignment.CenterStart),
            text = text,
            color = SR.colors.text_invert(),
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold,
            letterSpacing = (-0.4).sp,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = style,
        )
    }
}

/**
 * Like SectionHeader but on the subheader surface with centred text in the primary colour; used
 * for each indicator grid's title.
 */
@Composable
private fun SectionSubHeader(
    modifier: Modifier = Modifier,
    text: String,
    style: TextStyle = LocalTextStyle.current.copy(platformStyle = PlatformTextStyle(includeFontPadding = true)),
) {
    Box(
        modifier = modifier
            .background(SR.colors.surface_subheader())
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 4.dp)
    ) {
        Text(
            modifier = Modifier.align(Alignment.Center),
            text = text,
            color = SR.colors.text_primary(),
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold,
            letterSpacing = (-0.4).sp,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = style,
        )
    }
}

/**
 * The label and the 18dp icon come from the shape's string and drawable resources; the caller's
 * weight modifier goes on the Box, so the three buttons split the row equally and each radio
 * button is centred in its share.
 */
@Composable
private fun ChartShapeRadioButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    shape: ChartShape,
    selected: Boolean,
    style: TextStyle = LocalTextStyle.current.copy(platformStyle = PlatformTextStyle(includeFontPadding = true)),
) {
    Box(modifier = modifier) {
        UtradeRadioButton(
            modifier = Modifier.align(Alignment.Center),
            onClick = onClick,
            text = stringResource(shape.stringRes),
            selected = selected,
            content = {
                DefaultIcon(
                    painter = painterResource(shape.drawableRes),
                    modifier = Modifier.size(18.dp),
                    tint = SR.colors.text_primary(),
                )
            },
            style = style,
        )
    }
}

/**
 * Generic in the option type, so each section's callbacks receive main or sub options with their
 * own type. Draws a subheader title above a two-column chip grid, and forwards taps and selection
 * checks to the caller's lambdas.
 */
@Composable
private fun <TYPE : ChartTiOption> ColumnScope.TechnicalIndicatorSection(
    onItemClick: (TYPE) -> Unit,
    isSelected: (TYPE) -> Boolean,
    title: String,
    options: List<TYPE>,
    style: TextStyle = LocalTextStyle.current.copy(platformStyle = PlatformTextStyle(includeFontPadding = true)),
) {
    SectionSubHeader(
        text = title,
        style = style,
    )

    // A lazy grid inside a vertically scrolling Column needs a bounded height, so heightIn caps it
    // and userScrollEnabled = false leaves scrolling to the outer column. For 5 options the cap is
    // (5/2 + 1) × (36 + 8) = 132dp, and three rows need 3×36 + 2×8 = 124dp.
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .heightIn(
                max = ((options.size / 2 + 1) * (INDICATOR_ITEM_HEIGHT + 8.dp))
            ),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        userScrollEnabled = false,
    ) {
        // Items are keyed by option.key, so keys must be unique within one list, because Compose
        // lazy layouts reject duplicate keys. The same key, turned into a string, is the chip
        // label.
        items(
            options,
            key = { it.key }
        ) { option ->
            IndicatorItem(
                onClick = { onItemClick(option) },
                text = option.key.toString(),
                selected = isSelected(option),
            )
        }
    }
}

/**
 * A rounded chip whose background, text colour and font weight all switch on `selected`. Clipping
 * comes before background and clickable, so the fill and the touch ripple follow the 16dp corners.
 * Padding comes after clickable, so the whole chip is the tap target.
 */
@Composable
internal fun IndicatorItem(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    text: String,
    selected: Boolean,
    style: TextStyle = LocalTextStyle.current.copy(platformStyle = PlatformTextStyle(includeFontPadding = true)),
) {
    val background = if (selected) SR.colors.surface_invert() else SR.colors.surface_subheader()
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(16.dp))
            .background(background)
            .height(INDICATOR_ITEM_HEIGHT)
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp)
    ) {
        Text(
            text = text,
            modifier = Modifier.align(Alignment.Center),
            color = if (selected) SR.colors.text_invert() else SR.colors.text_primary(),
            fontSize = 16.sp,
            fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = style,
        )
    }
}

/**
 * Preview of the chip in its unselected colours inside the app theme.
 */
@Preview
@Composable
private fun _P_IndicatorItem() = UtradeTheme {
    IndicatorItem(
        modifier = Modifier,
        text = "Indicator",
        selected = false,
        onClick = {}
    )
}

/**
 * Preview of the same chip in its selected, inverted colours.
 */
@Preview
@Composable
private fun _P_IndicatorItem_selected() = UtradeTheme {
    IndicatorItem(
        modifier = Modifier,
        text = "Indicator",
        selected = true,
        onClick = {}
    )
}
