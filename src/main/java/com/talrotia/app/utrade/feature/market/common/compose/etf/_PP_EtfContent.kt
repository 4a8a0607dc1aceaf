/*
 * Pairs the chip list with the quote rows so that a preview receives both through one parameter
 * value.
 */
package com.talrotia.app.utrade.feature.market.common.compose.etf

import com.talrotia.app.shared.dclb.model.StockDataNew
import com.talrotia.app.shared.quotese.model.ETfStaticAssetData

data class _PP_EtfContent(val chips: List<ETfStaticAssetData>, val data: List<StockDataNew>)
