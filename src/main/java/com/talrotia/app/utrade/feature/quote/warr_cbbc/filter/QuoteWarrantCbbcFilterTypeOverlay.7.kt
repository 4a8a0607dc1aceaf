package com.talrotia.app.utrade.feature.quote.warr_cbbc.filter

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talrotia.app.utrade.compose.button.RoundedTextButton
import com.talrotia.app.utrade.compose.style.ButtonStyle
import com.talrotia.app.utrade.feature.quote.warr_cbbc.filter.QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreInputData.QuoteWarrantCbbcFilterMoreInputEntitleRatioData
import com.talrotia.app.utrade.feature.quote.warr_cbbc.filter.QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreInputData.QuoteWarrantCbbcFilterMoreInputLowerStrikePriceData
import com.talrotia.app.utrade.feature.quote.warr_cbbc.filter.QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreInputData.QuoteWarrantCbbcFilterMoreInputUpperStrikePriceData
import com.talrotia.app.utrade.feature.quote.warr_cbbc.filter.QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMorePerOutQtyData
import com.talrotia.app.utrade.feature.quote.warr_cbbc.filter.QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreRangeData
import com.talrotia.app.utrade.feature.quote.warr_cbbc.filter.QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreToStrikeData
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.format1Dp
import com.talrotia.app.utrade.util.invoke

