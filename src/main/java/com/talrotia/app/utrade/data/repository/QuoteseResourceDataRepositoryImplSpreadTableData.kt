/*
 * Fetches the spread table as a map from String keys to LinkedHashMap tables of Double to Double
 * pairs.
 */
package com.talrotia.app.utrade.data.repository

import com.talrotia.app.utrade.shared.api.quotese.common_list.CommonListSingleChineseResourceResponseData
import com.talrotia.app.utrade.shared.api.quotese.common_list.CommonListSpreadTable
import java.util.LinkedHashMap

/**
 * LinkedHashMap iterates in insertion order, so callers walking an inner table see its entries in
 * the order they were added.
 */
internal val spreadTableData: suspend () -> CommonListSingleChineseResourceResponseData<Map<String, LinkedHashMap<Double, Double>>>? = {
    CommonListSpreadTable.sendRequest(CommonListSpreadTable.Request).successDataOrNull()
}
