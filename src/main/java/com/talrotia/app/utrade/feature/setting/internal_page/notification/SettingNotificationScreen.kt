/*
 * Shows a settings page where the user turns push-notification topics on or off, and passes each
 * change to SettingNotificationViewModel. SettingNotificationScreen collects the model's
 * subscribedTopics and hands them to InternalScreen, which draws one checkbox row per topic.
 * Tapping a row calls onToggle with the opposite of the current state, and subscribeTopic or
 * unsubscribeTopic then checks the notification permission before calling the model. A checkbox
 * only changes when the model emits a new topic list, not when the row is tapped. In debug builds,
 * a floating button opens a dialog that asks the model to create a sample notification.
 */
package com.talrotia.app.utrade.feature.setting.internal_page.notification

import androidx.compose.material3.ExperimentalMaterial3Api
import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.widget.Toast
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.debug.DebugConfiguration
import com.talrotia.app.utrade.feature.setting.SettingSectionHeader
import com.talrotia.app.utrade.firebase.TalroTiaMessageTopic
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.AndroidLogger
import com.talrotia.app.utrade.util.invoke
import com.talrotia.app.utrade.util.login.ConfigurationUtils

/**
 * Log tag for the permission-result messages written through AndroidLogger.
 */
private const val TAG = "SettingNotificationScreen"

/**
 * Stateful entry point that wires the view model, the permission launcher and the debug dialog
 * into the stateless InternalScreen. Topic state lives only in the model, so this screen keeps no
 * copy of which topics are checked.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingNotificationScreen(
    modifier: Modifier = Modifier,
    model: SettingNotificationViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    // The result callback only logs whether POST_NOTIFICATIONS was granted. It does not retry the
    // subscription, so after granting, the row stays in its old state until it is tapped again.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {
        if (it) {
            AndroidLogger.log("launch permission request granted", TAG)
        } else {
            AndroidLogger.log("launch permission request !granted", TAG)
        }
    }
    // Lifecycle-aware collection, so the list stops updating while the screen is below the started
    // state, and each new emission recomposes the checkbox rows.
    val subscribedTopics by model.subscribedTopics.collectAsStateWithLifecycle()

    // Local UI flag that is not saved across recreation, so the debug dialog closes after a
    // configuration change.
    var showDebugDialog by remember { mutableStateOf(false) }
    if (showDebugDialog) DebugNotificationDialog(
        onDismissRequest = { showDebugDialog = false },
        onDebugNotificationTypeSelected = { model.createDebugNotification(it) }
    )

    // The checked value passed in is already inverted by the row. For example, tapping an
    // unchecked IPO row arrives here as (MSG_IPO, true) and goes to subscribeTopic.
    InternalScreen(
        modifier = modifier,
        onToggle = { topic, checked ->
            if (checked) {
                subscribeTopic(context, model, launcher, topic)
            } else {
                unsubscribeTopic(context, model, launcher, topic)
            }
        },
        onDebugClick = { if (DebugConfiguration.isDebugging()) showDebugDialog = true },
        topics = subscribedTopics
    )
}

/**
 * Subscribes to a topic only when POST_NOTIFICATIONS is already granted; otherwise it asks for the
 * permission or shows a failure toast, and does not subscribe.
 */
private fun subscribeTopic(
    context: Context,
    model: SettingNotificationViewModel,
    launcher: ManagedActivityResultLauncher<String, Boolean>,
    topic: TalroTiaMessageTopic
) {
    if (ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.POST_NOTIFICATIONS
        ) == PackageManager.PERMISSION_GRANTED
    ) {
        // The model reports the outcome through this callback. Only the two dividend gateway
        // topics map to a message. Every other topic maps to null, so the `?.run` shows no toast
        // for it.
        model.subscribeTopic(topic) { success ->
            when (topic) {
                // Worked case: MSG_EX_DATE with success = false picks the exdate register-false
                // string, which is then shown as a short toast.
                TalroTiaMessageTopic.GatewayTopic.MSG_EX_DATE -> if (success) SR.strings.setting_notification_dividend_exdate_register_success else SR.strings.setting_notification_dividend_exdate_register_false
                TalroTiaMessageTopic.GatewayTopic.MSG_PAYABLE_DATE -> if (success) SR.strings.setting_notification_dividend_payable_register_success else SR.strings.setting_notification_dividend_payable_register_false
                else -> null
            }?.run { Toast.makeText(context, getString(context), Toast.LENGTH_SHORT).show() }
        }
    } else {
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so the system
        // dialog is launched only there. On older versions, a toast tells the user that enabling
        // failed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
        } else {
            val message = SR.strings.setting_notification_message_enable_failed.getString(context)
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }
}

