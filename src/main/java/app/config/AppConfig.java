/*
 * Holds fixed application settings as static constants built once when the class is initialized: a
 * production and a UAT AppProfile, and one DecoderGroup. Each profile bundles four server URLs,
 * two connection flags, region and time-zone strings, several boolean switches and a name-to-path
 * table of HTTP endpoints. The group maps message codes to AsaDecoder objects that wrap handler
 * instances. Callers read the fields directly and nothing is recomputed, so the production
 * websocket host stays the same for as long as the loaded class lives. That host is picked by new
 * Random().nextInt(2), which gives index 0 or 1 into the two-host list.
 */
package app.config;

import app.decode.Decoder87Handler;
import app.decode.Decoder89Handler;
import app.decode.Decoder90Handler;
import app.decode.Decoder12Handler;
import app.decode.Decoder18Handler;

import app.config.model.ConnectionFlags;
import app.config.model.DecoderGroup;
import app.config.model.ServerUrls;

import com.talrotia.nsscore.context.model.AsaDecoder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Random;

/**
 * App Config
 */
public class AppConfig {
    // websocket host is picked at random from the two production servers
    public static final AppProfile prodProfile = new AppProfile(
            "H5",
            "TC",
            new ServerUrls(
                    "wss://" + Arrays.asList("wsusdr02.mktfeed.example", "wsuspr02.mktfeed.example").get(new Random().nextInt(2)) + "/websocket",
                    "https://iq6.mktfeedapi.example",
                    "https://iq6.mktfeedapi.example",
                    "https://chartseus1.mktfeedapi.example"
            ),
            new ConnectionFlags(
                    true,
                    false
            ),
            "US",
            false,
            new HashMap<String, String>() {{
                // Endpoint table keyed by a short name, where each value is a server-relative
                // path. The double-brace form creates an anonymous HashMap subclass whose instance
                // initializer runs these puts once. Keys must stay unique, because a repeated put
                // silently replaces the earlier path. Login and LoginUrl both hold the same JSP
                // path, so changing one without the other makes them diverge.
                put("Login", "/HttpServer/webIQ/jsp/H5_Login.jsp");
                put("IQServlet", "/iq.jnlp");
                put("FileServer", "/HttpServer/FileServer");
                put("TransSummaryServlet", "/HttpServer/TransServer/servlet/TransSummaryServlet");
                put("TransExServlet", "/HttpServer/TransServer/servlet/TransExServlet");
                put("BrokerServlet", "/HttpServer/TransServer/servlet/BrokerServlet");
                put("SecServlet", "/HttpServer/TransServer/servlet/SecServlet");
                put("IndexServlet", "/HttpServer/TransServer/servlet/IndexServlet");
                put("FutServlet", "/HttpServer/TransServer/servlet/FutServlet");
                put("ChartWarServlet", "/HttpServer/TransServer/servlet/ChartWarServlet");
                put("QuotaServlet", "/HttpServer/TransServer/servlet/QuotaServlet");
                put("Top10StockConnectTurnoverServlet", "/HttpServer/TransServer/servlet/Top10StockConnectTurnoverServlet");
                // HV2Login sits under /HttpServer/hv2 rather than the webIQ path that Login uses.
                put("HV2Login", "/HttpServer/hv2/jsp/hv2_login.jsp");
                put("NewsSearch", "/HttpServer/2GNewsServer/NewsSearch");
                put("GetNewsMarking", "/HttpServer/2GNewsServer/GetNewsMarking.do");
                put("FutTransServlet", "/HttpServer/TransServer/servlet/FutTransServlet");
                put("ChartServlet", "/HttpServer/TransServer/servlet/ChartServlet");
                put("GetSENews", "/HttpServer/2GNewsServer/GetSENews.do");
                put("GetMarketTips", "/HttpServer/2GNewsServer/GetMarketTips.do");
                put("GetNews", "/HttpServer/2GNewsServer/NGNSHelper/GetNews.do");
                put("GetNewsContent", "/HttpServer/2GNewsServer/NGNSHelper/GetNewsContent.do");
                put("ShortSellServlet", "/HttpServer/TransServer/servlet/ShortSellServlet");
                put("MoneyFlowServlet", "/HttpServer/TransServer/servlet/MoneyFlowServlet");
                // Portfolio entries come in pairs, a plain name and a 2G-suffixed name, and each
                // points at its own servlet path; the 2G keys are separate entries, not aliases.
                put("PortfolioList", "/HttpServer/PortfolioServer/servlet/PortfolioList");
                put("PortfolioMemberList", "/HttpServer/PortfolioServer/servlet/PortfolioMemberList");
                put("PortfolioServlet", "/HttpServer/PortfolioServer/servlet/PortfolioServlet");
                put("AddPortfolioMember", "/HttpServer/PortfolioServer/servlet/AddPortfolioMember");
                put("UpdatePortfolioMember", "/HttpServer/PortfolioServer/servlet/UpdatePortfolioMember");
                put("UpdatePortfolioCode", "/HttpServer/PortfolioServer/servlet/UpdatePortfolioCode");
                put("DelPortfolioMember", "/HttpServer/PortfolioServer/servlet/DelPortfolioMember");
                put("PortfolioServlet2G", "/HttpServer/PortfolioServer/servlet/PortfolioServlet2G");
                put("PortfolioList2G", "/HttpServer/PortfolioServer/servlet/PortfolioList2G");
                put("AddPortfolioMember2G", "/HttpServer/PortfolioServer/servlet/AddPortfolioMember2G");
                put("UpdatePortfolioMember2G", "/HttpServer/PortfolioServer/servlet/UpdatePortfolioMember2G");
                put("DelPortfolioMember2G", "/HttpServer/PortfolioServer/servlet/DelPortfolioMember2G");
                put("PortfolioMemberList2G", "/HttpServer/PortfolioServer/servlet/PortfolioMemberList2G");
                put("UpdatePortfolioCode2G", "/HttpServer/PortfolioServer/servlet/UpdatePortfolioCode2G");
                put("MultiplePortfolioMemberList", "/HttpServer/webIQ/jsp/portfolio-member-list.jsp");
                put("LimitAlertListServlet", "/HttpServer/PortfolioServer/servlet/LimitAlertListServlet");
                put("LimitAlertServlet", "/HttpServer/PortfolioServer/servlet/LimitAlertServlet");
                put("DelLimitAlertServlet", "/HttpServer/PortfolioServer/servlet/DelLimitAlertServlet");
                put("LimitAlertSetListServlet", "/HttpServer/PortfolioServer/servlet/LimitAlertSetListServlet");
                put("LimitAlertSetServlet", "/HttpServer/PortfolioServer/servlet/LimitAlertSetServlet");
                // NewsExperts and WSIP are not bare paths: NewsExperts already carries a query
                // string and WSIP also ends with a # marker, so any text appended to them lands
                // after that query or fragment.
                put("NewsExperts", "/webiq-api/news/get_expert_info.php?platform=webiq");
                put("WSIP", "/HttpServer/webIQ/jsp/WSIP-US.jsp?serverGroup=composite#");
                put("LoginUrl", "/HttpServer/webIQ/jsp/H5_Login.jsp");
                // AssetsJson and ScreensJson point at static JSON files under /webiq-data rather
                // than at servlet paths.
                put("AssetsJson", "/webiq-data/assets.json");
                put("ScreensJson", "/webiq-data/screens.json");
            }},
            true,
            "US",
            "America/New_York",
            "mktfeed",
            false
    );
    /**
     * Mirrors prodProfile argument for argument except in three places. The websocket URL is one
     * fixed host with a trailing slash after /websocket. The second ServerUrls entry uses plain
     * http on a different host. The boolean right after the endpoint map is false instead of true.
     * The third and fourth URLs match production exactly.
     */
    public static final AppProfile uatProfile = new AppProfile(
            "H5",
            "TC",
            new ServerUrls(
                    "wss://wsusuat01.mktfeed.example/websocket/",
                    "http://iquat01.mktfeedapi.example",
                    "https://iq6.mktfeedapi.example",
                    "https://chartseus1.mktfeedapi.example"
            ),
            new ConnectionFlags(
                    true,
                    false
            ),
            "US",
            false,
            new HashMap<String, String>() {{
                // Same keys and paths as the production table, but built as its own HashMap, so an
                // edit to one profile's table does not reach the other and both must be kept in
                // step by hand.
                put("Login", "/HttpServer/webIQ/jsp/H5_Login.jsp");
                put("IQServlet", "/iq.jnlp");
                put("FileServer", "/HttpServer/FileServer");
                put("TransSummaryServlet", "/HttpServer/TransServer/servlet/TransSummaryServlet");
                put("TransExServlet", "/HttpServer/TransServer/servlet/TransExServlet");
                put("BrokerServlet", "/HttpServer/TransServer/servlet/BrokerServlet");
                put("SecServlet", "/HttpServer/TransServer/servlet/SecServlet");
                put("IndexServlet", "/HttpServer/TransServer/servlet/IndexServlet");
                put("FutServlet", "/HttpServer/TransServer/servlet/FutServlet");
                put("ChartWarServlet", "/HttpServer/TransServer/servlet/ChartWarServlet");
                put("QuotaServlet", "/HttpServer/TransServer/servlet/QuotaServlet");
                put("Top10StockConnectTurnoverServlet", "/HttpServer/TransServer/servlet/Top10StockConnectTurnoverServlet");
                put("HV2Login", "/HttpServer/hv2/jsp/hv2_login.jsp");
                put("NewsSearch", "/HttpServer/2GNewsServer/NewsSearch");
                put("GetNewsMarking", "/HttpServer/2GNewsServer/GetNewsMarking.do");
                put("FutTransServlet", "/HttpServer/TransServer/servlet/FutTransServlet");
                put("ChartServlet", "/HttpServer/TransServer/servlet/ChartServlet");
                put("GetSENews", "/HttpServer/2GNewsServer/GetSENews.do");
                put("GetMarketTips", "/HttpServer/2GNewsServer/GetMarketTips.do");
                put("GetNews", "/HttpServer/2GNewsServer/NGNSHelper/GetNews.do");
                put("GetNewsContent", "/HttpServer/2GNewsServer/NGNSHelper/GetNewsContent.do");
                put("ShortSellServlet", "/HttpServer/TransServer/servlet/ShortSellServlet");
                put("MoneyFlowServlet", "/HttpServer/TransServer/servlet/MoneyFlowServlet");
                put("PortfolioList", "/HttpServer/PortfolioServer/servlet/PortfolioList");
                put("PortfolioMemberList", "/HttpServer/PortfolioServer/servlet/PortfolioMemberList");
                put("PortfolioServlet", "/HttpServer/PortfolioServer/servlet/PortfolioServlet");
                put("AddPortfolioMember", "/HttpServer/PortfolioServer/servlet/AddPortfolioMember");
                put("UpdatePortfolioMember", "/HttpServer/PortfolioServer/servlet/UpdatePortfolioMember");
                put("UpdatePortfolioCode", "/HttpServer/PortfolioServer/servlet/UpdatePortfolioCode");
                put("DelPortfolioMember", "/HttpServer/PortfolioServer/servlet/DelPortfolioMember");
                put("PortfolioServlet2G", "/HttpServer/PortfolioServer/servlet/PortfolioServlet2G");
                put("PortfolioList2G", "/HttpServer/PortfolioServer/servlet/PortfolioList2G");
                put("AddPortfolioMember2G", "/HttpServer/PortfolioServer/servlet/AddPortfolioMember2G");
                put("UpdatePortfolioMember2G", "/HttpServer/PortfolioServer/servlet/UpdatePortfolioMember2G");
                put("DelPortfolioMember2G", "/HttpServer/PortfolioServer/servlet/DelPortfolioMember2G");
                put("PortfolioMemberList2G", "/HttpServer/PortfolioServer/servlet/PortfolioMemberList2G");
                put("UpdatePortfolioCode2G", "/HttpServer/PortfolioServer/servlet/UpdatePortfolioCode2G");
                put("MultiplePortfolioMemberList", "/HttpServer/webIQ/jsp/portfolio-member-list.jsp");
                put("LimitAlertListServlet", "/HttpServer/PortfolioServer/servlet/LimitAlertListServlet");
                put("LimitAlertServlet", "/HttpServer/PortfolioServer/servlet/LimitAlertServlet");
                put("DelLimitAlertServlet", "/HttpServer/PortfolioServer/servlet/DelLimitAlertServlet");
                put("LimitAlertSetListServlet", "/HttpServer/PortfolioServer/servlet/LimitAlertSetListServlet");
                put("LimitAlertSetServlet", "/HttpServer/PortfolioServer/servlet/LimitAlertSetServlet");
                put("NewsExperts", "/webiq-api/news/get_expert_info.php?platform=webiq");
                // The UAT table still points WSIP at the WSIP-US page with serverGroup=composite,
                // identical to production.
                put("WSIP", "/HttpServer/webIQ/jsp/WSIP-US.jsp?serverGroup=composite#");
                put("LoginUrl", "/HttpServer/webIQ/jsp/H5_Login.jsp");
                put("AssetsJson", "/webiq-data/assets.json");
                put("ScreensJson", "/webiq-data/screens.json");
            }},
            false,
            "US",
            "America/New_York",
            "mktfeed",
            false
    );

