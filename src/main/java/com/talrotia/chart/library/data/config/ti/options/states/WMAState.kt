/*
 * Keeps WMA's settings (an active flag plus four periods, each with its own visibility switch) and
 * also hands every value on to MAState. copy produces a separate instance carrying all nine
 * fields. copyFrom overwrites only the eight periods and switches from another WMAState and never
 * touches isActive. equals and hashCode both cover the same nine fields, so equal instances always
 * give equal hashes.
 */
package com.talrotia.chart.library.data.config.ti.options.states

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Each property overrides an MAState member, and the same nine values go to MAState's constructor
 * in declaration order.
 */
data class WMAState(
    @Expose @SerializedName(value = "isActive") override var isActive: Boolean = false,
    @Expose @SerializedName(value = "timePeriod1") override var timePeriod1: Int = 10,
    @Expose @SerializedName(value = "timePeriod2") override var timePeriod2: Int = 20,
    @Expose @SerializedName(value = "timePeriod3") override var timePeriod3: Int = 50,
    @Expose @SerializedName(value = "timePeriod4") override var timePeriod4: Int = 100,
    @Expose @SerializedName(value = "isShowLine1") override var isShowLine1: Boolean = true,
    @Expose @SerializedName(value = "isShowLine2") override var isShowLine2: Boolean = true,
    @Expose @SerializedName(value = "isShowLine3") override var isShowLine3: Boolean = true,
    @Expose @SerializedName(value = "isShowLine4") override var isShowLine4: Boolean = true
) : MAState(
    isActive,
    timePeriod1,
    timePeriod2,
    timePeriod3,
    timePeriod4,
    isShowLine1,
    isShowLine2,
    isShowLine3,
    isShowLine4
) {

    override fun copy() =
        WMAState(
            isActive,
            timePeriod1,
            timePeriod2,
            timePeriod3,
            timePeriod4,
            isShowLine1,
            isShowLine2,
            isShowLine3,
            isShowLine4
        )

    override fun copyFrom(state: State) {
        // A source of any other State type is ignored. isActive is left as it is, so copying
        // settings onto an inactive WMAState keeps it inactive.
        if (state is WMAState) {
            timePeriod1 = state.timePeriod1
            timePeriod2 = state.timePeriod2
            timePeriod3 = state.timePeriod3
            timePeriod4 = state.timePeriod4
            isShowLine1 = state.isShowLine1
            isShowLine2 = state.isShowLine2
            isShowLine3 = state.isShowLine3
            isShowLine4 = state.isShowLine4
        }
    }

    override fun equals(other: Any?): Boolean {
        // The same reference returns true at once; otherwise all nine fields, isActive included,
        // must match.
        if (this === other) return true
        if (other !is WMAState) return false

        if (isActive != other.isActive) return false
        if (timePeriod1 != other.timePeriod1) return false
        if (timePeriod2 != other.timePeriod2) return false
        if (timePeriod3 != other.timePeriod3) return false
        if (timePeriod4 != other.timePeriod4) return false
        if (isShowLine1 != other.isShowLine1) return false
        if (isShowLine2 != other.isShowLine2) return false
        if (isShowLine3 != other.isShowLine3) return false
        if (isShowLine4 != other.isShowLine4) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from isActive as 1 or 0, then folds in each field as 31 * result + value. For the
        // defaults with isActive false this runs 0, 10, 330, 10280, 318780, and later steps wrap
        // around in Int arithmetic.
        var result = if (isActive) 1 else 0
        result = 31 * result + timePeriod1.hashCode()
        result = 31 * result + timePeriod2.hashCode()
        result = 31 * result + timePeriod3.hashCode()
        result = 31 * result + timePeriod4.hashCode()
        result = 31 * result + (if (isShowLine1) 1 else 0)
        result = 31 * result + (if (isShowLine2) 1 else 0)
        result = 31 * result + (if (isShowLine3) 1 else 0)
        result = 31 * result + (if (isShowLine4) 1 else 0)
        return result
    }

    companion object {
        /**
         * Matches the constructor defaults, with only isActive set by the caller.
         */
        @JvmStatic
        fun getDefault(isActive: Boolean = false)
                = WMAState(isActive = isActive, timePeriod1 = 10, timePeriod2 = 20, timePeriod3 = 50, timePeriod4 = 100, isShowLine1 = true,
            isShowLine2 = true, isShowLine3 = true, isShowLine4 = true)
    }
}
