/*
 * Holds ready-made composable lambdas for the EIPO subscription detail screens and dialogs, with
 * one nested object per screen or dialog and each lambda stored as a val named lambda-N. Because
 * each lambda is a val on an object, it is built once and the same instance is reused everywhere
 * it is referenced. Some lambdas supply small pieces such as drag handles, icons and a table
 * header row. Others render whole screens or rows with no-op callbacks and fixed sample data. The
 * lambdas share no state, and each can run only inside a composition.
 */
package com.talrotia.app.utrade.feature.eipo.subscription.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.dclb.model.eipo.EipoDetailData
import com.talrotia.app.shared.dclb.model.eipo.EipoQuantityAmountData
import com.talrotia.app.utrade.compose.DefaultIcon
import com.talrotia.app.utrade.compose.bottom_sheet_dialog.CustomDragHandle
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.formatComma
import com.talrotia.app.utrade.util.invoke
import com.talrotia.app.utrade.util.painter

// Shared composable lambda instances used by the EIPO subscription detail screens and previews.
@Suppress("ClassName")
object ComposableSingletons {
    /**
     * Renders the disclaimer screen with a back callback that does nothing, so a back action in
     * this instance has no effect.
     */
    object EipoSubscriptionDisclaimerScreenKt {
        internal val `lambda-1`: @Composable () -> Unit = {
            EipoSubscriptionDisclaimerScreen(
                onBack = { }
            )
        }
    }

    /**
     * Wraps CustomDragHandle in a no-argument composable lambda, identical to the one the quantity
     * select dialog keeps for itself.
     */
    object EipoSubscriptionInputLoanFinancingTypeSelectDialogKt {
        internal val `lambda-1`: @Composable () -> Unit = {
            CustomDragHandle()
        }
    }

    object EipoSubscriptionInputQuantitySelectDialogKt {
        internal val `lambda-1`: @Composable () -> Unit = {
            CustomDragHandle()
        }
        /**
         * Cell for one quantity option. weight(1f) makes the text take the row's remaining width
         * after its 8.dp start padding. If formatComma throws, runCatching turns the failure into
         * null and the cell shows "---" instead of crashing the row.
         */
        internal val `lambda-2`: @Composable RowScope.(EipoQuantityAmountData) -> Unit =
            { item ->
                Text(
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .weight(1f),
                    text = runCatching { formatComma(item.quantity) }
                        .getOrNull() ?: "---",
                    color = SR.colors.text_primary(),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold
                )
            }
    }

    object EipoSubscriptionInputQuantityTableDialogKt {
        /**
         * The close icon fills whatever size its parent gives it, so the parent alone decides the
         * icon's size.
         */
        internal val `lambda-1`: @Composable () -> Unit = {
            DefaultIcon(
                painter = painter(id = SR.images.close_line),
                modifier = Modifier.fillMaxSize(),
                tint = SR.colors.icon_default()
            )
        }
        /**
         * Builds the header row with ItemRow, passing localized column titles in place of numbers,
         * so the header and the data rows share one layout.
         */
        internal val `lambda-2`: @Composable LazyItemScope.() -> Unit = {
            ItemRow(
                quantity = SR.strings.eipo_subscription_qty(),
                amount = SR.strings.eipo_subscription_app_amt()
            )
        }
        /**
         * Shows the table dialog with two fixed rows. Its dismiss request is ignored, so nothing
         * here closes the dialog.
         */
        internal val `lambda-3`: @Composable () -> Unit = {
            val density = LocalDensity.current
            val context = LocalContext.current
            val dm = context.resources.displayMetrics
            // Dialog takes 85% of the screen width and 60% of its height
            val dialogSize = with(density) {
                // The pixel sizes are converted to dp through the current density. For example, a
                // 1080×2400 px screen gives 918×1440 px, which at density 2.75 becomes about
                // 333.8×523.6 dp.
                DpSize(
                    width = (dm.widthPixels * 0.85f).toDp(),
                    height = (dm.heightPixels * 0.6f).toDp()
                )
            }
            InternalContent(
                onDismissRequest = { },
                modifier = Modifier.size(dialogSize),
                list = listOf(
                    EipoQuantityAmountData(
                        quantity = 100,
                        amount = 4848.41
                    ),
                    EipoQuantityAmountData(
                        quantity = 200,
                        amount = 9696.81
                    )
                )
            )
        }
    }

    object EipoSubscriptionInputScreenKt {
        /**
         * The table icon fills its parent's bounds and uses the default icon tint.
         */
        internal val `lambda-1`: @Composable () -> Unit = {
            DefaultIcon(
                painter = painter(id = SR.images.table_2),
                modifier = Modifier.fillMaxSize(),
                tint = SR.colors.icon_default()
            )
        }

        /**
         * Arguments are positional: seven no-op callbacks, a 100-share quantity, the NA loan type
         * and five NaN doubles. The result is a Success that wraps mostly empty or zero detail
         * data.
         */
        internal val `lambda-2`: @Composable () -> Unit = {
            InternalScreen(
                { },
                { },
                { },
                { },
                { },
                { },
                { },
                EipoQuantityAmountData(
                    quantity = 100,
                    amount = 4924.0
                ),
                LoanFinancingType.NA,
                Double.NaN,
                Double.NaN,
                Double.NaN,
                Double.NaN,
                Double.NaN,
                result = ApiResult.Success(
                    EipoDetailData(
                        "",
                        "",
                        "",
                        emptyList(),
                        0.0,
                        1,
                        5.99,
                        "",
                        0.0,
                        1729579725220L,
                        emptyList(),
                        emptyList(),
                        emptyList(),
                        0.0,
                        "",
                        "",
                        true,
                        true
                    )
                )
            )
        }

        /**
         * Matches lambda-2 except that the result is Loading, so the same inputs can be seen in
         * both the loaded and the loading state.
         */
        internal val `lambda-3`: @Composable () -> Unit = {
            InternalScreen(
                { },
                { },
                { },
                { },
                { },
                { },
                { },
                EipoQuantityAmountData(
                    quantity = 100,
                    amount = 4924.0
                ),
                LoanFinancingType.NA,
                Double.NaN,
                Double.NaN,
                Double.NaN,
                Double.NaN,
                Double.NaN,
                result = ApiResult.Loading
            )
        }

        /**
         * Passes a value far longer than the row, to show how TitleValueRow lays out overlong
         * text.
         */
        internal val `lambda-4`: @Composable () -> Unit = {
            TitleValueRow(
                title = SR.strings.eipo_subscription_stock_name(),
                value = "jdsfhglkjshdfglksjdhfglkjsdhfglkjshdfklgjhsdklfjghdskljfghslkdjfhgslkdjfhgd"
            )
        }

        /**
         * The Box spans the full width and paints the surface_primary colour behind the row, which
         * otherwise has no background of its own here.
         */
        internal val `lambda-5`: @Composable () -> Unit = {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(SR.colors.surface_primary())
            ) {
                // Every callback is a no-op. The row gets an empty loan financing value, a 2.56
                // margin ratio and NO_LOAN_REQUIRED as the current loan type.
                LoanFinancingRow(
                    onClick = { },
                    onPercentageSelect = { },
                    onInterestRateSelect = { },
                    onMarginRatioClick = { },
                    loanFinancingLabel = SR.strings.eipo_subscription_loan_financing(),
                    loanFinancingValue = "",
                    marginRatio = 2.56,
                    currentLoanType = LoanFinancingType.NO_LOAN_REQUIRED
                )
            }
        }
    }
}
