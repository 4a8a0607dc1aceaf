/*
 * Runs the UMS verify step and the product-module parser against the UMS stub, then checks the
 * quotation rights that ConfigurationUtils holds globally. The stubs start once per class and the
 * hosts property comes from their setting(). The rights outlive each test, so @Before resets them.
 * verify pumps the main looper until the callback delivers a session. The last test feeds module
 * lists straight to the parser to pin the ordering and fallback rules.
 */
package com.talrotia.app.utrade.util.login

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant
import com.talrotia.app.utrade.data.domain.CheckClientVersionStatus
import com.talrotia.app.utrade.util.login.ConfigurationUtils.HK.HKQuoteType
import com.talrotia.app.utrade.util.login.ConfigurationUtils.SZ.SZQuoteType
import com.talrotia.app.utrade.util.login.ConfigurationUtils.US.USQuoteType
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.http.HttpStubs

/** The quote rights chosen from the user's UMS entitlement, against the UMS stub. */
@RunWith(RobolectricTestRunner::class)
class UmsLoginUtilTest {

    companion object {
        private lateinit var stubs: HttpStubs

        @JvmStatic
        @BeforeClass
        fun startStubs() {
            stubs = HttpStubs.start()
            // Every test uses the same stub hosts, so the property is set once for the class.
            System.setProperty(UtradeSharedModuleBuildVariant.HOSTS_PROPERTY, stubs.setting())
        }

        @JvmStatic
        @AfterClass
        fun stopStubs() = stubs.close()

        /** A gateway session of the user with this UMS (iq) login. */
        fun gatewaySession(iqLogin: String) =
            LoginSession.GatewayLoginSession(iqLogin, "1000018", "1000018", "TEST", "session-1", "20250102", 0L, iqLogin)
    }

    private val context = ApplicationProvider.getApplicationContext<Context>()

    /** What the verify step reports back to the log-in. */
    private class Outcome : TradeLoginUtil.LoginResultCallback {
        var session: LoginSession? = null
        // This stays false unless the verify step registers the observer.
        var duplicatedLoginObserved = false
        override fun onLoginSuccess(context: Context, newLoginSession: LoginSession) { session = newLoginSession }
        // A cancel or an error fails the test at once.
        override fun onLoginCancelled() = throw AssertionError("cancelled")
        override fun onError(context: Context, e: Throwable) = throw AssertionError(e)
        override fun onUpdateCheckClientVersionStatus(status: CheckClientVersionStatus?) {}
        override fun registerDuplicatedLoginObserver() { duplicatedLoginObserved = true }
    }

    /** Verifies [iqLogin] at UMS; the replies arrive on the main looper. */
    private fun verify(iqLogin: String): Outcome {
        val outcome = Outcome()
        UmsLoginUtil.performVerifyUser(context, gatewaySession(iqLogin), false, null, true, outcome)
        val deadline = System.currentTimeMillis() + 15_000
        // Each pass runs the main-looper tasks that deliver the replies, within a 15 s limit.
        while (outcome.session == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // A timeout reports which login gave no result.
        assertNotNull("no log-in result for $iqLogin", outcome.session)
        return outcome
    }

    /**
     * The rights are global state, read after each verify or parse.
     */
    private fun rights() = ConfigurationUtils.currentQuotationRight

    @Before
    fun resetRights() = ConfigurationUtils.reset()

    @Test
    fun `the HK and US quote rights follow the user's modules`() {
        // 7091 HK DLSS, 11091 US DLSS
        val delayed = verify("demo01")
        // The user's delayed HK and US modules give CCOG for SZ.
        assertEquals(ConfigurationUtils.QuotationRight(HKQuoteType.DLSS, USQuoteType.DLSS, SZQuoteType.CCOG), rights())
        assertTrue(delayed.session!!.isVerifiedUser)
        assertEquals("uob_demo01", delayed.session!!.umsLoginSession.uid)
        assertTrue(ConfigurationUtils.US.isAllowUSTrade)
        assertFalse(delayed.duplicatedLoginObserved)

        // 7092 HK RTSS: the snapshot quota is read with the session
        val rtss = verify("rtss01")
        assertEquals(HKQuoteType.RTSS, rights().hkRight)
        // The snapshot type and quota come from this user's verify reply.
        assertEquals("R", rtss.session!!.snapshotType)
        assertEquals("100", rtss.session!!.rtssQuoteCount)
        assertFalse(rtss.duplicatedLoginObserved)
        // A streaming user (stream01) is left out: its log-in goes on to connect the streaming
        // library at once, which is not ready then (see the module test below for the rights).
    }

    @Test
    fun `a user UMS does not know logs in with the delayed defaults`() {
        // The stub does not know this login, but a session still arrives through the success
        // callback.
        val outcome = verify("nobody")
        assertFalse(outcome.session!!.isVerifiedUser)
        assertEquals(LoginSession.UmsLoginSession.DEFAULT_UID, outcome.session!!.umsLoginSession.uid)
        // These match the verified delayed user, including CCOG for SZ.
        assertEquals(ConfigurationUtils.QuotationRight(HKQuoteType.DLSS, USQuoteType.DLSS, SZQuoteType.CCOG), rights())
    }

    @Test
    fun `modules are applied in order and a higher HK right is not lowered`() {
        // A module may be a single string or a list. Here 7093 gives HK Streaming, the later 7092
        // does not lower it, and 11093 gives US Streaming.
        UmsMobilePackageUtil.parseProductId("""[{"module":"7093"},{"module":["7092","11093"]}]""")
        assertEquals(HKQuoteType.Streaming, rights().hkRight)
        assertEquals(USQuoteType.Streaming, rights().usRight)
        ConfigurationUtils.reset()
        // 7091 comes after 7092 and does not lower RTSS.
        UmsMobilePackageUtil.parseProductId("""[{"module":["7092","7091"]}]""")
        assertEquals(HKQuoteType.RTSS, rights().hkRight)
        UmsMobilePackageUtil.parseProductId("""[{"module":"7081"}]""")
        // MobileLevy replaces RTSS, so under the no-lowering rule 7081 does not rank below 7092.
        assertEquals(HKQuoteType.MobileLevy, rights().hkRight)
        ConfigurationUtils.reset()
        // Input that is not a list, and null, change nothing.
        UmsMobilePackageUtil.parseProductId("not a list")
        UmsMobilePackageUtil.parseProductId(null)
        // After reset alone, SZ is None, unlike the CCOG that a UMS verify leaves.
        assertEquals(ConfigurationUtils.QuotationRight(HKQuoteType.DLSS, USQuoteType.DLSS, SZQuoteType.None), rights())
    }
}
