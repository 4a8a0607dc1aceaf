/*
 * Holds the decoded gateway response for IPO details, combining the four overridden status fields
 * from GatewayResponseData with IPO-specific values. Amounts, rates, fees, flags and times are all
 * kept as strings, including list entries, so callers must parse them.
 */
package com.talrotia.app.utrade.shared.api.gateway.eipo

import com.talrotia.app.utrade.shared.api.gateway.GatewayResponseData
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so kotlinx.serialization treats each key as optional and
 * decodes an absent key to null instead of failing.
 */
@Serializable
data class IpoDetailsResponseData(
    override val errorCode: String? = null,
    override val errorMessage: String? = null,
    override val returnCode: String? = null,
    override val returnMessage: String? = null,
    val ipoId: String? = null,
    val stockCode: String? = null,
    val stockNameCn: String? = null,
    val stockNameEn: String? = null,
    val stockNameTw: String? = null,
    val allowSubscription: String? = null,

    val appAmtList: List<String>? = null,
    val basicIntRate: String? = null,
    val clientIntDay: String? = null,
    val clientRebateRate: String? = null,
    val handlingFee: String? = null,
    val handlingFeeCcy: String? = null,

    val intAmtList: List<String>? = null,
    val intRateList: List<String>? = null,
    val isMarginUse: String? = null,
    val isPostponed: String? = null,
    val lastUpdateTime: String? = null,
    val loanRatio: String? = null,
    val marginCloseTime: String? = null,
    val marginFee: String? = null,
    val marginRatioList: List<String>? = null,
    val maxLoanAmt: String? = null,
    val quantityList: List<String>? = null,
    val remark: String? = null,
    val stockCcy: String? = null,
    val waiveHandlingFee: String? = null,
) : GatewayResponseData()
