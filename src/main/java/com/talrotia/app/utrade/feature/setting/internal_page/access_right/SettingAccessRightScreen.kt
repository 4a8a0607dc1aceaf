/*
 * Renders a scrollable settings page with three access-right rows, each a title and a value
 * followed by a 1dp divider. SettingAccessRightScreen picks each row's value. Until isLoaded is
 * true it shows a fixed default string. After that it reads ConfigurationUtils state for each
 * market. getAccessRight turns the chosen string into styled text and adds a red unknown marker
 * while not loaded. AccessRightItem lays out the title and that text side by side.
 */
package com.talrotia.app.utrade.feature.setting.internal_page.access_right

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.feature.setting.SettingSectionHeader
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke
import com.talrotia.app.utrade.util.login.ConfigurationUtils
import java.util.Locale

/**
 * isLoaded controls both which string each row shows and whether the unknown marker is added.
 * rtssCount is raw text that is parsed here, and it may be null or non-numeric.
 */
@Composable
fun SettingAccessRightScreen(
    modifier: Modifier = Modifier,
     isLoaded :Boolean,
    rtssCount : String?
) {
    Column(
        modifier = modifier
            .background(SR.colors.surface_primary())
            .fillMaxSize()
            .verticalScroll(
                rememberScrollState()
            ), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        SettingSectionHeader(SR.strings.setting_access_right(), Modifier)

        var t1=SR.strings.setting_access_right_hk_title()
        var a1:AnnotatedString?=null

        // Before loading, the quote type is not read at all. The row shows the dlss string with
        // the unknown marker after it.
        if (!isLoaded){
           a1 = getAccessRight(
                SR.strings.setting_access_right_hk_dlss(), isLoaded
            )

        }else{
             // This when is used as a value and has no else branch, so its four cases cover every
             // HKQuoteType.
             var s =  when (ConfigurationUtils.HK.currentQuoteType) {
                ConfigurationUtils.HK.HKQuoteType.DLSS -> {
                    SR.strings.setting_access_right_hk_dlss()
                }

                ConfigurationUtils.HK.HKQuoteType.RTSS -> {
                    ((rtssCount ?.toIntOrNull()?.takeIf{it>0})?.let {
                    // Passing Locale.CHINA fixes how the count is formatted, whatever the device
                    // locale is.
                    String.format(
                        Locale.CHINA , SR.strings.setting_access_right_hk_rtss(),it
                    ) }?: SR.strings.setting_access_right_hk_dlss())
                }

                ConfigurationUtils.HK.HKQuoteType.MobileLevy -> {
                    SR.strings.setting_access_right_hk_levy()
                }

                ConfigurationUtils.HK.HKQuoteType.Streaming -> {
                    SR.strings.setting_access_right_hk_ss()
                }
            }
             // isLoaded is true in this branch, so the text gets no unknown marker.
             a1 = getAccessRight(s, isLoaded)
        }

        AccessRightItem(
            modifier = Modifier,
            title = t1,
            text = a1
        )
        HorizontalDivider(
            thickness = 1.dp, color = SR.colors.border_primary()
        )

        var t2=        SR.strings.setting_access_right_a_title()
        var a2:AnnotatedString?=null

        // This follows the same pattern as the first row: when not loaded, the default string is
        // shown and marked unknown.
        if (!isLoaded){
        var s =SR.strings.setting_access_right_a_default()
            a2 = getAccessRight(s, isLoaded)
        }else{
         // Only the web streaming flag is checked here. Every other state shows the default
         // string.
         var s = if (ConfigurationUtils.SH.isSHWebStreaming){
             SR.strings.setting_access_right_a_web_ss()
         }else{
             SR.strings.setting_access_right_a_default()
         }
            a2 = getAccessRight(s, isLoaded)
        }
        AccessRightItem(
            modifier = Modifier,
            title = t2,
            text = a2
        )
        HorizontalDivider(
            thickness = 1.dp, color = SR.colors.border_primary()
        )

        var t3  = SR.strings.setting_access_right_us_title()
        var a3:AnnotatedString?=null

        if (!isLoaded){
            var k =SR.strings.setting_access_right_us_dlss()
            a3 = getAccessRight(k, isLoaded)
        }else{
            // Only Streaming has its own string. Every other USQuoteType shows the dlss text.
            var s = when(ConfigurationUtils.US.currentQuoteType){
                ConfigurationUtils.US.USQuoteType.Streaming->{
                    SR.strings.setting_access_right_us_ss()
                }else->{
                SR.strings.setting_access_right_us_dlss()
            }
            }
         a3 = getAccessRight(s, isLoaded)
        }
        AccessRightItem(
            modifier = Modifier,
            title = t3,
            text = a3
        )
        HorizontalDivider(
            thickness = 1.dp, color = SR.colors.border_primary()
        )
    }
}

// Appends a red "unknown" marker after the text when the access right is not confirmed.
@Composable
private fun getAccessRight(
    string: String,
    isPositive: Boolean  = true
): AnnotatedString {
    // When isPositive is false, the result is the string, then a space, then the unknown text in
    // core_red. For example "X" becomes "X " followed by the red marker. When isPositive is true,
    // the string is returned unstyled.
    return buildAnnotatedString {
        append(string)
        if (!isPositive) {
            append(" ")
            withStyle(
                style = SpanStyle(
                    SR.colors.core_red(),
                )
            ) {
                append(
                    SR.strings.setting_access_right_unknown()
                )
            }
        }
    }
}

/**
 * The title is limited to one line. The value has weight 1f, so it takes all the width left after
 * the title and the 8dp spacer, and wraps right-aligned within that space.
 */
@Composable

private fun AccessRightItem(
    modifier: Modifier = Modifier,
    title: String,
    text: AnnotatedString
) {
    Row(
        modifier = modifier
            .background(SR.colors.surface_primary())
            .fillMaxWidth()
            .padding(
                horizontal = 16.dp, vertical = 8.dp
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        Text(
            text = title,
            modifier = Modifier,
            color = SR.colors.text_primary(),
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Start,
            lineHeight = 20.sp,
            maxLines = 1
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            color = SR.colors.text_primary(),
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.End,
            lineHeight = 20.sp
        )
    }
}

/**
 * The preview relies on the default isPositive of true, so the sample value shows without the
 * unknown marker.
 */
@Preview(showBackground = true)
@Composable
private fun _P_SettingAccessRightScreen() {
    UtradeTheme {
        AccessRightItem(
            Modifier,
            "World Indices",
            getAccessRight("BMP")
        )
    }
}
