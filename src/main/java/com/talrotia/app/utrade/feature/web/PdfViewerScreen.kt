/*
 * Shows a full-size box whose only content is a centred loading indicator, drawn while a
 * remembered loading flag stays true.
 */
package com.talrotia.app.utrade.feature.web

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.talrotia.app.utrade.compose.LoadingBlock

@Composable
fun PdfViewerScreen(
    url: String,
    modifier: Modifier = Modifier
) {
    // The flag starts true and is remembered across recompositions; nothing here sets it to false,
    // so the indicator stays visible.
    val isLoading = remember { mutableStateOf(true) }
    Box(modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        if (isLoading.value) {
            LoadingBlock(Modifier.align(Alignment.Center))
        }
    }
}
