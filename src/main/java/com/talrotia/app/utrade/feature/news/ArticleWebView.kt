/*
 * Builds an article page from an HTML template asset and shows it in a Compose WebView.
 * ArticleWebView calls generateHTML on each composition and configures the WebView once in
 * onCreated: JavaScript is on, and the optional bridge is registered under "talrotia". It then
 * loads the result through the navigator. generateHTML passes the body text through a fixed chain:
 * optional stock-code spans, full-width space removal and line-break normalisation. It then fills
 * the template tags, font sizes, lazy-load images, script tags and iframe fullscreen, in that
 * order. The bracketed tag constants are filled only where the template contains them.
 */
package com.talrotia.app.utrade.feature.news

import android.content.Context
import android.webkit.WebSettings
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.talrotia.app.utrade.debug.DebugConfiguration
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.webview.WebView
import com.talrotia.app.utrade.webview.WebViewNavigator
import com.talrotia.app.utrade.webview.WebViewState
import com.talrotia.app.utrade.webview.rememberWebViewNavigator
import com.talrotia.app.utrade.webview.rememberWebViewStateWithHTMLData
import java.util.regex.Pattern

// ===========================================================================
// Constants
// ===========================================================================
private const val LINE_HEIGHT_MULTIPLIER = 1.7f
private const val TAG_HEAD_CONTENT = "[head-content]"
private const val TAG_TIMESTAMP = "[timestamp]"
private const val TAG_BODY_CONTENT = "[body-content]"

private const val TAG_HEAD_FONT_SIZE = "[head-font-size]"
private const val TAG_TIMESTAMP_FONT_SIZE = "[timestamp-font-size]"
private const val TAG_TIMESTAMP_LINE_HEIGHT = "[timestamp-line_height]"
private const val TAG_CONTENT_FONT_SIZE = "[content-font-size]"
private const val TAG_CONTENT_LINE_HEIGHT = "[content-line-height]"

/**
 * $1 and $2 refer to the groups of spanWidthTargetRegex. $2 is the 5–6 digit code passed to
 * clickedOnStockSpinClicked, and $1 is the whole match shown as the link text.
 */
private const val buySellString = "<span style=\"color:#0079FF;  font-size:95%;\" onclick=\"talrotia.clickedOnStockSpinClicked('$2');\">$1</span>"

/**
 * Matches a five-digit code in half- or full-width parentheses, e.g. "(00700)".
 */
private const val grabHKWidthTargetRegex = "[\\(（][0-9]{5}[）\\)]"
private const val grabSHSZWidthSCSHTargetRegex = "[\\(（][深滬沪][:：﹕][0-9]{6}[）\\)]"
/**
 * Six digits in parentheses; parseClickableStockCode uses this only for English content.
 */
private const val grabENSHSZStrRegex = "[\\(（][0-9]{6}[）\\)]"
/**
 * The non-digit runs on both sides are supplied by the parentheses. For "(00700)", group 2 is
 * "00700" and group 1 is the whole "(00700)".
 */
private const val spanWidthTargetRegex: String = "(.*[^0-9]+([0-9]{5,6})[^0-9]+.*)"

// To find where image src located
private const val imgSrcKeyRegex = "<img[^>]+(src)\\s*=\\s*['\"][^'\"]+['\"][^>]*>"

/**
 * loadHtml is called from the composable body, so every recomposition requests a load of freshly
 * built HTML.
 */
@Composable
internal fun ArticleWebView(
    modifier: Modifier = Modifier,
    state: WebViewState = rememberWebViewStateWithHTMLData(data = ""),
    navigator: WebViewNavigator = rememberWebViewNavigator(),
    newsContentSize: NewsContentSize,
    language: String,
    title: String,
    timestamp: String,
    content: String,
    jsInterface: ArticleJavascriptInterface? = null,
) {
    val context = LocalContext.current

    val html = generateHTML(
        context,
        newsContentSize,
        language,
        title,
        timestamp,
        content,
        jsInterface,
    )

    WebView(
        state = state,
        modifier = modifier,
        captureBackPresses = false,
        navigator = navigator,
        onCreated = { webView ->
            if (DebugConfiguration.webView.isEnabled) {
                // This turns on remote debugging for all WebViews in the process, and only when
                // the debug flag is set.
                android.webkit.WebView.setWebContentsDebuggingEnabled(true)
            }
            val settings = webView.settings
            settings.databaseEnabled = true
            settings.domStorageEnabled = true
            settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
            settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
            settings.javaScriptCanOpenWindowsAutomatically = true
            settings.blockNetworkImage = false
            settings.blockNetworkLoads = false
            settings.allowUniversalAccessFromFileURLs = false
            settings.allowFileAccessFromFileURLs = false
            settings.javaScriptEnabled = true
            if (jsInterface != null) {
                // The bridge name must match the "talrotia." calls in buySellString. generateHTML
                // adds those spans only under this same non-null condition.
                webView.addJavascriptInterface(jsInterface,"talrotia")
            }
        }
    )

    // The asset folder as base URL lets relative references in the template resolve to bundled
    // files.
    navigator.loadHtml(html, "file:///android_asset/", "text/html", "UTF-8", null)
}

@Composable
internal fun generateHTML(
    context: Context,
    newsContentSize: NewsContentSize,
    language: String,
    title: String,
    timestamp: String,
    content: String,
    jsInterface: ArticleJavascriptInterface?,
): String = context.let { context ->
    var content =
        if (jsInterface != null) content.parseClickableStockCode(language) else content
    // Full-width spaces are removed before line breaks are normalised.
    content = replaceLineBreak(replaceFullWidthSpace(content))

    // The template is read from assets again on every call.
    SR.assets.news
        .news_content_html
        .readText(context)
        .replace(TAG_HEAD_CONTENT, title)
        .replace(TAG_TIMESTAMP, timestamp)
        .replace(TAG_BODY_CONTENT, content)
        .let { replaceFontSize(it, newsContentSize) }
        .replaceAllImageSrcToLazyLoadSrc()
        .addJsLibToScript()
        .allowFullScreen()
}