/**
 * Mirrors subscribeTopic, but calls the model's unsubscribeTopic and uses the cancel messages. It
 * requires the same granted permission, so without the permission, turning a topic off also leads
 * to a permission request or a failure toast.
 */
private fun unsubscribeTopic(
    context: Context,
    model: SettingNotificationViewModel,
    launcher: ManagedActivityResultLauncher<String, Boolean>,
    topic: TalroTiaMessageTopic
) {
    if (ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.POST_NOTIFICATIONS
        ) == PackageManager.PERMISSION_GRANTED
    ) {
        model.unsubscribeTopic(topic) { success ->
            when (topic) {
                // Same mapping as on subscribe. For example, MSG_PAYABLE_DATE with success = true
                // shows the payable cancel-success string.
                TalroTiaMessageTopic.GatewayTopic.MSG_EX_DATE -> if (success) SR.strings.setting_notification_dividend_exdate_cancel_success else SR.strings.setting_notification_dividend_exdate_cancel_false
                TalroTiaMessageTopic.GatewayTopic.MSG_PAYABLE_DATE -> if (success) SR.strings.setting_notification_dividend_payable_cancel_success else SR.strings.setting_notification_dividend_payable_cancel_false
                else -> null
            }?.run { Toast.makeText(context, getString(context), Toast.LENGTH_SHORT).show() }
        }
    } else {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
        } else {
            val message = SR.strings.setting_notification_message_enable_failed.getString(context)
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }
}

/**
 * Stateless layout: every checkbox state comes from the topics argument, and every tap goes out
 * through onToggle, which keeps this function usable in previews.
 */
@Composable
private fun InternalScreen(
    modifier: Modifier = Modifier,
    onToggle: (TalroTiaMessageTopic, Boolean) -> Unit,
    onDebugClick: () -> Unit,
    topics: List<TalroTiaMessageTopic>
) {
    // Turns on font padding for row labels. The same style object is passed to each
    // NotificationItem so that all rows measure text alike.
    val style = LocalTextStyle.current.copy(platformStyle = PlatformTextStyle(true))
    // The Box lets the debug button float at the bottom-end corner above the scrolling column.
    Box(
        modifier = modifier
            .background(SR.colors.surface_primary())
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // Vertical scroll keeps the rows reachable on short screens. The scroll position is
        // remembered only for this composition.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            SettingSectionHeader(
                titleString = SR.strings.setting_notification(),
                modifier = Modifier
            )
            // The check is a membership test on the list, so listing a topic twice changes
            // nothing. With an empty list, every row shows unchecked.
            val twiTopic = topics.contains(TalroTiaMessageTopic.FirebaseTopic.MSG_IPO)
            NotificationItem(
                onClick = { onToggle(TalroTiaMessageTopic.FirebaseTopic.MSG_IPO, !twiTopic) },
                text = SR.strings.setting_notification_type_news_ipo(),
                checked = twiTopic,
                style = style
            )
            HorizontalDivider(
                thickness = 1.dp,
                color = SR.colors.border_primary()
            )
            val tshsTopic = topics.contains(TalroTiaMessageTopic.FirebaseTopic.MSG_SHORT_SELL)
            NotificationItem(
                onClick = { onToggle(TalroTiaMessageTopic.FirebaseTopic.MSG_SHORT_SELL, !tshsTopic) },
                text = SR.strings.setting_notification_type_news_short_sell(),
                checked = tshsTopic,
                style = style
            )
            HorizontalDivider(
                thickness = 1.dp,
                color = SR.colors.border_primary()
            )
            val thlTopic = topics.contains(TalroTiaMessageTopic.FirebaseTopic.MSG_PUSH_NEWS)
            NotificationItem(
                onClick = { onToggle(TalroTiaMessageTopic.FirebaseTopic.MSG_PUSH_NEWS, !thlTopic) },
                text = SR.strings.setting_notification_type_news_highlight(),
                checked = thlTopic,
                style = style
            )
            HorizontalDivider(
                thickness = 1.dp,
                color = SR.colors.border_primary()
            )
            // The two dividend rows, and the divider after each, appear only when the current HK
            // quotation right reports streaming. Otherwise the page shows just the three Firebase
            // topics.
            if (ConfigurationUtils.getCurrentQuotationRight().hkRight.isStreamingRight()) {
                // The dividend rows use the GatewayTopic values. These are the only topics whose
                // subscribe or unsubscribe result produces a toast.
                val dvExDateTopic = topics.contains(TalroTiaMessageTopic.GatewayTopic.MSG_EX_DATE)
                NotificationItem(
                    onClick = { onToggle(TalroTiaMessageTopic.GatewayTopic.MSG_EX_DATE, !dvExDateTopic) },
                    text = SR.strings.setting_notification_dividend_exdate(),
                    checked = dvExDateTopic,
                    style = style
                )
                HorizontalDivider(
                    thickness = 1.dp,
                    color = SR.colors.border_primary()
                )
                val dvPayableTopic = topics.contains(TalroTiaMessageTopic.GatewayTopic.MSG_PAYABLE_DATE)
                NotificationItem(
                    onClick = { onToggle(TalroTiaMessageTopic.GatewayTopic.MSG_PAYABLE_DATE, !dvPayableTopic) },
                    text = SR.strings.setting_notification_dividend_payable(),
                    checked = dvPayableTopic,
                    style = style
                )
                HorizontalDivider(
                    thickness = 1.dp,
                    color = SR.colors.border_primary()
                )
            }
        }

        // The button is composed only in debug configuration. Its click goes to onDebugClick,
        // which the caller gates on the same flag.
        if (DebugConfiguration.isDebugging()) {
            ExtendedFloatingActionButton(
                text = { Text(text = "[Debug] Create Notification") },
                icon = { Icon(imageVector = Icons.Default.Edit, contentDescription = null) },
                onClick = onDebugClick,
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(16.dp),
                containerColor = SR.colors.uob_red()
            )
        }
    }
}

