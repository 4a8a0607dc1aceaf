/*
 * Holds an index's name and code, plus two flags.
 */
package com.talrotia.app.utrade.data.domain.market.hk

/**
 * Both flags default to false when omitted.
 */
data class TempIndexListData(
    val name: String,
    val code: String,
    val hasDetail: Boolean = false,
    val isMT: Boolean = false
)
