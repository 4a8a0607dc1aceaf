/*
 * Immutable value holding one EIPO enquiry record, with equality, hashing and copy generated from
 * its fields.
 */
package com.talrotia.app.shared.dclb.model.eipo

/**
 * Only stockCode and id must be given; every other field defaults to null when absent.
 */
data class EIPOEnquiryData(
    val stockCode: String,
    val id: String,
    val name: String? = null,
    val currency: String? = null,
    val startTime: Long? = null,
    val endTime: Long? = null,
    val marginEndTime: Long? = null,
    val announceDate: Long? = null,
    val listingDate: Long? = null,
    val handlingFee: Double? = null,
    val handlingFeeCurrency: String? = null,
    val isMarginUse: Boolean? = null,
    val annuInterestRate: Double? = null,
    val loanRatio: Double? = null,
    val allotPrice: Double? = null,
    val url: String? = null
)