/**
 * One full-width row: a single-line label that is cut with an ellipsis when too long, followed by
 * a checkbox that only displays state.
 */
@Composable
private fun NotificationItem(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    text: String,
    checked: Boolean,
    style: TextStyle = LocalTextStyle.current.copy(platformStyle = PlatformTextStyle(true))
) {
    // The clickable sits before the padding, so the touch area covers the padded edges of the row
    // as well as its content.
    Row(
        modifier = modifier
            .background(SR.colors.surface_primary())
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Weight 1 lets the label take all width left over after the checkbox, so long labels are
        // cut short instead of pushing the checkbox off the row.
        Text(
            modifier = Modifier.weight(1.0f),
            text = text,
            color = SR.colors.text_primary(),
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            overflow = TextOverflow.Ellipsis,
            textAlign = TextAlign.Start,
            maxLines = 1,
            style = style
        )
        // The whole row handles clicks, so the checkbox only displays the state
        Checkbox(
            checked = checked,
            onCheckedChange = null,
            enabled = false,
            colors = CheckboxDefaults.colors(
                checkedColor = SR.colors.accent_brand_secondary(),
                uncheckedColor = SR.colors.iconav_icon_default(),
                disabledCheckedColor = SR.colors.accent_brand_secondary(),
                disabledUncheckedColor = SR.colors.iconav_icon_default()
            ),
            interactionSource = null
        )
    }
}

/**
 * Preview of the whole page with all five topics in the list, so every visible row is checked. The
 * dividend rows still depend on the quotation right that ConfigurationUtils returns when the
 * preview is rendered.
 */
@Preview
@Composable
private fun _P_InternalScreen() {
    UtradeTheme {
        InternalScreen(
            modifier = Modifier.fillMaxSize(),
            onToggle = { _, _ -> },
            onDebugClick = { },
            topics = listOf(
                TalroTiaMessageTopic.FirebaseTopic.MSG_IPO,
                TalroTiaMessageTopic.FirebaseTopic.MSG_SHORT_SELL,
                TalroTiaMessageTopic.FirebaseTopic.MSG_PUSH_NEWS,
                TalroTiaMessageTopic.GatewayTopic.MSG_EX_DATE,
                TalroTiaMessageTopic.GatewayTopic.MSG_PAYABLE_DATE
            )
        )
    }
}

/**
 * Preview of a single row in the unchecked state, using the default text style.
 */
@Preview
@Composable
private fun _P_NotificationItem_unchecked() {
    UtradeTheme {
        NotificationItem(
            modifier = Modifier.fillMaxWidth(),
            onClick = {},
            text = SR.strings.setting_notification_type_news_ipo(),
            checked = false
        )
    }
}

/**
 * Preview of the same row in the checked state, to compare the checkbox colours.
 */
@Preview
@Composable
private fun _P_NotificationItem_checked() {
    UtradeTheme {
        NotificationItem(
            modifier = Modifier.fillMaxWidth(),
            onClick = {},
            text = SR.strings.setting_notification_type_news_ipo(),
            checked = true
        )
    }
}
