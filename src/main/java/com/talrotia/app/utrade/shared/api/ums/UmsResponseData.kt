package com.talrotia.app.utrade.shared.api.ums

import com.talrotia.app.shared.api.http.HttpApiResponseData

/**
 * [UmsApi] response data.
 *
 * @see UmsApi
 */
abstract class UmsResponseData : HttpApiResponseData()
