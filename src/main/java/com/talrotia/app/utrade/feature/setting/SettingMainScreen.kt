/*
 * Builds the settings screen: a header with a back action above a lazy list of sections for
 * account, language, notifications, data and app information. SettingMainScreen reads loading and
 * profile-update state from SettingMainViewModel, keeps its own dialog flags and tap counters, and
 * hands callbacks down to SettingList. SettingList arranges sticky section headers and item
 * composables. User actions travel back up through those callbacks, either into the model or into
 * local state that opens a confirmation or clear-cache dialog. The row building blocks below
 * (section header, arrow item, container with trailing content, selectable text) are public or
 * internal so other setting items can build on them, and they use the fixed heights declared at
 * the end.
 */
package com.talrotia.app.utrade.feature.setting

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.talrotia.app.shared.AppLocale
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.utrade.compose.DefaultIcon
import com.talrotia.app.utrade.compose.dialog.DialogButton
import com.talrotia.app.utrade.compose.dialog.LoadingDialog
import com.talrotia.app.utrade.compose.dialog.UtradeMessageDialog
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.feature.setting.internal_page.clear_cache.SettingClearCacheDialog
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.top.LightHeader
import com.talrotia.app.utrade.util.imageVector
import com.talrotia.app.utrade.util.invoke

/**
 * Screen entry point, which by default gets its view model from Hilt. Everything it draws is one
 * Column: LightHeader on top and SettingList taking the remaining height. The loading,
 * email-confirmation and clear-cache dialogs are composed before the Column, and only while their
 * flags are true.
 */
@Composable
fun SettingMainScreen(
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit,
    onLogoutClick: () -> Unit,
    onChangeLanguage: (AppLocale) -> Unit,
    showAccountSection: Boolean,
    accountId: String,
    navController: NavHostController,
    model: SettingMainViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    // Computed once per composition and passed to every header and row, so all setting text keeps
    // the platform's extra font padding.
    val style =
        LocalTextStyle.current.copy(platformStyle = PlatformTextStyle(includeFontPadding = true))
    // Collected with lifecycle awareness, so updates stop while the screen is below the started
    // state.
    val isShowLoadingDialog = model.isShowLoadingDialog.collectAsStateWithLifecycle()

    if (isShowLoadingDialog.value) {
        LoadingDialog()
    }

    // Passed down unchanged to the email notification item, which receives the current ApiResult
    // value on each recomposition.
    val updateEmailSubscriptionResult = model.settingClientProfileApiResult.collectAsStateWithLifecycle()

    // Plain remember, so this flag lives only as long as this composition and starts false again
    // if it is recreated.
    val showUpdateEmailDialog = remember { mutableStateOf(false) }
    if(showUpdateEmailDialog.value){
        val message = SR.strings.setting_change_email_notification_confirmation()
        val cancelButtonLabel = SR.strings.action_cancel()
        val confirmButtonLabel = SR.strings.action_confirm()
        UtradeMessageDialog(
            onDismissRequest = { showUpdateEmailDialog.value = false },
            message = message,
            buttonLeft = DialogButton(cancelButtonLabel),
            buttonRight = DialogButton(confirmButtonLabel, {
                // Confirming sends false to the model and closes the dialog in the same click;
                // dismissing or cancelling sends nothing.
                model.postUpdateClientProfile(false)
                showUpdateEmailDialog.value = false
            })
        )
    }

    val showClearCacheDialog = remember { mutableStateOf(false) }
    if(showClearCacheDialog.value){
        // The dialog gets only a dismiss callback that clears the flag, so whatever it does
        // internally does not touch this screen's state.
        SettingClearCacheDialog(onDismissRequest = { showClearCacheDialog.value = false })
    }

    // The -1 start value makes the first tap's gap far larger than 1000 ms, so the first tap only
    // records its time and never counts.
    val lastTapTime = remember { mutableLongStateOf(-1L) }
    val tapCount = remember { mutableIntStateOf(0) }

    Column(
        modifier = modifier.background(SR.colors.surface_primary()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        LightHeader(
            modifier = Modifier.fillMaxWidth(),
            onBackClick = onBackClick,
            titleString = SR.strings.menu_settings()
        )
        // The weight of 1f is applied inside the Column, so the list gets all the height
        // LightHeader leaves and scrolls within it.
        SettingList(
            onLogoutClick = onLogoutClick,
            onChangeLanguage = {
                model.changeLanguage(it){
                    // The locale is forwarded to the caller's onChangeLanguage only when the model
                    // invokes this trailing lambda.
                    onChangeLanguage(it)
                }
            },
            onUpdateProfile = {
                if (it) {
                    // Turning the email notification on posts true at once; turning it off (false)
                    // first opens the confirmation dialog, which posts false only on confirm.
                    model.postUpdateClientProfile(true)
                } else {
                    showUpdateEmailDialog.value = true
                }
            },
            onClearCacheClick = {
                showClearCacheDialog.value = true
            },
            // 15 taps, each within 1 second of the previous one, copy the FCM token
            onCopyToken = {
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastTapTime.longValue < 1000) {
                    // A tap less than 1000 ms after the previous one adds one. Traced: tap 1
                    // resets the count to 0, tap 2 makes it 1, so the count reaches 15 on the
                    // sixteenth tap of a quick run.
                    tapCount.value += 1
                    if (tapCount.value >= 15) {
                        model.copyFcmToken {
                            // A null or empty token from the model shows the error text; any other
                            // value shows the success text.
                            val msg = if (it.isNullOrEmpty()) "Error copying token" else "Token Copied"
                            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
                        }
                        // Resetting after the copy means another full quick run is needed before
                        // the model is asked again.
                        tapCount.value = 0
                    }
                } else {
                    // A gap of 1000 ms or more breaks the run. The time is still recorded below,
                    // so this tap becomes the start of a new run.
                    tapCount.value = 0
                }
                lastTapTime.longValue = currentTime

            },
            context = context,
            showAccountSection = showAccountSection,
            accountId = accountId,
            navController = navController,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            updateEmailSubscriptionResult = updateEmailSubscriptionResult.value,
            style = style
        )
    }
}


