/*
 * Shows the deposit-method page, where the user picks between the eDDA route and other deposit
 * methods. FundDepositScreen pulls the registration status and dialog flags from
 * FundDepositViewModel, then draws the matching dialog. It passes callbacks to the stateless
 * InternalScreen, which lays out a header, a pull-to-refresh area and two InternalDepositRowItem
 * rows. Only the eDDA row gets the status, and EddaStatusChip turns that status into a coloured
 * label. A tap on the eDDA row is routed by login state and the latest status: it opens
 * registration or cash-in, or asks the view model to show a message dialog.
 */
package com.talrotia.app.utrade.feature.fund.deposit

import androidx.annotation.VisibleForTesting
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController

import com.talrotia.app.utrade.compose.DefaultIcon
import com.talrotia.app.utrade.compose.dialog.DialogButton
import com.talrotia.app.utrade.compose.dialog.LoadingDialog
import com.talrotia.app.utrade.compose.dialog.SessionExpiredDialog
import com.talrotia.app.utrade.compose.dialog.UtradeMessageDialog
import com.talrotia.app.utrade.compose.pull_to_refresh.UtradePullToRefreshBox
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.feature.fund.deposit.model.EddaRegistrationStatus
import com.talrotia.app.utrade.feature.fund.deposit.model.FundMainMessageDialogType
import com.talrotia.app.utrade.navigation.navigateToLoginBeforeLogin
import com.talrotia.app.utrade.navigation.UtradeNavTarget
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.top.LightHeader
import com.talrotia.app.utrade.util.imageVector
import com.talrotia.app.utrade.util.invoke
import com.talrotia.app.utrade.util.painter

/**
 * Stateful entry point that connects the view model's flows to the stateless layout and turns
 * dialog and click events into view-model calls or navigation.
 */
@Composable
fun FundDepositScreen(
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit,
    onSessionExpired: () -> Unit,
    navController: NavController,
    isLoggedIn: Boolean,
    model: FundDepositViewModel = hiltViewModel(),
) {

    // The Unit key means the history request runs once, when the screen enters composition, and
    // not again on recomposition; later reloads come only from refresh or the network-error
    // dialog.
    LaunchedEffect(Unit) {
        model.requestRegistrationHistory()
    }

    // Collected as State and not unwrapped here, so the eDDA click lambda below reads the value at
    // tap time rather than the one captured at composition.
    val eddaStatusState = model.eddaRegistrationStatus.collectAsStateWithLifecycle()

    val loadingState = model.isShowLoadingDialog.collectAsStateWithLifecycle()
    val sessionExpiredState = model.isShowSessionExpiredDialog.collectAsStateWithLifecycle()
    val messageState = model.messageDialog.collectAsStateWithLifecycle()

    // Loading is checked first, so while it is true the session-expired dialog is held back even
    // if its flag is also set.
    when {
        loadingState.value -> LoadingDialog()
        sessionExpiredState.value -> {
            // The caller's expiry handler runs before the flag is cleared in the view model.
            SessionExpiredDialog {
                onSessionExpired()
                model.dismissSessionExpiredDialog()
            }
        }
    }

    // Drawn separately from the loading and session dialogs above, so a message dialog can appear
    // on top of either; a null value shows no message dialog.
    messageState.value?.let { msg ->
        val dismiss = { model.dismissMessageDialog() }
        when (msg) {
            FundMainMessageDialogType.EddaInfo -> {
                FundDepositInfoReminderDialog(onDismissRequest = dismiss)
            }

            FundMainMessageDialogType.NetworkError -> {
                UtradeMessageDialog(
                    title = SR.strings.trade_deposit_edda_register_error_title(),
                    message = SR.strings.trade_deposit_method_network_unstable(),
                    onDismissRequest = dismiss,
                    buttonRight = DialogButton(
                        text = SR.strings.action_confirm(),
                    ) {
                        // The confirm button retries the same history request that the screen
                        // makes on entry.
                        model.requestRegistrationHistory()
                    },
                )
            }

            // Two buttons: the left one only confirms, and the right one goes to the registration
            // route so the user can register again.
            FundMainMessageDialogType.EddaStatusRejected -> {
                UtradeMessageDialog(
                    title = SR.strings.trade_deposit_method_reminder_title(),
                    message = SR.strings.trade_deposit_method_reminder_rejected(),
                    onDismissRequest = dismiss,
                    buttonLeft = DialogButton(
                        text = SR.strings.action_confirm(),
                    ),
                    buttonRight = DialogButton(
                        text = SR.strings.trade_deposit_re_register()
                    ) {
                        navController.navigate(UtradeNavTarget.Menu.Fund.Deposit.Registration.route)
                    },
                )
            }

            FundMainMessageDialogType.EddaStatusProcessing -> {
                UtradeMessageDialog(
                    title = SR.strings.trade_deposit_method_reminder_title(),
                    message = SR.strings.trade_deposit_method_reminder_processing(),
                    onDismissRequest = dismiss,
                    buttonRight = DialogButton(
                        text = SR.strings.action_confirm()
                    ),
                )
            }

            is FundMainMessageDialogType.CustomMessage -> {
                UtradeMessageDialog(
                    title = msg.title,
                    message = msg.message,
                    onDismissRequest = dismiss,
                    buttonRight = DialogButton(
                        text = SR.strings.action_confirm()
                    ),
                )
            }
        }
    }

    // All callbacks here are plain lambdas, so InternalScreen does not depend on the view model,
    // navigation or login state.
    InternalScreen(
        modifier = modifier,
        onRefresh = {
            model.requestRegistrationHistory()
        },
        onBackClick = onBackClick,
        onInfoClick = {
            model.showMessageDialog(FundMainMessageDialogType.EddaInfo)
        },
        onEddaClick = {
            if (isLoggedIn) {
                // Each status leads to one action. RECOMMEND opens registration, AUTHORIZED opens
                // cash-in, and PROCESSING and REJECTED show their reminders. The else branch also
                // takes TIMEOUT and null (history not loaded yet), so either of these shows the
                // network-error dialog.
                when (eddaStatusState.value) {
                    EddaRegistrationStatus.RECOMMEND -> {
                        navController.navigate(UtradeNavTarget.Menu.Fund.Deposit.Registration.route)
                    }

                    EddaRegistrationStatus.PROCESSING -> {
                        model.showMessageDialog(FundMainMessageDialogType.EddaStatusProcessing)
                    }

                    EddaRegistrationStatus.AUTHORIZED -> {
                        navController.navigate(UtradeNavTarget.Menu.Fund.Deposit.CashIn.route)
                    }

                    EddaRegistrationStatus.REJECTED -> {
                        model.showMessageDialog(FundMainMessageDialogType.EddaStatusRejected)
                    }

                    else -> {
                        model.showMessageDialog(FundMainMessageDialogType.NetworkError)
                    }
                }
            } else {
                // A logged-out user is sent to login whatever the current status is.
                navController.navigateToLoginBeforeLogin()
            }
        },
        onOtherClick = {
            navController.navigate(UtradeNavTarget.Menu.Fund.Deposit.Other.route)
        },
        status = eddaStatusState.value,
    )
}

