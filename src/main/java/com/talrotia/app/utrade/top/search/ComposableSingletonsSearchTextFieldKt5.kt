/*
 * Builds a preview of the search field whose text stays at TEST. The value handed to the field is
 * rebuilt from the literal on every composition, so typing updates textState but never changes the
 * displayed text.
 */
package com.talrotia.app.utrade.top.search

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.TextFieldValue

import com.talrotia.app.utrade.util.AndroidLogger

/**
 * Preview content: the search field showing a fixed text value.
 */
internal object ComposableSingletonsSearchTextFieldKt5 {
    val content: @Composable () -> Unit = {
        val textState = remember {
            // remember keeps this state across recompositions; onQueryChange writes to it, but
            // nothing in this block reads it back.
            mutableStateOf(TextFieldValue("TEST"))
        }
        val focusRequester = remember {
            FocusRequester()
        }
        val textFieldValue = TextFieldValue("TEST")
        SearchTextField(
            textFieldValue = textFieldValue,
            onQueryChange = {
                AndroidLogger.log("onQueryChange: $it", "SearchTextField", false)
                textState.value = it
            },
            onFocusChanged = {
                AndroidLogger.log("onFocusChanged: $it", "SearchTextField", false)
            },
            focusRequester = focusRequester,
            trailingIcon = null,
        )
    }
}
