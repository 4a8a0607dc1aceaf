package com.talrotia.app.utrade.shared.api.mcontent.ipo

import kotlinx.serialization.Serializable

/**
 * One IPO open for application: industry, the fee of each number of shares applied for
 * (subscriptionfee, shares to fee), the application period (appstart to append), the result
 * announcement and listing dates, the offer price and the admission fee. Every field is optional.
 */
@Serializable
data class UpComingListingIpoEntry(
    val code: String? = null,
    val namechi: String? = null,
    val nameeng: String? = null,
    val industry: String? = null,
    val subscriptionfee: Map<String, String>? = null,
    val appstart: String? = null,
    val append: String? = null,
    val resdate: String? = null,
    val listdate: String? = null,
    val offerpv2: String? = null,
    val admissionfee: String? = null,
)
