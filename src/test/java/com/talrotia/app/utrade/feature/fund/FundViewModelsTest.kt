/*
 * Drives the fund view models directly, against an HTTP stub that is started once for the class
 * and made known to the shared module through a system property. setUp builds a fresh
 * LoginSessionHandler from data stores bound to this instance's IO scope. Tests that need a user
 * log a stub user in through the gateway's version-adapt and login calls, hand the session to the
 * view models, and wait on their StateFlows with a ten-second timeout. Main is replaced by an
 * unconfined test dispatcher so work launched there runs at once. tearDown cancels the scope and
 * restores Main.
 */
package com.talrotia.app.utrade.feature.fund

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.talrotia.app.utrade.data.domain.CheckSpecialCodeUseCase
import com.talrotia.app.utrade.data.domain.FormatStockCodeUseCase
import com.talrotia.app.utrade.data.domain.watchlist.GetIqPortfolioOperationUseCase
import com.talrotia.app.utrade.data.repository.QuoteseResourceDataRepositoryImpl
import com.talrotia.app.utrade.datastore.QuoteseResourceDataSource
import com.talrotia.app.utrade.datastore.UserInfoDataSource
import com.talrotia.app.utrade.datastore.WatchlistDataSource
import com.talrotia.app.utrade.datastore.createQuoteseResourceDataSource
import com.talrotia.app.utrade.datastore.createUserInfoDataSource
import com.talrotia.app.utrade.datastore.createWatchlistDataStore
import com.talrotia.app.utrade.feature.fund.deposit.cash_in.FundDepositCashInViewModel
import com.talrotia.app.utrade.feature.fund.deposit.model.EddaIdentityType
import com.talrotia.app.utrade.feature.fund.deposit.model.FundRegistrationMessageDialogType
import com.talrotia.app.utrade.feature.fund.deposit.registration.FundDepositRegistrationInputErrorType as E
import com.talrotia.app.utrade.feature.fund.deposit.registration.FundDepositRegistrationViewModel
import com.talrotia.app.utrade.feature.fund.history.FundTransactionHistoryViewModel
import com.talrotia.app.utrade.firebase.crashlytics.FirebaseCrashlyticsHandler
import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant
import com.talrotia.app.utrade.shared.api.gateway.GatewayApi
import com.talrotia.app.utrade.shared.api.gateway.edda.EddaRegister
import com.talrotia.app.utrade.shared.api.gateway.edda.EddaRegisterRequestParameter
import com.talrotia.app.utrade.shared.api.gateway.general.VersionAdapt
import com.talrotia.app.utrade.shared.api.gateway.general.VersionAdaptRequestParameter
import com.talrotia.app.utrade.shared.api.gateway.general.VersionAdaptResponseData
import com.talrotia.app.utrade.shared.api.gateway.login.UserLogin
import com.talrotia.app.utrade.shared.api.gateway.login.UserLoginRequestParameter
import com.talrotia.app.utrade.shared.api.gateway.login.UserLogout
import com.talrotia.app.utrade.shared.api.gateway.login.UserLogoutRequestParameter
import com.talrotia.app.utrade.shared.api.model.UserLoginResponseStruct
import com.talrotia.app.utrade.util.login.LoginSession
import com.talrotia.app.utrade.util.login.LoginSessionHandler
import com.talrotia.app.utrade.util.watchlist.WatchlistHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.http.HttpStubs

