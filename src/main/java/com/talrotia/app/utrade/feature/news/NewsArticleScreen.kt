/*
 * Shows one news article in a web view and, below it, previous and next buttons that step through
 * a list of articles. A saved index feeds a snapshot flow that picks the selected article, and a
 * second flow passes that article to the view model. The view model's detail result supplies the
 * article body as HTML. InternalTableNews hands the headline, formatted time and body to
 * ArticleWebView, along with a JavaScript bridge that reports stock code taps and link taps back
 * to Kotlin.
 */
package com.talrotia.app.utrade.feature.news

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.JavascriptInterface
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.talrotia.app.utrade.compose.button.RoundedTextButton
import com.talrotia.app.utrade.compose.style.ButtonStyle
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.AndroidLogger
import com.talrotia.app.utrade.util.invoke
import com.talrotia.app.utrade.webview.WebViewNavigator
import com.talrotia.app.utrade.webview.WebViewState
import com.talrotia.app.utrade.webview.rememberWebViewNavigator
import com.talrotia.app.utrade.webview.rememberWebViewStateWithHTMLData
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * One formatter is shared by every article, so times always show in GMT+08:00 at minute precision,
 * whatever the device's time zone.
 */
private val toFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).apply {
    this.timeZone = TimeZone.getTimeZone("GMT+08:00")
}

@Composable
fun NewsArticleScreen(
    onCodeClick: (String) -> Unit,
    modifier: Modifier = Modifier,
    defaultNewsId: String,
    newsIdList: List<SimpleNewsData> = emptyList(),
    hideDivider: Boolean,
    viewModel: NewsArticleViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    // Starts with empty HTML; the article's text reaches the page through ArticleWebView's
    // parameters instead.
    val state = rememberWebViewStateWithHTMLData(data = "")
    val navigator = rememberWebViewNavigator()
    // The value is -1 when defaultNewsId is not in the list. Only the index is saveable; after the
    // screen is recreated, the flow below rebuilds selectedNewsData from it.
    val selectedIndex = rememberSaveable { mutableStateOf<Int?>(newsIdList.indexOfFirst { it.id == defaultNewsId }) }
    val selectedNewsData = remember { mutableStateOf(newsIdList.firstOrNull { it.id == defaultNewsId }) }
    val newsDetailState by viewModel.newsDetailApiResult.collectAsStateWithLifecycle()

    val contentSize = remember { mutableStateOf(NewsContentSize.M) }

    // The key is the state holder itself, so the effect starts once and snapshotFlow emits on each
    // index change. A null index is skipped, and an out-of-range index such as -1 clears the
    // selected article, because getOrNull returns null.
    LaunchedEffect(selectedIndex) {
        snapshotFlow {
            selectedIndex.value
        }.collect {
            it ?: return@collect
            val data = newsIdList.getOrNull(it)
            selectedNewsData.value = data
        }
    }

    // Also emits the first value, so updateNewsData can receive null when no article matches.
    LaunchedEffect(selectedNewsData) {
        snapshotFlow {
            selectedNewsData.value
        }.collect {
            viewModel.updateNewsData(it)
        }
    }

    Column(
        modifier = modifier
            .background(SR.colors.surface_primary())
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // weight(1f) gives the scrolling article all height left over, which keeps the button row
        // at the bottom.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Nothing is drawn until an article is selected. While the detail is loading,
            // successData can be null and the body shows as empty.
            selectedNewsData.value?.let { data ->
                InternalTableNews(
                    onCodeClick = {
                        AndroidLogger.log("Article onCodeClick $it", TAG)
                        onCodeClick(it)
                    },
                    context = context,
                    state = state,
                    navigator = navigator,
                    size = contentSize.value,
                    data = data,
                    content = newsDetailState.successData,
                )
            }
        }

        // The button row appears only when there is a list to step through and the caller has not
        // hidden it.
        if (!hideDivider && newsIdList.isNotEmpty()) {
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                thickness = 1.dp,
                color = SR.colors.border_primary(),
            )
            Row(
                modifier = Modifier
                    .padding(top = 4.dp, bottom = 16.dp)
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // For example, index 0 gives false, so Prev is disabled on the first article.
                val hasPrev = selectedIndex.value?.let { it - 1 >= 0 } == true
                RoundedTextButton(
                    onClick = {
                        selectedIndex.value = selectedIndex.value?.let { (it - 1).coerceIn(0, newsIdList.size) }
                    },
                    text = SR.strings.news_prev_btn(),
                    style = if (hasPrev) ButtonStyle.LIGHT else ButtonStyle.LIGHT_DISABLED,
                    enabled = hasPrev,
                    modifier = Modifier
                        .padding(end = 4.dp)
                        .weight(1f),
                )
                // Index size - 1 gives false. With index -1 and a non-empty list this is true, so
                // Next moves to index 0.
                val hasNext = selectedIndex.value?.let { it + 1 < newsIdList.size } == true
                // coerceIn keeps the new index within 0 to size - 1.
                RoundedTextButton(
                    onClick = {
                        selectedIndex.value = selectedIndex.value?.let { (it + 1).coerceIn(0, newsIdList.size - 1) }
                    },
                    text = SR.strings.news_next_btn(),
                    style = if (hasNext) ButtonStyle.DARK else ButtonStyle.LIGHT_DISABLED,
                    enabled = hasNext,
                    modifier = Modifier
                        .padding(start = 4.dp)
                        .weight(1f),
                )
            }
        }
    }
}

