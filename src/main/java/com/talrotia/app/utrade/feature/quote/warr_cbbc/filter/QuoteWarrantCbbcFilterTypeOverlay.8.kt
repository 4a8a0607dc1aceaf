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
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.format1Dp
import com.talrotia.app.utrade.util.invoke

/**
 * CBBC part of the "more" filter: gearing ratio and per-outstanding-quantity chips, four min/max
 * ranges, and reset and confirm buttons. Range edits go out through the onChange callbacks as they
 * happen. Confirm and reset only fire their bare callbacks.
 */
@Composable
private fun QuoteWarrantCbbcFilterMoreCbbcContent(
    onConfirm: () -> Unit,
    onReset: () -> Unit,

    onChangeGRatio: (QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreCbbcGRatioData) -> Unit,
    onChangePerOutQty: (QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMorePerOutQtyData) -> Unit,

    onChangeCallPrice: (QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreInputData.QuoteWarrantCbbcFilterMoreInputCallPriceData) -> Unit,
    onChangeExPrice: (QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreInputData.QuoteWarrantCbbcFilterMoreInputExercisePriceData) -> Unit,
    onChangePremium: (QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreInputData.QuoteWarrantCbbcFilterMoreInputPremiumData) -> Unit,
    onChangeEntitleRatio: (QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreInputData.QuoteWarrantCbbcFilterMoreInputEntitleRatioData) -> Unit,
    container: QuoteWarrantCbbcFilterMoreCbbcContainer,
    modifier: Modifier = Modifier,
) {

    // Passed to every input row and used by both buttons to end editing.
    val focusManager = LocalFocusManager.current

    // One flag is shared by all four input rows and set from each row's onCheckedChange, so the
    // last row to report decides its value. While it is true, both buttons only clear focus.
    var isEditing by remember { mutableStateOf(false) }

    val textStyle = LocalTextStyle.current.copy(
        platformStyle = PlatformTextStyle(includeFontPadding = true)
    )

    // derivative type: CBBC
    // input data
    // callPrice
    var callPriceMin by remember { mutableStateOf(container.callPrice?.min?.toDoubleOrNull()) }
    // Seeded from container only on first composition. remember has no key here, so later changes
    // to container, such as after onReset, do not reach these fields while this composable stays
    // in composition. The same holds for the other three ranges.
    var callPriceMax by remember { mutableStateOf(container.callPrice?.max?.toDoubleOrNull()) }
    LaunchedEffect(callPriceMin, callPriceMax) {
        onChangeCallPrice(
            QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreInputData.QuoteWarrantCbbcFilterMoreInputCallPriceData(
                min = callPriceMin?.format1Dp() ?: "",
                max = callPriceMax?.format1Dp() ?: "",
            )
        )
    }

    // exPrice
    var exPriceMin by remember { mutableStateOf(container.exPrice?.min?.toDoubleOrNull()) }
    var exPriceMax by remember { mutableStateOf(container.exPrice?.max?.toDoubleOrNull()) }
    // Same pattern as call price: it fires once at start and again on each change, and a null side
    // goes out as "".
    LaunchedEffect(exPriceMin, exPriceMax) {
        onChangeExPrice(
            QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreInputData.QuoteWarrantCbbcFilterMoreInputExercisePriceData(
                min = exPriceMin?.format1Dp() ?: "",
                max = exPriceMax?.format1Dp() ?: "",
            )
        )
    }

    // premium
    var premiumMin by remember { mutableStateOf(container.premium?.min?.toDoubleOrNull()) }
    var premiumMax by remember { mutableStateOf(container.premium?.max?.toDoubleOrNull()) }
    // Same pattern as call price: it fires once at start and again on each change, and a null side
    // goes out as "".
    LaunchedEffect(premiumMin, premiumMax) {
        onChangePremium(
            QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreInputData.QuoteWarrantCbbcFilterMoreInputPremiumData(
                min = premiumMin?.format1Dp() ?: "",
                max = premiumMax?.format1Dp() ?: "",
            )
        )
    }

    // entitle Ratio
    var entitleRatioMin by remember { mutableStateOf(container.entitleRatio?.min?.toDoubleOrNull()) }
    var entitleRatioMax by remember { mutableStateOf(container.entitleRatio?.max?.toDoubleOrNull()) }
    // Same pattern as call price: it fires once at start and again on each change, and a null side
    // goes out as "".
    LaunchedEffect(entitleRatioMin, entitleRatioMax) {
        onChangeEntitleRatio(
            QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreInputData.QuoteWarrantCbbcFilterMoreInputEntitleRatioData(
                min = entitleRatioMin?.format1Dp() ?: "",
                max = entitleRatioMax?.format1Dp() ?: "",
            )
        )
    }


    // The scrolling column below takes weight(1f), so the button row keeps its own height and
    // stays at the bottom while the filters scroll.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(color = SR.colors.surface_primary())
            .padding(horizontal = 8.dp, vertical = 4.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // CBBC
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // gRatio
            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                Text(
                    text = SR.strings.warrantcbbc_title_geratio(),
                    color = SR.colors.text_primary(),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start,
                    style = textStyle,
                )
                // A vertically scrolling lazy grid nested in verticalScroll needs a bounded height
                // or measurement fails, and heightIn(max = 30.dp) supplies that bound. Four fixed
                // columns with four items make exactly one row. A fifth item would start a second
                // row past the 30 dp cap.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(4),
                    modifier = Modifier
                        .heightIn(max = 30.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    item {
                        gRatioItem1(
                            container = container,
                            onClick = onChangeGRatio,
                            style = textStyle,
                        )
                    }

                    item {
                        gRatioItem2(
                            container = container,
                            onClick = onChangeGRatio,
                            style = textStyle,
                        )
                    }

                    item {
                        gRatioItem3(
                            container = container,
                            onClick = onChangeGRatio,
                            style = textStyle,
                        )
                    }

                    item {
                        gRatioItem4(
                            container = container,
                            onClick = onChangeGRatio,
                            style = textStyle,
                        )
                    }
                }
            }

            // perOutQty
            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {

                Text(
                    text = SR.strings.warrantcbbc_filter_more_perOutQty_title(),
                    color = SR.colors.text_primary(),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start,
                    style = textStyle,
                )

                // Bounded the same way as the gRatio grid. Five columns hold the five items in a
                // single row.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(5),
                    modifier = Modifier
                        .heightIn(max = 30.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    item {
                        perOutQtyItem1(
                            container = container,
                            onClick = onChangePerOutQty,
                            style = textStyle,
                        )
                    }

                    item {
                        perOutQtyItem2(
                            container = container,
                            onClick = onChangePerOutQty,
                            style = textStyle,
                        )
                    }

                    item {
                        perOutQtyItem3(
                            container = container,
                            onClick = onChangePerOutQty,
                            style = textStyle,
                        )
                    }

                    item {
                        perOutQtyItem4(
                            container = container,
                            onClick = onChangePerOutQty,
                            style = textStyle,
                        )
                    }

                    item {
                        perOutQtyItem5(
                            container = container,
                            onClick = onChangePerOutQty,
                            style = textStyle,
                        )
                    }
                }
            }

            // callPriceTitle
            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                Text(
                    text = SR.strings.warrantcbbc_filter_more_callPriceTitle(),
                    color = SR.colors.text_primary(),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start,
                    style = textStyle,
                )

                // Min and max are kept as Double?, and the LaunchedEffect for this range turns
                // them back into strings. The edit state goes into the shared isEditing flag, not
                // a per-row one.
                InternalFilterInputRow(
                    onCheckedChange = {
                        isEditing = it
                    },
                    onMinChange = {
                        callPriceMin = it
                    },
                    onMaxChange = {
                        callPriceMax = it
                    },
                    minValue = callPriceMin,
                    maxValue = callPriceMax,
                    focusManager = focusManager,
                    style = textStyle,
                )
            }

            // exercisePriceTitle
            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                Text(
                    text = SR.strings.warrantcbbc_filter_more_exprice(),
                    color = SR.colors.text_primary(),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start,
                    style = textStyle,
                )
                InternalFilterInputRow(
                    onCheckedChange = {
                        isEditing = it
                    },
                    onMinChange = {
                        exPriceMin = it
                    },
                    onMaxChange = {
                        exPriceMax = it
                    },
                    minValue = exPriceMin,
                    maxValue = exPriceMax,
                    focusManager = focusManager,
                    style = textStyle,
                )
            }

            // premiumTitle
            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                Text(
                    text = SR.strings.warrantcbbc_filter_more_prem(),
                    color = SR.colors.text_primary(),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start,
                    style = textStyle,
                )
                InternalFilterInputRow(
                    onCheckedChange = {
                        isEditing = it
                    },
                    onMinChange = {
                        premiumMin = it
                    },
                    onMaxChange = {
                        premiumMax = it
                    },
                    minValue = premiumMin,
                    maxValue = premiumMax,
                    focusManager = focusManager,
                    style = textStyle,
                )
            }

            // entitleRatioTitle
            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                Text(
                    text = SR.strings.warrantcbbc_filter_more_entitleR(),
                    color = SR.colors.text_primary(),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start,
                    style = textStyle,
                )
                InternalFilterInputRow(
                    onCheckedChange = {
                        isEditing = it
                    },
                    onMinChange = {
                        entitleRatioMin = it
                    },
                    onMaxChange = {
                        entitleRatioMax = it
                    },
                    minValue = entitleRatioMin,
                    maxValue = entitleRatioMax,
                    focusManager = focusManager,
                    style = textStyle,
                )
            }
        }

        // button block; while an input is being edited, a tap only clears focus
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // Range values have already been sent by the LaunchedEffect blocks, so onReset takes
            // no arguments. After a tap that only cleared focus, a second tap is needed to reset.
            RoundedTextButton(
                onClick = {
                    if (isEditing) {
                        focusManager.clearFocus()
                    } else {
                        onReset()
                    }
                },
                text = SR.strings.warrantcbbc_filter_reset_btn(),
                style = ButtonStyle.LIGHT,
                modifier = Modifier.weight(1f),
            )

            // Same as reset: onConfirm carries no values, and it needs a second tap if the first
            // only cleared focus.
            RoundedTextButton(
                onClick = {
                    if (isEditing) {
                        focusManager.clearFocus()
                    } else {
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
