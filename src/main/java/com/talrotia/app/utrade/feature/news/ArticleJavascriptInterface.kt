package com.talrotia.app.utrade.feature.news

import android.webkit.JavascriptInterface

/**
 * 1) Use @JavascriptInterface to expose an invokable object.
 * 2, Javascript can use, e.g. talrotia.xxx
 */
internal interface ArticleJavascriptInterface {

    @JavascriptInterface
    fun clickedOnLink(link: String)

    @JavascriptInterface
    fun clickedOnStockSpinClicked(code: String)
}