/**
 * Matching runs on a copy without CR/LF, but replacement runs on the original text. A code split
 * by a line break is therefore found but left unchanged. The map collapses duplicate matches, and
 * each String.replace already rewrites every occurrence.
 */
private fun String.parseClickableStockCode(language: String): String {
    val map = HashMap<String, String>()
    val allMatches = ArrayList<String>()

    this.removeEscape()
        .getAllMatches(grabHKWidthTargetRegex)
        .let { allMatches += it }

    // English articles also mark six-digit codes
    if (language.equals("en", true)) {
        this.removeEscape()
            .getAllMatches(grabENSHSZStrRegex)
            .let { allMatches += it }
    }

    allMatches.forEach { match ->
        val replacement = Regex(spanWidthTargetRegex).replace(match, buySellString)
        map[match] = replacement
    }

    var replacedString = this
    map.entries.forEach {
        replacedString = replacedString.replace(it.key, it.value)
    }
    return replacedString
}

private fun String.removeEscape(): String {
    var text = this
    val escapes = arrayOf("\n", "\r")
    escapes.forEach {
        text = text.replace(it, "")
    }
    return text
}

private fun String.getAllMatches(regex: String): List<String> {
    val matches = ArrayList<String>()
    // Wrapping the pattern in a lookahead makes each match zero-width, so overlapping matches are
    // still found. Group 1 holds the matched text.
    val newRegex = "(?=($regex))"
    val matcher= Pattern.compile(newRegex).matcher(this)
    while (matcher.find()) {
        // Any exception from reading the group is swallowed, and that match is skipped.
        runCatching { matcher.group(1)?.let { matches.add(it) } }
    }
    return matches
}

@Composable
private fun replaceFullWidthSpace(content: String): String = content
    .runCatching { replace("　","") }
    .getOrDefault(content)

@Composable
private fun replaceLineBreak(content: String): String = content
    .runCatching {
        // Trace: "a<br/>b<br /><br />c" becomes "a<br />b<br /><br />c", then "a<br />b<br />c",
        // then "a<br /><br />b<br /><br />c". Runs of three breaks collapse only one pair, so they
        // end up as four.
        replace("<br/>","<br />")
        .replace("<br />&nbsp;","<br /><br />")
        .replace("<br /><br />","<br />")
        .replace("<br />","<br /><br />")
    }
    .getOrDefault(content)

/**
 * The stored sizes are fixed. String templates render them as, e.g., "20.0px", and the line
 * heights come to about 23.8px (14×1.7) and 30.6px (18×1.7).
 */
@Composable
private fun replaceFontSize(content: String, newsContentSize: NewsContentSize): String =
    content.replace(TAG_HEAD_FONT_SIZE,"${20f}px")
        .replace(TAG_TIMESTAMP_FONT_SIZE,"${14f}px")
        .replace(TAG_TIMESTAMP_LINE_HEIGHT, "${14f*LINE_HEIGHT_MULTIPLIER}px")
        .replace(TAG_CONTENT_FONT_SIZE,"${18f}px")
        .replace(TAG_CONTENT_LINE_HEIGHT, "${18f*LINE_HEIGHT_MULTIPLIER}px")

/**
 * The pattern has one group, so only group 0 (the whole tag) is checked. In it, the src attribute
 * name is replaced by a placeholder inline GIF src, class "b-lazy" and "data-src". For example,
 * <img src="a.jpg"> becomes <img  src="data:…" class="b-lazy" data-src="a.jpg">. result.replace
 * rewrites every identical tag at once.
 */
private fun String.replaceAllImageSrcToLazyLoadSrc(): String {
    var result = this
    val matcher = Pattern.compile(imgSrcKeyRegex).matcher(this)
    while (matcher.find()) {
        for (i in 0..matcher.groupCount()-1) {
            var src = matcher.group(i)
            // A tag with its own class keeps loading at once: a second class attribute would be
            // dropped by the parser, and the image would never leave the placeholder.
            if (src != null && src.contains("src") && !src.contains("class")) {
                val replacement =
                    " src=\"data:image/gif;base64,R0lGODlhAQABAAAAACH5BAEKAAEALAAAAAABAAEAAAICTAEAOw==\" class=\"b-lazy\" data-src"
                // Only the matched src attribute name is replaced, not "src" inside the URL.
                result = result.replace(src, src.replaceRange(matcher.start(1) - matcher.start(), matcher.end(1) - matcher.start(), replacement))
            }
        }
    }
    return result
}

private fun String.addJsLibToScript(): String {
    // Only an exact lowercase "<body>" with no attributes matches. The libraries go before it, and
    // talrotia.js goes after "</body>".
    return this.replace("<body>","<script src=\"file:///android_asset/html/jquery.js\" type=\"text/javascript\"></script><script src=\"file:///android_asset/html/blazy.js\" type=\"text/javascript\"></script><script src=\"file:///android_asset/html/album_js_aos.js\" type=\"text/javascript\"></script><body>")
        .replace("</body>","</body><script src=\"file:///android_asset/html/talrotia.js\" type=\"text/javascript\"></script>")
}

/**
 * Every iframe opening tag gains allowfullscreen, including ones that already have it.
 */
private fun String.allowFullScreen(): String {
    return this.replace("<iframe","<iframe allowfullscreen")
}
