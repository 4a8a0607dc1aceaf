package stubs.http;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import stubs.http.StubData.Application;
import stubs.http.StubData.Fill;
import stubs.http.StubData.Holding;
import stubs.http.StubData.Ipo;
import stubs.http.StubData.Order;
import stubs.http.StubData.User;
import stubs.market.MarketData;

/**
 * Stand-in for the trade gateway (not the broker's server): POST /&lt;Endpoint&gt; with the
 * '|'-joined arguments as the body, AES/ECB-encrypted with the shared local key and hex-encoded
 * (CheckClientVersion plain); replies are plain JSON whose strings are URL-encoded, with return
 * code RTN00000 on success. It runs the login sequence, sessions, accounts with cash and
 * holdings, orders that fill at {@link MarketData}'s current prices, e-IPO applications and eDDA.
 *
 * Return codes it gives: RTN00001 bad request, RTN00003 session expired, RTN00004 no records,
 * RTN00005/06/08 client version, RTN00100 wrong password, RTN00102 unknown login id, RTN00103
 * wrong one-time password, RTN00201 unknown stock, RTN00202 quantity not in board lots, RTN00203
 * bad price, RTN00204 not enough cash, RTN00205 not enough shares, RTN00206 order not open.
 */
final class Gateway extends StubServer {

    /** Same value as UtradeSharedModuleBuildVariant.tradeApiAesEncryptionKey. */
    static final byte[] KEY = "LocalTradeKey016".getBytes(StandardCharsets.US_ASCII);
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");
    /** HKD per unit of each currency, and the charges of each exchange (rate, minimum). */
    static final Map<String, Double> FX = Map.of("HKD", 1.0, "USD", 7.8, "CNY", 1.08);
    static final Map<String, double[][]> CHARGES = Map.of(
            "HKEX", new double[][] {{0.0025, 100}, {0.000027, 0}, {0.0000565, 0}, {0.001, 1}},
            "US", new double[][] {{0.001, 15}, {0.0000278, 0.01}, {0, 0}, {0, 0}},
            "SHA", new double[][] {{0.0025, 100}, {0.0000487, 0}, {0.0000341, 0}, {0.001, 1}},
            "SZA", new double[][] {{0.0025, 100}, {0.0000487, 0}, {0.0000341, 0}, {0.001, 1}});
    static final String[] CHARGE_NAMES = {"Comm_1", "Trans. Levy", "Trading Fee", "Stamp Duty"};

    /** Raised to answer with a return code other than RTN00000. */
    static final class Refusal extends Exception {
        final String code;

        Refusal(String code, String message) { super(message); this.code = code; }
    }

    Gateway(MarketData market, StubData data, int port) { super(market, data, port); }

    @Override
    Reply handle(Request request) throws Exception {
        String endpoint = request.path.substring(request.path.lastIndexOf('/') + 1);
        String plain = "CheckClientVersion".equals(endpoint) ? request.body : decrypt(request.body.trim());
        String[] a = plain.split("\\|", -1);
        Map<String, Object> reply;
        try {
            reply = answer(endpoint, a);
            reply.put("returnCode", "RTN00000");
        } catch (Refusal r) {
            reply = new LinkedHashMap<>();
            reply.put("returnCode", r.code);
            reply.put("errorCode", r.code);
            reply.put("errorMessage", r.getMessage());
        }
        return Reply.json(urlEncoded(reply));
    }

