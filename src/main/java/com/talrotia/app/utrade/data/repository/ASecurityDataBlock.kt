/*
 * Requests the A-share list resource through CommonListAShare's sendRequest, passing its Request
 * object as the query.
 */
package com.talrotia.app.utrade.data.repository

import com.talrotia.app.utrade.shared.api.quotese.common_list.CommonListAShare
import com.talrotia.app.utrade.shared.api.quotese.common_list.CommonListSingleChineseResourceResponseData

@Suppress("OPT_IN_USAGE")
internal class ASecurityDataBlock {
    /**
     * The result is whatever successDataOrNull gives for the response: a string-list resource
     * payload, or null.
     */
    suspend operator fun invoke(): CommonListSingleChineseResourceResponseData<List<String>>? =
        com.talrotia.app.utrade.shared.api.quotese.common_list.CommonListAShare.sendRequest(
            CommonListAShare.Request
        ).successDataOrNull()
}
