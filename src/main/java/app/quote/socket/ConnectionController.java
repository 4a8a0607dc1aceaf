package app.quote.socket;

import android.util.Log;

import app.config.AppProfile;
import app.config.NssSettings;

import com.talrotia.nsscore.context.model.NssCoreContext;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A session's connection: its websocket client and the blocking HTTP fetch of reference lists.
 */
public class ConnectionController {
    public SocketClient socket;
    public AppProfile config;
    public NssCoreContext context;

    private final OkHttpClient http = new OkHttpClient.Builder().callTimeout(15, TimeUnit.SECONDS).build();

    /**
     * True while the websocket is open.
     */
    public boolean isConnected() {
        return socket != null && socket.webSocket != null && socket.open;
    }

    /**
     * Sends one record; dropped while the socket is not open.
     */
    public void send(String record) {
        if (isConnected()) {
            socket.send(record);
        } else {
            Log.w("ConnectionController", "not connected, dropped: " + record.trim());
        }
    }

    /**
     * GETs the URL (its host replaced by the nss.http.url setting) on the calling thread and
     * returns the body, or null when the request fails.
     */
    public String fetch(String url) {
        try (Response response = http.newCall(new Request.Builder().url(NssSettings.httpUrl(url)).build()).execute()) {
            return response.isSuccessful() && response.body() != null ? response.body().string() : null;
        } catch (Exception e) {
            Log.e("ConnectionController", "fetch " + url + ": " + e);
            return null;
        }
    }
}
