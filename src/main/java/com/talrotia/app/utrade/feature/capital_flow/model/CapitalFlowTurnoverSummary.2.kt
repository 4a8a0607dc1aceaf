package com.talrotia.app.utrade.feature.capital_flow.model

/**
 * Entries are separated by "$". An entry that fails to parse is dropped, and any failure while
 * building the summary yields an empty summary.
 */
fun String.toCapitalFlowTurnoverSummary(): CapitalFlowTurnoverSummary = runCatching {
    split("$")
        .mapNotNull { it.toCapitalFlowTurnoverSummaryEntry() }
        .let(CapitalFlowTurnoverSummary::from)
}.getOrElse { CapitalFlowTurnoverSummary() }

private fun String.toCapitalFlowTurnoverSummaryEntry(): CapitalFlowTurnoverSummaryData? = runCatching {
    // Limit 2 keeps any further ":" inside the values part.
    val split = split(":", limit = 2)
    if (split.size != 2) throw Exception("invalid response")
    val category = CapitalFlowTurnoverSummaryCategory.fromKey(split.firstOrNull()) ?: throw Exception("invalid key")
    val values = split.lastOrNull()?.split("|") ?: throw Exception("invalid values")

    // Missing or non-numeric fields become null without dropping the entry, so "<key>:10|2.5"
    // gives buy count 10, buy turnover 2.5, and the rest null.
    CapitalFlowTurnoverSummaryData(
        category = category,
        buyTurnoverCount = values.getOrNull(0)?.toIntOrNull(),
        buyTurnover = values.getOrNull(1)?.toDoubleOrNull(),
        sellTurnoverCount = values.getOrNull(2)?.toIntOrNull(),
        sellTurnover = values.getOrNull(3)?.toDoubleOrNull(),
        sellAverage = values.getOrNull(4)?.toDoubleOrNull()
    )
}.getOrNull()
