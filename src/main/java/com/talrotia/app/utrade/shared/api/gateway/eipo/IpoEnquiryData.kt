package com.talrotia.app.utrade.shared.api.gateway.eipo

import kotlinx.serialization.Serializable

/**
 * One IPO open for subscription in the IPOEnquiry reply. Times are yyyyMMddHHmmss (GMT+8); every
 * field defaults to null, and amounts and rates stay unparsed strings.
 */
@Serializable
data class IpoEnquiryData(
    val ipoId: String? = null,
    val stockCode: String? = null,
    val stockNameCn: String? = null,
    val stockNameEn: String? = null,
    val stockNameTw: String? = null,
    val stockCcy: String? = null,
    val startTime: String? = null,
    val closeTime: String? = null,
    val marginCloseTime: String? = null,
    val announceDate: String? = null,
    val listingDate: String? = null,
    val handlingFee: String? = null,
    val handlingFeeCcy: String? = null,
    val isMarginUse: String? = null,
    val annuInterestRate: String? = null,
    val loanRatio: String? = null,
    val allotPrice: String? = null,
    val url: String? = null,
)
