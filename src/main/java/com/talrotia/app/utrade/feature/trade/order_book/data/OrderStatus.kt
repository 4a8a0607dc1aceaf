/*
 * Maps server order-status codes to a display letter, a label string, a text colour and a pending
 * flag. Lookups go through fromCode, which searches a code-keyed map. That map is built lazily on
 * first use from the enabledTypes list.
 */
package com.talrotia.app.utrade.feature.trade.order_book.data

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.talrotia.app.utrade.shared.resource.SR

/**
 * Order status:
 * ```
 * 新盤：NEW
 * 待确认：WA
 * 待排队: PRO
 * 排队中: Q
 * 已拒绝: REJ
 * 部分成交: PEX
 * 全部成交: FEX
 * 已取消: CAN
 * ```
 */
enum class OrderStatus(
    val code: String,
    val displayCode: String,
    @StringRes val stringRes: Int,
    @ColorRes val textColorRes: Int,
    val isPending: Boolean,
) {
    /**
     * The pending flag decides whether an order-book row may be modified or cancelled; displayCode
     * is not unique, since PROCESSING also shows "P".
     */
    PENDING(
        code = "NEW",
        displayCode = "P",
        stringRes = SR.strings.trade_order_status_NEW.resourceId,
        textColorRes = SR.colors.text_ticker.resourceId,
        isPending = true,
    ),
    WAIT_FOR_APPROVAL(
        code = "WA",
        displayCode = "W",
        stringRes = SR.strings.trade_order_status_WA.resourceId,
        textColorRes = SR.colors.text_ticker.resourceId,
        isPending = true,
    ),
    PROCESSING(
        code = "PRO",
        displayCode = "P",
        stringRes = SR.strings.trade_order_status_PRO.resourceId,
        textColorRes = SR.colors.text_ticker.resourceId,
        isPending = true,
    ),
    QUEUED(
        code = "Q",
        displayCode = "Q",
        stringRes = SR.strings.trade_order_status_Q.resourceId,
        textColorRes = SR.colors.text_ticker.resourceId,
        isPending = true,
    ),
    REJECTED(
        code = "REJ",
        displayCode = "R",
        stringRes = SR.strings.trade_order_status_REJ.resourceId,
        textColorRes = SR.colors.chart_line_red.resourceId,
        isPending = false,
    ),
    /**
     * Still counts as pending, unlike the other executed or final states, so rows with this status
     * stay modifiable.
     */
    PARTIALLY_EXECUTED(
        code = "PEX",
        displayCode = "PF",
        stringRes = SR.strings.trade_order_status_PEX.resourceId,
        textColorRes = SR.colors.text_primary.resourceId,
        isPending = true,
    ),
    COMPLETED(
        code = "FEX",
        displayCode = "F",
        stringRes = SR.strings.trade_order_status_FEX.resourceId,
        textColorRes = SR.colors.text_primary.resourceId,
        isPending = false,
    ),
    CANCELLED(
        code = "CAN",
        displayCode = "C",
        stringRes = SR.strings.trade_order_status_CAN.resourceId,
        textColorRes = SR.colors.chart_line_red.resourceId,
        isPending = false,
    );

    companion object {
        /**
         * Only entries in this list can be found by fromCode; an entry left out here would map
         * back to null even though it exists.
         */
        private val enabledTypes: List<OrderStatus> by lazy {
            listOf(
                PENDING,
                WAIT_FOR_APPROVAL,
                PROCESSING,
                QUEUED,
                REJECTED,
                PARTIALLY_EXECUTED,
                COMPLETED,
                CANCELLED,
            )
        }

        private val codeToInstance: Map<String, OrderStatus> by lazy {
            // Keyed by code, which differs for every entry; if two entries shared a code, only the
            // later one in the list would be kept.
            enabledTypes.associateBy { it.code }
        }

        /**
         * Returns null for a null or unrecognised code; e.g. "NEW" gives PENDING but "new" gives
         * null, because matching is case-sensitive.
         */
        fun fromCode(code: String?): OrderStatus? {
            return codeToInstance[code]
        }
    }
}
