/*
 * Generic base that ties a dividend response model to an entry type bounded by
 * DividendStockEntryBase.
 */
package com.talrotia.app.utrade.shared.api.mcontent.dividend

import com.talrotia.app.shared.api.http.HttpApiResponseData

abstract class DividendStockResponseDataBase<T : DividendStockEntryBase> : HttpApiResponseData()
