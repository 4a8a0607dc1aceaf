/*
 * Generic CommonSortRT base that decodes every response with stockCodeSortResponseDeserializer, so
 * subclasses only choose the request type.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.trade.sort

abstract class StockCodeSortRT<REQUEST : CommonSortRequestParameter> :
    CommonSortRT<REQUEST, StockCodeSortChineseResponseData>() {

    override val responseDeserializer: (String) -> StockCodeSortChineseResponseData? =
        ::stockCodeSortResponseDeserializer
}
