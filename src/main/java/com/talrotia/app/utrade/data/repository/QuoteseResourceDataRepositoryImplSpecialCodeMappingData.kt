/*
 * Fetches the special code mapping, keyed by String with a list of String codes for each key, in
 * the Chinese resource wrapper.
 */
package com.talrotia.app.utrade.data.repository

import com.talrotia.app.utrade.shared.api.quotese.common_list.CommonListSingleChineseResourceResponseData
import com.talrotia.app.utrade.shared.api.quotese.common_list.CommonListSpecialCodeMapping

/**
 * Returns null whenever successDataOrNull does, so lookups must not assume the map exists.
 */
internal val specialCodeMappingData: suspend () -> CommonListSingleChineseResourceResponseData<Map<String, List<String>>>? = {
    CommonListSpecialCodeMapping.sendRequest(CommonListSpecialCodeMapping.Request).successDataOrNull()
}