// Inline warrant filter content: range, to-strike and output quantity choices, the strike price and
// entitle ratio inputs, plus the reset and confirm buttons.
@Composable
private fun QuoteWarrantCbbcFilterMoreInlineWarrantContent(
    onConfirm: () -> Unit,
    onReset: () -> Unit,

    onChangeRange: (QuoteWarrantCbbcFilterMoreRangeData) -> Unit,
    onChangeToStrike: (QuoteWarrantCbbcFilterMoreToStrikeData) -> Unit,
    onChangePerOutQty: (QuoteWarrantCbbcFilterMorePerOutQtyData) -> Unit,

    onChangeUpperStrikePrice: (QuoteWarrantCbbcFilterMoreInputUpperStrikePriceData) -> Unit,
    onChangeLowerStrikePrice: (QuoteWarrantCbbcFilterMoreInputLowerStrikePriceData) -> Unit,
    onChangeEntitleRatio: (QuoteWarrantCbbcFilterMoreInputEntitleRatioData) -> Unit,

    container: QuoteWarrantCbbcFilterMoreInlineWarrantContainer,
    modifier: Modifier = Modifier,
) {
    // A single focus manager is passed to every input row and used by the buttons, so clearFocus
    // here releases whichever row holds focus.
    val focusManager = LocalFocusManager.current
    // Remembered so the scroll position survives recomposition, for example while typing in an
    // input.
    val scrollState = rememberScrollState()
    // One flag shared by all three input rows. Each row's focus callback writes it, so it holds
    // whatever the most recent focus report from any row said, and both buttons read it.
    var upperStrikePriceFocused by remember { mutableStateOf(false) }

    // background comes before padding, so the padded margin is filled with the surface colour too.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(color = SR.colors.surface_primary())
            .padding(horizontal = 8.dp, vertical = 4.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // weight(1f) gives the scrolling area only the height left after the button row. Long
        // content scrolls here while the buttons stay visible at the bottom.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // Each section is a title over its choices, spaced 4.dp apart. The sections themselves
            // are spaced 8.dp apart by the parent.
            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // includeFontPadding is set to true explicitly on every text here, so all titles
                // and items measure their line height the same way.
                Text(
                    text = SR.strings.warrantcbbc_filter_more_rangeTitle(),
                    color = SR.colors.text_primary(),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start,
                    style = LocalTextStyle.current.copy(
                        platformStyle = PlatformTextStyle(
                            includeFontPadding = true,
                        )
                    ),
                )
                // The lazy grid sits inside a vertically scrolling column, so it must get a
                // bounded height. Without heightIn, Compose throws when measuring it with an
                // infinite max height. 30.dp * 1 allows one row. The grid uses 5 fixed columns
                // even with 3 items, so each cell stays one fifth wide and lines up with the
                // 5-column grids below.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(count = 5),
                    modifier = Modifier.heightIn(max = 30.dp * 1),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    reverseLayout = false,
                    userScrollEnabled = false,
                ) {
                    // Each range item gets the container and the same callback. The item decides
                    // how to show its own selection and which value to report.
                    item {
                        rangeItem1(
                            container = container,
                            onChangeRange = onChangeRange,
                            style = LocalTextStyle.current.copy(
                                platformStyle = PlatformTextStyle(
                                    includeFontPadding = true,
                                )
                            ),
                        )
                    }
                    item {
                        rangeItem2(
                            container = container,
                            onChangeRange = onChangeRange,
                            style = LocalTextStyle.current.copy(
                                platformStyle = PlatformTextStyle(
                                    includeFontPadding = true,
                                )
                            ),
                        )
                    }
                    item {
                        rangeItem3(
                            container = container,
                            onChangeRange = onChangeRange,
                            style = LocalTextStyle.current.copy(
                                platformStyle = PlatformTextStyle(
                                    includeFontPadding = true,
                                )
                            ),
                        )
                    }
                }
            }

            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = SR.strings.warrantcbbc_filter_more_toStrikeTitle(),
                    color = SR.colors.text_primary(),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start,
                    style = LocalTextStyle.current.copy(
                        platformStyle = PlatformTextStyle(
                            includeFontPadding = true,
                        )
                    ),
                )
                // One row of up to 30.dp holds all five items at 5 columns. Scrolling is off, so
                // anything past that height would be clipped rather than reachable.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(count = 5),
                    modifier = Modifier.heightIn(max = 30.dp * 1),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    reverseLayout = false,
                    userScrollEnabled = false,
                ) {
                    // Each to-strike item gets the container and the same callback. The item
                    // decides how to show its own selection and which value to report.
                    item {
                        toStrikeItem1(
                            container = container,
                            onChangeToStrike = onChangeToStrike,
                            style = LocalTextStyle.current.copy(
                                platformStyle = PlatformTextStyle(
                                    includeFontPadding = true,
                                )
                            ),
                        )
                    }
                    item {
                        toStrikeItem2(
                            container = container,
                            onChangeToStrike = onChangeToStrike,
                            style = LocalTextStyle.current.copy(
                                platformStyle = PlatformTextStyle(
                                    includeFontPadding = true,
                                )
                            ),
                        )
                    }
                    item {
                        toStrikeItem3(
                            container = container,
                            onChangeToStrike = onChangeToStrike,
                            style = LocalTextStyle.current.copy(
                                platformStyle = PlatformTextStyle(
                                    includeFontPadding = true,
                                )
                            ),
                        )
                    }
                    item {
                        toStrikeItem4(
                            container = container,
                            onChangeToStrike = onChangeToStrike,
                            style = LocalTextStyle.current.copy(
                                platformStyle = PlatformTextStyle(
                                    includeFontPadding = true,
                                )
                            ),
                        )
                    }
                    item {
                        toStrikeItem5(
                            container = container,
                            onChangeToStrike = onChangeToStrike,
                            style = LocalTextStyle.current.copy(
                                platformStyle = PlatformTextStyle(
                                    includeFontPadding = true,
                                )
                            ),
                        )
                    }
                }
            }

            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = SR.strings.warrantcbbc_filter_more_perOutQty_title(),
                    color = SR.colors.text_primary(),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start,
                    style = LocalTextStyle.current.copy(
                        platformStyle = PlatformTextStyle(
                            includeFontPadding = true,
                        )
                    ),
                )
                // The cap is two rows, 30.dp * 2 = 60.dp, plus whatever of the 8.dp spacing fits.
                // Five items at 5 columns need only the first row. Scrolling is off, so items
                // beyond the cap would be clipped.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(count = 5),
                    modifier = Modifier.heightIn(max = 30.dp * 2),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    reverseLayout = false,
                    userScrollEnabled = false,
                ) {
                    // Each output quantity item gets the container and the same callback. The item
                    // decides how to show its own selection and which value to report.
                    item {
                        perOutQtyItem1(
                            container = container,
                            onChangePerOutQty = onChangePerOutQty,
                            style = LocalTextStyle.current.copy(
                                platformStyle = PlatformTextStyle(
                                    includeFontPadding = true,
                                )
                            ),
                        )
                    }
                    item {
                        perOutQtyItem2(
                            container = container,
                            onChangePerOutQty = onChangePerOutQty,
                            style = LocalTextStyle.current.copy(
                                platformStyle = PlatformTextStyle(
                                    includeFontPadding = true,
                                )
                            ),
                        )
                    }
                    item {
                        perOutQtyItem3(
                            container = container,
                            onChangePerOutQty = onChangePerOutQty,
                            style = LocalTextStyle.current.copy(
                                platformStyle = PlatformTextStyle(
                                    includeFontPadding = true,
                                )
                            ),
                        )
                    }
                    item {
                        perOutQtyItem4(
                            container = container,
                            onChangePerOutQty = onChangePerOutQty,
                            style = LocalTextStyle.current.copy(
                                platformStyle = PlatformTextStyle(
                                    includeFontPadding = true,
                                )
                            ),
                        )
                    }
                    item {
                        perOutQtyItem5(
                            container = container,
                            onChangePerOutQty = onChangePerOutQty,
                            style = LocalTextStyle.current.copy(
                                platformStyle = PlatformTextStyle(
                                    includeFontPadding = true,
                                )
                            ),
                        )
                    }
                }
            }

            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // The input section titles use the same style settings as the choice section
                // titles above.
                Text(
                    text = SR.strings.warrantcbbc_filter_more_upperStrikeTitle(),
                    color = SR.colors.text_primary(),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start,
                    style = LocalTextStyle.current.copy(
                        platformStyle = PlatformTextStyle(
                            includeFontPadding = true,
                        )
                    ),
                )
                var upperStrikePriceMin by remember { mutableStateOf(container.upperStrike?.min?.toDoubleOrNull()) }
                var upperStrikePriceMax by remember { mutableStateOf(container.upperStrike?.max?.toDoubleOrNull()) }
                // Report the inputs back as one-decimal strings, empty when unset
                LaunchedEffect(upperStrikePriceMin, upperStrikePriceMax) {
                    // This also runs on first composition, so the seeded values are reported back
                    // straight away. It runs again only when a value actually changes, so setting
                    // the same Double again does not report twice.
                    onChangeUpperStrikePrice(
                        QuoteWarrantCbbcFilterMoreInputUpperStrikePriceData(
                            min = upperStrikePriceMin?.format1Dp() ?: "",
                            max = upperStrikePriceMax?.format1Dp() ?: "",
                        )
                    )
                }
                // The row hands back parsed numbers, not text, because they are assigned straight
                // to the Double? state above. The numbers are turned into strings only when they
                // are reported.
                InternalFilterInputRow(
                    onFocusChange = { focused ->
                        upperStrikePriceFocused = focused
                    },
                    onMinChange = { minStrNew ->
                        upperStrikePriceMin = minStrNew
                    },
                    onMaxChange = { maxStrNew ->
                        upperStrikePriceMax = maxStrNew
                    },
                    min = upperStrikePriceMin,
                    max = upperStrikePriceMax,
                    focusManager = focusManager,
                    textStyle = LocalTextStyle.current.copy(
                        platformStyle = PlatformTextStyle(
                            includeFontPadding = true,
                        )
                    ),
                )
            }

            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = SR.strings.warrantcbbc_filter_more_lowerStrikeTitle(),
                    color = SR.colors.text_primary(),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start,
                    style = LocalTextStyle.current.copy(
                        platformStyle = PlatformTextStyle(
                            includeFontPadding = true,
                        )
                    ),
                )
                // Seeded once like the upper strike values. Unparseable or missing container
                // strings start as null.
                var lowerStrikePriceMin by remember { mutableStateOf(container.lowerStrike?.min?.toDoubleOrNull()) }
                var lowerStrikePriceMax by remember { mutableStateOf(container.lowerStrike?.max?.toDoubleOrNull()) }
                // Same pattern as the upper strike: it reports the seeded values on entry and
                // again on each distinct change.
                LaunchedEffect(lowerStrikePriceMin, lowerStrikePriceMax) {
                    onChangeLowerStrikePrice(
                        QuoteWarrantCbbcFilterMoreInputLowerStrikePriceData(
                            min = lowerStrikePriceMin?.format1Dp() ?: "",
                            max = lowerStrikePriceMax?.format1Dp() ?: ""
                        )
                    )
                }
                // Focus here writes the same shared flag as the upper strike row, so the buttons
                // treat focus in this row the same way.
                InternalFilterInputRow(
                    onFocusChange = { focused ->
                        upperStrikePriceFocused = focused
                    },
                    onMinChange = { minStrNew ->
                        lowerStrikePriceMin = minStrNew
                    },
                    onMaxChange = { maxStrNew ->
                        lowerStrikePriceMax = maxStrNew
                    },
                    min = lowerStrikePriceMin,
                    max = lowerStrikePriceMax,
                    focusManager = focusManager,
                    textStyle = LocalTextStyle.current.copy(
                        platformStyle = PlatformTextStyle(
                            includeFontPadding = true,
                        )
                    ),
                )
            }

            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = SR.strings.warrantcbbc_filter_more_entitleR(),
                    color = SR.colors.text_primary(),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start,
                    style = LocalTextStyle.current.copy(
                        platformStyle = PlatformTextStyle(
                            includeFontPadding = true,
                        )
                    ),
                )
                // Seeded once like the strike values. Unparseable or missing container strings
                // start as null.
                var entitleRatioMin by remember { mutableStateOf(container.entitleRatio?.min?.toDoubleOrNull()) }
                var entitleRatioMax by remember { mutableStateOf(container.entitleRatio?.max?.toDoubleOrNull()) }
                // Same pattern as the strike inputs: it reports the seeded values on entry and
                // again on each distinct change.
                LaunchedEffect(entitleRatioMin, entitleRatioMax) {
                    onChangeEntitleRatio(
                        QuoteWarrantCbbcFilterMoreInputEntitleRatioData(
                            min = entitleRatioMin?.format1Dp() ?: "",
                            max = entitleRatioMax?.format1Dp() ?: ""
                        )
                    )
                }
                // Focus here writes the same shared flag as the strike rows, so the buttons treat
                // focus in this row the same way.
                InternalFilterInputRow(
                    onFocusChange = { focused ->
                        upperStrikePriceFocused = focused
                    },
                    onMinChange =  { minStrNew ->
                        entitleRatioMin = minStrNew
                    },
                    onMaxChange =  { maxStrNew ->
                        entitleRatioMax = maxStrNew
                    },
                    min = entitleRatioMin,
                    max = entitleRatioMax,
                    focusManager = focusManager,
                    textStyle = LocalTextStyle.current.copy(
                        platformStyle = PlatformTextStyle(
                            includeFontPadding = true,
                        )
                    ),
                )
            }
        }
        // The buttons sit outside the scrolling column, so they stay on screen whatever the scroll
        // position. Each takes half the width with a 16.dp gap.
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // While an input has focus, a tap only dismisses the keyboard
            RoundedTextButton(
                onClick = {
                    if(upperStrikePriceFocused) {
                        // In this branch, reset is not called, so the values the user typed are
                        // kept as they are.
                        focusManager.clearFocus()
                    } else {
                        // Reset is handed to the caller. The local min and max states above are
                        // not cleared here.
                        onReset()
                    }
                },
                text = SR.strings.warrantcbbc_filter_reset_btn(),
                style = ButtonStyle.LIGHT,
                modifier = Modifier.weight(1f),
            )
            RoundedTextButton(
                onClick = {
                    if(upperStrikePriceFocused) {
                        // In this branch, confirm is not called, so a tap made while a row has
                        // focus never submits the filter.
                        focusManager.clearFocus()
                    } else {
                        // By this point every input has already reported its latest value through
                        // its LaunchedEffect. Confirm itself carries no values.
                        onConfirm()
                    }
                },
                text = SR.strings.warrantcbbc_filter_confirm_btn(),
                style = ButtonStyle.DARK,
                modifier = Modifier.weight(1f),
            )
        }
    }
}
