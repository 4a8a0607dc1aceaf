/*
 * Moves a price up or down by one tick on a price grid whose step depends on the market. addSpread
 * and subtractSpread each pick a step through getSpreadValue, based on the request subtype and an
 * optional ordered price-band map. They then pass that step and the current price to
 * internalProcess, which returns the price, step and remainder as BigDecimals. Each public method
 * then snaps an off-grid price to the neighbouring grid point or moves an on-grid price a full
 * step, and returns a Double.
 */
package com.talrotia.app.utrade.data.domain.trade

import java.math.BigDecimal
import java.text.DecimalFormat
import javax.inject.Inject

class FormatSpreadUseCase @Inject constructor() {

    /**
     * Holds internalProcess's output, which both public methods destructure as (price, spread,
     * remainder).
     */
    private data class InternalCalculationData(
        val price: BigDecimal,
        val spread: BigDecimal,
        val remainder: BigDecimal,
    )

    private val secureDF = DecimalFormat("0.000000")

    /**
     * An off-grid price rounds up to the next grid step. An on-grid price moves by a full spread, e.g. 1.05
     * with spread 0.05 gives 1.10.
     */
    fun addSpread(
        spreadRequest: SpreadRequest,
        spreadMap: LinkedHashMap<Double, Double>? = null,
    ): Double {
        val spreadValue = getSpreadValue(spreadRequest, spreadMap)
        val (price, spread, remainder) = internalProcess(spreadValue, spreadRequest.currentPrice)
        return price.add(remainder.takeIf { it.compareTo(BigDecimal.ZERO) != 0 }?.let { spread.subtract(it) } ?: spread).toDouble()
    }

    fun subtractSpread(
        spreadRequest: SpreadRequest,
        spreadMap: LinkedHashMap<Double, Double>? = null,
    ): Double {
        val spreadValue = getSpreadValue(spreadRequest, spreadMap)
        val (price, spread, remainder) = internalProcess(spreadValue, spreadRequest.currentPrice)
        // An off-grid price drops to the grid point below, for example 1.07 with spread 0.05 gives
        // 1.05. An on-grid price drops a full step, for example 1.05 gives 1.00.
        return price.subtract(remainder.takeIf { it.compareTo(BigDecimal.ZERO) != 0 } ?: spread).toDouble()
    }

    private fun getSpreadValue(
        spreadRequest: SpreadRequest,
        spreadMap: LinkedHashMap<Double, Double>? = null,
    ): Double {
        return when (spreadRequest) {
            is SpreadRequest.HkSpreadRequest -> {
                spreadMap?.let {
                    if (spreadRequest.currentPrice != 0.0 && spreadRequest.currentPrice.isFinite()) {
                        // This relies on the map's insertion order being ascending by upper bound.
                        // For example, with {0.25: 0.001, 0.5: 0.005}, price 0.3 gets 0.005. A
                        // price above every key takes the last band's value.
                        spreadMap.entries
                            .firstOrNull { spreadRequest.currentPrice < it.key }
                            ?.value
                            ?: spreadMap.entries.lastOrNull()?.value
                            ?: spreadRequest.currentPrice
                    } else {
                        spreadMap.entries.firstOrNull()?.key ?: spreadRequest.currentPrice
                    }
                } ?: let {
                    spreadRequest.currentPrice
                }
            }
            is SpreadRequest.ASpreadRequest -> spreadRequest.spread ?: 0.01
            is SpreadRequest.UsSpreadRequest -> {
                when {
                    spreadRequest.currentPrice <= 0.001 -> 0.001
                    // Prices up to 1 tick in 0.001, and higher prices tick in 0.01.
                    spreadRequest.currentPrice <= 1 -> 0.001
                    else -> 0.01
                }
            }
        }
    }

    private fun internalProcess(spreadValue: Double, currentPrice: Double): InternalCalculationData {
        // Both values are built from their decimal strings, so 1.1 stays exactly 1.1 rather than
        // carrying binary fraction noise into remainder.
        val price = BigDecimal(currentPrice.toString())
        val spread = BigDecimal(spreadValue.toString())
        val remainderBeforeConversion = price.remainder(spread)
        val remainder = DecimalFormat("0.000").let { decimalFormat ->
            val remainderValue = decimalFormat.format(remainderBeforeConversion.toDouble())
            val spreadValue = decimalFormat.format(spread.toDouble())
            // A remainder that matches the spread to three decimals counts as on-grid. For
            // example, 0.04999 against 0.05 becomes zero.
            if (remainderValue == spreadValue) {
                BigDecimal.ZERO
            } else {
                remainderBeforeConversion
            }
        }
        return InternalCalculationData(
            price = price,
            spread = spread,
            remainder = remainder,
        )
    }

    private fun Double.format(): Double {
        return runCatching {
            secureDF.format(this).toDoubleOrNull()
        }.getOrNull() ?: this
    }
}
