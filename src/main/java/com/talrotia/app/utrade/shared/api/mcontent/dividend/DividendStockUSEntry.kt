package com.talrotia.app.utrade.shared.api.mcontent.dividend

import kotlinx.serialization.Serializable

/**
 * Example response:
 *
 * ```
 * {
 *     "code": "10000",
 *     "name": "The Bank of East Asia, Limited",
 *     "content": [
 *         {
 *             "particulars": "HK$ 0.20 ( Final (SCRIP Optional) )",
 *             "anndate": "28/08/2019",
 *             "exdate": "24/09/2019",
 *             "recorddate": "25/09/2019",
 *             "paydate": "11/10/2019"
 *         },
 *         ...
 *     ]
 * }
 * ```
 *
 * See [DividendStockResponseDataBase].
 */
@Serializable
data class DividendStockUSEntry (
    val particulars: String? = null,
    val anndate: String? = null,
    val exdate: String? = null,
    val recorddate: String? = null,
    val paydate: String? = null
): DividendStockEntryBase
