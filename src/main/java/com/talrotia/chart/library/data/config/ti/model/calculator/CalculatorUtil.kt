/*
 * Helpers for price ranges and for comparing doubles within the fixed tolerance C_ZERO, so values
 * closer than that tolerance count as equal.
 */
package com.talrotia.chart.library.data.config.ti.model.calculator

import java.util.NoSuchElementException

object CalculatorUtil {
    const val C_ZERO = 1e-06

    @JvmStatic
    fun getMaxPrice(dataPrices: List<Double>): Double {
        // An empty list throws NoSuchElementException instead of returning null.
        return dataPrices.maxOrNull() ?: throw NoSuchElementException()
    }

    @JvmStatic
    fun getMinPrice(dataPrices: List<Double>): Double {
        return dataPrices.minOrNull() ?: throw NoSuchElementException()
    }

    @JvmStatic
    fun dEqual(d1: Double, d2: Double): Boolean {
        return !(d1 - d2 > C_ZERO || d1 - d2 < -C_ZERO)
    }

    @JvmStatic
    fun max(d1: Double, d2: Double): Double {
        // Near-ties go to d2. For example, max(1.0000005, 1.0) returns 1.0 because the gap of 5e-7
        // is below C_ZERO. The two-argument min keeps d1 on a near-tie instead.
        return if (d1 - d2 < C_ZERO) d2 else d1
    }

    @JvmStatic
    fun max(d1: Double, d2: Double, d3: Double): Double {
        var max = d1
        // The running max is replaced unless it beats the next value by at least C_ZERO, so
        // near-ties favour the later argument.
        if (max - d2 < C_ZERO) {
            max = d2
        }
        if (max - d3 < C_ZERO) {
            max = d3
        }
        return max
    }

    @JvmStatic
    fun min(d1: Double, d2: Double): Double {
        return if (d1 - d2 > C_ZERO) d2 else d1
    }

    @JvmStatic
    fun min(d1: Double, d2: Double, d3: Double): Double {
        var min = d1
        if (min - d2 > C_ZERO) {
            min = d2
        }
        if (min - d3 > C_ZERO) {
            min = d3
        }
        return min
    }
}
