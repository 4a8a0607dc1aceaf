/*
 * Each constant's name is also the id that asMenuItem, asSubMenuItem and asSubMenu give their menu
 * element. Renaming a constant therefore changes the key under which MainMenuViewModel keeps that
 * sub menu's expanded state.
 */
package com.talrotia.app.utrade.feature.menu

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.talrotia.app.utrade.shared.resource.SR

/** The entries of the main menu: their title and icon (items inside a sub menu have none). */
enum class MainMenuItem(@StringRes val stringResId: Int, @DrawableRes val iconResId: Int?) {
    PORTFOLIO(SR.strings.menu_portfolio.resourceId, SR.images.pie_chart_line.drawableResId),
    FUND_TRANSFER(SR.strings.menu_fund_transfer.resourceId, SR.images.exchange_dollar_line.drawableResId),
    /**
     * FUND_DEPOSIT, FUND_WITHDRAWAL and FUND_TRANSACTION_HISTORY have no icon; they follow
     * FUND_TRANSFER in declaration order.
     */
    FUND_DEPOSIT(SR.strings.menu_fund_transfer_deposit.resourceId, null),
    FUND_WITHDRAWAL(SR.strings.menu_fund_transfer_withdrawal.resourceId, null),
    FUND_TRANSACTION_HISTORY(SR.strings.menu_fund_transfer_transaction_history.resourceId, null),
    EIPO(SR.strings.menu_eipo.resourceId, SR.images.file_chart_line.drawableResId),
    /**
     * The two EIPO_ entries after EIPO also have no icon.
     */
    EIPO_SUBSCRIPTION(SR.strings.menu_eipo_subscription.resourceId, null),
    EIPO_IPO_DETAILS(SR.strings.menu_eipo_ipo_details.resourceId, null),
    SEMINAR(SR.strings.menu_seminar.resourceId, SR.images.team_line.drawableResId),
    PROMOTION(SR.strings.menu_promotion.resourceId, SR.images.gift_line.drawableResId),
    HELP_CENTER(SR.strings.menu_help_center.resourceId, SR.images.question_line.drawableResId),
    CONTACT_US(SR.strings.menu_contact_us.resourceId, SR.images.phone_line.drawableResId),
    SETTINGS(SR.strings.menu_settings.resourceId, SR.images.settings_3_line.drawableResId),
    /**
     * Declaration order sets the ordinals and the order of entries, and LOGOUT comes last.
     */
    LOGOUT(SR.strings.menu_logout.resourceId, SR.images.logout_box_r_line.drawableResId),
}
