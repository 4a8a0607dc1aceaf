/*
 * Under Robolectric, checks how one of three locales, SC, TC or EN, is chosen from the device
 * configuration and from a language tag. It also checks how getString picks among three name
 * strings when some are empty.
 */
package com.talrotia.app.shared

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class AppLocaleTest {

    @Test
    @Config(qualifiers = "zh-rCN")
    fun `the app locale follows the configuration`() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        assertEquals(AppLocale.SC, getCurrentAppLocale(context))
    }

    @Test
    fun `language tags map to the three locales, others fall back to TC`() {
        assertEquals(AppLocale.EN, AppLocale.fromTag("en-GB"))
        // The Hans script gives SC even with the HK region, and the SG region gives SC without a
        // script; zh, zh-HK and any other language give TC.
        assertEquals(AppLocale.SC, AppLocale.fromTag("zh-Hans-HK"))
        assertEquals(AppLocale.SC, AppLocale.fromTag("zh-SG"))
        assertEquals(AppLocale.TC, AppLocale.fromTag("zh-HK"))
        assertEquals(AppLocale.TC, AppLocale.fromTag("ja-JP"))
        assertEquals(AppLocale.TC, AppLocale.fromTag("zh"))
    }

    @Test
    fun `an empty name falls back to English, then to the other Chinese`() {
        // With its own name empty, TC falls back to the English name, while SC, with both its own
        // and the English name empty, takes the other Chinese name. EN does not fall back and
        // returns its empty string. A null name comes back as null instead of triggering a
        // fallback.
        assertEquals("Tencent", AppLocale.TC.getString("", "腾讯", "Tencent"))
        assertEquals("騰訊", AppLocale.SC.getString("騰訊", "", ""))
        assertEquals("", AppLocale.EN.getString("騰訊", "腾讯", ""))
        assertNull(AppLocale.TC.getString(null, "腾讯", "Tencent"))
    }
}
