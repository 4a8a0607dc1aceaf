/*
 * Common response type for dividend lists, generic over the entry type they hold.
 */
package com.talrotia.app.utrade.shared.api.mcontent.dividend

import com.talrotia.app.shared.api.http.HttpApiResponseData

abstract class DividendLatestResponseDataBase<T : DividendLatestEntryBase> : HttpApiResponseData()
