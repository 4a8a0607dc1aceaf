/*
 * Shows a reset-password flow as a modal dialog: a bordered card sized from the screen's pixel
 * dimensions, a one-line title, and a three-page horizontal pager that the user cannot swipe. The
 * first page produces a token string, which is kept in remembered state and handed to the second
 * page as referenceId and to the third as account. Pages advance only through their onNext
 * callbacks, each of which scrolls the pager in a coroutine. Every page's onCancel calls the
 * caller's onDismissRequest, and the same isUseCnDomain flag is passed to all three pages under
 * different parameter names.
 */
package com.talrotia.app.utrade.feature.login.reset_password

import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke
import com.talrotia.app.utrade.util.login.tfa.Login2faUtil
import kotlinx.coroutines.launch

/**
 * Reset Password Dialog that displays a pager with the reset password screens
 *
 * @param onDismissRequest Callback when the dialog is dismissed
 * @param isUseCnDomain Whether to use the CN domain
 */
@Composable
public fun ResetPasswordDialog(
    onDismissRequest: () -> Unit,
    isUseCnDomain: Boolean,
) {
    // Back press and taps outside do not close the dialog, so the flow ends only through a page's
    // cancel callback. Turning off the platform default width lets the card's own size take
    // effect.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties =
            DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false,
                usePlatformDefaultWidth = false,
            ),
    ) {
        val density = LocalDensity.current
        // The card is 90% of the screen width and 60% of its height, converted to dp. For example,
        // a screen 1080 px wide at density 2.625 gives 972 px, which is about 370 dp.
        val displayMetrics = LocalContext.current.resources.displayMetrics
        Card(
            modifier =
                Modifier
                    .clip(shape = RoundedCornerShape(16.dp))
                    .size(
                        DpSize(
                            width = with(density) { (displayMetrics.widthPixels * 0.9f).toDp() },
                            height = with(density) { (displayMetrics.heightPixels * 0.6f).toDp() },
                        ),
                    ),
            shape = RoundedCornerShape(16.dp),
            colors =
                CardDefaults.cardColors(
                    containerColor = SR.colors.surface_primary(),
                    contentColor = SR.colors.surface_primary(),
                ),
            border = BorderStroke(width = 1.dp, color = SR.colors.border_tertiary()),
        ) {
            Column(
                modifier = Modifier.background(color = SR.colors.surface_primary()).fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // Modifier.align(Alignment.Center) overrides the Box's TopStart alignment, so
                    // the title is centred horizontally across the full width.
                    Text(
                        modifier = Modifier.align(Alignment.Center).padding(4.dp),
                        text = SR.strings.reset_password_title(),
                        color = SR.colors.text_primary(),
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                        letterSpacing = -0.4.sp,
                        maxLines = 1,
                        style = LocalTextStyle.current.copy(platformStyle = PlatformTextStyle(includeFontPadding = true)),
                    )
                }
                val context = LocalContext.current
                // The value is null until page 0 reports a token. Pages 1 and 2 read it during
                // composition, so they can receive null if they are composed before that happens.
                val loginToken = remember { mutableStateOf<String?>(null) }
                val coroutineScope = rememberCoroutineScope()
                // The page count is fixed at three, so pages 0, 1 and 2 map to the three screens
                // below.
                val pagerState = rememberPagerState(pageCount = { 3 })
                // Swiping is disabled so the user cannot reach a later page before the earlier
                // step has run its onNext callback, for example reaching page 1 while the token is
                // still null.
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier.fillMaxWidth().weight(1f),
                    userScrollEnabled = false,
                ) { page ->
                    when (page) {
                        // The token is stored before the scroll is launched, so page 1 reads the
                        // new value when it composes.
                        0 ->
                            ResetPasswordVerifyScreen(
                                onCancel = { onDismissRequest() },
                                onNext = { token ->
                                    loginToken.value = token
                                    coroutineScope.launch {
                                        // scrollToPage is a suspend function, so it runs in the
                                        // composition's coroutine scope. It jumps straight to the
                                        // page without animating.
                                        pagerState.scrollToPage(1)
                                    }
                                },
                                adaptVersion = isUseCnDomain,
                            )
                        // This onNext takes no argument, so page 2 receives the same token stored
                        // by page 0, not a new value.
                        1 ->
                            ResetPassword2faLoginScreen(
                                onCancel = { onDismissRequest() },
                                onNext = {
                                    coroutineScope.launch {
                                        pagerState.scrollToPage(2)
                                    }
                                },
                                onOpenTokenApp = {
                                    Login2faUtil.startTokenAppWithoutAutoFill(context)
                                },
                                checkFlag = isUseCnDomain,
                                referenceId = loginToken.value,
                            )
                        // This page has no onNext, so the flow ends here and leaves only through
                        // onCancel.
                        2 ->
                            ResetPasswordConfirmPasswordScreen(
                                onCancel = { onDismissRequest() },
                                isEmail = isUseCnDomain,
                                account = loginToken.value,
                            )
                        else -> {
                            // This branch is reached only if the page count grows beyond three; it
                            // shows an empty box filled with the surface colour.
                            Box(modifier = Modifier.background(color = SR.colors.surface_primary()).fillMaxSize())
                        }
                    }
                }
            }
        }
    }
}

// Preview of the reset password dialog
@Composable
private fun _P_ResetPasswordDialog() {
    // Renders the dialog inside the app theme with a no-op dismiss callback and the flag set to
    // false.
    UtradeTheme {
        ResetPasswordDialog(
            onDismissRequest = {},
            isUseCnDomain = false,
        )
    }
}
