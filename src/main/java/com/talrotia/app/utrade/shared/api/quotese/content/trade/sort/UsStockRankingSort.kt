/*
 * Fixes request type, response type and deserializer for ranking sorts, so UsStockRankingDL and
 * UsStockRankingRT differ only in baseUrl.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.trade.sort

import com.talrotia.app.utrade.shared.api.quotese.QuoteseApi

abstract class UsStockRankingSort : QuoteseApi<UsStockRankingSortRequestParameter, UsStockRankingSortResponseData>() {

    override val responseDeserializer: (String) -> UsStockRankingSortResponseData?
        get() = ::usStockRankingSortResponseDeserializer

}
