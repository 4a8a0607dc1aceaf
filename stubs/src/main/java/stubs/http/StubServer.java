package stubs.http;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import stubs.market.MarketData;

/**
 * Common part of the HTTP stub servers (stand-ins for the app's backends, not real services): one
 * JDK HttpServer on a loopback port, the request's parameters from its query and form body, text
 * and JSON replies, and the helpers every backend shares (security look-up by the code forms the
 * app sends, market clock in Hong Kong time, trade days).
 */
abstract class StubServer {

    /** One request: its path without the leading "/", its parameters and its raw body. */
    static final class Request {
        final String path, body;
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, List<String>> headers;

        Request(String path, String query, String body, Map<String, List<String>> headers) {
            this.path = path;
            this.body = body;
            this.headers = headers;
            parseForm(query, params);
            if (body.contains("=")) parseForm(body, params);
        }

        String get(String key) { return params.getOrDefault(key, ""); }

        String header(String name) {
            for (Map.Entry<String, List<String>> e : headers.entrySet())
                if (e.getKey() != null && e.getKey().equalsIgnoreCase(name) && !e.getValue().isEmpty()) return e.getValue().get(0);
            return "";
        }
    }

    /** A reply's body and content type. */
    static final class Reply {
        final int status;
        final String type, body;

        Reply(int status, String type, String body) { this.status = status; this.type = type; this.body = body; }

        /** Text without a trailing line break: the app's parsers read an empty last line as a row. */
        static Reply text(String body) { return new Reply(200, "text/plain; charset=UTF-8", body.replaceFirst("\n+$", "")); }
        static Reply json(Object body) { return new Reply(200, "application/json; charset=UTF-8", body instanceof String ? (String) body : GSON.toJson(body)); }
        static Reply notFound(String path) { return new Reply(404, "text/plain; charset=UTF-8", "no such endpoint: " + path); }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final ZoneId HK = ZoneId.of("Asia/Hong_Kong");
    static final ZoneId NEW_YORK = ZoneId.of("America/New_York");

    final MarketData market;
    final StubData data;
    private final HttpServer server;

    StubServer(MarketData market, StubData data, int port) {
        this.market = market;
        this.data = data;
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.createContext("/", this::exchange);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, getClass().getSimpleName());
            t.setDaemon(true);
            return t;
        }));
    }

    /** Answers one request; the path has no leading "/". */
    abstract Reply handle(Request request) throws Exception;

    void start() { server.start(); }

    void stop() { server.stop(0); }

    String baseUrl() { return "http://127.0.0.1:" + server.getAddress().getPort() + "/"; }

    private void exchange(HttpExchange ex) throws IOException {
        Reply reply;
        try (InputStream in = ex.getRequestBody()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            String path = ex.getRequestURI().getRawPath().replaceFirst("^/+", "");
            reply = handle(new Request(path, ex.getRequestURI().getRawQuery(), body, ex.getRequestHeaders()));
        } catch (Exception e) {
            reply = new Reply(500, "text/plain; charset=UTF-8", String.valueOf(e));
        }
        byte[] bytes = reply.body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            into.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
        }
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    static String resource(String name) {
        try (InputStream in = StubServer.class.getResourceAsStream("/stubs/http/" + name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // ---- securities ----------------------------------------------------------------------------

    /**
     * The security a code from the app names: "00700", "700", "US.AAPL", "AAPL", "SH.600519",
     * "600519" (Shanghai first, then Shenzhen), optionally with a gateway exchange code
     * (HKEX, US, SHA, SZA) to settle six-digit codes. null when the data set has none.
     */
    MarketData.Security find(String code, String exchange) {
        if (code == null || code.isEmpty()) return null;
        code = code.trim().toUpperCase(Locale.ROOT);
        MarketData.Security s = market.find(code);
        if (s != null) return s;
        if (code.matches("\\d{1,5}")) return market.find(String.format(Locale.ROOT, "%05d", Integer.parseInt(code)));
        if ("SZA".equals(exchange)) return market.find("SZ." + code);
        if ("US".equals(exchange) || !code.matches("\\d+")) return market.find("US." + code.replaceFirst("^US\\.", ""));
        s = market.find("SH." + code);
        return s != null ? s : market.find("SZ." + code);
    }

    MarketData.Security find(String code) { return find(code, ""); }

    /** The code as the quote servers write it: HK without leading zeros, others as in the data. */
    static String serverCode(MarketData.Security s) {
        return "HK".equals(s.market) ? s.code.replaceFirst("^0+(?=.)", "") : s.code;
    }

    /** The code as the trade gateway writes it: HK "00700", US "AAPL", A-shares "600519". */
    static String gatewayCode(MarketData.Security s) {
        int dot = s.code.indexOf('.');
        return dot < 0 ? s.code : s.code.substring(dot + 1);
    }

    /** The gateway exchange code of a security: HKEX, US, SHA or SZA. */
    static String gatewayExchange(MarketData.Security s) {
        switch (s.market) {
            case "US": return "US";
            case "SH": return "SHA";
            case "SZ": return "SZA";
            default: return "HKEX";
        }
    }

    /** The security's state now. */
    MarketData.Quote quote(MarketData.Security s) { return market.quote(s.code, MarketData.tickAt(System.currentTimeMillis())); }

    // ---- clock ---------------------------------------------------------------------------------

    static ZonedDateTime now(ZoneId zone) { return ZonedDateTime.now(zone); }

    /** The trade day now: today, or the last weekday before a weekend. */
    static LocalDate tradeDay(ZoneId zone) {
        LocalDate d = LocalDate.now(zone);
        while (isWeekend(d)) d = d.minusDays(1);
        return d;
    }

    static boolean isWeekend(LocalDate d) { return d.getDayOfWeek() == DayOfWeek.SATURDAY || d.getDayOfWeek() == DayOfWeek.SUNDAY; }

    /** Trade days from {@code from} (negative: before) to {@code to} around the current trade day. */
    static List<LocalDate> tradeDays(ZoneId zone, int from, int to) {
        List<LocalDate> out = new ArrayList<>();
        LocalDate today = tradeDay(zone);
        LocalDate d = today;
        for (int i = 0; i > from; ) { d = d.minusDays(1); if (!isWeekend(d)) { out.add(0, d); i--; } }
        out.add(today);
        d = today;
        for (int i = 0; i < to; ) { d = d.plusDays(1); if (!isWeekend(d)) { out.add(d); i++; } }
        return out;
    }

    static String fmt(double v, int decimals) { return String.format(Locale.ROOT, "%." + decimals + "f", v); }

    /** A price with the decimals its tick size needs (at least two). */
    static String price(MarketData.Security s, double v) {
        int decimals = Math.max(2, Math.min(4, (int) Math.ceil(-Math.log10(s.tickSize) - 1e-9)));
        return fmt(v, decimals);
    }
}
