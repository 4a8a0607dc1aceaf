/*
 * Builds a preview that places the search field in a red box as tall as the main header. The text
 * lives in remembered state starting at TEST: onQueryChange writes each edit back, and the next
 * composition passes it in as query. Both callbacks also log.
 */
package com.talrotia.app.utrade.top.search

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

import com.talrotia.app.utrade.ViewConstants
import com.talrotia.app.utrade.util.AndroidLogger

/**
 * Preview content: the search field inside a red box of header height.
 */
internal object SearchTextFieldInHeaderBoxPreview {
    val content: @Composable () -> Unit = {
        val textState = remember {
            mutableStateOf(TextFieldValue("TEST"))
        }
        val focusRequester = remember {
            FocusRequester()
        }
        Box(
            modifier = Modifier
                .height(ViewConstants.M3_MAIN_HEADER_HEIGHT)
                .background(color = Color.Red)
                .then(Modifier.padding(8.dp)),
            contentAlignment = Alignment.TopStart
        ) {
            // The background is applied before the padding, so red fills the whole header height
            // while the field is inset by 8dp on every side. With a header height of H, the field
            // gets at most H minus 16dp of height. TopStart alignment pins it to the top start
            // corner.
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
}
