package com.talrotia.app.utrade.shared.api.quotese.content.trade.sort

import kotlin.reflect.KFunction

/**
 * RT counterpart of StockCodeSortDL, parsing with the same deserializer.
 */
abstract class StockCodeSortRT<REQUEST : CommonSortRequestParameter> :
    CommonSortRT<REQUEST, StockCodeSortChineseResponseData>() {

    override val responseDeserializer: KFunction<StockCodeSortChineseResponseData?> =
        ::stockCodeSortResponseDeserializer
}