/**
 * The opt-in is needed because LazyColumn's stickyHeader is an experimental foundation API.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun SettingList(
    onLogoutClick: () -> Unit,
    onChangeLanguage: (AppLocale) -> Unit,
    onUpdateProfile: (Boolean) -> Unit,
    onClearCacheClick: () -> Unit,
    onCopyToken: () -> Unit,
    context: Context,
    showAccountSection: Boolean,
    accountId: String,
    navController: NavHostController,
    modifier: Modifier = Modifier,
    updateEmailSubscriptionResult: ApiResult<String?> = ApiResult.Loading,
    style: TextStyle = LocalTextStyle.current.copy(platformStyle = PlatformTextStyle(includeFontPadding = true))
) {
    // Remembered list state keeps the scroll position across recompositions of this list.
    LazyColumn(
        modifier = modifier,
        state = rememberLazyListState(),
        verticalArrangement = Arrangement.Top
    ) {
        // When false, the account header and its six rows are left out entirely, and the language
        // section becomes the first one.
        if(showAccountSection){
            // Each sticky header stays pinned at the top while its section's items scroll beneath
            // it, until the next header pushes it away.
            stickyHeader {
                SettingAccountManagementHeader(
                    textStyle = style
                )
            }
            // The item composable returns a value that is then invoked with the LazyItemScope of
            // this item; the rows that follow use the same pattern.
            item { LogoutItemContent(
                accountId = accountId,
                textStyle = style,
                onLogoutClick = onLogoutClick
            )(this) }
            item {
                ChangeUsernameItemContent(
                    textStyle = style,
                    navController = navController,
                )(this)
            }
            item {
                ChangePasswordItemContent(
                    textStyle = style,
                    navController = navController,
                )(this)
            }
            item {
                AccessRightItemContent(
                    textStyle = style,
                    navController = navController,
                )(this)
            }
            item {
                // The switch callback is onUpdateProfile from the screen, and the shown state
                // comes from the collected ApiResult, which defaults to Loading in this function.
                SettingListEmailNotificationItem(
                    textStyle = style,
                    onEnabledEmailNotification = onUpdateProfile,
                    settingClientProfileApiResult = updateEmailSubscriptionResult
                )(this)
            }
            item {
                SettingListHkidrItem(
                    textStyle = style,
                    navController = navController,
                )(this)
            }
        }
        stickyHeader {
            SettingListLanguageHeader(
                textStyle = style
            )(this)
        }
        item {
            SettingListLanguageItem(
                onChangeLanguage = onChangeLanguage,
                context = context,
                textStyle = style
            )(this)
        }
        item {
            // Called directly as a composable, unlike the rows above, which are invoked with the
            // item scope.
            SettingPriceUpDownItem(
                textStyle = style,
                navController = navController,
            )
        }
        stickyHeader {
            SettingNotificationHeader(
                textStyle = style
            )
        }
        item {
            SettingNotificationItem(
                textStyle = style,
                navController = navController,
            )
        }
        stickyHeader {
            SettingDataHeader(
                textStyle = style
            )
        }
        // Only raises the clear-cache flag in the parent; the dialog itself is shown by
        // SettingMainScreen.
        item { SettingClearCacheItem(onClearCacheClicked = onClearCacheClick, textStyle = style) }
        stickyHeader {
            SettingAboutAppHeader(
                textStyle = style
            )
        }
        item {
            SettingVersionItem(
                onVersionClicked = onCopyToken,
                textStyle = style
            )
        }
        item { SettingDisclaimerItem(textStyle = style, navController = navController) }

        // The closing divider is indented 24 dp, the same as the rows' horizontal padding, and is
        // followed by 30 dp of empty space at the end of the list.
        item {
            HorizontalDivider(
                modifier = Modifier.padding(start = 24.dp),
                thickness = 1.dp,
                color = SR.colors.border_primary(),
            )
            Spacer(modifier = Modifier.height(30.dp))
        }
    }
}


/**
 * Tinted full-width bar of HEADER_HEIGHT holding a single-line title.
 */
