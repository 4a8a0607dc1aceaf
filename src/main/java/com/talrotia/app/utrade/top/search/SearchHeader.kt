/*
 * Builds a search top bar whose query text, focus and back action all belong to the caller; this
 * code only wires them into a SearchTextField inside a centred app bar. Edits leave through
 * onQueryChange and come back as the next query, so the field shows only what the caller stores.
 */
package com.talrotia.app.utrade.top.search

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.talrotia.app.utrade.ViewConstants
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

/**
 * Search header: a centred search field with a back button on an
 * accent_brand_gray app bar. System back also triggers [onBackClick].
 *
 * [keyboardType] – keyboard type passed through to the search field.
 * [height] – height of the search field box (default: M3_MAIN_HEADER_HEIGHT).
 */
@Composable
fun SearchHeader(
    query: TextFieldValue,
    onQueryChange: (TextFieldValue) -> Unit,
    onBackClick: () -> Unit,
    onFocusChanged: (Boolean) -> Unit,
    focusRequester: FocusRequester,
    keyboardType: KeyboardType,
    height: Dp = ViewConstants.M3_MAIN_HEADER_HEIGHT,
) {
    // While this header is composed, the enabled BackHandler takes system back, so the press goes
    // to onBackClick instead of the default back handling.
    BackHandler(onBack = onBackClick)
    // The title Box sets the field's height and 4.dp top and bottom padding, and keeps the field
    // centred within that height.
    CenterAlignedTopAppBar(

        title = {
            Box(
                modifier = Modifier.height(height).padding(top = 4.dp, bottom = 4.dp),
                contentAlignment = Alignment.Center
            ) {
                // Focus is left to the caller through focusRequester and onFocusChanged.
                SearchTextField(
                    query = query, onQueryChange = onQueryChange,
                    onFocusChanged = onFocusChanged, focusRequester = focusRequester,
                    keyboardType = keyboardType,
                ) {
                }
            }
        },
        navigationIcon = {
            // Back button
            IconButton(onClick = onBackClick, content = {
            })
        },
        colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
            containerColor = SR.colors.accent_brand_gray.invoke()
        )
    )
}

/**
 * The preview passes an empty query and no-op callbacks, and leaves height at its default.
 */
@Preview(showBackground = true)
@Composable
fun _P_SearchHeader() {
    // UtradeTheme wraps the header so it renders under the app theme rather than bare Material
    // defaults.
    UtradeTheme {
        // remember keeps one FocusRequester across recompositions, so the field's focus link is
        // not replaced on each pass.
        SearchHeader(
            query = TextFieldValue(""), onQueryChange = {},
            onBackClick = {}, onFocusChanged = {},
            focusRequester = remember { FocusRequester() },
            keyboardType = KeyboardType.Text,
        )
    }
}