/**
 * Adapts one article and its loaded body to ArticleWebView and turns bridge callbacks into app
 * actions.
 */
@Composable
private fun InternalTableNews(
    modifier: Modifier = Modifier,
    onCodeClick: (String) -> Unit,
    context: Context,
    state: WebViewState,
    navigator: WebViewNavigator,
    size: NewsContentSize,
    data: SimpleNewsData,
    content: String?,
) {
    // If formatting the timestamp throws, the time shows as empty instead of crashing; a null
    // headline or body also becomes empty.
    ArticleWebView(
        modifier = modifier.fillMaxSize(),
        state = state,
        navigator = navigator,
        newsContentSize = size,
        language = data.language,
        title = data.headline.orEmpty(),
        timestamp = kotlin.runCatching { toFormat.format(data.timestamp) }.getOrNull().orEmpty(),
        content = content.orEmpty(),
        jsInterface = object : ArticleJavascriptInterface {
            // Only methods with this annotation can be called from the page's JavaScript.
            @JavascriptInterface
            override fun clickedOnStockSpinClicked(value: String) {
                // The code is normalised first, so "０７００" is passed on as "0700".
                onCodeClick(value.replaceFullWidthNumbers())
            }

            @JavascriptInterface
            override fun clickedOnLink(value: String) {
                // runCatching silently drops parse failures, and drops a failed start when no
                // activity can handle the link.
                runCatching {
                    val uri = Uri.parse(value)
                    val scheme = uri.scheme?.lowercase(Locale.ROOT)
                    // Only web links open; any other scheme is ignored.
                    if (scheme == "http" || scheme == "https") {
                        context.startActivity(
                            Intent(Intent.ACTION_VIEW, uri).addCategory(Intent.CATEGORY_BROWSABLE)
                        )
                    }
                }
            }
        },
    )
}

// Converts full-width digits to their ASCII counterparts.
private fun String.replaceFullWidthNumbers(): String {
    // Builds the result character by character.
    var result = ""
    for (i in indices) {
        val c = this[i]
        val full = runCatching {
            // The list position of a full-width digit is its value; any other character gives -1.
            numericFullWidthChar.indexOf(c.toString())
        }.getOrElse { -1 }
        // Appends the Int position, so '５' becomes "5". Other characters are copied unchanged.
        result += if (full >= 0) full else c
    }
    return result
}

private const val TAG = "NewsArticleScreen"
/**
 * Entries must stay in order from zero to nine, because each entry's index is used as the
 * converted digit.
 */
private val numericFullWidthChar = listOf(
    //0    1    2    3    4    5    6    7    8    9
    "０", "１", "２", "３", "４", "５", "６", "７", "８", "９"
)
