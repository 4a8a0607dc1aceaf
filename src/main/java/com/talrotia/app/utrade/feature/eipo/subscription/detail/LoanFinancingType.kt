/*
 * Maps each financing choice to a key string and a string resource id, and resolves keys back to
 * entries through a map built on first use.
 */
package com.talrotia.app.utrade.feature.eipo.subscription.detail

import com.talrotia.app.utrade.shared.resource.SR

@Suppress("UseDataClass", "MagicNumber")
enum class LoanFinancingType(val key: String, val stringRes: Int) {
    /**
     * The key is empty, so fromKey("") returns NA.
     */
    NA("", SR.strings.eipo_subscription_loan_select_select.resourceId),
    NO_LOAN_REQUIRED("NONE", SR.strings.eipo_subscription_loan_select_none.resourceId),
    PERCENT_LOAN("MR", SR.strings.eipo_subscription_loan_select_MR.resourceId),
    CUSTOM_LOAN_RATIO("LR", SR.strings.eipo_subscription_loan_select_LR.resourceId),
    CUSTOM_LOAN_AMOUNT("LA", SR.strings.eipo_subscription_loan_select_LA.resourceId),
    CUSTOM_DEPOSIT_RATIO("DR", SR.strings.eipo_subscription_loan_select_DR.resourceId),
    CUSTOM_DEPOSIT_AMOUNT("DA", SR.strings.eipo_subscription_loan_select_DA.resourceId),
    ;

    companion object {
        /**
         * Lists all seven entries in declaration order, and it is the only source keyToInstance
         * draws from.
         */
        val enabledTypes by lazy {
            listOf(
                NA,
                NO_LOAN_REQUIRED,
                PERCENT_LOAN,
                CUSTOM_LOAN_RATIO,
                CUSTOM_LOAN_AMOUNT,
                CUSTOM_DEPOSIT_RATIO,
                CUSTOM_DEPOSIT_AMOUNT,
            )
        }

        private val keyToInstance by lazy { enabledTypes.associateBy { it.key } }

        /**
         * Returns null for a null or unknown key: fromKey("MR") gives PERCENT_LOAN, while
         * fromKey("XX") gives null.
         */
        fun fromKey(key: String?) = keyToInstance[key]
    }
}
