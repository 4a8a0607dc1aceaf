/*
 * Fetches global issuer data with one call to CommonListGlobalIssuer and returns the wrapped
 * response data.
 */
package com.talrotia.app.utrade.data.repository

import com.talrotia.app.shared.quotese.model.GlobalIssuerData
import com.talrotia.app.utrade.shared.api.quotese.common_list.CommonListGlobalIssuer
import com.talrotia.app.utrade.shared.api.quotese.common_list.CommonListSingleChineseResourceResponseData

/**
 * The result is nullable, so callers must handle a missing list.
 */
suspend fun globalIssuerData(): CommonListSingleChineseResourceResponseData<List<GlobalIssuerData>>? =
    CommonListGlobalIssuer
        .sendRequest(CommonListGlobalIssuer.Request)
        .successDataOrNull()
