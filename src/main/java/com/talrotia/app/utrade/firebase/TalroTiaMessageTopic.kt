/*
 * Defines the message topics a notification can carry, each with a display alias and the code
 * string that arrives as its type id. Topics fall into two sealed groups, gateway and Firebase.
 * The companion resolves a code back to its topic through a lazily built map.
 */
package com.talrotia.app.utrade.firebase

sealed class TalroTiaMessageTopic(
    open val alias: String,
    open val code: String,
) {
    sealed class GatewayTopic(
        override val alias: String,
        override val code: String,
    ) : TalroTiaMessageTopic(alias, code) {
        data object MSG_PRICE_ALERT : GatewayTopic("Price Alert", "101")
        data object MSG_EX_DATE : GatewayTopic("Dividend Ex-Date", "103")
        data object MSG_PAYABLE_DATE : GatewayTopic("Dividend Payable-Date", "104")
        data object MSG_TRADE_PUSH_Q : GatewayTopic("Trade Q", "Q")
        data object MSG_TRADE_PUSH_FF : GatewayTopic("Trade FF", "FF")
        data object MSG_TRADE_PUSH_PF : GatewayTopic("Trade PF", "PF")
        data object MSG_TRADE_PUSH_X : GatewayTopic("Trade X", "X")
    }

    sealed class FirebaseTopic(
        override val alias: String,
        override val code: String,
    ) : TalroTiaMessageTopic(alias, code) {
        data object MSG_MARKET : FirebaseTopic("Market", "001")
        data object MSG_IPO : FirebaseTopic("IPO", "002")
        data object MSG_PUSH_NEWS : FirebaseTopic("News", "205")
        data object MSG_PUSH_NEWS_DEPRECATED : FirebaseTopic("Deprecated News", "105")
        data object MSG_PROMOTION : FirebaseTopic("Promotion", "promotion")
        data object MSG_SHORT_SELL : FirebaseTopic("ShortSell", "106")
    }

    companion object {
        /**
         * Only topics in this list can be returned by fromCode, so codes of the others, such as
         * "001" or "Q", resolve to null.
         */
        val availableTypes: List<TalroTiaMessageTopic> by lazy {
            listOf(
                FirebaseTopic.MSG_IPO,
                FirebaseTopic.MSG_PUSH_NEWS,
                FirebaseTopic.MSG_SHORT_SELL,
                FirebaseTopic.MSG_PROMOTION,

                GatewayTopic.MSG_PRICE_ALERT,
                GatewayTopic.MSG_EX_DATE,
                GatewayTopic.MSG_PAYABLE_DATE
            )
        }
        /**
         * The map is built on the first lookup. associateBy keeps the last topic for a repeated
         * code, though every code in the list is distinct.
         */
        private val codeToInstance: Map<String, TalroTiaMessageTopic> by lazy {
            availableTypes.associateBy { it.code }
        }

        /**
         * A null code also returns null.
         */
        fun fromCode(code: String?): TalroTiaMessageTopic? = codeToInstance[code]
    }
}