/** Deposit by eDDA, cash in and the cash history, through the fund view models against the gateway stub. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FundViewModelsTest {

    /**
     * The stub lives in the companion so the class-level hooks can start it before the first test
     * instance exists and close it after the last one.
     */
    companion object {
        private lateinit var stubs: HttpStubs

        @JvmStatic
        @BeforeClass
        fun startStubs() {
            // The stub's setting goes under the shared module's hosts property before any test
            // runs, so every gateway request the tests make is made after it is set.
            stubs = HttpStubs.start()
            System.setProperty(UtradeSharedModuleBuildVariant.HOSTS_PROPERTY, stubs.setting())
        }

        /**
         * Closes the stub once, after every test in the class has finished.
         */
        @JvmStatic
        @AfterClass
        fun stopStubs() = stubs.close()
    }

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * JUnit creates one instance per test, so each test gets its own scope. SupervisorJob keeps
     * one failing data-store coroutine from cancelling the others. tearDown cancels the whole
     * scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private lateinit var session: LoginSessionHandler

    @Before
    fun setUp() {
        // With the unconfined dispatcher, a coroutine launched on Main runs in the caller's thread
        // up to its first suspension, so view-model state set before any I/O is visible right
        // after the call.
        Dispatchers.setMain(UnconfinedTestDispatcher())
        // Initialising the default FirebaseApp twice fails, so it is set up only when none exists
        // yet. The Crashlytics handler below is built after this.
        if (FirebaseApp.getApps(context).isEmpty()) {
            FirebaseApp.initializeApp(
                context,
                FirebaseOptions.Builder().setApplicationId("1:1:android:1").setApiKey("local").setProjectId("local").build(),
            )
        }
        // The quote repository is needed only to build the use-case chain that WatchlistHandler
        // takes.
        val quotese = QuoteseResourceDataRepositoryImpl(Dispatchers.IO, QuoteseResourceDataSource(createQuoteseResourceDataSource(context, scope)))
        // A new session handler for each test, so no login state carries over between tests.
        session = LoginSessionHandler(
            context,
            UserInfoDataSource(createUserInfoDataSource(context, scope)),
            WatchlistHandler(
                context,
                WatchlistDataSource(createWatchlistDataStore(context, scope)),
                GetIqPortfolioOperationUseCase(FormatStockCodeUseCase(CheckSpecialCodeUseCase(quotese))),
            ),
            FirebaseCrashlyticsHandler(context),
        )
    }

    @After
    fun tearDown() {
        // Cancelling first stops the data-store coroutines before Main goes back to its normal
        // dispatcher.
        scope.cancel()
        Dispatchers.resetMain()
    }

    /** A gateway log-in of [loginId] (each test takes its own user, so the stub's records don't mix). */
    private fun logIn(loginId: String) = runBlocking {
        // The cast expects a successful result. Any other result type throws at this line and
        // fails the test here, not later.
        @Suppress("UNCHECKED_CAST")
        val token = (VersionAdapt().sendRequest(VersionAdaptRequestParameter(loginId, "3.4")) as GatewayApi.Result.Success<VersionAdaptResponseData>)
            .data.loginToken.orEmpty()
        @Suppress("UNCHECKED_CAST")
        val sessionId = (UserLogin().sendRequest(UserLoginRequestParameter(token, "Passw0rd", "E", "device-1", "ANP")) as GatewayApi.Result.Success<UserLoginResponseStruct>)
            .data.sessionId.orEmpty()
        // Only the login id and the gateway session id are real. The other fields are left empty,
        // and the completion callback does nothing.
        session.login(
            LoginSession(
                false, false,
                LoginSession.GatewayLoginSession(loginId, "", "", "", sessionId, "", 0L, ""),
                LoginSession.UmsLoginSession("", "", "", ""),
            ),
        ) {}
    }

    /**
     * A StateFlow replays its current value, so a condition that already holds returns at once.
     * Otherwise withTimeout throws after 10 s.
     */
    private fun <T> StateFlow<T>.await(condition: (T) -> Boolean): T = runBlocking { withTimeout(10_000) { first(condition) } }

    /**
     * Polls every 10 ms for up to 10 s. The last check runs after the loop, so it catches a
     * condition that became true at the deadline, and it is the assertion that fails on a timeout.
     */
    private fun awaitTrue(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) Thread.sleep(10)
        assertTrue("timed out", condition())
    }

    @Test
    fun `the registration form checks the identity type, the number's length for the type and the agreement`() {
        val form = FundDepositRegistrationViewModel(session)
        // An untouched form reports exactly three errors: type, number and agreement.
        assertFalse(form.validateInput())
        assertEquals(setOf(E.IDENTITY_TYPE, E.IDENTITY_NUMBER, E.AGREEMENT), form.inputErrorType.value)

        form.updateAgreementState(true)
        form.updateSelectedIdentityType(EddaIdentityType.HongKongIdentityCard)
        form.updateInputIdentityNumberHKIDStart("abc")
        form.updateInputIdentityNumberHKIDCenter("12345")
        // "abc" is stored as "AB": upper-cased and cut to two characters.
        assertEquals("AB", form.inputIdentityNumberHKIDStart.value)
        assertFalse(form.validateInput())
        // A five-digit centre and an empty end each add their own error on top of the general
        // number error. Agreement and type are no longer flagged.
        assertEquals(setOf(E.IDENTITY_NUMBER, E.IDENTITY_NUMBER_HK_CENTER, E.IDENTITY_NUMBER_HK_END), form.inputErrorType.value)

        // another type clears the number typed and the errors
        form.updateSelectedIdentityType(EddaIdentityType.ChinaResidentIdentityCard)
        // Switching the identity type empties the HK ID parts typed earlier.
        assertEquals("", form.inputIdentityNumberHKIDStart.value)
        // For a China resident ID card, 17 digits are refused and 19 are accepted.
        form.updateInputIdentityNumberOther("1".repeat(17))
        assertFalse(form.validateInput())
        assertEquals(setOf(E.IDENTITY_NUMBER, E.IDENTITY_NUMBER_OTHER), form.inputErrorType.value)
        form.updateInputIdentityNumberOther("1".repeat(19))
        assertTrue(form.validateInput())

        // For the exit-entry permit, an 8-character number is refused and a 9-character one is
        // accepted. It is also stored upper-cased.
        form.updateSelectedIdentityType(EddaIdentityType.PRCExitEntryPermit)
        form.updateInputIdentityNumberOther("c1234567")
        assertFalse(form.validateInput())
        form.updateInputIdentityNumberOther("c12345678")
        assertEquals("C12345678", form.inputIdentityNumberOther.value)
        assertTrue(form.validateInput())
    }

    @Test
    fun `a cash in from the authorised bank keeps within its limit and shows in the cash history`() {
        // A login id of its own, so the stub's bank and cash records for this test stay apart from
        // the others.
        logIn("rtss")
        val cashIn = FundDepositCashInViewModel(session)
        cashIn.requestAuthorizedBanks()
        // Waits for the loading flag to drop, which marks the bank request as finished.
        cashIn.isShowLoadingDialog.await { !it }
        // no bank authorised yet: every amount is refused
        cashIn.updateAmount("100")
        assertFalse(cashIn.validateInput())

        // Registers a bank for this session straight through the gateway, without going through
        // the form.
        runBlocking {
            EddaRegister().sendRequest(
                EddaRegisterRequestParameter(session.sessionId, "FPS", "102", "102", "LEE SIU MING", "55566677788", "CNY", "IDHK", "B2345674"),
            )
        }
        // Asks again, so the view model picks up the bank that was just registered.
        cashIn.requestAuthorizedBanks()
        assertEquals("55566677788", cashIn.selectedAuthorizedBank.await { it != null }?.payeeBankAcc)
        assertEquals("cny", cashIn.selectedCurrency.await { it.id == "cny" }.id) // set in a second launch after the bank
        // Zero is refused, and so is 200001, which goes over the bank's limit. Only the second
        // check is asserted to set isAmountError.
        cashIn.updateAmount("0")
        assertFalse(cashIn.validateInput())
        cashIn.updateAmount("200001")
        assertFalse(cashIn.validateInput())
        assertTrue(cashIn.isAmountError.value)
        cashIn.updateAmount("2500.75")
        // formatAmount drops the fraction: 2500.75 becomes 2500, not 2501.
        cashIn.formatAmount()
        assertEquals("2500", cashIn.amount.value)
        assertFalse(cashIn.isAmountError.value)

        var done = false
        // The completion callback may run on another thread, so a flag is set and polled rather
        // than awaited on a flow.
        cashIn.performCashIn(context) { done = true }
        awaitTrue { done }

        val history = FundTransactionHistoryViewModel(session)
        history.requestData()
        val record = history.records.await { it.isNotEmpty() }.first()
        // The history shows the same cash-in: amount with two decimals, upper-case currency and
        // status "Y".
        assertEquals("2500.00", record.amount)
        assertEquals("CNY", record.currency)
        assertEquals("Y", record.status)
    }

    @Test
    fun `the gateway's refusals reach the user and an expired session asks for a new log-in`() {
        // no bank account on file: the form says so
        logIn("stream")
        val noBank = FundDepositRegistrationViewModel(session)
        noBank.requestInfoEnquiry()
        noBank.messageDialog.await { it == FundRegistrationMessageDialogType.ErrorMessageDialogType.Bank }

        // an identity that isn't the account holder's: the gateway's message is shown
        logIn("demo")
        val form = FundDepositRegistrationViewModel(session)
        form.requestInfoEnquiry()
        // Waits for the enquiry to return the bank before the identity is entered.
        form.selectedAuthorizedBank.await { it != null }
        form.updateSelectedIdentityType(EddaIdentityType.HongKongIdentityCard)
        // A well-formed HK ID that does not belong to the account holder, so the refusal comes
        // from the gateway.
        form.updateInputIdentityNumberHKIDStart("Z")
        form.updateInputIdentityNumberHKIDCenter("999999")
        form.updateInputIdentityNumberHKIDEnd("9")
        form.updateAgreementState(true)
        // The success callback throws, so an accepted registration would fail the test.
        form.performRegistration(context) { throw AssertionError("not registered") }
        // The cast fails the test if any other dialog type shows.
        val refusal = form.messageDialog.await { it != null } as FundRegistrationMessageDialogType.CustomError
        assertEquals("ID does not match the account holder", refusal.message)

        // Logging out at the gateway ends the session the handler still holds. The next history
        // request should then bring up the session-expired dialog.
        runBlocking { UserLogout().sendRequest(UserLogoutRequestParameter(session.sessionId)) }
        val history = FundTransactionHistoryViewModel(session)
        history.requestData()
        history.isShowSessionExpiredDialog.await { it }
    }
}