/**
 * Stateless layout of the page; the status is only passed through to the eDDA row for its chip.
 */
@Composable
private fun InternalScreen(
    modifier: Modifier = Modifier,
    onRefresh: () -> Unit,
    onBackClick: () -> Unit,
    onInfoClick: () -> Unit,
    onEddaClick: () -> Unit,
    onOtherClick: () -> Unit,
    status: EddaRegistrationStatus?,
) {
    Column(
        modifier = modifier.background(SR.colors.surface_primary()).fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The header gets the same refresh callback as the pull gesture, so both reload the
        // registration history.
        LightHeader(
            onBackClick = onBackClick,
            onRefresh = onRefresh,
            titleString = SR.strings.menu_fund_transfer_deposit(),
        )
        // weight(1f) gives the pull-to-refresh area all the height left below the header.
        UtradePullToRefreshBox(
            modifier = Modifier.weight(1f),
            onRefresh = onRefresh,
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    modifier = Modifier.padding(16.dp),
                    text = SR.strings.trade_deposit_method_title(),
                    fontSize = 20.sp,
                    lineHeight = 24.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Start,
                    color = SR.colors.text_primary(),
                )
                // Only this inner column scrolls; the section title above it stays fixed.
                // weight(1f) gives it a bounded height, which verticalScroll needs.
                Column(
                    modifier = Modifier.background(SR.colors.surface_primary()).fillMaxWidth().weight(1f).padding(horizontal = 16.dp)
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The info link is pushed to the right edge, and the whole icon-plus-text row
                    // is the tap target.
                    Row(
                        modifier = Modifier.align(Alignment.End).clickable {
                            onInfoClick.invoke()
                        },
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start,
                    ) {
                        DefaultIcon(
                            imageVector = SR.images.cash_icon_info.imageVector(),
                            modifier = Modifier.size(13.dp),
                            tint = SR.colors.icon_default(),
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                        Text(
                            text = SR.strings.trade_deposit_method_info_title(),
                            fontSize = 14.sp,
                            lineHeight = 18.sp,
                            fontWeight = FontWeight.Normal,
                            textAlign = TextAlign.Start,
                            color = SR.colors.text_secondary(),
                        )
                    }
                    // Only this row receives the status, so only the eDDA method can show a chip.
                    InternalDepositRowItem(
                        modifier = Modifier.padding(top = 8.dp),
                        onClick = onEddaClick,
                        status = status,
                        title = SR.strings.trade_deposit_method_edda(),
                        painter = SR.images.cash_icon_edda.painter(),
                    )
                    HorizontalDivider(
                        modifier = Modifier.padding(vertical = 8.dp),
                        thickness = 1.dp,
                        color = SR.colors.border_primary(),
                    )
                    // No status argument, so the default null applies and this row never shows a
                    // chip.
                    InternalDepositRowItem(
                        modifier = Modifier.padding(top = 8.dp),
                        onClick = onOtherClick,
                        title = SR.strings.trade_deposit_edda_register_success_other_button(),
                        painter = SR.images.cash_icon_other.painter(),
                    )
                }
            }
        }
    }
}

