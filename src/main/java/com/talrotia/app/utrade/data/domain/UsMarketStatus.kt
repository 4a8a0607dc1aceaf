/*
 * Maps a US market status key to an enum entry that carries its display string resource. Lookups
 * fall back to UNKNOWN, and the string can be resolved either inside Compose or through a Context.
 */
package com.talrotia.app.utrade.data.domain

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.talrotia.app.utrade.shared.resource.SR

enum class UsMarketStatus(
    private val key: String,
    val stringRes: Int
) {
    NOT_OPEN("N", SR.strings.us_market_status_n.resourceId),
    PRE_MARKET("R", SR.strings.us_market_status_r.resourceId),
    OPEN("O", SR.strings.us_market_status_o.resourceId),
    POST_MARKET("P", SR.strings.us_market_status_p.resourceId),
    CLOSED("C", SR.strings.us_market_status_c.resourceId),
    UNKNOWN("", SR.strings.us_market_status_unknown.resourceId);

    companion object {
        private val availableStatus by lazy {
            listOf(
                NOT_OPEN,
                PRE_MARKET,
                OPEN,
                POST_MARKET,
                CLOSED,
                UNKNOWN
            )
        }

        private val keyToInstance by lazy { availableStatus.associateBy { it.key } }

        /**
         * Keys are uppercased before lookup, so "o" gives OPEN, while null or unrecognised keys
         * such as "X" return UNKNOWN.
         */
        fun fromKey(key: String?): UsMarketStatus = keyToInstance[key?.uppercase()] ?: UNKNOWN

        @Composable
        fun UsMarketStatus.getString(): String = stringResource(stringRes)

        fun UsMarketStatus.getString(
            context: Context
        ): String = context.getString(stringRes)
    }
}
