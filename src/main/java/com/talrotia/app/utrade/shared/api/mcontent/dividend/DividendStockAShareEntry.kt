/*
 * A-share dividend record whose fields are all optional strings defaulting to null, so JSON with
 * missing keys still decodes.
 */
package com.talrotia.app.utrade.shared.api.mcontent.dividend

import kotlinx.serialization.Serializable

@Serializable
data class DividendStockAShareEntry(
    val particulars: String? = null,
    val anndate: String? = null, //公告日期
    val exdate: String? = null, //除净日期
    val recorddate: String? = null, //登记日期
    val paydate: String? = null, //派息日
    val financialyear: String? = null, //截止日期
) : DividendStockEntryBase