    /**
     * Groups decoders under the id 458. Each inner map key repeats the first AsaDecoder argument,
     * and the trailing empty list is the group's last constructor argument.
     */
    public static final DecoderGroup decoderGroup458 = new DecoderGroup(
            "458",
            new HashMap<String, AsaDecoder>() {{
                // Codes 12 and 18 keep their bare code as the third argument, while 87, 89 and 90
                // get a US suffix there; for example, code 87 becomes 87US. HashMap does not keep
                // insertion order, so iterating this map gives no fixed sequence.
                put("12", new AsaDecoder("12", "", "12", new Decoder12Handler()));
                // Each handler is a new instance created during class initialization, distinct
                // from the Decoder12Handler and Decoder18Handler objects in DecoderRegistryA and
                // DecoderRegistryB. If any handler constructor throws, initializing AppConfig
                // fails with ExceptionInInitializerError and none of its fields can be read.
                put("87", new AsaDecoder("87", "", "87US", new Decoder87Handler()));
                put("18", new AsaDecoder("18", "", "18", new Decoder18Handler()));
                put("89", new AsaDecoder("89", "", "89US", new Decoder89Handler()));
                put("90", new AsaDecoder("90", "", "90US", new Decoder90Handler()));
            }},
            new ArrayList<>()
    );
}
