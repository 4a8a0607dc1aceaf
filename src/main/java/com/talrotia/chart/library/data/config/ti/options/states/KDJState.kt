/*
 * Holds a sub-chart indicator state with an active flag, three day counts (rsvDay 9, kDay 3 and
 * dDay 3 by default) and a show flag each for K, D and J, named for Gson by @SerializedName. copy
 * clones every value, while copyFrom transfers only the six settings. equals compares fields
 * directly, while hashCode hands the settings to createHashCode.
 */
package com.talrotia.chart.library.data.config.ti.options.states

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class KDJState(
    @Expose @SerializedName("isActive")
    override var isActive: Boolean = false,
    @Expose @SerializedName("rsvDay")
    var rsvDay: Int = 9,
    @Expose @SerializedName("kDay")
    var kDay: Int = 3,
    @Expose @SerializedName("dDay")
    var dDay: Int = 3,
    @Expose @SerializedName("isShowK")
    var isShowK: Boolean = true,
    @Expose @SerializedName("isShowD")
    var isShowD: Boolean = true,
    @Expose @SerializedName("isShowJ")
    var isShowJ: Boolean = true
) : SubTiState {

    override fun hashCode(): Int {
        return createHashCode(
            rsvDay,
            kDay,
            dDay,
            isShowK,
            isShowD,
            isShowJ,
        )
    }

    /**
     * Compares the fields the hash covers: isActive (folded in by createHashCode), the three day
     * counts and the three show flags.
     */
    override fun equals(other: Any?): Boolean {
        // Each field is checked directly, so the result does not depend on how createHashCode
        // combines values.
        return other is KDJState && isActive == other.isActive && rsvDay == other.rsvDay &&
            kDay == other.kDay && dDay == other.dDay && isShowK == other.isShowK &&
            isShowD == other.isShowD && isShowJ == other.isShowJ
    }

    /**
     * Returns a separate instance of primitive fields, so later edits to the copy leave this state
     * unchanged.
     */
    override fun copy() = KDJState(
        isActive,
        rsvDay,
        kDay,
        dDay,
        isShowK,
        isShowD,
        isShowJ
    )

    /**
     * Copies the three day counts and the three show flags; isActive is left alone, and any
     * argument that is not a KDJState is ignored.
     */
    override fun copyFrom(state: State) {
        (state as? KDJState)?.run {
            this@KDJState.rsvDay = this.rsvDay
            this@KDJState.kDay = this.kDay
            this@KDJState.dDay = this.dDay
            this@KDJState.isShowK = this.isShowK
            this@KDJState.isShowD = this.isShowD
            this@KDJState.isShowJ = this.isShowJ
        }
    }

    companion object {
        /**
         * Mirrors the constructor defaults 9, 3 and 3, with K, D and J all shown.
         */
        @JvmStatic
        fun getDefault(isActive: Boolean = false) = KDJState(
            isActive,
            9,
            3,
            3,
            true,
            true,
            true
        )
    }
}
