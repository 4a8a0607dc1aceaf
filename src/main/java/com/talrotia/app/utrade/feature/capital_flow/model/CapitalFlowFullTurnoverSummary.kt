/*
 * Builds per-day turnover summaries for one stock from raw comma-separated lines. Lines are split
 * into code, time and entry, filtered to the stock, grouped by time with the newest first,
 * optionally cut to a day count, then parsed and combined per day. Any exception yields an empty
 * summary list.
 */
package com.talrotia.app.utrade.feature.capital_flow.model

import com.talrotia.app.shared.dclb.model.StockCode
import kotlinx.serialization.Serializable

@Serializable
data class CapitalFlowFullTurnoverSummary(
    val stockCode: StockCode,
    val summaries: List<CapitalFlowDayTurnoverSummary> = emptyList()
)

fun List<String>.toCapitalFlowFullTurnoverSummary(
    stockCode: StockCode,
    limit: Int? = null
): CapitalFlowFullTurnoverSummary {
    return kotlin.runCatching {
        val filtered = filterString(stockCode).groupByTime().let {
            // The limit counts days, not lines, so it keeps the newest days; a negative limit
            // makes take throw, giving the empty fallback.
            if (limit != null) it.take(limit)
            else it
        }
        val data = filtered.map {
            // Index 2 holds the entry text, and entries with an unrecognised category are dropped.
            val summaryList = it.value.mapNotNull { it.getOrNull(2)?.toCapitalFlowTurnoverSummaryEntry() }
            CapitalFlowDayTurnoverSummary(
                timestamp = it.key,
                data = CapitalFlowTurnoverSummary.from(summaryList),
            )
        }
        return@runCatching CapitalFlowFullTurnoverSummary(
            stockCode = stockCode,
            summaries = data,
        )
    }.getOrNull() ?: CapitalFlowFullTurnoverSummary(stockCode)
}

// Keeps lines of the form "code,time,entry" that belong to the given stock.
private fun List<String>.filterString(stockCode: StockCode): List<List<String>> =
    mapNotNull { s ->
        s.split(",", limit = 3).takeIf {
            // With limit = 3, later commas stay in the entry, so "X,100,A,1,2" becomes X, 100 and
            // "A,1,2".
            it.firstOrNull() == stockCode.stringInServerRequestFormat && it.size == 3
        }
    }

// Groups the lines by their numeric time field, newest first.
private fun List<List<String>>.groupByTime() = groupBy { it.getOrNull(1) }
    .mapNotNull { entry -> entry.key?.toLongOrNull()?.to(entry.value) }
    .toMap()
    .entries
    .sortedByDescending { it.key }

/**
 * Fields are read by position; a missing or non-numeric field becomes null, but an unknown
 * category discards the entry.
 */
private fun String.toCapitalFlowTurnoverSummaryEntry(): CapitalFlowTurnoverSummaryData? {
    val list = split(',')
    return CapitalFlowTurnoverSummaryData(
        category = CapitalFlowTurnoverSummaryCategory.fromKey(list.firstOrNull()) ?: return null,
        askCount = list.getOrNull(1)?.toIntOrNull(),
        askTurnover = list.getOrNull(2)?.toDoubleOrNull(),
        bidCount = list.getOrNull(3)?.toIntOrNull(),
        bidTurnover = list.getOrNull(4)?.toDoubleOrNull(),
        otherTurnover = list.getOrNull(5)?.toDoubleOrNull(),
        vwap = list.getOrNull(6)?.toDoubleOrNull(),
        totalVolume = list.getOrNull(7)?.toDoubleOrNull()
    )
}
