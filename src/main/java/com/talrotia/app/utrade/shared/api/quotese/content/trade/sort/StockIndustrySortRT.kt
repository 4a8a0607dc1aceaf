/*
 * Binds the shared sort request type to the industry parameters and plugs in the industry response
 * parser.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.trade.sort

object StockIndustrySortRT: CommonSortRT<IndustryCommonSortRequestParameter, IndustryCommonSortResponseData>() {
    override val responseDeserializer = ::stockIndustrySortResponseDeserializer
}
