/*
 * Holds four period and visibility pairs for an MAState subtype, passing every value up to MAState
 * while also redeclaring each one as its own Gson-exposed property. copy and copyFrom move these
 * values between instances. equals and hashCode both cover all nine fields including isActive, so
 * two states with the same settings but a different active flag are unequal.
 */
package com.talrotia.chart.library.data.config.ti.options.states

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EMAState(
    @Expose @SerializedName("isActive")
    override var isActive: Boolean = false,
    @Expose @SerializedName("timePeriod1")
    override var timePeriod1: Int = 10,
    @Expose @SerializedName("timePeriod2")
    override var timePeriod2: Int = 20,
    @Expose @SerializedName("timePeriod3")
    override var timePeriod3: Int = 50,
    @Expose @SerializedName("timePeriod4")
    override var timePeriod4: Int = 100,
    @Expose @SerializedName("isShowLine1")
    override var isShowLine1: Boolean = true,
    @Expose @SerializedName("isShowLine2")
    override var isShowLine2: Boolean = true,
    @Expose @SerializedName("isShowLine3")
    override var isShowLine3: Boolean = true,
    @Expose @SerializedName("isShowLine4")
    override var isShowLine4: Boolean = true
) : MAState(
    isActive,
    timePeriod1,
    timePeriod2,
    timePeriod3,
    timePeriod4,
    isShowLine1,
    isShowLine2,
    isShowLine3,
    isShowLine4,
) {

    /**
     * Builds an independent EMAState carrying all nine current values, isActive included.
     */
    override fun copy() = EMAState(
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

    /**
     * Copies the four periods and the four show flags from another EMAState; isActive is kept, and
     * an argument that is not an EMAState changes nothing.
     */
    override fun copyFrom(state: State) {
        (state as? EMAState)?.run {
            this@EMAState.timePeriod1 = this.timePeriod1
            this@EMAState.timePeriod2 = this.timePeriod2
            this@EMAState.timePeriod3 = this.timePeriod3
            this@EMAState.timePeriod4 = this.timePeriod4
            this@EMAState.isShowLine1 = this.isShowLine1
            this@EMAState.isShowLine2 = this.isShowLine2
            this@EMAState.isShowLine3 = this.isShowLine3
            this@EMAState.isShowLine4 = this.isShowLine4
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The is check admits only EMAState, so an MAState of another subtype with matching values
        // is never equal to this one.
        if (other !is EMAState) return false

        if (isActive != other.isActive) return false
        if (timePeriod1 != other.timePeriod1) return false
        if (timePeriod2 != other.timePeriod2) return false
        if (timePeriod3 != other.timePeriod3) return false
        if (timePeriod4 != other.timePeriod4) return false
        if (isShowLine1 != other.isShowLine1) return false
        if (isShowLine2 != other.isShowLine2) return false
        if (isShowLine3 != other.isShowLine3) return false

        return isShowLine4 == other.isShowLine4
    }

    override fun hashCode(): Int {
        // This is a 31-multiplier hash. With the defaults and isActive false the steps run 0, 10,
        // 330, 10280, 318780. After that the flag terms push the value past the Int range, where
        // it wraps silently.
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
         * Repeats the constructor defaults 10, 20, 50 and 100, with all four lines shown.
         */
        @JvmStatic
        fun getDefault(isActive: Boolean = false) = EMAState(
            isActive,
            10,
            20,
            50,
            100,
            true,
            true,
            true,
            true
        )
    }
}
