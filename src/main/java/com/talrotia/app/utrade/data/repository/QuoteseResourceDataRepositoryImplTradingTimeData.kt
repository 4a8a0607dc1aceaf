/*
 * Fetches trading time data through CommonListTradingTime as a map from String keys to lists of
 * TradingTimeData.
 */
package com.talrotia.app.utrade.data.repository

import com.talrotia.app.shared.quotese.model.TradingTimeData
import com.talrotia.app.utrade.shared.api.quotese.common_list.CommonListSingleChineseResourceResponseData
import com.talrotia.app.utrade.shared.api.quotese.common_list.CommonListTradingTime

/**
 * Each call sends the fixed CommonListTradingTime.Request, and a null result leaves the caller
 * with no trading time data.
 */
internal val tradingTimeData: suspend () -> CommonListSingleChineseResourceResponseData<Map<String, List<TradingTimeData>>>? = {
    CommonListTradingTime.sendRequest(CommonListTradingTime.Request).successDataOrNull()
}