    private Map<String, Object> answer(String endpoint, String[] a) throws Refusal {
        switch (endpoint) {
            case "CheckClientVersion": return checkClientVersion(arg(a, 0), arg(a, 1));
            case "VersionAdapt": return versionAdapt(arg(a, 0), arg(a, 1));
            case "UserLogin": return userLogin(arg(a, 0), decode(arg(a, 1)), arg(a, 2));
            case "UserSecondLogin": return secondLogin(decode(arg(a, 0)), decode(arg(a, 1)));
            case "CheckResetPwd": return checkResetPassword(arg(a, 0), arg(a, 2), arg(a, 3));
            case "Check2FResetPwd": return check2faResetPassword(arg(a, 0), arg(a, 2));
            case "ResetPwd": return resetPassword(arg(a, 0), arg(a, 2));
            default: break;
        }
        User u = data.session(arg(a, 0));
        Long seen = lastSeen.put(arg(a, 0), System.currentTimeMillis());
        if (u != null && seen != null && System.currentTimeMillis() - seen > SESSION_IDLE_MILLIS) {
            synchronized (data) { data.sessions.remove(arg(a, 0)); }
            u = null;
        }
        if (u == null || pending2fa.contains(arg(a, 0)))
            throw new Refusal("RTN00003", "Session expired");
        synchronized (u) {
            match(u);
            switch (endpoint) {
                case "UserLogout": data.sessions.remove(arg(a, 0)); return new LinkedHashMap<>();
                case "RenewSession": renewals.merge(u, 1, Integer::sum); return new LinkedHashMap<>();
                case "SwitchLanguage": u.lang = arg(a, 1); return new LinkedHashMap<>();
                case "AccountInfo": return accountInfo(u);
                case "PortfolioHolding": return portfolio(u, arg(a, 1), arg(a, 2));
                case "StockInfo": return stockInfo(u, arg(a, 1), arg(a, 2));
                case "OrderBook": return orderBook(u, arg(a, 4));
                case "OrderDetails": return orderDetails(u, order(u, arg(a, 1)));
                case "NewOrder": return newOrder(u, a);
                case "ModifyOrder": return modifyOrder(u, arg(a, 1), arg(a, 3), arg(a, 4));
                case "CancelOrder": return cancelOrder(u, arg(a, 1));
                case "ReleaseOrder": return releaseOrder(u, arg(a, 1));
                case "TradeHistory": return tradeHistory(u, arg(a, 3), arg(a, 4));
                case "ChangePassword": return changePassword(u, arg(a, 1), arg(a, 2));
                case "ChangeUsername": return changeUsername(u, arg(a, 1));
                case "ClientProfile": return map("emailNotificationEnabled", u.emailNotification);
                case "UpdateClientProfile": u.emailNotification = "Y".equals(arg(a, 1)) ? "Y" : "N"; return new LinkedHashMap<>();
                case "IPOEnquiry": return ipoEnquiry();
                case "IPODetails": return ipoDetails(ipo(arg(a, 1)));
                case "IPOSuitability": return ipoSuitability(u, ipo(arg(a, 1)));
                case "SubscribeIPO": return subscribeIpo(u, ipo(arg(a, 3)), arg(a, 4), arg(a, 7));
                case "IPOApplications": return ipoApplications(u);
                case "EddaInfoEnquiry": return eddaInfo(u);
                case "EddaAuthorizedBank": return map("bankAcc", authorizedBanks(u));
                case "EddaRegister": return eddaRegister(u, a);
                case "EddaRegistrationHistory": return map("record", u.eddaRecords);
                case "EddaCashIn": return eddaCashIn(u, arg(a, 2), arg(a, 3), arg(a, 6));
                case "CashInOutHistory": return map("cash", u.cashRecords);
                default: throw new Refusal("RTN00001", "Unknown endpoint " + endpoint);
            }
        }
    }

    // ---- login ---------------------------------------------------------------------------------

    /** A session unused for longer than this expires (the app renews every 14 minutes). */
    static final long SESSION_IDLE_MILLIS = 15 * 60_000L;
    private final Map<String, Long> lastSeen = new java.util.concurrent.ConcurrentHashMap<>();
    private final Map<User, Integer> renewals = new java.util.concurrent.ConcurrentHashMap<>();
    private final java.util.Set<String> pending2fa = java.util.Collections.synchronizedSet(new java.util.HashSet<>());

    int renewals(User u) { return renewals.getOrDefault(u, 0); }

