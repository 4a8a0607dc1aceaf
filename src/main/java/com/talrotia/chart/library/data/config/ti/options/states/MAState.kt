package com.talrotia.chart.library.data.config.ti.options.states

/**
 * Subclasses are the moving-average states of this package.
 */
sealed class MAState
constructor(
    override var isActive: Boolean,
    open var timePeriod1: Int,
    open var timePeriod2: Int,
    open var timePeriod3: Int,
    open var timePeriod4: Int,
    open var isShowLine1: Boolean,
    open var isShowLine2: Boolean,
    open var isShowLine3: Boolean,
    open var isShowLine4: Boolean,
): MainTiState {
    // isActive is left out, so states with the same options compare equal
    override fun hashCode(): Int = createHashCode(timePeriod1, timePeriod2, timePeriod3, timePeriod4, isShowLine1, isShowLine2, isShowLine3, isShowLine4)
    // The javaClass check keeps different subclasses apart even when their periods and flags
    // match.
    override fun equals(other: Any?): Boolean = other?.javaClass == javaClass && hashCode() == other.hashCode()
}
