/*
 * Parses one comma-separated record "code,price,ams,nonAms" for the given code, and returns null
 * on any failure.
 */
package com.talrotia.app.utrade.feature.capital_flow.model

fun String.toCapitalFlowTransChartData(code: String): CapitalFlowTransChartData? =
    runCatching {
        // Fewer than three fields, a different first field or a bad price all throw inside
        // runCatching and so become null; for example, "X,10.5,200" with code X gives price 10.5,
        // amsTurnover 200 and a null nonAmsTurnover.
        split(Regex(","))
            .takeIf { it.size >= 3 }
            ?.also { if (it.firstOrNull() != code) throw Exception("invalid code") }
            ?.run {
                getOrNull(1)
                    ?.toDoubleOrNull()
                    ?.takeIf { !it.isNaN() }
                    ?.run {
                        CapitalFlowTransChartData(
                            price = this,
                            amsTurnover = getOrNull(2)?.toDoubleOrNull(),
                            nonAmsTurnover = getOrNull(3)?.toDoubleOrNull(),
                        )
                    }
                    ?: throw Exception("invalid price")
            } ?: throw Exception("invalid data")
    }.getOrNull()