@Composable
fun SettingSectionHeader(
    titleString: String,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current.copy(platformStyle = PlatformTextStyle(includeFontPadding = true))
) {
    Box(
        modifier = modifier
            .background(SR.colors.surface_tertiary_1())
            .fillMaxWidth()
            .height(HEADER_HEIGHT)
            .padding(horizontal = 16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // The align modifier overrides the Box's TopStart alignment, so the title is vertically
        // centred.
        Text(
            modifier = Modifier.align(Alignment.CenterStart),
            text = titleString,
            color = SR.colors.text_primary(),
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Start,
            lineHeight = 22.sp,
            maxLines = 1,
            style = style
        )
    }
}

/**
 * Full-width row of ITEM_HEIGHT. The title takes 55% of the width and an optional right arrow sits
 * at the end of the other 45%.
 */
@Composable
internal fun SettingSectionItem(
    onClick: () -> Unit,
    title: String,
    modifier: Modifier = Modifier,
    showArrow: Boolean = true,
    style: TextStyle = LocalTextStyle.current.copy(platformStyle = PlatformTextStyle(includeFontPadding = true))
) {
    val verticalAlignment: Alignment.Vertical = Alignment.CenterVertically
    // clickable comes before padding, so the whole 44 dp row, padding included, responds to touch
    // and shows the ripple.
    Row(
        modifier = modifier
            .background(SR.colors.surface_primary())
            .fillMaxWidth()
            .height(ITEM_HEIGHT)
            .clickable { onClick() }
            .padding(horizontal = 24.dp, vertical = 8.dp),
        verticalAlignment = verticalAlignment,
        horizontalArrangement = Arrangement.Start
    ) {
        Text(
            modifier = Modifier.weight(0.55f),
            text = title,
            color = SR.colors.text_primary(),
            fontSize = 16.sp,
            textAlign = TextAlign.Start,
            lineHeight = 20.sp,
            maxLines = 1,
            style = style
        )
        Row(
            modifier = Modifier.weight(0.45f),
            verticalAlignment = verticalAlignment,
            horizontalArrangement = Arrangement.End
        ) {
            // Without the arrow, the 45% slot stays empty, so titles keep the same width with or
            // without the arrow.
            if (showArrow) {
                DefaultIcon(
                    modifier = Modifier.size(18.dp),
                    imageVector = SR.images.arrow_right_s_line.imageVector(),
                    tint = SR.colors.icon_default()
                )
            }
        }
    }
}

/**
 * Row with no click action of its own. The title takes whatever width the trailing content leaves,
 * and the trailing content is laid out with 16 dp between its children.
 */
@Composable
internal fun SettingSectionItemContainer(
    modifier: Modifier = Modifier,
    title: String,
    style: TextStyle = LocalTextStyle.current.copy(platformStyle = PlatformTextStyle(includeFontPadding = true)),
    content: @Composable RowScope.() -> Unit
) {
    Row(
        modifier = modifier
            .background(SR.colors.surface_primary())
            .fillMaxWidth()
            .height(ITEM_HEIGHT)
            .padding(horizontal = 24.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = SR.colors.text_primary(),
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Start,
            lineHeight = 20.sp,
            maxLines = 1,
            style = style
        )
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Runs in RowScope, so callers can use Row modifiers such as weight or align on the
            // controls they pass.
            content()
        }
    }
}

