/*
 * Singleton industry-sort API on the CommonSortUsRT base that shares the DL object's industry
 * deserializer.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.trade.sort

object UsStockIndustrySortRT : CommonSortUsRT<UsIndustryCommonSortRequestParameter, UsIndustryCommonSortResponseData>() {

    override val responseDeserializer: (rawResponse: String) -> UsIndustryCommonSortResponseData?
        get() = ::usStockIndustrySortResponseDeserializer

}
