/*
 * Requests the ADR code list resource through CommonListAdrList's sendRequest, passing its Request
 * object as the query.
 */
package com.talrotia.app.utrade.data.repository

import com.talrotia.app.utrade.shared.api.quotese.common_list.CommonListAdrList
import com.talrotia.app.utrade.shared.api.quotese.common_list.CommonListSingleChineseResourceResponseData

@Suppress("OPT_IN_USAGE")
internal class AdrCodesDataBlock {
    /**
     * The result is whatever successDataOrNull gives for the response: a string-list resource
     * payload, or null.
     */
    suspend operator fun invoke(): CommonListSingleChineseResourceResponseData<List<String>>? =
        com.talrotia.app.utrade.shared.api.quotese.common_list.CommonListAdrList.sendRequest(
            CommonListAdrList.Request
        ).successDataOrNull()
}
