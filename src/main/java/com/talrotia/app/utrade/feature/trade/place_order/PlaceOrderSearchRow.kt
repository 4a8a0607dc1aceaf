/*
 * Draws one order-entry row with a fixed label and a search field, split 25/75 by weight. Each
 * layout pass writes the field's size, and an offset one box height plus a top margin down, into
 * the two caller-owned states, so other code can place content under the box. For the A-share
 * market, edits are filtered so that only text of up to six digits reaches the caller, and a
 * numeric keyboard is shown. HK and US take free text.
 */
package com.talrotia.app.utrade.feature.trade.place_order

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.feature.trade.place_order.data.PlaceOrderMarket
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.top.search.SearchTextField
import com.talrotia.app.utrade.util.invoke

// A-share stock codes: up to six digits
private val ASHARE_CODE_FORMAT_REGEX = Regex("^\\d{0,6}$")

@Composable
fun PlaceOrderSearchRow(
    modifier: Modifier = Modifier,
    onFocusChanged: (Boolean) -> Unit,
    onQueryChange: (TextFieldValue) -> Unit,
    onClick: () -> Unit,
    focusRequester: FocusRequester,
    market: PlaceOrderMarket,
    query: TextFieldValue,
    searchBoxSize: MutableState<IntSize>,
    searchBoxOffset: MutableState<IntOffset>,
) {
    val density = LocalDensity.current
    // Holds 8.dp in whole pixels and is keyed on density, so it is recomputed when density
    // changes. For example, at density 2.0 this gives 16.
    val topMargin = rememberSaveable(density) { with(density) { 8.dp.toPx().toInt() } }

    Row(
        modifier = modifier.fillMaxWidth().height(32.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = SR.strings.trade_place_order_stock_code(),
            modifier = Modifier.weight(0.25f),
            color = SR.colors.text_tertiary(),
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Start,
            lineHeight = 16.sp,
        )
        SearchTextField(
            // Record the box size and the position just below it, for the suggestion popup
            modifier = Modifier.weight(0.75f).onGloballyPositioned { layoutCoordinates ->
                searchBoxSize.value = layoutCoordinates.size
                // The vertical value passed is the field height plus the margin. For example, a 64
                // px box with a 16 px margin passes 80, which puts the anchor just below the field
                // with a gap.
                searchBoxOffset.value = layoutCoordinates.positionInParent().toIntOffset(
                    offsetY = layoutCoordinates.size.height + topMargin,
                )
            },
            query = query,
            onQueryChange = {
                if (market != PlaceOrderMarket.ASHARE || it.text.isAshareFormatted()) {
                    // Edits that fail the check are dropped, so the field keeps its previous
                    // query. For example, "600519" passes, while "6005190" and "60a" are ignored.
                    // An empty string passes, so the user can still clear the field.
                    onQueryChange(it)
                }
            },
            onFocusChanged = onFocusChanged,
            onClick = onClick,
            focusRequester = focusRequester,
            cornerRadius = 12.dp,
            keyboardType = when (market) {
                // The keyboard type follows the market and matches the filter above: only the
                // A-share market is limited to digits.
                PlaceOrderMarket.HK, PlaceOrderMarket.US -> {
                    KeyboardType.Text
                }

                PlaceOrderMarket.ASHARE -> {
                    KeyboardType.Number
                }
            },
        )
    }
}

/**
 * Matches the whole string against zero to six digits.
 */
private fun String.isAshareFormatted(): Boolean {
    return ASHARE_CODE_FORMAT_REGEX.matches(this)
}

@Preview
@Composable
fun _P_PlaceOrderSearchRow() {
    UtradeTheme {

    }
}
