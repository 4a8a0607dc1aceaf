/*
 * Tests the e-IPO enquiry, subscription input and history view models with real use cases and a
 * real login session handler, against HTTP stubs started for each test instance. A test first logs
 * in through the gateway requests, version adapt for a token and then user login for a session id,
 * and stores the result in the session handler that each view model receives. Actions that return
 * a Job are joined before their dialog state is checked, while values computed on other threads
 * are awaited on their flows with a timeout. The last test skips the login to reach the
 * session-expired path.
 */
package com.talrotia.app.utrade.feature.eipo

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.talrotia.app.utrade.data.domain.CheckSpecialCodeUseCase
import com.talrotia.app.utrade.data.domain.FormatStockCodeUseCase
import com.talrotia.app.utrade.data.domain.eipo.CheckEIPOSuitabilityUseCase
import com.talrotia.app.utrade.data.domain.eipo.GetEIPOEnquiryDataUseCase
import com.talrotia.app.utrade.data.domain.eipo.GetEIPOHistoryDataUseCase
import com.talrotia.app.utrade.data.domain.eipo.GetEipoDetailsDataUseCase
import com.talrotia.app.utrade.data.domain.eipo.PostEipoSubscriptionUseCase
import com.talrotia.app.utrade.data.domain.watchlist.GetIqPortfolioOperationUseCase
import com.talrotia.app.utrade.data.repository.QuoteseResourceDataRepositoryImpl
import com.talrotia.app.utrade.datastore.QuoteseResourceDataSource
import com.talrotia.app.utrade.datastore.UserInfoDataSource
import com.talrotia.app.utrade.datastore.WatchlistDataSource
import com.talrotia.app.utrade.datastore.createQuoteseResourceDataSource
import com.talrotia.app.utrade.datastore.createUserInfoDataSource
import com.talrotia.app.utrade.datastore.createWatchlistDataStore
import com.talrotia.app.utrade.feature.eipo.history.EipoHistoryUiState
import com.talrotia.app.utrade.feature.eipo.history.EipoHistoryViewModel
import com.talrotia.app.utrade.feature.eipo.subscription.EipoEnquiryMessageDialogType
import com.talrotia.app.utrade.feature.eipo.subscription.EipoEnquiryUiState
import com.talrotia.app.utrade.feature.eipo.subscription.EipoEnquiryViewModel
import com.talrotia.app.utrade.feature.eipo.subscription.detail.EipoSubscriptionInputViewModel
import com.talrotia.app.utrade.feature.eipo.subscription.detail.EipoSubscriptionMessageDialogType
import com.talrotia.app.utrade.feature.eipo.subscription.detail.LoanFinancingType
import com.talrotia.app.utrade.firebase.crashlytics.FirebaseCrashlyticsHandler
import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant
import com.talrotia.app.utrade.shared.api.gateway.GatewayApi
import com.talrotia.app.utrade.shared.api.gateway.general.VersionAdapt
import com.talrotia.app.utrade.shared.api.gateway.general.VersionAdaptRequestParameter
import com.talrotia.app.utrade.shared.api.gateway.general.VersionAdaptResponseData
import com.talrotia.app.utrade.shared.api.gateway.login.UserLogin
import com.talrotia.app.utrade.shared.api.gateway.login.UserLoginRequestParameter
import com.talrotia.app.utrade.shared.api.model.UserLoginResponseStruct
import com.talrotia.app.utrade.util.login.LoginSession
import com.talrotia.app.utrade.util.login.LoginSessionHandler
import com.talrotia.app.utrade.util.watchlist.WatchlistHandler
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.http.HttpStubs

