package com.talrotia.app.utrade.feature.fund.deposit.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.talrotia.app.shared.util.EnumResolver
import com.talrotia.app.utrade.shared.resource.SR

enum class EddaCurrency(
    val id: String,
    @DrawableRes val imageRes: Int,
    @StringRes val stringRes: Int,
) {
    HKD("hkd", SR.images.edda_flag_HKD.drawableResId, SR.strings.trade_deposit_edda_currency_HKD.resourceId),
    CNY("cny", SR.images.edda_flag_CNY.drawableResId, SR.strings.trade_deposit_edda_currency_CNY.resourceId);

    /**
     * Lookup compares the id in any case, as the gateway sends "HKD" for "hkd"; an unknown key
     * makes the lambda return null.
     */
    companion object : EnumResolver<String?, EddaCurrency> by (EnumResolver { key -> entries.firstOrNull { it.id.equals(key, ignoreCase = true) } })
}
