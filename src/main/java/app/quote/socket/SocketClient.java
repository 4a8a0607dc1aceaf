/*
 * Keeps one OkHttp websocket per session and turns its traffic into app events. login records the
 * user and then either opens the socket or sends the login frame. The Listener's onOpen starts the
 * watchdog and logs in, onMessage parses each frame and hands it to onPacket, and every close or
 * failure path ends in onLost, which clears the state and may schedule a reconnect. Listener
 * callbacks run on OkHttp threads, so most shared fields change under the instance monitor, though
 * send and onMessage read webSocket without it.
 */
package app.quote.socket;

import android.util.Log;

import app.config.AppProfile;
import app.config.NssSettings;
import app.event.LoginEvents;
import app.event.NssEvent;
import app.market.Market;
import app.market.util.RecordBuilder;
import app.session.LoginInfo;

import com.talrotia.nsscore.constants.RequestId;
import com.talrotia.nsscore.context.model.NssCoreContext;
import com.talrotia.nsscore.context.model.NssPacket;
import com.talrotia.nsscore.context.model.Processor;
import com.talrotia.nsscore.context.model.ProcessorInfo;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * The websocket of a session. Outbound: one record a frame ({@link RecordBuilder}); the login is
 * {@code -1,8,0,<userId>,<token>,<market>}, a heartbeat {@code -1,0,<version>}. Inbound: one
 * {@link NssPacket} a frame. Login answers (8) carry {@code result,session,message} with result
 * 0 success, 1 refused, 2 duplicated; heartbeat answers (0) carry the server time; any other
 * request id goes to the processor configured for it.
 * <p>
 * Close codes: 1000 closes the user's session, 3500 asks for a fresh connection (the client opens
 * it again), 4001 and 4002 are the server refusing a login or closing a duplicated one. Any other
 * loss is retried up to retryLimit times.
 */
public class SocketClient {
    public static final int CLOSE_USER = 1000;
    /**
     * closeCode is set from outside and reset by connect; when it equals CLOSE_RETRY at a loss,
     * onLost reconnects at once, whatever retryCount is.
     */
    public static final int CLOSE_RETRY = 3500;
    public static final int CLOSE_LOGIN_REFUSED = 4001;
    public static final int CLOSE_DUPLICATED = 4002;
    private static final long RETRY_DELAY_MS = 2000;

    public final AppProfile config;
    public NssCoreContext context;
    public ConnectionController connectionController;
    public WebSocket webSocket;
    public boolean open = false;
    public boolean ready = false;
    public int closeCode = 0;
    /**
     * With retryLimit 3, three reconnects in a row without a successful login use it up;
     * onLoginAnswer resets retryCount to 0 on success.
     */
    public int retryLimit = 3;
    public int retryCount = 0;
    private LoginInfo loginInfo;
    /**
     * The socket whose loss was last handled, so that onClosing followed by onClosed for the same
     * socket runs onLost only once.
     */
    private WebSocket lostSocket;
    /**
     * A ping interval of 0 turns off OkHttp's own pings, so liveness is checked by WatchDog
     * heartbeats instead.
     */
    private final OkHttpClient client = new OkHttpClient.Builder().pingInterval(0, TimeUnit.SECONDS).build();

    public SocketClient(AppProfile config) {
        this.config = config;
    }

    public void setContext(NssCoreContext context) {
        this.context = context;
    }

    /**
     * Logs in with this user, opening the socket first when it is not open.
     */
    public synchronized void login(LoginInfo info) {
        this.loginInfo = info;
        // A socket that exists but has not opened yet sends nothing here; onOpen later sends the
        // login with the loginInfo stored above.
        if (webSocket == null) {
            connect();
        } else if (open) {
            sendLogin();
        }
    }

    private synchronized void connect() {
        // Cleared so that a closeCode left over from the previous socket does not steer the loss
        // handling of this one.
        closeCode = 0;
        String url = NssSettings.socketUrl(config.marketInfo.socketUrl);
        Log.i("SocketClient", "connect " + context.getMarket() + " " + url);
        webSocket = client.newWebSocket(new Request.Builder().url(url).build(), new Listener());
    }

    public void send(String record) {
        // Read once into a local because onLost may null the field on another thread; with no
        // socket, the record is dropped.
        WebSocket socket = webSocket;
        if (socket != null) {
            socket.send(record);
        }
    }

    private void sendLogin() {
        if (loginInfo == null || loginInfo.user == null) {
            return;
        }
        send(new RecordBuilder(RequestId.REQID_LOGIN, 0)
                .append(loginInfo.user.userId).append(loginInfo.user.token).append(context.getMarket()).toString());
    }

    private void publish(int event, String name, Object data) {
        context.getEventService().publish(new NssEvent(event, name, context.getMarket(), data));
    }

