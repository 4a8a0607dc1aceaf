/*
 * Shows an important notice in a modal bottom sheet: an optional bold header, an HTML body
 * rendered in a WebView, and a close bar pinned below it. Links tapped inside the HTML go to the
 * caller through onClickUrl, so the WebView itself does not navigate. The close button runs the
 * sheet's hide animation on the caller-supplied scope and SheetState. It reports dismissal only
 * once the sheet has actually ended up hidden.
 */
package com.talrotia.app.utrade.feature.important_notice

import androidx.compose.material3.ExperimentalMaterial3Api
import android.webkit.WebResourceRequest
import android.webkit.WebView as AndroidWebView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talrotia.app.shared.dclb.model.ImportantNoticeData
import com.talrotia.app.utrade.compose.button.RoundedTextButton
import com.talrotia.app.utrade.compose.style.ButtonStyle
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.AndroidLogger
import com.talrotia.app.utrade.util.invoke
import com.talrotia.app.utrade.webview.AccompanistWebViewClient
import com.talrotia.app.utrade.webview.WebView
import com.talrotia.app.utrade.webview.rememberWebViewNavigator
import com.talrotia.app.utrade.webview.rememberWebViewStateWithHTMLData

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The state and scope parameters default to freshly remembered instances, so a caller can pass its
 * own to control or observe the sheet from outside. The data parameter supplies the header and the
 * HTML content.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ImportantNoticeDetailBottomSheetDialog(
    onDismissRequest: () -> Unit,
    onClickUrl: (url: String) -> Unit,
    state: SheetState = rememberModalBottomSheetState(),
    scope: CoroutineScope = rememberCoroutineScope(),
    data: ImportantNoticeData,
) {
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = state,
        shape = RoundedCornerShape(topEnd = 12.dp, topStart = 12.dp),
        containerColor = SR.colors.surface_primary(),
        contentColor = SR.colors.surface_primary(),
        dragHandle = null,
        contentWindowInsets = { WindowInsets.safeDrawing },
    ) {
        Column(
            Modifier
                .background(SR.colors.surface_primary())
                .fillMaxHeight()
                .padding(vertical = 16.dp),
        ) {
            // An empty header drops both the title and its 8dp spacer, so the web content starts
            // right at the top padding.
            if (data.header.isNotEmpty()) {
                Text(
                    text = data.header,
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth(),
                    color = SR.colors.text_primary(),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Start,
                    lineHeight = 20.sp,
                )
                Spacer(Modifier.height(8.dp))
            }
            // The weight(1f) modifier gives this box all the height left after the header and the
            // bottom bar. The nested-scroll interop connection lets scrolling inside the WebView
            // cooperate with the sheet's own drag handling.
            Box(
                Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(horizontal = 8.dp)
                    .nestedScroll(rememberNestedScrollInteropConnection())
                    .verticalScroll(rememberScrollState()),
            ) {
                // This shadows the outer sheet state inside the Box only. The later uses of state
                // in BottomBar still refer to the SheetState. A null content is loaded as an empty
                // HTML string.
                val state = rememberWebViewStateWithHTMLData(data = data.content ?: "")
                val navigator = rememberWebViewNavigator()
                // Hands tapped links to onClickUrl instead of loading them in the WebView
                val client = remember {
                    object : AccompanistWebViewClient() {
                        override fun shouldOverrideUrlLoading(
                            view: AndroidWebView?,
                            request: WebResourceRequest?,
                        ): Boolean {
                            AndroidLogger.log("shouldOverrideUrlLoading ${request?.url}", "ImportantNotice")
                            val url = request?.url?.toString()
                            // A non-empty URL is consumed by returning true, which stops the
                            // WebView from loading it. A null request or an empty URL falls back
                            // to the default client behaviour.
                            return if (!url.isNullOrEmpty()) {
                                onClickUrl(url)
                                true
                            } else {
                                super.shouldOverrideUrlLoading(view, request)
                            }
                        }
                    }
                }

                WebView(
                    state = state,
                    captureBackPresses = false,
                    navigator = navigator,
                    client = client,
                    modifier = Modifier
                        .fillMaxSize(),
                )
            }
            BottomBar(
                // Shifts the bar up by the sheet's current offset
                modifier = Modifier
                    .offset {
                        // The offset is read inside the lambda during placement, so sheet movement
                        // repositions the bar without recomposing. For example, with a sheet
                        // offset of 300px, the bar gets IntOffset(0, -300). Material3's
                        // requireOffset throws if the sheet has not been laid out yet.
                        IntOffset(0, -state.requireOffset().toInt())
                    },
                onClick = {
                    scope.launch {
                        state.hide()
                    }
                    .invokeOnCompletion {
                        // invokeOnCompletion runs even when the hide is cancelled, for example by
                        // a new drag. The isVisible check keeps a sheet that is still showing from
                        // being reported as dismissed.
                        if (!state.isVisible) onDismissRequest()
                    }
                }
            )
        }
    }
}

@Composable
private fun BottomBar(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // A full-width 1dp divider separates the bar from the web content, with the close button below
    // it.
    Column(modifier) {
        HorizontalDivider(modifier = Modifier.fillMaxWidth(), thickness = 1.dp, color = SR.colors.border_primary())
        RoundedTextButton(
            onClick,
            SR.strings.popup_menu_default_button_close(),
            ButtonStyle.LIGHT,
            Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
        )
    }
}

@Composable
private fun _P_ImportantNoticeDetailBottomSheetDialog() {
    UtradeTheme {
        BottomBar(onClick = {})
    }
}
