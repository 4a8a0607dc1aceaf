/*
 * Runs LoginSessionHandler against HTTP stubs that start once per class, with a Relay in front of
 * the gateway and UMS stubs so each test sees which endpoints were called and what they replied.
 * setUp points the hosts property at the relays, initialises Firebase if needed, and builds the
 * handler over data sources on a scope tied to job. tearDown stops the timer, the relays, then
 * that job. logIn runs the real VersionAdapt, UserLogin and UMS verify steps to obtain a session,
 * and waitFor pumps the main looper until a condition holds.
 */
package com.talrotia.app.utrade.util.login

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.sun.net.httpserver.HttpServer
import com.talrotia.app.utrade.data.domain.CheckClientVersionStatus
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
import com.talrotia.app.utrade.firebase.crashlytics.FirebaseCrashlyticsHandler
import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant
import com.talrotia.app.utrade.shared.api.gateway.GatewayApi
import com.talrotia.app.utrade.shared.api.gateway.general.VersionAdapt
import com.talrotia.app.utrade.shared.api.gateway.general.VersionAdaptRequestParameter
import com.talrotia.app.utrade.shared.api.gateway.general.VersionAdaptResponseData
import com.talrotia.app.utrade.shared.api.gateway.login.UserLogin
import com.talrotia.app.utrade.shared.api.gateway.login.UserLoginRequestParameter
import com.talrotia.app.utrade.shared.api.model.UserLoginResponseStruct
import com.talrotia.app.utrade.util.watchlist.WatchlistHandler
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.URL
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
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
import org.robolectric.Shadows.shadowOf
import stubs.http.HttpStubs

/** Session renewal by the log-in session holder, against the gateway and UMS stubs. */
@RunWith(RobolectricTestRunner::class)
class LoginSessionHandlerTest {

    companion object {
        /**
         * This instance is shared by every test in the class and closed in stopStubs.
         */
        private lateinit var stubs: HttpStubs

        @JvmStatic
        @BeforeClass
        fun startStubs() {
            stubs = HttpStubs.start()
        }

        @JvmStatic
        @AfterClass
        fun stopStubs() = stubs.close()
    }

    /** Passes requests on to a stub server and keeps each endpoint with the reply it got. */
    private class Relay(target: String) : AutoCloseable {
        /**
         * This is a synchronized list because server handler threads append to it while the test
         * thread reads it.
         */
        val seen: MutableList<Pair<String, String>> = Collections.synchronizedList(mutableListOf())
        /**
         * Port 0 binds a free port, and backlog 0 takes the system default.
         */
        private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { exchange ->
                val path = exchange.requestURI.rawPath.removePrefix("/")
                // The query keeps its leading "?", or is empty when there is none.
                val query = exchange.requestURI.rawQuery?.let { "?$it" }.orEmpty()
                val out = URL(target + path + query).openConnection() as HttpURLConnection
                out.requestMethod = exchange.requestMethod
                // Only Content-Type and Cookie are passed on; every other request header is
                // dropped.
                exchange.requestHeaders.forEach { (name, values) ->
                    if (name.equals("Content-Type", true) || name.equals("Cookie", true)) values.forEach { out.addRequestProperty(name, it) }
                }
                val body = exchange.requestBody.readBytes()
                // The output stream is opened only when there is a body, because opening it turns
                // a GET into a POST.
                if (body.isNotEmpty()) {
                    out.doOutput = true
                    out.outputStream.use { it.write(body) }
                }
                // Replies of 400 and above come from errorStream, which may be null; that gives an
                // empty reply.
                val reply = (if (out.responseCode < 400) out.inputStream else out.errorStream)?.readBytes() ?: ByteArray(0)
                // Replies are recorded by the last path segment, so "a/b/RenewSession" is stored
                // as "RenewSession".
                seen += path.substringAfterLast('/') to String(reply)
                // headerFields holds the status line under a null name, which is skipped.
                // Set-Cookie is passed back so the client keeps its session cookie.
                out.headerFields.forEach { (name, values) ->
                    if (name != null && (name.equals("Content-Type", true) || name.equals("Set-Cookie", true))) exchange.responseHeaders[name] = values
                }
                // -1 tells HttpExchange there is no body; otherwise the exact length is sent.
                exchange.sendResponseHeaders(out.responseCode, if (reply.isEmpty()) -1 else reply.size.toLong())
                exchange.responseBody.use { it.write(reply) }
            }
            start()
        }
        /**
         * The server is already bound here, so this is the real port.
         */
        val baseUrl = "http://127.0.0.1:${server.address.port}/"

