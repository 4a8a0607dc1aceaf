/*
 * Singleton CommonSortDL for industry sort requests, decoding responses with
 * stockIndustrySortResponseDeserializer.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.trade.sort

object StockIndustrySortDL :
    CommonSortDL<IndustryCommonSortRequestParameter, IndustryCommonSortResponseData>() {
    /**
     * The getter returns a new function reference on each access instead of storing one.
     */
    override val responseDeserializer: (String) -> IndustryCommonSortResponseData?
        get() = ::stockIndustrySortResponseDeserializer
}
