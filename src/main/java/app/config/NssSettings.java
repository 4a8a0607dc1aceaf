package app.config;

/**
 * Where the streaming connection goes. The profiles (AppConfig, AppConfig2, HkConfig) name the
 * production hosts; the system properties below point the engine at a server on this machine,
 * and with them unset it goes to loopback (ws://127.0.0.1[:the profile's port]/…, http://127.0.0.1/…):
 * <ul>
 * <li>{@code nss.socket.url}: the websocket URL, e.g. ws://127.0.0.1:9001/websocket</li>
 * <li>{@code nss.http.url}: scheme, host and port that replace those of every HTTP URL the engine
 * fetches, e.g. http://127.0.0.1:8080</li>
 * <li>{@code nss.heartbeat.ms}: the heartbeat period (default 20000)</li>
 * </ul>
 */
public class NssSettings {

    public static String socketUrl(String configured) {
        return System.getProperty("nss.socket.url", configured == null ? null : configured.replaceFirst("^wss?://[^/:]+", "ws://127.0.0.1"));
    }

    public static String httpUrl(String url) {
        String base = System.getProperty("nss.http.url", "http://127.0.0.1");
        return url == null ? url : url.replaceFirst("^https?://[^/]+", base.replaceAll("/+$", ""));
    }

    public static long heartbeatMillis() {
        return Long.getLong("nss.heartbeat.ms", 20000L);
    }
}
