/*
 * Fetches the security list through CommonListSecurityList; unlike the list-typed loaders beside
 * it, the payload is a single SecurityObject.
 */
package com.talrotia.app.utrade.data.repository

import com.talrotia.app.shared.quotese.model.SecurityObject
import com.talrotia.app.utrade.shared.api.quotese.common_list.CommonListSecurityList
import com.talrotia.app.utrade.shared.api.quotese.common_list.CommonListSingleChineseResourceResponseData

/**
 * Each call runs sendRequest again with the same Request object, so callers decide how often this
 * data is fetched.
 */
internal val securityData: suspend () -> CommonListSingleChineseResourceResponseData<SecurityObject>? = {
    CommonListSecurityList.sendRequest(CommonListSecurityList.Request).successDataOrNull()
}
