/*
 * Supplies fixed sample content to Compose preview tooling, which passes each element of values to
 * a preview parameter that uses this provider. Here the sequence holds one _PP_EtfContent, so such
 * a preview renders once. That content pairs four chip entries with six quote rows, all on
 * StockMarket.HK. Everything is literal data built when the provider is created, so nothing is
 * fetched and no call order applies.
 */
package com.talrotia.app.utrade.feature.market.common.compose.etf

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.StockDataNew
import com.talrotia.app.shared.dclb.model.StockMarket
import com.talrotia.app.shared.quotese.model.ETfStaticAssetData

/**
 * values is built once per provider instance from a one-element list, so iterating the sequence
 * again yields the same _PP_EtfContent object. Each chip gives one name three ways: traditional
 * Chinese, simplified Chinese and English. Each StockDataNew row sets code, name, nominal, change,
 * percentChange, high and low by name, and any other constructor parameters keep their declared
 * defaults. Adding another _PP_EtfContent to the list adds one more preview rendering, while
 * adding a row only lengthens that content's data list.
 */
class _PPP_EtfContent : PreviewParameterProvider<_PP_EtfContent> {
    /**
     * A [Sequence] of instances of type [_PP_EtfContent] which this provider will provide.
     */
    override val values: Sequence<_PP_EtfContent> =
        listOf(
            _PP_EtfContent(
                chips = listOf(
                    ETfStaticAssetData("恒生指數", "恒生指数", "Hang Seng Index"),
                    ETfStaticAssetData("滬深300指數", "沪深300指数", "CSI 300 Index"),
                    ETfStaticAssetData("納斯達克100指數", "纳斯达克100指数", "NASDAQ 100 Index"),
                    ETfStaticAssetData("實物金條", "实物金条", "Physical Gold Bullion")
                ),
                data = listOf(
                    StockDataNew(
                        stockCode = StockCode("02828", StockMarket.HK),
                        name = "恒生中國企業",
                        nominal = 72.68,
                        change = 1.79,
                        percentChange = 1.28,
                        high = 72.98,
                        low = 71.52,
                    ),
                    StockDataNew(
                        stockCode = StockCode("02800", StockMarket.HK),
                        name = "盈富基金",
                        nominal = 20.06,
                        change = 1.72,
                        percentChange = 0.34,
                        high = 20.10,
                        low = 19.72,
                    ),
                    StockDataNew(
                        stockCode = StockCode("03033", StockMarket.HK),
                        name = "南方恒生科技",
                        nominal = 0.045,
                        change = 1.23,
                        percentChange = 0.123,
                        high = 345.56,
                        low = 340.04,
                    ),
                    StockDataNew(
                        stockCode = StockCode("03450", StockMarket.HK),
                        name = "ＧＸ３５美債",
                        nominal = 4.384,
                        change = -0.36,
                        percentChange = -0.2,
                        high = 4.39,
                        low = 4.27,
                    ),
                    StockDataNew(
                        stockCode = StockCode("03067", StockMarket.HK),
                        name = "安碩恒生科技",
                        nominal = 9.405,
                        change = 2.4,
                        percentChange = 0.22,
                        high = 9.41,
                        low = 9.16,
                    ),
                    StockDataNew(
                        stockCode = StockCode("03188", StockMarket.HK),
                        name = "華夏滬深三百",
                        nominal = 44.08,
                        change = 1.8,
                        percentChange = 0.78,
                        high = 44.32,
                        low = 43.42,
                    ),
                )
            )
        ).asSequence()
}