/** e-IPO subscription list, suitability check, subscription and history against the gateway stub. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class EipoViewModelsTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Parent of the data-store scope built in setUp; cancelling it in tearDown ends those
     * coroutines.
     */
    private val job = SupervisorJob()
    private lateinit var session: LoginSessionHandler
    // a fresh stub world for each test: applications made in one test don't change another
    private val stubs = HttpStubs.start()

    @Before
    fun setUp() {
        // Set in every setUp because each test instance starts its own stubs with their own
        // setting.
        System.setProperty(UtradeSharedModuleBuildVariant.HOSTS_PROPERTY, stubs.setting())
        Dispatchers.setMain(UnconfinedTestDispatcher())
        // FirebaseApp.initializeApp throws if the default app already exists, so it is only called
        // while none is registered in this process.
        if (FirebaseApp.getApps(context).isEmpty()) {
            FirebaseApp.initializeApp(
                context,
                FirebaseOptions.Builder().setApplicationId("1:1:android:1").setApiKey("local").setProjectId("local").build(),
            )
        }
        val scope = CoroutineScope(job + Dispatchers.IO)
        val quotese = QuoteseResourceDataRepositoryImpl(Dispatchers.IO, QuoteseResourceDataSource(createQuoteseResourceDataSource(context, scope)))
        val watchlist = WatchlistHandler(
            context,
            WatchlistDataSource(createWatchlistDataStore(context, scope)),
            GetIqPortfolioOperationUseCase(FormatStockCodeUseCase(CheckSpecialCodeUseCase(quotese))),
        )
        // Holds the login that logIn stores, and is handed to every view model under test.
        session = LoginSessionHandler(context, UserInfoDataSource(createUserInfoDataSource(context, scope)), watchlist, FirebaseCrashlyticsHandler(context))
    }

    @After
    fun tearDown() {
        stubs.close()
        job.cancel()
        Dispatchers.resetMain()
    }

    /** A gateway log-in of the stub's demo user, kept by the session holder (unverified: no renewal timer). */
    private fun logIn() = runBlocking {
        // Version adapt for the demo user yields a login token; a non-Success result makes the
        // cast throw and fail the test, and a missing token becomes an empty string.
        val token = (VersionAdapt().sendRequest(VersionAdaptRequestParameter("demo", "3.4")) as GatewayApi.Result.Success<*>)
            .data.let { it as VersionAdaptResponseData }.loginToken.orEmpty()
        // The token and password log the demo user in; the session id from the answer is the only
        // server value put into the stored session.
        val sessionId = (UserLogin().sendRequest(UserLoginRequestParameter(token, "Passw0rd", "E", "device-1", "ANP")) as GatewayApi.Result.Success<*>)
            .data.let { it as UserLoginResponseStruct }.sessionId.orEmpty()
        // Stores a gateway session naming user demo with the fetched session id and demo01; the
        // other strings are empty, and the completion callback does nothing.
        session.login(
            LoginSession(
                false, false,
                LoginSession.GatewayLoginSession("demo", "", "", "", sessionId, "", 0L, "demo01"),
                LoginSession.UmsLoginSession("", "", "", ""),
            ),
        ) {}
    }

    /**
     * Returns the first value that passes test, failing after 10 seconds.
     */
    private fun <T> Flow<T>.await(test: (T) -> Boolean): T = runBlocking { withTimeout(10_000) { first(test) } }

    @Test
    fun listsTheOpenIposAndChecksSuitabilityBeforeTheDisclaimer() {
        logIn()
        val model = EipoEnquiryViewModel(context, GetEIPOEnquiryDataUseCase(), CheckEIPOSuitabilityUseCase(), session)

        // Waits past loading states to the first Success and takes its list of open IPOs.
        val open = (model.eipoEnquiryUiState.await { it is EipoEnquiryUiState.Success } as EipoEnquiryUiState.Success).dataList!!
        assertEquals(listOf("02501"), open.map { it.stockCode })
        assertEquals(90.0, open.single().loanRatio)

        var opened: String? = null
        // checkBCAN returns a Job; once it is joined, the callback, if any, has already run, so
        // opened shows whether the disclaimer would open.
        runBlocking { model.checkBCAN("IPO2401") { opened = "IPO2401" }.join() }
        assertEquals("IPO2401", opened)

        // an IPO whose application period is over is not suitable: no disclaimer, the failure dialog
        runBlocking { model.checkBCAN("IPO2403") { opened = "IPO2403" }.join() }
        // Still IPO2401: the callback for IPO2403 was never called.
        assertEquals("IPO2401", opened)
        assertEquals(EipoEnquiryMessageDialogType.BCANCheckingFailed, model.messageDialogType.value)
        // The loading dialog is dismissed on the failure path too.
        assertEquals(false, model.isShowLoadingDialog.value)
    }

    @Test
    fun checksTheInputThenSubscribesAndTheHistoryShowsTheApplication() {
        logIn()
        val model = EipoSubscriptionInputViewModel(context, GetEipoDetailsDataUseCase(), PostEipoSubscriptionUseCase(), session)
        model.updateSelectedIpoId("IPO2401")
        // Waits for the IPO detail to load with its default quantity of 500 before any input is
        // checked.
        model.selectedQuantityAmountData.await { it?.quantity == 500 }

        // no financing type chosen, then a custom deposit amount and a custom loan ratio with nothing entered: all refused
        runBlocking { model.prepareSubmit().join() }
        assertEquals(EipoSubscriptionMessageDialogType.InvalidInput, model.messageDialogType.value)
        // Choosing a financing type without entering a value still gives InvalidInput, for both
        // custom types.
        model.updateLoanFinancingType(LoanFinancingType.CUSTOM_DEPOSIT_AMOUNT)
        runBlocking { model.prepareSubmit().join() }
        assertEquals(EipoSubscriptionMessageDialogType.InvalidInput, model.messageDialogType.value)
        model.updateLoanFinancingType(LoanFinancingType.CUSTOM_LOAN_RATIO)
        runBlocking { model.prepareSubmit().join() }
        assertEquals(EipoSubscriptionMessageDialogType.InvalidInput, model.messageDialogType.value)

        // 500 shares at 12.50 with fees cost 6,313.03; half of it borrowed
        model.updateInputValue(50.0)
        // loanAmount passes through NaN or 0 while the detail loads, so the wait skips those
        // values before comparing.
        assertEquals(3156.515, model.loanAmount.await { !it.isNaN() && it > 0 }, 0.001)
        // the deposit follows the loan, with the HKD 50.00 fee: 6,313.03 - 3,156.515 + 50.00. It comes by other values
        // (0 before the detail, the whole amount before the loan) and on another thread, so the test waits for it
        model.depositAmount.await { abs(it - 3206.515) < 0.001 }
        runBlocking { model.prepareSubmit().join() }
        // A valid input produces a ConfirmInput dialog, not a submission; its fields are reused
        // for postSubmit.
        val confirm = model.messageDialogType.value as EipoSubscriptionMessageDialogType.ConfirmInput
        // Quantity and ratio arrive as strings: 500, and the 50.0 entered, in Double's text form.
        assertEquals(EipoSubscriptionMessageDialogType.ConfirmInput("IPO2401", "500", "50.0"), confirm)

        // The first application succeeds against the stub, and the loading dialog is off
        // afterwards.
        runBlocking { model.postSubmit(confirm.ipoId, confirm.quantity, confirm.marginRatio).join() }
        assertEquals(EipoSubscriptionMessageDialogType.SubscriptionSuccess, model.messageDialogType.value)
        assertEquals(false, model.isShowLoadingDialog.value)
        // a second application for the same IPO is refused with the gateway's message
        runBlocking { model.postSubmit(confirm.ipoId, confirm.quantity, confirm.marginRatio).join() }
        assertTrue(model.messageDialogType.value is EipoSubscriptionMessageDialogType.SubscriptionFailed)

        val history = EipoHistoryViewModel(context, GetEIPOHistoryDataUseCase(), session)
        // The history, built after the submit, lists exactly one application: the one just made.
        val application = (history.eipoHistoryUiState.await { it is EipoHistoryUiState.Success } as EipoHistoryUiState.Success).dataList.single()
        assertEquals("02501", application.code)
        assertEquals(500, application.quantity)
        // The loan of 3,156.515 appears as 3,156.52, rounded to two decimals.
        assertEquals(3156.52, application.loanAmt!!, 0.001)
    }

    @Test
    fun anExpiredSessionAsksToLogInAgain() {
        // This test never calls logIn, so the history ends in Error and the view model raises the
        // session-expired dialog.
        val history = EipoHistoryViewModel(context, GetEIPOHistoryDataUseCase(), session)
        history.eipoHistoryUiState.await { it is EipoHistoryUiState.Error }
        assertTrue(history.isShowSessionExpiredDialog.value)
    }
}
