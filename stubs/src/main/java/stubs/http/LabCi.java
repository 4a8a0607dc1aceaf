/*
 * Dispatches on the request path. auth/token stores a random UUID in a concurrent set, and quotes
 * answers only for a token from that set. quotes maps each vendor index code through INDICES,
 * skips codes with no security and ignores field names outside its switch. data/companyscore
 * instead accepts any token that isToken can decrypt under KEY into five '|' fields, the last of
 * 14 digits. score then turns 250 days of bars into 1–10 ratings through clamp.
 */
package stubs.http;

import java.nio.charset.StandardCharsets;
import java.time.format.DateTimeFormatter;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import stubs.market.MarketData;
import stubs.market.MarketData.Security;

/**
 * Stand-in for the LabCI data service (not the vendor's): auth/token issues a token, quotes
 * (header x-auth-token) gives index fields by code ({@code codes}, {@code fields}) as
 * {"code": {"field": "value"}} for the indices {@link MarketData} has, and data/companyscore
 * ({@code code}, {@code token}) scores a stock from its price history (momentum, risk, valuation,
 * …) for a token the app's cipher made (responseCode 401 otherwise).
 */
final class LabCi extends StubServer {

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm:ss");
    /** The vendor's index codes → the data set's. */
    static final Map<String, String> INDICES = Map.of(".HSI", "HSIS.HSI", ".DJX", "US.DJI", ".DJI", "US.DJI", ".IXIC", "US.IXIC", ".SPX", "US.SPX", ".VIX", "US.VIX",
            ".SSEC", "CSI.000001", ".CSI300", "CSI.000300");
    /** Same value as UtradeSharedModuleBuildVariant.labCiAesEncryptionKey. */
    static final byte[] KEY = "LocalLabCiKey016".getBytes(StandardCharsets.US_ASCII);
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();

    LabCi(MarketData market, StubData data, int port) { super(market, data, port); }

    @Override
    Reply handle(Request r) {
        switch (r.path) {
            case "auth/token": {
                String token = UUID.randomUUID().toString();
                tokens.add(token);
                return Reply.json(Gateway.map("token", token));
            }
            case "quotes": {
                if (!tokens.contains(r.header("x-auth-token"))) return new Reply(401, "application/json", "{\"error\":\"invalid token\"}");
                Map<String, Map<String, String>> out = new LinkedHashMap<>();
                String fields = r.get("fields").isEmpty() ? r.get("field") : r.get("fields");
                for (String code : (r.get("codes").isEmpty() ? r.get("code") : r.get("codes")).split(",")) {
                    Security s = market.find(INDICES.getOrDefault(code, ""));
                    if (s == null) continue;
                    MarketData.Quote q = quote(s);
                    Map<String, String> f = new LinkedHashMap<>();
                    for (String field : fields.split(",")) {
                        switch (field) {
                            case "TRDPRC_1": f.put(field, price(s, q.price)); break;
                            case "NETCHNG_1": f.put(field, price(s, q.change)); break;
                            case "PCTCHNG": f.put(field, fmt(q.pctChange, 2)); break;
                            case "HIGH_1": f.put(field, price(s, q.high)); break;
                            case "LOW_1": f.put(field, price(s, q.low)); break;
                            case "OPEN_PRC": f.put(field, price(s, q.open)); break;
                            case "HST_CLOSE": f.put(field, price(s, q.prevClose)); break;
                            case "TRDTIM_1": f.put(field, now("US".equals(s.market) ? NEW_YORK : HK).format(TIME)); break;
                            default: break;
                        }
                    }
                    out.put(code, f);
                }
                return Reply.json(out);
            }
            case "data/companyscore": {
                if (!isToken(r.get("token"))) return Reply.json(Gateway.map("responseCode", "401", "responseTime", now(HK).format(Notices.TIME)));
                Security s = find(r.get("code"));
                if (s == null) return Reply.json(Gateway.map("responseCode", "404", "responseTime", now(HK).format(Notices.TIME)));
                return Reply.json(Gateway.map("responseCode", "200", "responseTime", now(HK).format(Notices.TIME), "data", Gateway.map("score", score(s))));
            }
            default: return Reply.notFound(r.path);
        }
    }

    /** The app's token: broker|id|constant|exchange|yyyyMMddHHmmss, AES/ECB under {@link #KEY}, in hex. */
    static boolean isToken(String hex) {
        try {
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY, "AES"));
            String[] f = new String(c.doFinal(HexFormat.of().parseHex(hex)), StandardCharsets.UTF_8).split("\\|", -1);
            return f.length == 5 && f[4].matches("\\d{14}");
        } catch (Exception e) {
            return false;
        }
    }

    /** Scores 1–10: momentum from the 20-day change, risk from the 20-day range, valuation from the distance to the 250-day mean. */
    Map<String, Object> score(Security s) {
        java.util.List<MarketData.Bar> days = market.dayBars(s.code, 250);
        double price = quote(s).price, mean = MarketData.sma(days, 250), change = Quotese.number(Quotese.change(days, 20, price));
        double range = (Quotese.high(days, 20) - Quotese.low(days, 20)) / price * 100;
        int momentum = clamp(5.5 + change / 2), risk = clamp(10 - range / 2), valuation = clamp(5.5 - (price - mean) / mean * 20);
        int earnings = clamp(5 + MarketData.rsi(days, 14) / 25), fundamental = clamp((valuation + risk) / 2.0);
        int overall = clamp((momentum + risk + valuation + earnings + fundamental) / 5.0);
        return Gateway.map("overall", String.valueOf(overall), "earnings", String.valueOf(earnings), "fundamental", String.valueOf(fundamental),
                "valuation", String.valueOf(valuation), "risk", String.valueOf(risk), "momentum", String.valueOf(momentum),
                "rating", overall >= 7 ? "Bullish" : overall <= 4 ? "Bearish" : "Neutral");
    }

    static int clamp(double v) { return (int) Math.max(1, Math.min(10, Math.round(v))); }
}
