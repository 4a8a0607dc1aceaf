/*
 * Exercises each backend family's client classes against local HTTP stubs. The stubs start once
 * for the class, and a system property points the app's hosts at them. Each test sends requests
 * through sendRequest and casts the result to its family's result type. A result of the wrong kind
 * fails with a ClassCastException, except in success(), which adds a message. Gateway calls need
 * the session from login(), which chains VersionAdapt and UserLogin. The last test replaces the
 * connection provider and checks threading without any server.
 */
package com.talrotia.app.utrade.shared.api

import com.talrotia.app.shared.api.http.HttpApi
import com.talrotia.app.shared.api.http.HttpApiRequestParameter
import com.talrotia.app.shared.api.http.HttpApiResponseData
import com.talrotia.app.shared.api.http.HttpConnectionProvider
import com.talrotia.app.shared.api.http.HttpConnectionResult
import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant
import com.talrotia.app.utrade.shared.api.app_data.IndexJson
import com.talrotia.app.utrade.shared.api.auto.USAutoComplete
import com.talrotia.app.utrade.shared.api.auto.USAutoCompleteRequestParameter
import com.talrotia.app.utrade.shared.api.ayers.AyersApi
import com.talrotia.app.utrade.shared.api.ayers.GetNoticeRelease
import com.talrotia.app.utrade.shared.api.chartse.HkChartDataApi
import com.talrotia.app.utrade.shared.api.chartse.HkChartDataApiRequestParameter
import com.talrotia.app.utrade.shared.api.gateway.GatewayApi
import com.talrotia.app.utrade.shared.api.gateway.general.CheckClientVersion
import com.talrotia.app.utrade.shared.api.gateway.general.CheckClientVersionRequestParameter
import com.talrotia.app.utrade.shared.api.gateway.general.VersionAdapt
import com.talrotia.app.utrade.shared.api.gateway.general.VersionAdaptRequestParameter
import com.talrotia.app.utrade.shared.api.gateway.login.UserLogin
import com.talrotia.app.utrade.shared.api.gateway.login.UserLoginRequestParameter
import com.talrotia.app.utrade.shared.api.gateway.trade.AccountInfo
import com.talrotia.app.utrade.shared.api.gateway.trade.AccountInfoRequestParameter
import com.talrotia.app.utrade.shared.api.gateway.trade.TradePortfolioHolding
import com.talrotia.app.utrade.shared.api.gateway.trade.TradePortfolioHoldingRequestParameter
import com.talrotia.app.utrade.shared.api.gateway2.Gateway2Api
import com.talrotia.app.utrade.shared.api.gateway2.notification.monitor_list.AddMonitoringListServlet
import com.talrotia.app.utrade.shared.api.gateway2.notification.monitor_list.AddMonitoringListServletRequestParameter
import com.talrotia.app.utrade.shared.api.gateway2.notification.monitor_list.SearchMonitoringListServlet
import com.talrotia.app.utrade.shared.api.gateway2.notification.monitor_list.SearchMonitoringListServletRequestParameter
import com.talrotia.app.utrade.shared.api.iq6.IQ6PortfolioListRequestParameter
import com.talrotia.app.utrade.shared.api.iq6.Iq6AddPortfolio
import com.talrotia.app.utrade.shared.api.iq6.Iq6AddPortfolioRequestParameter
import com.talrotia.app.utrade.shared.api.iq6.Iq6PortfolioList
import com.talrotia.app.utrade.shared.api.iq6.Iq6UpdatePortfolio
import com.talrotia.app.utrade.shared.api.iq6.Iq6UpdatePortfolioDetailRequestParameter
import com.talrotia.app.utrade.shared.api.lab_ci.LabCiApi
import com.talrotia.app.utrade.shared.api.lab_ci.LabCiAuthTokenLogin
import com.talrotia.app.utrade.shared.api.lab_ci.LabCiAuthTokenLoginRequestParameter
import com.talrotia.app.utrade.shared.api.lab_ci.LabCiCompanyScoreApi
import com.talrotia.app.utrade.shared.api.lab_ci.LabCiCompanyScoreRequestParameter
import com.talrotia.app.utrade.shared.api.lab_ci.LabCiGlobalIndex
import com.talrotia.app.utrade.shared.api.lab_ci.LabCiGlobalIndexRequestParameter
import com.talrotia.app.utrade.shared.api.mcontent.MContentApi
import com.talrotia.app.utrade.shared.api.mcontent.news.NewsList
import com.talrotia.app.utrade.shared.api.mcontent.news.NewsListRequestParameter
import com.talrotia.app.utrade.shared.api.quotese.MultiCodeQuoteseRequestParameter
import com.talrotia.app.utrade.shared.api.quotese.common_list.CommonListBrokerInfo
import com.talrotia.app.utrade.shared.api.quotese.common_list.CommonListTradeDays
import com.talrotia.app.utrade.shared.api.quotese.content.quote.MultiQuoteRT
import com.talrotia.app.utrade.shared.api.ums.UmsApi
import com.talrotia.app.utrade.shared.api.ums.login.VerifyCompany
import com.talrotia.app.utrade.shared.api.ums.login.VerifyCompanyRequestParameter
import com.talrotia.app.utrade.shared.api.ums.login.VerifyUser
import com.talrotia.app.utrade.shared.api.ums.login.VerifyUserRequestParameter
import com.talrotia.app.utrade.util.CipherUtil
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.http.HttpStubs

