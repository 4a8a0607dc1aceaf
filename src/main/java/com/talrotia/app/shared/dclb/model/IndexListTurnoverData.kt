/*
 * Holds an index's name, code and optional turnover as an IndexListDataBase.
 */
package com.talrotia.app.shared.dclb.model

data class IndexListTurnoverData(
    val indexName: String,
    val code: String,

    val turnover: Double? = null
): IndexListDataBase