    private Map<String, Object> checkClientVersion(String channel, String version) throws Refusal {
        StubData.ClientVersion cv = data.accounts.clientVersion;
        if (!cv.channels.contains(channel) || cv.terminated.contains(version)) throw new Refusal("RTN00008", "Application terminated");
        if (compareVersions(version, cv.minimum) < 0) throw new Refusal("RTN00005", "Please update the application");
        if (compareVersions(version, cv.latest) < 0) throw new Refusal("RTN00006", "A new version is available");
        return new LinkedHashMap<>();
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && x[i].matches("\\d+") ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length && y[i].matches("\\d+") ? Integer.parseInt(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private Map<String, Object> versionAdapt(String loginId, String apiVersion) throws Refusal {
        if (!data.accounts.apiVersions.contains(apiVersion)) throw new Refusal("RTN00001", "Unsupported API version " + apiVersion);
        User u = data.userByLogin(loginId);
        if (u == null) throw new Refusal("RTN00102", "Invalid login ID");
        String token = UUID.randomUUID().toString().replace("-", "");
        synchronized (data) { data.loginTokens.put(token, u); }
        return map("loginToken", token);
    }

    private User byLoginToken(String token) throws Refusal {
        User u;
        synchronized (data) { u = data.loginTokens.get(token); }
        if (u == null) throw new Refusal("RTN00003", "Login token expired");
        return u;
    }

    private Map<String, Object> userLogin(String token, String password, String lang) throws Refusal {
        User u = byLoginToken(token);
        if (!u.password.equals(password)) throw new Refusal("RTN00100", "Invalid login ID or password");
        synchronized (data) { data.loginTokens.remove(token); }
        String sessionId = UUID.randomUUID().toString();
        synchronized (data) { data.sessions.put(sessionId, u); }
        if (!"N".equals(u.twoFactorMode) && !u.twoFactorMode.isEmpty()) pending2fa.add(sessionId);
        u.lang = lang;
        return loginStruct(u, sessionId);
    }

    private Map<String, Object> secondLogin(String sessionId, String otp) throws Refusal {
        User u = data.session(sessionId);
        if (u == null || !pending2fa.contains(sessionId)) throw new Refusal("RTN00003", "Session expired");
        if (!otp.equals(totp(u.otpSecret, System.currentTimeMillis())) && !otp.equals(totp(u.otpSecret, System.currentTimeMillis() - 30_000)))
            throw new Refusal("RTN00103", "Invalid one-time password");
        pending2fa.remove(sessionId);
        return loginStruct(u, sessionId);
    }

    /** The user's one-time password at a time (TOTP: HMAC-SHA1 of the 30 s step, six digits). */
    static String totp(String secret, long epochMillis) {
        if (secret.isEmpty()) return null;
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.US_ASCII), "HmacSHA1"));
            byte[] h = mac.doFinal(java.nio.ByteBuffer.allocate(8).putLong(epochMillis / 30_000).array());
            int o = h[h.length - 1] & 0xf;
            int bin = ((h[o] & 0x7f) << 24) | ((h[o + 1] & 0xff) << 16) | ((h[o + 2] & 0xff) << 8) | (h[o + 3] & 0xff);
            return String.format("%06d", bin % 1_000_000);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private Map<String, Object> loginStruct(User u, String sessionId) {
        LocalDate day = tradeDay(HK);
        Map<String, Object> m = map("sessionId", sessionId, "clientId", u.clientId, "clientName", u.clientName,
                "accountId", u.accountId, "iqLogin", u.iqLogin, "userCode", u.loginId, "forceChangePwd", u.forceChangePwd,
                "tradeDate", day.format(DAY), "goodTillDates", day.format(DAY), "firstLogin", "N",
                "twoFactorMode", u.twoFactorMode, "swtoken_activate", u.swtokenActivate);
        m.put("clientList", List.of(map("client_acc_code", u.accountId, "client_acc_name", u.clientName, "us_trading_group", u.usTrading)));
        m.put("exchangeList", data.accounts.exchanges);
        m.put("notification", map("Q", "Y", "PF", "Y", "X", "Y", "FF", "Y"));
        if ("Y".equals(u.swtokenActivate)) {
            m.put("swtoken_activation_date", now(HK).minusDays(30).format(STAMP));
            m.put("swtoken_activate_expiry_date", now(HK).plusDays(u.tokenValidDays).format(STAMP));
        }
        return m;
    }

    private Map<String, Object> checkResetPassword(String token, String email, String idCode) throws Refusal {
        User u = byLoginToken(token);
        if (!u.email.equalsIgnoreCase(email) || !u.idCode.equalsIgnoreCase(idCode)) throw new Refusal("RTN00100", "Email or ID does not match");
        resetStage.put(token, "checked");
        return new LinkedHashMap<>();
    }

    private Map<String, Object> check2faResetPassword(String token, String otp) throws Refusal {
        User u = byLoginToken(token);
        if (!"checked".equals(resetStage.get(token))) throw new Refusal("RTN00001", "Verify the account first");
        if (!otp.equals(totp(u.otpSecret, System.currentTimeMillis()))) throw new Refusal("RTN00103", "Invalid one-time password");
        resetStage.put(token, "verified");
        return new LinkedHashMap<>();
    }

    private Map<String, Object> resetPassword(String token, String password) throws Refusal {
        User u = byLoginToken(token);
        if (!"verified".equals(resetStage.get(token))) throw new Refusal("RTN00001", "Verify the account first");
        if (password.isEmpty()) throw new Refusal("RTN00001", "Empty password");
        u.password = password;
        resetStage.remove(token);
        synchronized (data) { data.loginTokens.remove(token); }
        return new LinkedHashMap<>();
    }

    private final Map<String, String> resetStage = new java.util.concurrent.ConcurrentHashMap<>();

    private Map<String, Object> changePassword(User u, String oldPassword, String newPassword) throws Refusal {
        if (!u.password.equals(oldPassword)) throw new Refusal("RTN00100", "Wrong password");
        if (newPassword.isEmpty() || newPassword.equals(oldPassword)) throw new Refusal("RTN00001", "Choose a new password");
        u.password = newPassword;
        u.forceChangePwd = "N";
        return new LinkedHashMap<>();
    }

    private Map<String, Object> changeUsername(User u, String name) throws Refusal {
        if (name.isEmpty() || data.userByLogin(name) != null) throw new Refusal("RTN00001", "Username not available");
        u.loginId = name;
        return new LinkedHashMap<>();
    }

    // ---- account -------------------------------------------------------------------------------

