/*
 * Base for dividend stock APIs: fixes the request parameter type and leaves the response and entry
 * types to subclasses.
 */
package com.talrotia.app.utrade.shared.api.mcontent.dividend

import com.talrotia.app.utrade.shared.api.mcontent.MContentApi

abstract class DividendStock<RESPONSE: DividendStockResponseDataBase<T>, T: DividendStockEntryBase> : MContentApi<
    DividendStockRequestParameter,
    RESPONSE,
>()
