package com.talrotia.app.utrade.compose

import androidx.compose.runtime.Composable
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

/**
 * Composable lambdas of the checkbox that capture nothing, kept as single shared instances.
 */
@Suppress("ktlint:standard:property-naming")
internal object ComposableSingletonsUtradeCheckboxKt {
    /**
     * checked is fixed to false and onCheckChanged is empty, so tapping never makes it show as
     * checked.
     */
    val `lambda-1`: @Composable () -> Unit =
        {
            UtradeCheckbox(
                checked = false,
                onCheckedChange = {},
                text = SR.strings.login_checkbox_remember_username(),
            )
        }
}