/** Each backend family through the app's own API classes, against the stub servers. */
@RunWith(RobolectricTestRunner::class)
class ApiFamiliesTest {

    companion object {
        /**
         * Started in startStubs and shared by every test in the class.
         */
        private lateinit var stubs: HttpStubs

        @JvmStatic
        @BeforeClass
        fun startStubs() {
            stubs = HttpStubs.start()
            // Set before any test runs, so every API class sends to the stub hosts.
            System.setProperty(UtradeSharedModuleBuildVariant.HOSTS_PROPERTY, stubs.setting())
        }

        @JvmStatic
        @AfterClass
        fun stopStubs() = stubs.close()

        /**
         * Returns a Success's data through an unchecked cast to T, so a wrong T fails only where
         * the value is used. A result that is not a Success throws an AssertionError carrying the
         * error's default exception.
         */
        fun <T> GatewayApi.Result<*>.success(): T =
            @Suppress("UNCHECKED_CAST") ((this as? GatewayApi.Result.Success<*>)?.data as T
                ?: throw AssertionError("not a success: ${(this as GatewayApi.Result.Error).toDefaultException()}"))

        /** VersionAdapt then UserLogin; the login reply's result. */
        fun login(loginId: String, password: String) = runBlocking {
            // VersionAdapt turns the login id into a login token. UserLogin then sends that token
            // (empty if absent) with the password and fixed device fields.
            val token = VersionAdapt().sendRequest(VersionAdaptRequestParameter(loginId, "3.4"))
                .success<com.talrotia.app.utrade.shared.api.gateway.general.VersionAdaptResponseData>().loginToken
            UserLogin().sendRequest(UserLoginRequestParameter(token.orEmpty(), password, "E", "device-1", "ANP"))
        }
    }

    @Test
    fun gatewayLogsInAndReadsTheAccount() = runBlocking {
        val session = login("demo", "Passw0rd")
            .success<com.talrotia.app.utrade.shared.api.model.UserLoginResponseStruct>().sessionId.orEmpty()
        val account = AccountInfo().sendRequest(AccountInfoRequestParameter(session))
            .success<com.talrotia.app.utrade.shared.api.gateway.trade.AccountInfoResponseData>()
        // The account must hold exactly 1,000,000 in HKD; the amount is compared as a double.
        assertTrue(account.cashPositions.orEmpty().any { it.currency == "HKD" && it.amount?.toDouble() == 1000000.0 })
        val holdings = TradePortfolioHolding().sendRequest(TradePortfolioHoldingRequestParameter(session, "", "HKEX"))
            .success<com.talrotia.app.utrade.shared.api.gateway.trade.TradePortfolioHoldingResponseData>()
        // HKEX holdings must come back in this order with 1000 and 2000 shares.
        assertEquals(listOf("1000", "2000"), holdings.dataList.map { it.stockOnHand })
    }