        /**
         * This locks the list because iterating a synchronized list needs the lock. Replies keep
         * their arrival order.
         */
        fun replies(endpoint: String) = synchronized(seen) { seen.filter { it.first == endpoint }.map { it.second } }
        override fun close() = server.stop(0)
    }

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * This job is the parent of the data sources' scope; tearDown cancels and joins it so their
     * work ends within the test.
     */
    private val job = SupervisorJob()
    private lateinit var gateway: Relay
    private lateinit var ums: Relay
    private lateinit var userInfo: UserInfoDataSource
    private lateinit var handler: LoginSessionHandler

    @Before
    fun setUp() {
        // Maps each stub family name to its base URL.
        val urls = stubs.baseUrls()
        gateway = Relay(urls.getValue("gateway"))
        ums = Relay(urls.getValue("ums"))
        // the stubs' setting, with the relays in place of the gateway and UMS
        System.setProperty(
            UtradeSharedModuleBuildVariant.HOSTS_PROPERTY,
            urls.map { (family, url) ->
                family + "=" + when (family) { "gateway" -> gateway.baseUrl; "ums" -> ums.baseUrl; else -> url }
            }.joinToString(","),
        )
        // Initialising the default FirebaseApp a second time throws, so this runs only when no app
        // exists yet.
        if (FirebaseApp.getApps(context).isEmpty()) {
            FirebaseApp.initializeApp(
                context,
                FirebaseOptions.Builder().setApplicationId("1:1:android:1").setApiKey("local").setProjectId("local").build(),
            )
        }
        val scope = CoroutineScope(job + Dispatchers.IO)
        userInfo = UserInfoDataSource(createUserInfoDataSource(context, scope))
        val quotese = QuoteseResourceDataRepositoryImpl(Dispatchers.IO, QuoteseResourceDataSource(createQuoteseResourceDataSource(context, scope)))
        val watchlist = WatchlistHandler(
            context,
            WatchlistDataSource(createWatchlistDataStore(context, scope)),
            GetIqPortfolioOperationUseCase(FormatStockCodeUseCase(CheckSpecialCodeUseCase(quotese))),
        )
        handler = LoginSessionHandler(context, userInfo, watchlist, FirebaseCrashlyticsHandler(context))
    }

    @After
    fun tearDown() = runBlocking {
        // The timer is cancelled first so no renewal reaches the relays after they close.
        handler.cancelTimer()
        gateway.close()
        ums.close()
        job.cancelAndJoin()
    }

    /** Logs [loginId] in at the gateway and verifies the user at UMS: the session the log-in keeps. */
    private fun logIn(loginId: String, iqLogin: String): LoginSession {
        // A result that is not Success fails with a ClassCastException. A null token or session id
        // becomes "".
        val sessionId = runBlocking {
            val token = (VersionAdapt().sendRequest(VersionAdaptRequestParameter(loginId, "3.4")) as GatewayApi.Result.Success<*>)
                .data.let { it as VersionAdaptResponseData }.loginToken.orEmpty()
            (UserLogin().sendRequest(UserLoginRequestParameter(token, "Passw0rd", "E", "device-1", "ANP")) as GatewayApi.Result.Success<*>)
                .data.let { it as UserLoginResponseStruct }.sessionId.orEmpty()
        }
        // Set by the verify callback when waitFor runs the main looper.
        var session: LoginSession? = null
        UmsLoginUtil.performVerifyUser(
            context,
            LoginSession.GatewayLoginSession(loginId, "", "", "", sessionId, "", 0L, iqLogin),
            false, null, false,
            object : TradeLoginUtil.LoginResultCallback {
                override fun onLoginSuccess(context: Context, newLoginSession: LoginSession) { session = newLoginSession }
                override fun onLoginCancelled() {}
                // An error from the verify step fails the test instead of leaving waitFor to time
                // out.
                override fun onError(context: Context, e: Throwable) = throw AssertionError(e)
                override fun onUpdateCheckClientVersionStatus(status: CheckClientVersionStatus?) {}
                override fun registerDuplicatedLoginObserver() {}
            },
        )
        waitFor { session != null }
        return session!!
    }

    private fun waitFor(condition: () -> Boolean) {
        // Allows 15 s in all. Each pass runs the pending main-looper tasks, then sleeps 10 ms so
        // the relay and IO threads can progress.
        val deadline = System.currentTimeMillis() + 15_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // The condition is checked once more, so a success that arrives on the last pass still
        // counts.
        assertTrue("timed out", condition())
    }

    @Test
    fun `a verified log-in renews both sessions at once and a log-out ends the gateway one`() = runBlocking {
        // The verified case of the handler.
        val session = logIn("demo", "demo01")
        assertTrue(session.isVerifiedUser)
        var loggedIn: Boolean? = null
        handler.login(session) { loggedIn = it }
        // The login callback has already run by the time login returns.
        assertEquals(true, loggedIn)
        assertEquals(session.gatewayLoginSession.sessionId, handler.sessionId)

        // the renewal timer runs once straight away: gateway RenewSession and UMS VerifySession
        waitFor { gateway.replies("RenewSession").isNotEmpty() && ums.replies("VerifySession.do").isNotEmpty() }
        // single() also asserts that the timer renewed exactly once so far.
        assertTrue(gateway.replies("RenewSession").single().contains("RTN00000"))
        assertTrue(ums.replies("VerifySession.do").single().contains("RTN00000"))
        // The UMS uid from the verify step is stored as the last log-in uid.
        assertEquals("uob_demo01", userInfo.getLastLoginUid())

        var loggedOut = false
        handler.logout { loggedOut = it }
        // Logout reports back before it returns, as login does.
        assertTrue(loggedOut)
        assertFalse(handler.isLoggedIn)
        waitFor { gateway.replies("UserLogout").isNotEmpty() }
        // the old session is gone at the gateway, so renewing it now is refused
        handler.renewSession(session.gatewayLoginSession.sessionId)
        // The first renewal came from the timer; this waits for the second.
        waitFor { gateway.replies("RenewSession").size == 2 }
        // The test expects reply code RTN00003 for the renewal after logout.
        assertTrue(gateway.replies("RenewSession").last().contains("RTN00003"))
    }

    @Test
    fun `an unverified session is kept without renewal`() = runBlocking {
        // The same real session, with only the verified flag cleared.
        val session = logIn("demo", "demo01").copy(isVerifiedUser = false)
        handler.login(session) {}
        assertTrue(handler.isLoggedIn)
        // This only shows that no renewal starts within this half second.
        Thread.sleep(500)
        assertTrue(gateway.replies("RenewSession").isEmpty())
    }
}
