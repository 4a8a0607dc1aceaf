/*
 * Fetches industry data without stock codes with one call to CommonListIndustryWithoutStockCode
 * and returns the wrapped response.
 */
package com.talrotia.app.utrade.data.repository

import com.talrotia.app.shared.quotese.model.IndustryData
import com.talrotia.app.utrade.shared.api.quotese.common_list.CommonListIndustryWithoutStockCode
import com.talrotia.app.utrade.shared.api.quotese.common_list.CommonListSingleChineseResourceResponseData

/**
 * Returns whatever successDataOrNull yields, so null reaches the caller unchanged.
 */
suspend fun industryWithoutStockCodeData(): CommonListSingleChineseResourceResponseData<List<IndustryData>>? =
    CommonListIndustryWithoutStockCode
        .sendRequest(CommonListIndustryWithoutStockCode.Request)
        .successDataOrNull()
