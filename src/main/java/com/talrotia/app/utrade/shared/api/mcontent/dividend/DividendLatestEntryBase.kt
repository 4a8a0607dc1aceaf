package com.talrotia.app.utrade.shared.api.mcontent.dividend

/**
 * Empty marker interface that bounds the entry type in DividendLatest.
 */
interface DividendLatestEntryBase
