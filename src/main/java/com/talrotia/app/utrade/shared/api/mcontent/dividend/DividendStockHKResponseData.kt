/*
 * Models the HK dividend JSON body: the stock code, names read from the keys namechi and nameeng,
 * and its list of dividend entries.
 */
package com.talrotia.app.utrade.shared.api.mcontent.dividend

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DividendStockHKResponseData(
    val code: String,
    @SerialName("namechi") val nameChi: String,
    @SerialName("nameeng") val nameEng: String,
    val content: List<DividendStockHKEntry>
) : DividendStockResponseDataBase<DividendStockHKEntry>()
