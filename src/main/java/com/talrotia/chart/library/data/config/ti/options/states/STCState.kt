/*
 * Base for the STC settings: holds the K and D periods and hashes them together with the active
 * flag.
 */
package com.talrotia.chart.library.data.config.ti.options.states

sealed class STCState(
    override var isActive: Boolean,
    open var timePeriodK: Int,
    open var timePeriodD: Int
) : SubTiState {
    override fun hashCode(): Int {
        return createHashCode(timePeriodK, timePeriodD)
    }

    // Same concrete class and same parameter hash
    override fun equals(other: Any?): Boolean {
        return javaClass == other?.javaClass && hashCode() == other.hashCode()
    }
}