    /** The return codes the app acts on arrive as RespondedError with the server's code. */
    @Test
    fun gatewayErrorsKeepTheirCodes() = runBlocking {
        // Casts to RespondedError, so any other result fails the test with a ClassCastException.
        fun GatewayApi.Result<*>.code() = (this as GatewayApi.Result.RespondedError<*>).errorCode
        assertEquals("RTN00100", login("demo", "wrong").code())
        assertEquals("RTN00003", AccountInfo().sendRequest(AccountInfoRequestParameter("no-such-session")).code())
        assertEquals("RTN00005", CheckClientVersion.sendRequest(CheckClientVersionRequestParameter("ANP", "4.0.0.0", "TAB")).code())
        assertTrue(CheckClientVersion.sendRequest(CheckClientVersionRequestParameter("ANP", "5.0.0.0", "TAB")) is GatewayApi.Result.Success)
    }

    @Test
    fun gateway2KeepsTheMonitorList() = runBlocking {
        // Adds two codes to user u1's list. The search below must find both; containsAll ignores
        // any order and any extra codes.
        AddMonitoringListServlet.sendRequest(AddMonitoringListServletRequestParameter("u1", "UOBKHFCM", listOf("00700", "00005")))
        val found = SearchMonitoringListServlet.sendRequest(SearchMonitoringListServletRequestParameter("u1", "UOBKHFCM"))
        val stocks = (found as Gateway2Api.Result.Success).data.dataList.orEmpty().map { it.stockCode }
        assertTrue(stocks.containsAll(listOf("00700", "00005")))
    }

    /** Line-split replies: a table gives one entry a row, and the trade days parse for all three markets. */
    @Test
    fun quoteseGivesEveryRowAndTheTradeDays() = runBlocking {
        val quotes = (MultiQuoteRT.sendRequest(MultiCodeQuoteseRequestParameter(listOf("00700", "00005"))) as HttpApi.Result.Success).data
        // The table gives one entry per row, in the order the codes were requested.
        assertEquals(listOf("00700", "00005"), quotes.entries.map { it.s_Code })
        assertTrue(quotes.entries.all { it.QOD_Nominal?.toDoubleOrNull() != null })
        val days = (CommonListTradeDays.sendRequest(CommonListTradeDays.Request) as HttpApi.Result.Success).data
        // For HK, SH and SZ alike, the parsed "today" must be one of that market's trade days.
        assertTrue(listOf(days.hk, days.sh, days.sz).all { it.today in it.tradeDays })
    }

    /** A reply shorter than its two time lines, an empty body or a one-line error, gives no list. */
    @Test
    fun quoteseShortReplyGivesNoList() {
        // Calls the deserializer directly, with no request, on a body that is empty and on one
        // that is a single line.
        assertNull(CommonListBrokerInfo.responseDeserializer(""))
        assertNull(CommonListBrokerInfo.responseDeserializer("error"))
    }

    @Test
    fun umsSessionOpensTheIq6Portfolio() = runBlocking {
        val company = (VerifyCompany.sendRequest(VerifyCompanyRequestParameter("uob")) as UmsApi.Result.Success).data
        assertEquals("F", company.status)
        // A Hong Kong local timestamp in yyyyMMddHHmmss form, sent as the verification time.
        val now = LocalDateTime.now(ZoneId.of("Asia/Hong_Kong")).format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"))
        val user = (VerifyUser.sendRequest(VerifyUserRequestParameter("uob", "demo01", now)) as UmsApi.Result.Success).data
        assertTrue(user.productid.orEmpty().contains("7091"))
        // Adds the holding, then updates its date. The list below must show a single entry, so the
        // update changes the holding instead of adding a second one.
        val added = Iq6AddPortfolio.sendRequest(
            Iq6AddPortfolioRequestParameter(1, "uob_demo01", user.token, "00700", "300", "350.2", "50", "20240102", false),
        )
        assertTrue((added as HttpApi.Result.Success).data.isSuccess)
        val updated = Iq6UpdatePortfolio.sendRequest(
            Iq6UpdatePortfolioDetailRequestParameter(1, "uob_demo01", user.token, false, "00700", "300", "350.2", "50", "20240305"),
        )
        assertTrue((updated as HttpApi.Result.Success).data.isSuccess)
        val list = Iq6PortfolioList.sendRequest(IQ6PortfolioListRequestParameter(1, "uob_demo01", user.token, false))
        val entry = (list as HttpApi.Result.Success).data.entries.single()
        // The average price comes back formatted to three decimals: "350.2" is read as "350.200".
        assertEquals(listOf("00700", "300", "350.200", "20240305"), listOf(entry.code, entry.holdingShares, entry.avgPrice, entry.date))
    }

