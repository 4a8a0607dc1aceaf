/*
 * Generic CommonSortDL base that decodes every response with stockCodeSortResponseDeserializer, so
 * subclasses only choose the request type.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.trade.sort

abstract class StockCodeSortDL<REQUEST : CommonSortRequestParameter> :
    CommonSortDL<REQUEST, StockCodeSortChineseResponseData>() {
    override val responseDeserializer: (String) -> StockCodeSortChineseResponseData? =
        ::stockCodeSortResponseDeserializer
}