    private Map<String, Object> accountInfo(User u) {
        List<Map<String, Object>> positions = new ArrayList<>();
        double total = 0;
        for (Map.Entry<String, Double> c : u.cash.entrySet()) {
            double reserved = 0;
            for (Order o : u.orders)
                if ("B".equals(o.side) && open(o) && c.getKey().equals(find(o.code, o.exchange).currency)) reserved += (o.qty - o.filled) * o.price;
            positions.add(map("ccy", c.getKey(), "amt", fmt(c.getValue(), 2), "availAmt", fmt(c.getValue() - reserved, 2), "unclearedAmt", "0.00"));
            total += c.getValue() * FX.getOrDefault(c.getKey(), 1.0);
        }
        return map("cashPositions", positions, "cashBalance", fmt(total, 2));
    }

    private Map<String, Object> portfolio(User u, String code, String exchange) throws Refusal {
        List<Map<String, Object>> list = new ArrayList<>();
        int index = 0;
        for (Holding h : u.holdings) {
            MarketData.Security s = find(h.code);
            if (h.qty <= 0 || !onExchange(exchange, gatewayExchange(s))) continue;
            if (!code.isEmpty() && !gatewayCode(s).equalsIgnoreCase(code)) continue;
            list.add(map("recordIndex", ++index, "stockCode", gatewayCode(s), "stockName", name(u, s), "stockOnHand", String.valueOf(h.qty),
                    "currency", s.currency, "exchangeCode", gatewayExchange(s), "exchangeRate", String.valueOf(FX.getOrDefault(s.currency, 1.0)),
                    "refCost", price(s, h.cost)));
        }
        if (list.isEmpty()) throw new Refusal("RTN00004", "No records");
        return map("dataList", list);
    }

    /** The security's name in the user's login language (B traditional, G simplified Chinese, E English). */
    static String name(User u, MarketData.Security s) { return s.name("B".equals(u.lang) ? "TC" : "G".equals(u.lang) ? "SC" : "EN"); }