    @Test
    fun mcontentListsNews() = runBlocking {
        val news = NewsList.sendRequest(NewsListRequestParameter("eng", "", true))
        assertTrue((news as MContentApi.Result.Success).data.news.orEmpty().isNotEmpty())
    }

    @Test
    fun chartseGivesCandles() = runBlocking {
        val chart = HkChartDataApi.sendRequest(HkChartDataApiRequestParameter("uob_demo01", "", "00700", "1440", isToday = false, isDelay = true))
        // Takes the first candle; its six comma-separated fields must all parse as numbers.
        val candle = (chart as HttpApi.Result.Success).data.dataList.first().split(",")
        assertEquals(6, candle.size)
        assertTrue(candle.all { it.toDoubleOrNull() != null })
    }

    @Test
    fun labCiAnswersOnlyItsTokens() = runBlocking {
        val token = (LabCiAuthTokenLogin.sendRequest(LabCiAuthTokenLoginRequestParameter()) as LabCiApi.Result.Success).data.token
        val quotes = LabCiGlobalIndex(token).sendRequest(LabCiGlobalIndexRequestParameter(listOf(".HSI"), listOf("TRDPRC_1")))
        assertTrue((quotes as LabCiApi.Result.Success).data.dataMap[".HSI"]?.get("TRDPRC_1")?.toDoubleOrNull() != null)
        // A token the stub never issued gets an Error instead of quotes.
        assertTrue(LabCiGlobalIndex("other").sendRequest(LabCiGlobalIndexRequestParameter(listOf(".HSI"), listOf("TRDPRC_1"))) is LabCiApi.Result.Error)
        // as? turns any non-success into null, so a null score means the call failed or carried no
        // score.
        suspend fun score(token: String) = (LabCiCompanyScoreApi.sendRequest(LabCiCompanyScoreRequestParameter("700", token, "en")) as? HttpApi.Result.Success)?.data?.data?.score
        val plain = "UOBKH|device-1|00000011110011100000|HK|20250102093000"
        // The score service accepts the string only in its CipherUtil.encrypt form and answers
        // nothing for the same string sent plain.
        assertTrue(score(CipherUtil.encrypt(plain)) != null && score(plain) == null)
    }

    @Test
    fun ayersReleasesNotices() = runBlocking {
        assertTrue(GetNoticeRelease.sendRequest() is AyersApi.Result.Success)
    }

    @Test
    fun autoCompleteFindsUsStocks() = runBlocking {
        val found = USAutoComplete.sendRequest(USAutoCompleteRequestParameter("eng", "AAPL"))
        assertTrue((found as HttpApi.Result.Success).data.entries.any { it.code.orEmpty().contains("AAPL") })
    }

    @Test
    fun appDataListsIndices() = runBlocking {
        // Passes if the first value the flow emits is not null.
        assertTrue(IndexJson.getIndexJson().first() != null)
    }

    /** The provider blocks until the reply comes, so sendHttpRequest must not call it on the caller's thread. */
    @Test
    fun requestsLeaveTheCallingThread() = runBlocking {
        // Written from inside the provider call and read after send() returns.
        var providerThread: Thread? = null
        val provider = object : HttpConnectionProvider {
            // Fails at once with an error and records the thread the provider ran on.
            override fun requestGet(url: String, customHeaders: Map<String, String>): HttpConnectionResult =
                HttpConnectionResult.Error("none").also { providerThread = Thread.currentThread() }
            override fun requestPost(url: String, body: String?, customHeaders: Map<String, String>) = requestGet(url, customHeaders)
        }
        val api = object : HttpApi<HttpApiRequestParameter, HttpApiResponseData>() {
            override val baseUrl = "http://localhost/"
            override val responseDeserializer: (String) -> HttpApiResponseData? = { null }
            suspend fun send() = sendHttpRequest(httpMethod = HttpApi.HttpMethod.GET, httpConnectionProvider = provider)
        }
        // The provider's Error reaches the caller as a ConnectionError.
        assertTrue(api.send() is HttpApi.Result.ConnectionError)
        // The provider must have run, and on a thread other than the one running runBlocking.
        assertTrue(providerThread != null && providerThread != Thread.currentThread())
    }
}
