package com.talrotia.app.utrade.shared.api.mcontent.dividend

import com.talrotia.app.utrade.shared.api.mcontent.MContentApi

/**
 * The latest dividends of a market, a page at a time. RESPONSE must carry entries of T, so both
 * types stay paired.
 */
abstract class DividendLatest<RESPONSE : DividendLatestResponseDataBase<T>, T : DividendLatestEntryBase> : MContentApi<
    DividendLatestRequestParameter,
    RESPONSE,
>()
