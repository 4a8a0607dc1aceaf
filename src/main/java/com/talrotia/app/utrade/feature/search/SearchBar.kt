/*
 * Renders a search row of fixed height that wraps SearchTextField. It passes the caller's query,
 * change callback, focus callback, focus requester and keyboard type straight through, and adds
 * the localized trade-symbol hint as placeholder text. The preview below wraps an empty
 * UtradeTheme block.
 */
package com.talrotia.app.utrade.feature.search

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.talrotia.app.utrade.ViewConstants
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.top.search.SearchTextField
import com.talrotia.app.utrade.R

/**
 * Stateless: the caller owns the query text and focus, and keyboardType is passed to SearchTextField
 * unchanged.
 */
@Composable
fun SearchBar(
    query: TextFieldValue,
    onQueryChange: (TextFieldValue) -> Unit,
    onFocusChanged: (Boolean) -> Unit,
    focusRequester: FocusRequester,
    keyboardType: KeyboardType = KeyboardType.Text,
    height: Dp = ViewConstants.M3_MAIN_HEADER_HEIGHT
) {
    // The 4.dp top and bottom padding is applied after the height, so it sits inside that height.
    // With the default header height H, the centered field gets H minus 8.dp vertically.
    Box(
        modifier = Modifier
            .height(height)
            .padding(top = 4.dp, bottom = 4.dp),
        contentAlignment = Alignment.Center
    ) {
        // The field takes focus only when the caller uses focusRequester.
        SearchTextField(
            query = query,
            onQueryChange = onQueryChange,
            onFocusChanged = onFocusChanged,
            focusRequester = focusRequester,
            keyboardType = keyboardType,
            placeholder = { Text(text = stringResource(R.string.trade_symbol_hint)) }
        )
    }
}

@Preview
@Composable
fun _P_SearchHeader() {
    UtradeTheme {
    }
}