/**
 * Text-only option whose colour shows the selection: accent blue when selected, primary text
 * otherwise.
 */
@Composable
internal fun SettingSelectableItem(
    onClick: () -> Unit,
    title: String,
    modifier: Modifier = Modifier,
    selected: Boolean = false,
    enabled: Boolean = true,
    style: TextStyle = LocalTextStyle.current.copy(platformStyle = PlatformTextStyle(includeFontPadding = true))
) {
    Box(
        modifier = modifier.clickable(enabled = enabled) {
            onClick()
        },
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = title,
            color = if (selected) {
                SR.colors.accent_blue()
            } else {
                SR.colors.text_primary()
            },
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center,
            lineHeight = 20.sp,
            style = style
        )
    }
}

@Preview
@Composable
private fun _P_SettingMainScreen() {
    UtradeTheme {
    }
}

@Preview
@Composable
private fun _P_SettingMainScreen2() {
    UtradeTheme {
    }
}




@Preview
@Composable
private fun _P_SettingSectionHeader() {
    UtradeTheme {
        SettingSectionHeader(
            titleString = "Setting section"
        )
    }
}

@Preview
@Composable
private fun _P_SettingSectionItemContainer() {
    UtradeTheme {
        SettingSectionItemContainer(
            title = "Setting section"
        ) {}
    }
}

@Preview
@Composable
private fun _P_SettingSectionItem() {
    UtradeTheme {
        SettingSectionItem(
            title = "Setting section",
            onClick = {},
            showArrow = true,
        )
    }
}

/**
 * Preview of the same row with showArrow false, where the right-hand slot stays blank.
 */
@Preview
@Composable
private fun _P_SettingSectionItem_w_o_arrow() {
    UtradeTheme {
        SettingSectionItem(
            title = "Setting section w/o arrow",
            onClick = {},
            showArrow = false,
        )
    }
}


/**
 * Fixed height of SettingSectionHeader bars.
 */
private val HEADER_HEIGHT = 40.dp
/**
 * Fixed height of both SettingSectionItem and SettingSectionItemContainer rows, including their 8
 * dp vertical padding.
 */
private val ITEM_HEIGHT = 44.dp
