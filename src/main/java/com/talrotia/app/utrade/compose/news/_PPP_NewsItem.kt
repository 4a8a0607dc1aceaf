/*
 * Supplies sample news items to Compose previews, so a preview that uses this provider renders
 * once per item. The three samples have zero, one and two related stock codes, and the last
 * headline is doubled in length. In each sample the map uses the same StockCodes as its list, and
 * the second code in the last sample has a negative value.
 */
package com.talrotia.app.utrade.compose.news

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.StockMarket

class _PPP_NewsItem : PreviewParameterProvider<_PP_NewsItem> {
    /**
     * All three samples share ID "1" and one timestamp, and the list is turned into a Sequence
     * because the provider interface requires one.
     */
    override val values = listOf(
        // no related stock code
        _PP_NewsItem(
            "1",
            "Don't underestimate the marketing power of Pinterest",
            1689906600000,
            listOf(),
            mapOf()
        ),
        // 1 related stock code
        _PP_NewsItem(
            "1",
            "Disney Plus Confirms 42 Country Summer Launch Across Europe, Africa and West Asia",
            1689906600000,
            listOf(
                StockCode("00700", StockMarket.HK),
            ),
            mapOf(
                StockCode("00700", StockMarket.HK) to 3.58,
            ),
        ),
        // 2 related stock codes
        _PP_NewsItem(
            "1",
            "Disney Plus Confirms 42 Country Summer Launch Across Europe, Africa and West Asia. " +
                    "Disney Plus Confirms 42 Country Summer Launch Across Europe, Africa and West Asia",
            1689906600000,
            listOf(
                StockCode("00700", StockMarket.HK),
                StockCode("80700", StockMarket.HK),
            ),
            mapOf(
                StockCode("00700", StockMarket.HK) to 3.58,
                StockCode("80700", StockMarket.HK) to -1.63,
            ),
        )
    ).asSequence()
}
