/*
 * Defines the conditions that can be attached to an order, each with a code and title resource,
 * along with per-market lists of which conditions apply and a lookup from code to condition.
 */
package com.talrotia.app.utrade.feature.trade.data

import com.talrotia.app.utrade.shared.resource.SR

sealed class TradeOrderCondition(val code: String, val titleRes: Int) {
    data object NOW : TradeOrderCondition("", SR.strings.trade_condition_now.resourceId)
    data object UT : TradeOrderCondition("UT", SR.strings.trade_condition_ut.resourceId)
    data object DT : TradeOrderCondition("DT", SR.strings.trade_condition_dt.resourceId)
    data object HOLD : TradeOrderCondition("HOLD", SR.strings.trade_condition_hold.resourceId)
    data object STOP : TradeOrderCondition("SL", SR.strings.trade_condition_stop.resourceId)
    data object OCO : TradeOrderCondition("OCO", SR.strings.trade_condition_oco.resourceId)

    companion object {
        val DEFAULT: NOW = NOW

        /**
         * Only two conditions are offered for US orders, a subset of enabledTypes.
         */
        val usConditions: List<TradeOrderCondition> by lazy {
            listOf(
                NOW,
                STOP,
            )
        }

        val hkConditions: List<TradeOrderCondition> by lazy {
            listOf(
                NOW,
                UT,
                DT,
                HOLD,
                STOP,
                OCO,
            )
        }

        val enabledTypes: List<TradeOrderCondition> by lazy {
            listOf(
                NOW,
                UT,
                DT,
                HOLD,
                STOP,
                OCO,
            )
        }

        /**
         * Built from enabledTypes, so every condition in either market list resolves; associateBy
         * would keep the last entry if two shared a code.
         */
        private val codeToInstance: Map<String, TradeOrderCondition> by lazy {
            enabledTypes.associateBy { it.code }
        }

        /**
         * Returns null for any code outside enabledTypes.
         */
        fun fromCode(code: String): TradeOrderCondition? = codeToInstance[code]
    }
}
