/*
 * Builds three constants once, when the class is first initialized: a live profile, a UAT profile
 * and a decoder group. Each profile combines a ServerUrls set, a ConnectionFlags pair, short code
 * strings such as "US", a time zone and a map from logical names to relative server paths. The
 * live socket host is drawn at random during that single initialization, so it stays fixed for the
 * life of the class in that JVM. UAT uses one fixed host instead. The decoder group ties numeric
 * codes to handler objects under one version string.
 */
package app.config;

import app.config.model.ConnectionFlags;
import app.config.model.DecoderGroup;
import app.config.model.ServerUrls;
import app.decode.Decoder12Handler;
import app.decode.Decoder18Handler;
import app.decode.Decoder87Handler;
import app.decode.Decoder89Handler;
import app.decode.Decoder90Handler;

import com.talrotia.nsscore.context.model.AsaDecoder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

/**
 * Holds no instance state. All values are static final fields, set in field order at class
 * initialization, so liveConfig is built before uatConfig and asaDecoders.
 */
public class AppConfig2 {

    public static final AppProfile liveConfig = new AppProfile(
            "H5",
            "TC",
            new ServerUrls(
                    // one of the two live socket hosts, picked at random
                    "wss://"+Arrays.asList("ws-live-1.quotes.example",
                            "ws-live-2.quotes.example").get(new Random().nextInt(2))+"/websocket",
                    "https://api.quotes.example",
                    "https://api.quotes.example",
                    "https://chart-api.quotes.example"
            ),
            new ConnectionFlags(true,false),
            "US",
            false,
            new HashMap<String,String>() {{
                // Each entry maps a logical name to a path that starts with "/" and has no scheme
                // or host, since no base URL is joined here. The double-brace initializer creates
                // an anonymous HashMap subclass and fills it once. HashMap gives no iteration
                // order, so entries should be looked up by key rather than read in the listed
                // sequence.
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
                // HV2Login sits under /hv2, a separate tree from the webIQ page used by Login and
                // LoginUrl, so it is a distinct page and not an alias.
                put("HV2Login", "/HttpServer/hv2/jsp/hv2_login.jsp");
                put("NewsSearch", "/HttpServer/2GNewsServer/NewsSearch");
                // Entries under 2GNewsServer mix .do endpoints with the bare NewsSearch path, so
                // callers must use each path exactly as listed.
                put("GetNewsMarking", "/HttpServer/2GNewsServer/GetNewsMarking.do");
                put("FutTransServlet", "/HttpServer/TransServer/servlet/FutTransServlet");
                put("ChartServlet", "/HttpServer/TransServer/servlet/ChartServlet");
                put("GetSENews", "/HttpServer/2GNewsServer/GetSENews.do");
                put("GetMarketTips", "/HttpServer/2GNewsServer/GetMarketTips.do");
                put("GetNews", "/HttpServer/2GNewsServer/NGNSHelper/GetNews.do");
                put("GetNewsContent", "/HttpServer/2GNewsServer/NGNSHelper/GetNewsContent.do");
                put("ShortSellServlet", "/HttpServer/TransServer/servlet/ShortSellServlet");
                put("MoneyFlowServlet", "/HttpServer/TransServer/servlet/MoneyFlowServlet");
                // Portfolio entries come in pairs, a plain name and a 2G name, each pointing at
                // its own servlet. Code that picks one variant must use the matching key, since
                // the two paths differ only by the 2G suffix.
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
                // Unlike most entries, this path already carries a query string, so any parameter
                // appended to it must start with "&" rather than "?".
                put("NewsExperts", "/webiq-api/news/get_expert_info.php?platform=webiq");
                // This path ends with a query and a trailing "#", so text appended directly lands
                // in the URL fragment, which browsers and HTTP clients do not send to the server.
                put("WSIP", "/HttpServer/webIQ/jsp/WSIP-US.jsp?serverGroup=composite#");
                // LoginUrl holds the same path as Login. Changing one without the other makes the
                // two keys point to different pages.
                put("LoginUrl", "/HttpServer/webIQ/jsp/H5_Login.jsp");
                // The two JSON entries live under a separate /webiq-data root, unlike the
                // /HttpServer paths above.
                put("AssetsJson", "/webiq-data/assets.json");
                put("ScreensJson","/webiq-data/screens.json");
            }},
            true,
            "US_PRE",
            "America/New_York",
            "quotevendor",
            false
    );

    /**
     * Same shape as liveConfig but with a fixed socket host. Besides the hosts, it differs from
     * live in two ways: http for the first API URL, and false for the flag after the path
     * map.
     */
    public static final AppProfile uatConfig = new AppProfile(
            "H5",
            "TC",
            new ServerUrls(
                    "wss://ws-uat.quotes.example/websocket",
                    "http://iq-uat.quotes.example",
                    "https://iq.quotes.example",
                    "https://chart.quotes.example"
            ),
            new ConnectionFlags(true,false),
            "US",
            false,
            new HashMap<String,String>() {{
                // Keys and paths here match the live map entry for entry, so an edit to either
                // list has to be repeated in the other or the two profiles drift apart.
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
                put("WSIP", "/HttpServer/webIQ/jsp/WSIP-US.jsp?serverGroup=composite#");
                put("LoginUrl", "/HttpServer/webIQ/jsp/H5_Login.jsp");
                put("AssetsJson", "/webiq-data/assets.json");
                put("ScreensJson","/webiq-data/screens.json");
            }},
            false,
            "US_PRE",
            "America/New_York",
            "quotevendor",
            false
    );

    /**
     * Groups five decoders under version "458". Each map key equals the first argument of its
     * AsaDecoder, so a lookup by code returns the decoder built for that code. The order list is
     * an empty ArrayList, so this group supplies no decoder order, and the HashMap's own iteration
     * order is unspecified.
     */
    public static final DecoderGroup asaDecoders =
                new DecoderGroup(
                        "458",
                        new HashMap<String, AsaDecoder>() {{
                            // Codes 12 and 18 pass their plain code as the third argument, while
                            // 87, 89 and 90 pass it with a "US" suffix. Each decoder gets its own
                            // handler instance, created once here and shared by every user of this
                            // constant.
                            put("12", new AsaDecoder("12", "", "12", new Decoder12Handler()));
                            put("87", new AsaDecoder("87", "", "87US", new Decoder87Handler()));
                            put("18", new AsaDecoder("18", "", "18", new Decoder18Handler()));
                            put("89", new AsaDecoder("89", "", "89US", new Decoder89Handler()));
                            put("90", new AsaDecoder("90", "", "90US", new Decoder90Handler()));
                        }},
                        new ArrayList<>()
                );


}