/**
 * A tappable 75dp-high row with an icon, a title that takes the free width, an optional status
 * chip and a trailing arrow.
 */
@VisibleForTesting
@Composable
internal fun InternalDepositRowItem(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    status: EddaRegistrationStatus? = null,
    title: String,
    painter: Painter,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(75.dp)
            .clickable {
                onClick.invoke()
            },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // The padding comes before fillMaxHeight and aspectRatio, so inside the 75dp row the icon
        // becomes a square of 75 − 2 × 8 = 59dp, with a 75dp outer box.
        DefaultIcon(
            modifier = Modifier.padding(8.dp).fillMaxHeight().aspectRatio(1f),
            painter = painter,
            tint = Color.Unspecified,
        )
        Spacer(modifier = Modifier.width(8.dp))
        // weight(1f) lets the title take all the width the other children leave, which pushes the
        // chip and arrow to the end; long titles wrap to at most two lines.
        Text(
            modifier = Modifier.weight(1f),
            text = title,
            fontSize = 18.sp,
            lineHeight = 22.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Start,
            color = SR.colors.text_primary(),
            maxLines = 2,
        )
        // A timed-out registration shows no status chip
        if (status != null && status != EddaRegistrationStatus.TIMEOUT) {
            EddaStatusChip(
                status = status,
            )
        }
        DefaultIcon(
            imageVector = SR.images.arrow_right_s_line.imageVector(),
            modifier = Modifier,
            tint = Color.Unspecified,
        )
    }
}

/**
 * Rounded label whose background, optional leading icon and text colour all depend on the status.
 */
@Composable
private fun EddaStatusChip(
    modifier: Modifier = Modifier,
    status: EddaRegistrationStatus,
) {
    // AUTHORIZED, PROCESSING and RECOMMEND get their own colours; REJECTED, TIMEOUT and any other
    // status fall back to the page surface colour.
    val background = when (status) {
        EddaRegistrationStatus.AUTHORIZED -> SR.colors.trade_edda_status_authorised()
        EddaRegistrationStatus.PROCESSING -> SR.colors.trade_edda_status_processing()
        EddaRegistrationStatus.RECOMMEND -> SR.colors.trade_edda_status_recommend()
        else -> SR.colors.surface_primary()
    }
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .background(background)
            .padding(horizontal = 8.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // Only REJECTED adds the leading icon and its 4dp gap.
        if (status == EddaRegistrationStatus.REJECTED) {
            DefaultIcon(
                modifier = Modifier.size(14.dp),
                painter = SR.images.cash_icon_reject.painter(),
                tint = Color.Unspecified,
            )
            Spacer(modifier = Modifier.width(4.dp))
        }
        // A status with no titleRes shows an empty label rather than failing; stringResource
        // resolves the resource id during composition.
        Text(
            text = status.titleRes?.let { id -> stringResource(id) } ?: "",
            fontSize = 16.sp,
            lineHeight = 20.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            color = when (status) {
                // TIMEOUT and REJECTED both get black text, which goes with the surface background
                // they get above. TIMEOUT is handled here even though InternalDepositRowItem never
                // passes it in.
                EddaRegistrationStatus.TIMEOUT -> SR.colors.core_black()
                EddaRegistrationStatus.REJECTED -> SR.colors.core_black()
                else -> SR.colors.core_white()
            },
            maxLines = 1,
        )
    }
}

/**
 * Previews the layout with no-op callbacks and a null status, so no view model is needed and no
 * chip appears.
 */
@Preview
@Composable
private fun _P_FundDepositScreen() {
    UtradeTheme {
        InternalScreen(
            onRefresh = {},
            onBackClick = {},
            onInfoClick = {},
            onEddaClick = {},
            onOtherClick = {},
            status = null,
        )
    }
}

/**
 * Previews a single row with the default null status, i.e. without a chip.
 */
@Preview
@Composable
private fun _P_InternalDepositRowItem() {
    UtradeTheme {
        InternalDepositRowItem(
            title = "Other",
            painter = SR.images.cash_icon_other.painter(),
            onClick = {},
        )
    }
}

/**
 * Compose tooling renders this preview once for each value the parameter provider supplies, so
 * every provided status can be compared side by side.
 */
@Preview
@Composable
fun _P_EddaStatusChip(@PreviewParameter(provider = _PPP_EddaStatusChip::class) pp: _PP_EddaStatusChip) {
    UtradeTheme {
        EddaStatusChip(
            status = pp.status,
        )
    }
}
