/*
 * Builds a preview of the search field bound to local state, starting at TEST. query reads
 * textState, onQueryChange writes each edit back, and the resulting recomposition shows the new
 * text. Edits and focus changes are logged.
 */
package com.talrotia.app.utrade.top.search

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.TextFieldValue

import com.talrotia.app.utrade.util.AndroidLogger

/**
 * Preview content: the search field bound to a local text state.
 */
internal object SearchTextFieldStandalonePreview {
    val content: @Composable () -> Unit = {
        val textState = remember {
            mutableStateOf(TextFieldValue("TEST"))
        }
        val focusRequester = remember {
            // This is remembered so the field keeps the same FocusRequester across recompositions.
            FocusRequester()
        }
        SearchTextField(
            query = textState.value,
            onQueryChange = {
                AndroidLogger.log("onQueryChange: $it", "SearchTextField", false)
                textState.value = it
            },
            onFocusChanged = {
                AndroidLogger.log("onFocusChanged: $it", "SearchTextField", false)
            },
            focusRequester = focusRequester,
        )
    }
}
