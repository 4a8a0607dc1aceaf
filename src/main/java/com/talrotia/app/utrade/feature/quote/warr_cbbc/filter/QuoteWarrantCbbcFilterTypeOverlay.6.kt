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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.format1Dp
import com.talrotia.app.utrade.util.invoke

// Lays out the more-warrant filter content: the moneyness, gearing ratio and
// per-out quantity grids, the exercise price, implied volatility, premium and
// entitlement ratio inputs, plus the reset and confirm buttons.
@Composable
internal fun QuoteWarrantCbbcFilterMoreWarrantContent(
    onConfirm: () -> Unit,
    onReset: () -> Unit,
    onChangeMoneyness: (QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreMoneynessData) -> Unit,
    onChangeGRatio: (QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreWarrantGRatioData) -> Unit,
    onChangePerOutQty: (QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMorePerOutQtyData) -> Unit,
    onChangeExPrice: (QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreInputData.QuoteWarrantCbbcFilterMoreInputExercisePriceData) -> Unit,
    onChangeIv: (QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreInputData.QuoteWarrantCbbcFilterMoreInputIvData) -> Unit,
    onChangePremium: (QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreInputData.QuoteWarrantCbbcFilterMoreInputPremiumData) -> Unit,
    onChangeEntitleRatio: (QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreInputData.QuoteWarrantCbbcFilterMoreInputEntitleRatioData) -> Unit,
    container: QuoteWarrantCbbcFilterMoreWarrantContainer,
    modifier: Modifier = Modifier,
) {
    val focusManager = LocalFocusManager.current
    // One focus flag is shared by all four input rows, so it holds whatever the most recent focus
    // change from any of them reported. The reset and confirm buttons read it to decide whether a
    // tap only clears focus.
    val hasFocus = remember { mutableStateOf(false) }
    // Built once per composition and passed to every title and grid item, so all text in this
    // panel uses the same font padding.
    val style = LocalTextStyle.current.copy(
        platformStyle = PlatformTextStyle(includeFontPadding = true)
    )

    // Seeded once from the container's strings. Text that does not parse, including an empty
    // string, becomes null. Because remember has no keys, a later container with different values
    // does not reseed these fields while this composable stays in composition.
    val exPriceMin = remember { mutableStateOf<Double?>(container.exPrice?.min?.toDoubleOrNull()) }
    val exPriceMax = remember { mutableStateOf<Double?>(container.exPrice?.max?.toDoubleOrNull()) }
    // Runs on first composition as well as on every change. The callback therefore fires at once
    // with the seed values passed through format1Dp, and a null side is sent as an empty string.
    // Because both values are keys, editing either side re-sends both min and max.
    LaunchedEffect(exPriceMin.value, exPriceMax.value) {
        onChangeExPrice(
            QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreInputData.QuoteWarrantCbbcFilterMoreInputExercisePriceData(
                min = exPriceMin.value?.format1Dp().orEmpty(),
                max = exPriceMax.value?.format1Dp().orEmpty(),
            )
        )
    }

    // Implied volatility follows the same seed-once, report-on-change pattern as exercise price.
    val ivMin = remember { mutableStateOf<Double?>(container.iv?.min?.toDoubleOrNull()) }
    val ivMax = remember { mutableStateOf<Double?>(container.iv?.max?.toDoubleOrNull()) }
    // Fires at first composition too. A null min or max reaches onChangeIv as an empty string.
    LaunchedEffect(ivMin.value, ivMax.value) {
        onChangeIv(
            QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreInputData.QuoteWarrantCbbcFilterMoreInputIvData(
                min = ivMin.value?.format1Dp().orEmpty(),
                max = ivMax.value?.format1Dp().orEmpty(),
            )
        )
    }

    // Premium follows the same pattern. A stored value that does not parse is reported back as an
    // empty string on first composition.
    val premiumMin = remember { mutableStateOf<Double?>(container.premium?.min?.toDoubleOrNull()) }
    val premiumMax = remember { mutableStateOf<Double?>(container.premium?.max?.toDoubleOrNull()) }
    LaunchedEffect(premiumMin.value, premiumMax.value) {
        onChangePremium(
            QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreInputData.QuoteWarrantCbbcFilterMoreInputPremiumData(
                min = premiumMin.value?.format1Dp().orEmpty(),
                max = premiumMax.value?.format1Dp().orEmpty(),
            )
        )
    }

    // Entitlement ratio follows the same pattern as the other three inputs.
    val entitleRatioMin = remember { mutableStateOf<Double?>(container.entitleRatio?.min?.toDoubleOrNull()) }
    val entitleRatioMax = remember { mutableStateOf<Double?>(container.entitleRatio?.max?.toDoubleOrNull()) }
    LaunchedEffect(entitleRatioMin.value, entitleRatioMax.value) {
        onChangeEntitleRatio(
            QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreInputData.QuoteWarrantCbbcFilterMoreInputEntitleRatioData(
                min = entitleRatioMin.value?.format1Dp().orEmpty(),
                max = entitleRatioMax.value?.format1Dp().orEmpty(),
            )
        )
    }

    // The outer column stacks the scrollable filter body above the button row. The body takes the
    // leftover height, so the buttons keep their place at the bottom.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(SR.colors.surface_primary.invoke())
            .padding(horizontal = 8.dp, vertical = 4.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Here weight(1f) bounds this column's height, and that bound is what lets verticalScroll
        // scroll its content. Without it, the column would grow to its full content height and the
        // buttons could be pushed out of view.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = SR.strings.warrantcbbc_filter_more_moneyness_title.invoke(),
                    color = SR.colors.text_primary.invoke(),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start,
                    style = style
                )
                // A lazy grid nested in a vertically scrolling column must have a bounded height,
                // or measuring fails with infinite constraints. The max height bounds it, and
                // turning off user scroll leaves scrolling to the outer column. Three items in
                // four fixed columns fill one row and leave the fourth cell empty.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(4),
                    modifier = Modifier.heightIn(max = 30.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    userScrollEnabled = false,
                ) {
                    // Each item is a separate composable that receives the whole container and
                    // reports its choice through onChangeMoneyness.
                    item {
                        moneynessItem1(
                            container = container,
                            onChangeMoneyness = onChangeMoneyness,
                            style = style
                        )
                    }
                    item {
                        moneynessItem2(
                            container = container,
                            onChangeMoneyness = onChangeMoneyness,
                            style = style
                        )
                    }
                    item {
                        moneynessItem3(
                            container = container,
                            onChangeMoneyness = onChangeMoneyness,
                            style = style
                        )
                    }
                }
            }
            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = SR.strings.warrantcbbc_filter_more_gRatio_title.invoke(),
                    color = SR.colors.text_primary.invoke(),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start,
                    style = style
                )
                // Same bounded, non-scrolling grid as moneyness. Four items fill exactly one row
                // of four, which fits the 30 dp cap.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(4),
                    modifier = Modifier.heightIn(max = 30.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    userScrollEnabled = false,
                ) {
                    item {
                        gRatioItem1(
                            container = container,
                            onChangeGRatio = onChangeGRatio,
                            style = style
                        )
                    }
                    item {
                        gRatioItem2(
                            container = container,
                            onChangeGRatio = onChangeGRatio,
                            style = style
                        )
                    }
                    item {
                        gRatioItem3(
                            container = container,
                            onChangeGRatio = onChangeGRatio,
                            style = style
                        )
                    }
                    item {
                        gRatioItem4(
                            container = container,
                            onChangeGRatio = onChangeGRatio,
                            style = style
                        )
                    }
                }
            }
            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = SR.strings.warrantcbbc_filter_more_perOutQty_title.invoke(),
                    color = SR.colors.text_primary.invoke(),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start,
                    style = style
                )
                // Five items in five columns make one row. The 60 dp cap is a bound needed inside
                // the scrolling column, not a sizing of two rows.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(5),
                    modifier = Modifier.heightIn(max = 60.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    userScrollEnabled = false,
                ) {
                    item {
                        perOutQtyItem1(
                            container = container,
                            onChangePerOutQty = onChangePerOutQty,
                            style = style
                        )
                    }
                    item {
                        perOutQtyItem2(
                            container = container,
                            onChangePerOutQty = onChangePerOutQty,
                            style = style
                        )
                    }
                    item {
                        perOutQtyItem3(
                            container = container,
                            onChangePerOutQty = onChangePerOutQty,
                            style = style
                        )
                    }
                    item {
                        perOutQtyItem4(
                            container = container,
                            onChangePerOutQty = onChangePerOutQty,
                            style = style
                        )
                    }
                    item {
                        perOutQtyItem5(
                            container = container,
                            onChangePerOutQty = onChangePerOutQty,
                            style = style
                        )
                    }
                }
            }
            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = SR.strings.warrantcbbc_filter_more_exprice.invoke(),
                    color = SR.colors.text_primary.invoke(),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start,
                    style = style
                )
                // Edits only update the local min and max state. The LaunchedEffect keyed on those
                // values is what forwards them to onChangeExPrice, formatted.
                InternalFilterInputRow(
                    min = exPriceMin.value,
                    max = exPriceMax.value,
                    onFocusChange = { hasFocus.value = it },
                    onMinChange = { exPriceMin.value = it },
                    onMaxChange = { exPriceMax.value = it },
                    focusManager = focusManager,
                    style = style
                )
            }

            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = SR.strings.warrantcbbc_filter_more_iv.invoke(),
                    color = SR.colors.text_primary.invoke(),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start,
                    style = style
                )
                // Writes go to ivMin and ivMax, and the effect keyed on them forwards the change
                // to onChangeIv.
                InternalFilterInputRow(
                    min = ivMin.value,
                    max = ivMax.value,
                    onFocusChange = { hasFocus.value = it },
                    onMinChange = { ivMin.value = it },
                    onMaxChange = { ivMax.value = it },
                    focusManager = focusManager,
                    style = style
                )
            }

            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = SR.strings.warrantcbbc_filter_more_prem.invoke(),
                    color = SR.colors.text_primary.invoke(),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start,
                    style = style
                )
                // Writes go to premiumMin and premiumMax, and the effect keyed on them forwards
                // the change to onChangePremium.
                InternalFilterInputRow(
                    min = premiumMin.value,
                    max = premiumMax.value,
                    onFocusChange = { hasFocus.value = it },
                    onMinChange = { premiumMin.value = it },
                    onMaxChange = { premiumMax.value = it },
                    focusManager = focusManager,
                    style = style
                )
            }

            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = SR.strings.warrantcbbc_filter_more_entitleR.invoke(),
                    color = SR.colors.text_primary.invoke(),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start,
                    style = style
                )
                // Writes go to entitleRatioMin and entitleRatioMax, and the effect keyed on them
                // forwards the change to onChangeEntitleRatio.
                InternalFilterInputRow(
                    min = entitleRatioMin.value,
                    max = entitleRatioMax.value,
                    onFocusChange = { hasFocus.value = it },
                    onMinChange = { entitleRatioMin.value = it },
                    onMaxChange = { entitleRatioMax.value = it },
                    focusManager = focusManager,
                    style = style
                )
            }
        }

        // Both buttons take equal weight, so they split the width evenly around the 16 dp gap.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // While an input has focus, a tap only dismisses the keyboard focus.
            RoundedTextButton(
                onClick = {
                    if (hasFocus.value) focusManager.clearFocus()
                    else onReset()
                },
                text = SR.strings.warrantcbbc_filter_reset_btn.invoke(),
                style = ButtonStyle.LIGHT,
                modifier = Modifier.weight(1f)
            )
            // Confirm follows the same focus rule as reset. The first tap while a field is focused
            // only clears focus, so the user must tap again to confirm. Clearing focus first lets
            // any pending edit settle into state before onConfirm runs.
            RoundedTextButton(
                onClick = {
                    if (hasFocus.value) focusManager.clearFocus()
                    else onConfirm()
                },
                text = SR.strings.warrantcbbc_filter_confirm_btn.invoke(),
                style = ButtonStyle.DARK,
                modifier = Modifier.weight(1f)
            )
        }
    }
}