    private Map<String, Object> stockInfo(User u, String codes, String exchanges) throws Refusal {
        String[] c = codes.split(","), e = exchanges.split(",", -1);
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < c.length; i++) {
            MarketData.Security s = find(c[i], i < e.length ? e[i] : "");
            if (s == null) continue;
            MarketData.Quote q = quote(s);
            list.add(map("stockCode", gatewayCode(s), "exchangeCode", gatewayExchange(s), "stockName", name(u, s),
                    "stockNormalPrice", price(s, q.price), "previousClose", price(s, q.prevClose), "change", price(s, q.change),
                    "changePercent", fmt(q.pctChange, 2), "dayHigh", price(s, q.high), "dayLow", price(s, q.low), "dayVolume", String.valueOf(q.volume),
                    "bid", price(s, q.bid), "ask", price(s, q.ask), "bidVolume", String.valueOf(s.lotSize * 10L), "askVolume", String.valueOf(s.lotSize * 12L),
                    "lotSize", String.valueOf(s.lotSize), "spread", price(s, s.tickSize), "spreadCode", "HK".equals(s.market) ? "01" : ""));
        }
        if (list.isEmpty()) throw new Refusal("RTN00201", "Invalid stock code");
        return map("responseDatetime", now(HK).format(STAMP), "totalRecord", list.size(), "stockInfoList", list);
    }

    // ---- orders --------------------------------------------------------------------------------

    /** Whether an exchange passes a request's exchange filter (a comma-separated list): empty is all, "A" both A-share exchanges. */
    static boolean onExchange(String filter, String exchange) {
        return filter.isEmpty() || Arrays.asList(filter.split(",")).contains(exchange) || "A".equals(filter) && exchange.startsWith("S");
    }

    static boolean open(Order o) { return "NEW".equals(o.status) || "Q".equals(o.status) || "PEX".equals(o.status) || "WA".equals(o.status); }

    private Order order(User u, String ref) throws Refusal {
        for (Order o : u.orders) if (o.ref.equals(ref)) return o;
        throw new Refusal("RTN00004", "No such order " + ref);
    }

    private Map<String, Object> newOrder(User u, String[] a) throws Refusal {
        String side = arg(a, 1), type = arg(a, 3), exchange = arg(a, 8), condition = arg(a, 9);
        MarketData.Security s = find(arg(a, 2), exchange);
        if (s == null || !"B".equals(side) && !"S".equals(side)) throw new Refusal("RTN00201", "Invalid stock code");
        Order o = new Order();
        o.ref = data.nextId("");
        o.side = side;
        o.code = s.code;
        o.exchange = gatewayExchange(s);
        o.type = type;
        o.condition = condition;
        o.goodTill = arg(a, 6);
        o.created = now(HK).format(STAMP);
        o.qty = parseLong(arg(a, 5));
        boolean market = "M".equals(type) || "A".equals(type);
        o.price = market ? quote(s).price : parseDouble(arg(a, 4));
        o.trigger = parseDouble(arg(a, 10));
        check(u, s, o, o.qty, o.price, null);
        o.status = "HOLD".equals(condition) ? "WA" : "NEW";
        u.orders.add(o);
        match(u);
        return map("refNum", o.ref);
    }

    /** Refuses an order the account can't place: lot size, price step, cash, shares. */
    private void check(User u, MarketData.Security s, Order o, long qty, double price, Order replacing) throws Refusal {
        if (qty <= 0 || qty % s.lotSize != 0) throw new Refusal("RTN00202", "Quantity must be a multiple of " + s.lotSize);
        if (price <= 0 || Math.abs(price / s.tickSize - Math.round(price / s.tickSize)) > 1e-6) throw new Refusal("RTN00203", "Invalid price");
        if ("B".equals(o.side)) {
            double need = qty * price + charges(o.exchange, qty * price).values().stream().mapToDouble(Double::doubleValue).sum();
            for (Order p : u.orders)
                if (p != replacing && "B".equals(p.side) && open(p) && s.currency.equals(find(p.code).currency)) need += (p.qty - p.filled) * p.price;
            if (need > u.cash.getOrDefault(s.currency, 0.0)) throw new Refusal("RTN00204", "Insufficient cash");
        } else {
            long have = 0;
            for (Holding h : u.holdings) if (h.code.equals(s.code)) have += h.qty;
            for (Order p : u.orders) if (p != replacing && "S".equals(p.side) && open(p) && p.code.equals(s.code)) have -= p.qty - p.filled;
            if (qty > have) throw new Refusal("RTN00205", "Insufficient shares");
        }
    }

    private Map<String, Object> modifyOrder(User u, String ref, String price, String qty) throws Refusal {
        Order o = order(u, ref);
        if (!open(o)) throw new Refusal("RTN00206", "Order can no longer be modified");
        long newQty = parseLong(qty);
        double newPrice = parseDouble(price);
        if (newQty <= o.filled) throw new Refusal("RTN00202", "Quantity below the executed quantity");
        check(u, find(o.code), o, newQty - o.filled, newPrice, o);
        o.qty = newQty;
        o.price = newPrice;
        match(u);
        return map("refNum", o.ref);
    }

    private Map<String, Object> cancelOrder(User u, String ref) throws Refusal {
        Order o = order(u, ref);
        if (!open(o)) throw new Refusal("RTN00206", "Order can no longer be cancelled");
        o.status = "CAN";
        return map("refNum", o.ref);
    }

    private Map<String, Object> releaseOrder(User u, String ref) throws Refusal {
        Order o = order(u, ref);
        if (!"WA".equals(o.status)) throw new Refusal("RTN00206", "Order is not on hold");
        o.status = "NEW";
        match(u);
        return new LinkedHashMap<>();
    }

    /** Fills every open order the current price reaches; stop orders wait for their trigger. */
    private void match(User u) {
        for (Order o : u.orders) {
            if (!"NEW".equals(o.status) && !"Q".equals(o.status) && !"PEX".equals(o.status)) continue;
            MarketData.Security s = find(o.code);
            MarketData.Quote q = quote(s);
            boolean buy = "B".equals(o.side);
            if (o.goodTill != null && o.goodTill.matches("\\d{8}") && LocalDate.parse(o.goodTill, DAY).isBefore(LocalDate.now(HK))) { o.status = "CAN"; continue; }
            if ("SL".equals(o.condition) && o.trigger > 0 && (buy ? q.price < o.trigger : q.price > o.trigger)) { o.status = "Q"; continue; }
            if (!("M".equals(o.type) || "A".equals(o.type)) && (buy ? q.price > o.price : q.price < o.price)) { o.status = "Q"; continue; }
            fill(u, o, s, q.price, o.qty - o.filled);
        }
    }

    private void fill(User u, Order o, MarketData.Security s, double price, long qty) {
        Fill f = new Fill();
        f.ref = data.nextId("T");
        f.time = now(HK).format(STAMP);
        f.price = price;
        f.qty = qty;
        o.fills.add(f);
        o.avgPrice = (o.avgPrice * o.filled + price * qty) / (o.filled + qty);
        o.filled += qty;
        o.status = o.filled >= o.qty ? "FEX" : "PEX";
        double value = price * qty, fees = charges(o.exchange, value).values().stream().mapToDouble(Double::doubleValue).sum();
        boolean buy = "B".equals(o.side);
        u.cash.merge(s.currency, buy ? -value - fees : value - fees, Double::sum);
        Holding h = u.holdings.stream().filter(x -> x.code.equals(s.code)).findFirst().orElse(null);
        if (h == null) {
            h = new Holding();
            h.code = s.code;
            u.holdings.add(h);
        }
        if (buy) h.cost = (h.cost * h.qty + value + fees) / (h.qty + qty);
        h.qty += buy ? qty : -qty;
    }

    /** Charge name → amount for a trade value on an exchange. */
    static Map<String, Double> charges(String exchange, double value) {
        Map<String, Double> m = new LinkedHashMap<>();
        double[][] rates = CHARGES.getOrDefault(exchange, CHARGES.get("HKEX"));
        for (int i = 0; i < rates.length; i++)
            if (rates[i][0] > 0) m.put(CHARGE_NAMES[i], Math.round(Math.max(rates[i][1], value * rates[i][0]) * 100) / 100.0);
        return m;
    }

    private Map<String, Object> orderRow(User u, Order o, int index) {
        MarketData.Security s = find(o.code);
        return map("recordIndex", index, "refNumber", o.ref, "orderType", o.side, "queueType", o.type, "stockCode", gatewayCode(s),
                "stockName", name(u, s), "stockCcy", s.currency, "exchangeCode", o.exchange, "orderPrice", price(s, o.price),
                "orderQty", String.valueOf(o.qty), "exeQty", String.valueOf(o.filled), "avgExePrice", price(s, o.avgPrice),
                "status", o.status, "orderDatetime", o.created, "goodTillDate", o.goodTill,
                "holdReleaseCondition", "WA".equals(o.status) ? "HOLD" : "", "enableRelease", "WA".equals(o.status) ? "Y" : "N");
    }

    private Map<String, Object> orderBook(User u, String exchange) throws Refusal {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Order o : u.orders)
            if (onExchange(exchange, o.exchange)) list.add(orderRow(u, o, list.size() + 1));
        if (list.isEmpty()) throw new Refusal("RTN00004", "No records");
        return map("orderBookList", list, "totalRecord", list.size());
    }

    private Map<String, Object> orderDetails(User u, Order o) {
        Map<String, Object> m = orderRow(u, o, 1);
        Map<String, Double> charges = charges(o.exchange, o.avgPrice * o.filled);
        List<Map<String, Object>> c = new ArrayList<>(), trades = new ArrayList<>();
        if (o.filled > 0) charges.forEach((k, v) -> c.add(map("name", k, "amt", fmt(v, 2))));
        for (Fill f : o.fills) trades.add(map("exePrice", price(find(o.code), f.price), "tradeQty", String.valueOf(f.qty)));
        m.put("charges", c);
        m.put("chargesCcy", find(o.code).currency);
        m.put("orderDetailsTradeList", trades);
        m.put("totalRecord", trades.size());
        m.put("remark", "");
        return m;
    }

    private Map<String, Object> tradeHistory(User u, String date, String exchange) throws Refusal {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Order o : u.orders)
            for (Fill f : o.fills)
                if ((date.isEmpty() || f.time.startsWith(date)) && onExchange(exchange, o.exchange)) {
                    MarketData.Security s = find(o.code);
                    list.add(map("recordIndex", list.size() + 1, "orderType", o.side, "stockCode", gatewayCode(s), "stockName", name(u, s),
                            "exePrice", price(s, f.price), "tradeQty", String.valueOf(f.qty), "orderDatetime", o.created, "exeTime", f.time,
                            "refNumber", o.ref, "tradeRef", f.ref, "exchangeCode", o.exchange, "stockCcy", s.currency));
                }
        if (list.isEmpty()) throw new Refusal("RTN00004", "No records");
        return map("totalRecord", list.size(), "tradeHistoryList", list);
    }

    // ---- e-IPO ---------------------------------------------------------------------------------

    private Ipo ipo(String id) throws Refusal {
        for (Ipo i : data.content.ipos) if (i.id.equals(id)) return i;
        throw new Refusal("RTN00004", "No such IPO " + id);
    }

    /** Open for application today: between its application start and end day. */
    static boolean subscribing(Ipo i) { return i.appStartDays <= 0 && i.appEndDays >= 0; }

    private Map<String, Object> ipoEnquiry() throws Refusal {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Ipo i : data.content.ipos)
            if (subscribing(i))
                list.add(map("ipoId", i.id, "stockCode", i.code, "stockNameTw", i.name.tc, "stockNameCn", i.name.sc, "stockNameEn", i.name.en,
                        "stockCcy", i.ccy, "startTime", day(i.appStartDays, 9), "closeTime", day(i.appEndDays, 12), "marginCloseTime", day(i.appEndDays - 1, 17),
                        "announceDate", day(i.resultDays, 23), "listingDate", day(i.listDays, 9), "handlingFee", fmt(i.handlingFee, 2), "handlingFeeCcy", i.ccy,
                        "isMarginUse", i.marginRatios.isEmpty() ? "N" : "Y", "annuInterestRate", fmt(i.interestRate, 2), "loanRatio", fmt(i.loanRatio, 2),
                        "allotPrice", fmt(i.offerPrice, 2)));
        if (list.isEmpty()) throw new Refusal("RTN00004", "No records");
        return map("currentIPO", list);
    }

    static String day(int offset, int hour) { return tradeDays(HK, Math.min(offset, 0), Math.max(offset, 0)).get(offset < 0 ? 0 : offset).atTime(hour, 0).format(STAMP); }

    /** Amount payable for a quantity: shares at the offer price plus 1% brokerage and the levies. */
    static double amount(Ipo i, long qty) { return Math.round(qty * i.offerPrice * 1.010085 * 100) / 100.0; }

    private Map<String, Object> ipoDetails(Ipo i) {
        List<String> qty = new ArrayList<>(), amt = new ArrayList<>(), ratios = new ArrayList<>(), rates = new ArrayList<>(), interest = new ArrayList<>();
        for (int lots : i.lots) { qty.add(String.valueOf((long) lots * i.lotSize)); amt.add(fmt(amount(i, (long) lots * i.lotSize), 2)); }
        for (double r : i.marginRatios) {
            ratios.add(fmt(r, 0));
            rates.add(fmt(i.interestRate, 2));
            interest.add(fmt(amount(i, (long) i.lots.get(i.lots.size() - 1) * i.lotSize) * r / 100 * i.interestRate / 100 * 7 / 365, 2));
        }
        return map("ipoId", i.id, "stockCode", i.code, "stockNameTw", i.name.tc, "stockNameCn", i.name.sc, "stockNameEn", i.name.en,
                "allowSubscription", subscribing(i) ? "Y" : "N", "quantityList", qty, "appAmtList", amt, "marginRatioList", ratios,
                "intRateList", rates, "intAmtList", interest, "basicIntRate", fmt(i.interestRate, 2), "clientIntDay", "7", "clientRebateRate", "0",
                "handlingFee", fmt(i.handlingFee, 2), "handlingFeeCcy", i.ccy, "isMarginUse", i.marginRatios.isEmpty() ? "N" : "Y",
                "isPostponed", "N", "lastUpdateTime", now(HK).format(STAMP), "loanRatio", fmt(i.loanRatio, 2),
                "marginCloseTime", day(i.appEndDays - 1, 17), "marginFee", "0", "maxLoanAmt", fmt(amount(i, (long) i.lots.get(i.lots.size() - 1) * i.lotSize) * i.loanRatio / 100, 2),
                "remark", "", "stockCcy", i.ccy, "waiveHandlingFee", "N");
    }

    private Map<String, Object> ipoSuitability(User u, Ipo i) {
        boolean applied = u.applications.stream().anyMatch(x -> x.ipoId.equals(i.id));
        return map("ipoSuitabilityResult", subscribing(i) && !applied ? "Y" : "N",
                "ipoSuitabilityRemark", applied ? "An application for this IPO exists" : subscribing(i) ? "" : "Application closed");
    }

    private Map<String, Object> subscribeIpo(User u, Ipo i, String quantity, String marginRatio) throws Refusal {
        if (!subscribing(i)) throw new Refusal("RTN00001", "Application closed");
        long qty = parseLong(quantity);
        if (i.lots.stream().noneMatch(l -> (long) l * i.lotSize == qty)) throw new Refusal("RTN00202", "Invalid quantity");
        if (u.applications.stream().anyMatch(x -> x.ipoId.equals(i.id))) throw new Refusal("RTN00001", "Already applied");
        double ratio = marginRatio.isEmpty() ? 0 : parseDouble(marginRatio);
        Application app = new Application();
        app.ipoId = i.id;
        app.qty = qty;
        app.amount = amount(i, qty);
        app.marginRatio = ratio;
        app.loan = Math.round(app.amount * ratio) / 100.0;
        app.deposit = app.amount - app.loan + i.handlingFee;
        app.created = now(HK).format(STAMP);
        if (app.deposit > u.cash.getOrDefault(i.ccy, 0.0)) throw new Refusal("RTN00204", "Insufficient cash");
        u.cash.merge(i.ccy, -app.deposit, Double::sum);
        u.applications.add(app);
        return new LinkedHashMap<>();
    }

    private Map<String, Object> ipoApplications(User u) throws Refusal {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Application app : u.applications) {
            Ipo i = ipo(app.ipoId);
            list.add(map("stockCode", i.code, "stockNameTw", i.name.tc, "stockNameCn", i.name.sc, "stockNameEn", i.name.en, "stockCcy", i.ccy,
                    "quantity", String.valueOf(app.qty), "appAmt", fmt(app.amount, 2), "depositAmt", fmt(app.deposit, 2), "loanAmt", fmt(app.loan, 2),
                    "estIntAmt", fmt(app.loan * i.interestRate / 100 * 7 / 365, 2), "creationDate", app.created));
        }
        if (list.isEmpty()) throw new Refusal("RTN00004", "No records");
        return map("appList", list);
    }

    // ---- eDDA ----------------------------------------------------------------------------------

    private Map<String, Object> eddaInfo(User u) {
        return map("clientInfo", map("clientAccCode", u.accountId, "idCode", u.idCode, "idType", u.idType, "mobile", u.mobile,
                "engName", u.clientName, "big5Name", u.clientName, "gbName", u.clientName, "name", u.clientName),
                "eddaBank", data.accounts.eddaBanks, "bankAcc", bankAccounts(u));
    }

    /** The client's bank accounts on file, each under the client's name. */
    private List<Map<String, Object>> bankAccounts(User u) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, String> b : u.bankAccounts) {
            list.add(map("payeeBankCode", b.get("payeeBankCode"), "payeeBankAcc", b.get("payeeBankAcc"), "payeeName", u.clientName, "ccy", b.get("ccy")));
        }
        return list;
    }

    private List<Map<String, Object>> authorizedBanks(User u) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, String> r : u.eddaRecords) {
            if (!"Authorized".equals(r.get("status"))) continue;
            Map<String, String> bank = bank(r.get("bankCode"));
            list.add(map("payeeBankCode", r.get("bankCode"), "payeeBankId", bank.get("bankId"), "payeeBankAcc", r.get("clientBankAccId"),
                    "payeeName", u.clientName, "ccy", r.get("ccy"), "maxTransferLimit", r.get("maxTransferLimit"),
                    "bankName", bank.get("name"), "bankBig5Name", bank.get("big5Name"), "bankGbName", bank.get("gbName")));
        }
        return list;
    }

    private Map<String, String> bank(String code) {
        for (Map<String, String> b : data.accounts.eddaBanks) if (b.get("bankCode").equals(code) || b.get("bankId").equals(code)) return b;
        return null;
    }

    private Map<String, Object> eddaRegister(User u, String[] a) throws Refusal {
        Map<String, String> bank = bank(arg(a, 2));
        String account = arg(a, 5), ccy = arg(a, 6);
        if (bank == null || !account.matches("\\d{6,16}")) throw new Refusal("RTN00001", "Invalid bank account");
        if (!u.idCode.equalsIgnoreCase(arg(a, 8))) throw new Refusal("RTN00001", "ID does not match the account holder");
        Map<String, String> r = new LinkedHashMap<>();
        r.put("bankCode", bank.get("bankCode"));
        r.put("ccy", ccy);
        r.put("clientAccCode", u.accountId);
        r.put("clientBankAccId", account);
        r.put("createTime", now(HK).format(STAMP));
        r.put("maxTransferLimit", bank.get("maxTransferLimit"));
        r.put("rejectCode", "");
        r.put("rejectReason", "");
        r.put("status", "Authorized");
        u.eddaRecords.add(0, r);
        return map("eddaStatus", "Authorized", "clientAccCode", u.accountId);
    }

    private Map<String, Object> eddaCashIn(User u, String ccy, String amount, String bankAccount) throws Refusal {
        double amt = parseDouble(amount);
        Map<String, String> auth = u.eddaRecords.stream()
                .filter(r -> "Authorized".equals(r.get("status")) && r.get("clientBankAccId").equals(bankAccount)).findFirst().orElse(null);
        if (auth == null) throw new Refusal("RTN00001", "Bank account not authorized");
        if (amt <= 0 || amt > parseDouble(auth.get("maxTransferLimit"))) throw new Refusal("RTN00001", "Amount over the transfer limit");
        u.cash.merge(ccy, amt, Double::sum);
        Map<String, String> r = new LinkedHashMap<>();
        String t = now(HK).format(STAMP);
        r.put("id", data.nextId("D"));
        r.put("amount", fmt(amt, 2));
        r.put("ccy", ccy);
        r.put("create_time", t);
        r.put("create_user", u.loginId);
        r.put("approve_time", t);
        r.put("approve_user", "EDDA");
        r.put("remark", "eDDA " + bankAccount);
        r.put("status", "Y");
        r.put("transtype", "D");
        u.cashRecords.add(0, r);
        return map("clientAccCode", u.accountId, "authorizedBankAcc", bankAccount, "depositMethod", "EDDA", "amount", fmt(amt, 2));
    }

    // ---- helpers -------------------------------------------------------------------------------

    static String decrypt(String hex) throws Exception {
        Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
        c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY, "AES"));
        return new String(c.doFinal(HexFormat.of().parseHex(hex)), StandardCharsets.UTF_8);
    }

    static String arg(String[] a, int i) { return i < a.length ? a[i] : ""; }

    static long parseLong(String s) { try { return (long) Double.parseDouble(s.replace(",", "")); } catch (NumberFormatException e) { return 0; } }

    static double parseDouble(String s) { try { return Double.parseDouble(s.replace(",", "")); } catch (NumberFormatException e) { return 0; } }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) if (kv[i + 1] != null) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** Every string URL-encoded, as the app URL-decodes every string of a gateway reply. */
    static Object urlEncoded(Object o) {
        if (o instanceof String) return URLEncoder.encode((String) o, StandardCharsets.UTF_8);
        if (o instanceof Map) {
            Map<Object, Object> m = new LinkedHashMap<>();
            ((Map<?, ?>) o).forEach((k, v) -> m.put(k, urlEncoded(v)));
            return m;
        }
        if (o instanceof Collection) {
            List<Object> l = new ArrayList<>();
            for (Object x : (Collection<?>) o) l.add(urlEncoded(x));
            return l;
        }
        return o;
    }
}
