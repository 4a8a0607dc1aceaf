package com.talrotia.app.utrade.shared.api.mcontent.ipo

import kotlinx.serialization.Serializable

/**
 * One newly listed stock: its listing price and date, first-day open, today's nominal, change and
 * accumulated change, and the allotment results (oversubscription rate, one-lot success rate, lots
 * for a guaranteed allotment). Every field is an optional string.
 */
@Serializable
data class UpComingListedIpoEntry(
    val code: String? = null,
    val namechi: String? = null,
    val nameeng: String? = null,
    val nominal: String? = null,
    val change: String? = null,
    val changepct: String? = null,
    val accchg: String? = null,
    val listprice: String? = null,
    val listdate: String? = null,
    val openlistdate: String? = null,
    val oversubscribtionrate: String? = null,
    val onelotsuccessrate: String? = null,
    val guaranteeonelotsize: String? = null,
)
