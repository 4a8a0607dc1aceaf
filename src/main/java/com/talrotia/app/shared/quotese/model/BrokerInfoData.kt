/*
 * Holds one required code, optional names and region, and a non-null list of brokers.
 */
package com.talrotia.app.shared.quotese.model

data class BrokerInfoData(
    val code: String,
    val tcName: String?,
    val scName: String?,
    val engName: String?,
    val region: String?,
    val brokers: List<String>
)