    private void onLoginAnswer(NssPacket packet) {
        // The answer is row 1 of the parsed body: rows [header, ["0","S1","ok"]] give success,
        // session S1 and message ok. With fewer than two rows the result is "" and nssLoginUnknown
        // is published.
        List<String[]> rows = (List<String[]>) packet.getParsedBody();
        String[] answer = rows.size() > 1 ? rows.get(1) : new String[]{""};
        String result = answer[0];
        int event;
        if (result.equals("0")) {
            ready = true;
            retryCount = 0;
            loginInfo.user.session = answer.length > 1 ? answer[1] : null;
            event = LoginEvents.nssLoginSuccess;
        } else if (result.equals("1")) {
            event = LoginEvents.nssLoginFailed;
        } else if (result.equals("2")) {
            event = LoginEvents.nssLoginDuplicated;
        } else {
            event = LoginEvents.nssLoginUnknown;
        }
        context.getEventService().publish(new LoginEvents(event, null, context.getMarket(), answer.length > 2 ? answer[2] : result));
    }

    private void onPacket(NssPacket packet) {
        if (packet.getReqId() == RequestId.REQID_LOGIN) {
            onLoginAnswer(packet);
        } else if (packet.getReqId() == RequestId.REQID_HEARTBEAT) {
            List<String[]> rows = (List<String[]>) packet.getParsedBody();
            context.getController().watchDog.answered(rows.size() > 1 ? rows.get(1)[0] : "");
        } else {
            // Processors are looked up by the request id as a string; an exception thrown from
            // here on is caught and logged by onMessage.
            ProcessorInfo info = context.getProcessor(String.valueOf(packet.getReqId()));
            if (info == null) {
                Log.w("SocketClient", "no processor for request " + packet.getReqId());
                return;
            }
            Processor processor = info.ifAbsent();
            processor.notify(packet, processor.process(packet), Market.valueOf(context.getMarket()));
        }
    }

    private synchronized void onLost(WebSocket socket, int code) {
        // A newer live socket makes this loss stale; when webSocket is already null, a loss from
        // another socket is still handled.
        if (socket == lostSocket || (socket != webSocket && webSocket != null)) {
            return; // a loss already handled, or an older socket
        }
        lostSocket = socket;
        boolean wasOpen = open;
        context.getController().watchDog.stop();
        webSocket = null;
        open = false;
        ready = false;
        if (wasOpen) {
            publish(NssEvent.NSS_DISCONNECT, "NssDisconnect", code);
        }
        // Example: with closeCode 0, failure code -1, retryCount 1 and retryLimit 3 it retries,
        // and with code 4001 it does not. With closeCode CLOSE_RETRY it retries whatever the code
        // or the count.
        boolean retry = closeCode == CLOSE_RETRY
                || (closeCode != CLOSE_USER && code != CLOSE_LOGIN_REFUSED && code != CLOSE_DUPLICATED && retryCount < retryLimit);
        // retryCount grows when a retry is scheduled, before its outcome is known; with no
        // loginInfo, no reconnect happens.
        if (retry && loginInfo != null) {
            retryCount++;
            // A separate thread does the waiting, so neither the monitor nor the OkHttp callback
            // thread is held during the delay.
            new Thread(() -> {
                try {
                    Thread.sleep(closeCode == CLOSE_RETRY ? 0 : RETRY_DELAY_MS);
                } catch (InterruptedException e) {
                    return;
                }
                synchronized (SocketClient.this) {
                    // Checked again under the lock, because during the delay another login may
                    // have connected or CLOSE_USER may have been set.
                    if (webSocket == null && closeCode != CLOSE_USER) {
                        connect();
                    }
                }
            }, "nss-reconnect").start();
        }
    }

    private class Listener extends WebSocketListener {
        @Override
        public void onOpen(WebSocket socket, Response response) {
            synchronized (SocketClient.this) {
                if (socket != webSocket) {
                    return;
                }
                open = true;
            }
            publish(NssEvent.NSS_CONNECTED, "NssConnected", null);
            context.getController().watchDog.start();
            sendLogin();
        }

        @Override
        public void onMessage(WebSocket socket, String text) {
            if (socket != webSocket) {
                return;
            }
            try {
                NssPacket packet = NssPacket.parse(text);
                if (packet != null) {
                    onPacket(packet);
                }
            } catch (Exception e) {
                Log.e("SocketClient", "packet error: " + e, e);
            }
        }

        @Override
        public void onClosing(WebSocket socket, int code, String reason) {
            // Answering the close completes the handshake; the later onClosed for this socket is
            // then dropped by onLost's lostSocket check.
            socket.close(code, reason);
            onLost(socket, code);
        }

        @Override
        public void onClosed(WebSocket socket, int code, String reason) {
            onLost(socket, code);
        }

        @Override
        public void onFailure(WebSocket socket, Throwable t, Response response) {
            Log.e("SocketClient", "socket failure " + context.getMarket() + ": " + t);
            // -1 matches neither refusal code, so failures are retried while retryCount is below
            // retryLimit.
            onLost(socket, -1);
        }
    }
}
