package stubs.http;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.SecretKeySpec;
import stubs.http.StubData.User;
import stubs.market.MarketData;

/**
 * Stand-in for the UMS user and entitlement server (not the vendor's): POST form bodies.
 * User/VerifyCompany answers the company's status from accounts.json (an unknown company is
 * terminated); User/VerifyUser decrypts the 3DES token (userId, channel, services, timestamp no
 * more than ten minutes off), and gives the user's quote modules and a session token;
 * VerifySession.do checks that session; User/Quote gives the real-time snapshot quote (module
 * 7092) while the user's quota lasts, and the count of snapshots left.
 */
final class Ums extends StubServer {

    /** Same value as UtradeSharedModuleBuildVariant.umsApiDesEncryptionKey. */
    static final byte[] KEY = "LocalUmsDesKey0123456789".getBytes(StandardCharsets.US_ASCII);
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
    /** The snapshot's fields: quotese's, and the queues at the best bid and ask (241) the quote's bid and ask sizes come from. */
    static final int[] FIELDS = java.util.stream.IntStream.concat(java.util.Arrays.stream(Quotese.FIELDS), java.util.stream.IntStream.of(241)).toArray();

    /** Real-time snapshots a user may take. */
    static final int SNAPSHOT_QUOTA = 100;

    /** VerifyUser timestamp (the UMS session id) → user, and the snapshots each user took. */
    private final Map<String, User> sessions = new ConcurrentHashMap<>();
    private final Map<User, Integer> quoteCounts = new ConcurrentHashMap<>();
    private final Quotese quotese;

    Ums(MarketData market, StubData data, int port, Quotese quotese) {
        super(market, data, port);
        this.quotese = quotese;
    }

    @Override
    Reply handle(Request r) throws Exception {
        switch (r.path) {
            case "User/VerifyCompany": {
                Map<String, String> c = data.accounts.companies.get(r.get("company"));
                Map<String, Object> m = Gateway.map("returnCode", c == null ? "RTN00001" : "RTN00000",
                        "status", c == null ? "T" : c.get("status"), "mobile", c == null ? "T" : c.get("mobile"));
                return Reply.json(m);
            }
            case "User/VerifyUser": return Reply.json(verifyUser(r.get("company"), r.get("token")));
            case "VerifySession.do": {
                User u = sessions.get(r.get("LOGIN_TIMESTAMP"));
                boolean ok = u != null && u.iqLogin.equalsIgnoreCase(r.get("Userid").replaceFirst("^uob_", ""));
                return Reply.json(Gateway.map("returnCode", ok ? "RTN00000" : "RTN00003", "errorCode", ok ? "" : "RTN00003",
                        "errorMessage", ok ? "" : "Session expired"));
            }
            case "User/Quote": return Reply.text(quote(r.get("sessionId"), r.get("code"), r.get("userId")));
            default: return Reply.notFound(r.path);
        }
    }

    private List<Map<String, Object>> verifyUser(String company, String token) throws Exception {
        if (!data.accounts.companies.containsKey(company)) return List.of();
        Cipher c = Cipher.getInstance("DESede/ECB/PKCS5Padding");
        c.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DESede").generateSecret(new DESedeKeySpec(KEY)));
        Map<String, String> p = new LinkedHashMap<>();
        parseForm(new String(c.doFinal(HexFormat.of().parseHex(token)), StandardCharsets.UTF_8), p);
        User u = data.userByIqLogin(p.getOrDefault("userId", ""));
        LocalDateTime at = LocalDateTime.parse(p.getOrDefault("timestamp", "19700101000000"), STAMP);
        if (u == null || Math.abs(java.time.Duration.between(at, LocalDateTime.now(HK)).toMinutes()) > 10) return List.of();
        String session = String.valueOf(System.currentTimeMillis());
        sessions.put(session, u);
        String productId = GSON.toJson(List.of(Map.of("module", u.modules)));
        return List.of(Gateway.map("productid", productId, "compid", company, "serverip", "127.0.0.1", "userid", u.iqLogin,
                "timestamp", session, "token", token(u.iqLogin, session)));
    }

    /** The session token of a user's UMS session: HMAC-SHA256 of "userid|timestamp" under the UMS key, hex. */
    static String token(String userId, String timestamp) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(KEY, "HmacSHA256"));
            return HexFormat.of().formatHex(mac.doFinal((userId + "|" + timestamp).getBytes(StandardCharsets.UTF_8))).substring(0, 32);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The user of a session token (iq6 and chartse check theirs), null when no session gave it. */
    User userOfToken(String token) {
        for (Map.Entry<String, User> e : sessions.entrySet()) if (token(e.getValue().iqLogin, e.getKey()).equals(token)) return e.getValue();
        return null;
    }

    /** Whether a streaming log-in ("uob_" + UMS user id, session token) is that of a session this server gave. */
    boolean isSession(String userId, String token) {
        User u = userOfToken(token);
        return u != null && u.iqLogin.equalsIgnoreCase(userId.replaceFirst("^uob_", ""));
    }

    private String quote(String session, String code, String userId) {
        User u = sessions.get(session);
        boolean rtss = u != null && u.iqLogin.equalsIgnoreCase(userId.replaceFirst("^uob_", "")) && u.modules.contains("7092");
        StringBuilder sb = new StringBuilder("code,payable,status\n").append(code).append(',').append(rtss ? "Y,A" : "N,R").append('\n');
        if (!rtss) return sb.toString();
        MarketData.Security s = "0".equals(code) || quoteCounts.getOrDefault(u, 0) >= SNAPSHOT_QUOTA ? null : find(code);
        int count = s == null ? quoteCounts.getOrDefault(u, 0) : quoteCounts.merge(u, 1, Integer::sum);
        String time = now(HK).format(Quotese.TIME);
        if (s != null) sb.append("*****\ncontent\n").append(time).append('\n').append(time).append('\n').append(Quotese.table(FIELDS, quotese.rows(List.of(code))));
        sb.append("*****\nUMS\nsnapshot,quotecount\nR,").append(SNAPSHOT_QUOTA - count);
        return sb.toString();
    }
}
