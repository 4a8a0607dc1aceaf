/*
 * Singleton industry-sort API on the CommonSortUsDL base that plugs in the CSV-table industry
 * deserializer for its response type.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.trade.sort

object UsStockIndustrySortDL : CommonSortUsDL<UsIndustryCommonSortRequestParameter, UsIndustryCommonSortResponseData>() {

    override val responseDeserializer: (rawResponse: String) -> UsIndustryCommonSortResponseData?
        get() = ::usStockIndustrySortResponseDeserializer

}
