/*
 * Connects one market's core context to the event buses and drives that market's connection, ASA
 * loading and quote, chart and sort subscriptions from the events it receives. attachEvents
 * registers three listeners: login results, connection and server-state events, and data
 * subscription requests. Each listener looks up the session registered for the event's market
 * through the manager, then changes that session's status string, user, ASA initiator or
 * subscribers. An HTTP login success adds market configs, stores the user and publishes
 * NSS_CONNECT, whose handler opens the socket through connect; a later NSS_ASA_LOAD announces the
 * server as connected. Heartbeat timeouts and maintenance notices escalate, through unstableCount
 * and a Timer, to reconnectSocket. destroy closes the session and disposes the four Disposable
 * subscriptions and the timer.
 */
package app.datastream;

import android.util.Log;

import com.talrotia.nsscore.constants.UserMarket;
import com.talrotia.nsscore.context.interfaceLogin.LoginResponse;
import com.talrotia.nsscore.context.model.NssCoreContext;
import com.talrotia.nsscore.context.model.User;
import com.talrotia.nsscore.context.storage.model.AsaStorage;
import com.talrotia.nsscore.events.CoreEvent;
import com.talrotia.nsscore.events.DataEvent;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import app.datacore.util.AppExecutors;
import app.config.DecoderRegistry;
import app.config.DecoderRegistry2;
import app.config.DecoderRegistryB;
import app.config.DecoderRegistryA;
import app.config.ProcessorConfig;
import app.config.AppConfig;
import app.config.AppConfig2;
import app.feed.asa.AsaInitiator;
import app.feed.asa.AsaController;
import app.quote.request.CommandController;
import app.quote.socket.ConnectionController;
import app.quote.client.core.config.LogConfig;
import app.quote.socket.SocketClient;
import app.quote.request2.ChartController;
import app.quote.request2.BaseQuoteParams;
import app.quote.request2.SubscriptionHandle;
import app.quote.request2.SortSubscriber;
import app.quote.request2.SortQuoteSubscriber;
import app.feed.asa.AsaRequest;
import app.feed.asa.AsaSubscribeRequest;
import app.feed.asa.SnapshotRequest;
import app.event.LoginEvents;
import app.event.NssEvent;
import app.session.LoginInfo;
import app.market.Market;
import app.market.util.MarketUtils;

/**
 * One instance per market. Its fields are public and are changed from inside the listener
 * callbacks, usually through the instance returned by getSession rather than through this.
 */
public class NssSession {
    /**
     * getInstance() on this service supplies the session registry used by getSession, and also
     * receives onLoginSuccess notifications.
     */
    public NssCoreService manager;
    public Market market;
    public NssCoreContext context;
    /**
     * Holds the name of the last state handled, such as "Authenticated", "NssMaintenance" or
     * "NssUnstable". The maintenance branch compares against it so the maintenance notice is
     * published only on entry into that state.
     */
    public String status;
    public AsaInitiator asaInitiator;
    public QuoteSubscriber quoteSubscriber;
    public ChartSubscriberController chartSubscriber;
    public SortSubscriber2 sortSubscriber;
    /**
     * Once set by attachEvents, later attachEvents calls do nothing, including the one made from
     * clearAndReattach.
     */
    public boolean initialized = false;
    /**
     * Counts NSS_ASA_LOAD events for this session; it is only incremented and put into a log
     * string.
     */
    public int asaLoadCount = 0;
    /**
     * Escalation level for heartbeat timeouts. Each timeout raises it from 0 up to 4, and it then
     * stays at 4. onLoginSuccess sets it back to 0.
     */
    public int unstableCount = 0;
    /**
     * One Timer per session, used for the delayed maintenance checks and cancelled in destroy,
     * which also drops any pending checks.
     */
    public Timer timer;
    /**
     * Stored from the constructor; the code shown does not read it.
     */
    public boolean loginMode = false;
    /**
     * Incremented once for each maintenance notice. Each notice also schedules a task that
     * increments maintenanceTimerCount. A task acts only when its increment makes the two counts
     * equal.
     */
    public int maintenanceCount = 0;
    /**
     * Example: notices arrive at 0 s and 3 s, so maintenanceCount is 2. The task at 8 s brings
     * this to 1, which is no match. The task at 11 s brings it to 2, which matches, so only the
     * later check reconnects.
     */
    public int maintenanceTimerCount = 0;
    /**
     * Each of these handles is disposed before it is replaced and disposed again in destroy, so a
     * listener is never left registered twice.
     */
    public Disposable marketStatusSubscription = null;
    public Disposable loginSubscription = null;
    public Disposable eventSubscription = null;
    public Disposable dataSubscription = null;

    /**
     * market and manager are assigned before the context is built from this, so both are already
     * set if the context reads them during construction. The three subscribers are created after
     * the context for the same reason.
     */
    public NssSession(Market market, NssCoreService manager, AsaInitiator asaInitiator, boolean loginMode){

        // Starts as an empty string rather than null, so the status.equals check in the
        // maintenance branch cannot throw.
        status = "";
        this.timer = new Timer();
        this.manager = manager;
        this.market = market;
        this.context = new NssCoreContext(this);
        this.asaInitiator = asaInitiator;
        this.loginMode = loginMode;
        quoteSubscriber = new QuoteSubscriber(this);
        chartSubscriber = new ChartSubscriberController(this);
        sortSubscriber = new SortSubscriber2(this);
    }

    /**
     * Registers the three bus listeners only on the first call. Each registration disposes any
     * earlier handle in the same field before subscribing, so events are not delivered twice.
     */
    public final void attachEvents(){
        if(!this.initialized){
            this.initialized = true;
            this.status = "init";
            Log.i("NssCore","init, attach events");

            // Disposes the previous login handle, which matters if the field was set before
            // initialized became true.
            if(loginSubscription != null){
                loginSubscription.dispose();
            }
            // The login listener reacts to the outcome of HTTP, snapshot and socket logins for
            // this session's market.
            this.loginSubscription = this.context.getEventService().subscribeLogin(this.market, new EventBus.LoginEventListener() {
                @Override
                public void onLoginEvent(LoginEvents event) {
                    // getSession is called twice and both calls yield the same value. The result
                    // comes from the manager's registry and need not be this object. A market with
                    // no registered session drops the event.
                    NssSession controller = getSession(event.market()) != null ? getSession(event.market()) : null;
                    if(controller == null){
                        return;
                    }
                    NssCoreContext coreContext = controller.context;

                    // The order matters. Configs are added first, then the service is told, then
                    // the user is stored, and only then is NSS_CONNECT published. connect() logs
                    // in only when context.getUser() is non-null, so the user has to be set before
                    // the connect event fires.
                    if(event.event() == LoginEvents.httpLoginSuccess){
                        controller.addMarketConfigs(event.market());
                        if(controller.manager.getInstance() != null){
                            controller.manager.getInstance().onLoginSuccess(event.market());
                        }

                        // event.data() must be a LoginResponse here; any other payload fails the
                        // cast with a ClassCastException.
                        String userId = ((LoginResponse)event.data()).getUserId();
                        String token = ((LoginResponse)event.data()).getToken();
                        String bmpUserId = ((LoginResponse)event.data()).getBmpUID();
                        String bmpToken = ((LoginResponse)event.data()).getBmpToken();
                        // The token is passed as both the second and the third constructor
                        // argument.
                        User user = new User(userId, token, token, bmpUserId, bmpToken);
                        // The auth flag comes from the response's isValid rather than being set to
                        // true.
                        user.setAuth(((LoginResponse)event.data()).isValid());
                        user.resetSession();
                        coreContext.setUser(user);
                        controller.status = "Authenticated";
                        coreContext.getEventService().publish(new NssEvent(NssEvent.NSS_CONNECT, "HttpLoginSuccess", event.market().toString(), event.data()));
                    }
                    else if(event.event() == LoginEvents.snapshotLoginSuccess){
                        // A snapshot login stores a user with empty tokens and auth set to false.
                        // It publishes no NSS_CONNECT, so no socket is opened. Instead it loads
                        // the trading-day lists and emits true on secondFlagSubject.
                        controller.addMarketConfigs(event.market());

                        String userId = ((LoginResponse)event.data()).getUserId();
                        String bmpUserId = ((LoginResponse)event.data()).getBmpUID();
                        String bmpToken = ((LoginResponse)event.data()).getBmpToken();
                        User user = new User(userId, "", "", bmpUserId, bmpToken);
                        user.setAuth(false);
                        user.resetSession();
                        coreContext.setUser(user);
                        controller.status = "Authenticated";
                        // Passes the outer session rather than controller, so the trading-day
                        // lookup uses this session's market and storage.
                        loadTradingDays(NssSession.this);
                        controller.context.getAppContext().secondFlagSubject.onNext(true);
                    }
                    else if(event.event() == LoginEvents.httpLoginFailed){
                        // The failure reaches listeners as an AuthenticationFailed CoreEvent that
                        // carries a one-entry message map.
                        coreContext.getEventService().publish(new CoreEvent(CoreEvent.AuthenticationFailed, "HttpLoginFailed", event.market().toString(), new HashMap<String, Object>() {{
                            put("message", "HttpLogin failed");
                        }}));
                    }
                    else if(event.event() == LoginEvents.nssLoginSuccess){
                        String message = "user login success from nss: " + event.data().toString();
                        // Publishing NSS_RECONNECT hands control to the NSS listener below, which
                        // rebuilds the ASA initiator and starts loading.
                        coreContext.getEventService().publish(new NssEvent(NssEvent.NSS_RECONNECT, "NssLoginSucess", event.market().toString(), null));
                    }
                    else if(event.event() == LoginEvents.nssLoginFailed){
                        coreContext.getEventService().publish(new CoreEvent(CoreEvent.AuthenticationFailed, "AuthenticationFailed", event.market().toString(), new HashMap<String, Object>() {{
                            put("message", "Authentication failed");
                        }}));
                    }
                    else if(event.event() == LoginEvents.nssLoginDuplicated){
                        // The duplicate is announced first and controller is destroyed afterwards.
                        // destroy disposes that session's subscriptions, including the one
                        // delivering this event.
                        coreContext.getEventService().publish(new CoreEvent(CoreEvent.LoginDuplicated, "LoginDuplicated", event.market().toString(),new HashMap<String, Object>() {{
                            put("message", "Login duplicated");
                        }}));
                        controller.destroy();
                    }
                    else if(event.event() == LoginEvents.nssLoginUnknown){
                        // An unknown login result is published as LoginError and does not change
                        // status.
                        coreContext.getEventService().publish(new CoreEvent(CoreEvent.LoginError, "NssLoginUnknown", event.market().toString(), new HashMap<String, Object>() {{
                            put("message", "Login error");
                        }}));
                    }
                }
            });

            if(eventSubscription != null){
                eventSubscription.dispose();
            }
            // connection, ASA and server state events
            this.eventSubscription = this.context.getEventService().subscribeNss(this.market, new EventBus.NssEventListener() {
                @Override
                public void onEvent(NssEvent event) {
                    final Market market = event.market();
                    // The same registry lookup as in the login listener applies; a market with no
                    // session is ignored.
                    NssSession controller = getSession(market) != null ? getSession(market) : null;
                    if(controller == null){
                        return;
                    }
                    NssCoreContext coreContext = controller.context;

                    if(event.event() == NssEvent.NSS_CONNECT){
                        controller.status = "NssConnect";
                        String message = "*** nssCore market: " + market.toString();

                        // A socket is opened only when it is neither ready nor connected, so
                        // repeated NSS_CONNECT events do not stack new clients.
                        if(!controller.isSocketReady() && !controller.isSocketConnected()){
                            controller.connect();
                        }
                    }
                    else if(event.event() == NssEvent.NSS_CONNECTED){
                        controller.status = "NssConnected";
                    }
                    else if(event.event() == NssEvent.NSS_ASA_PROGRESS){
                        controller.status = "NssAsaProgress";
                    }
                    else if(event.event() == NssEvent.NSS_ASA_LOAD){
                        // ASA load completion runs a fixed sequence: bump the counter, publish
                        // NSS_NEWS_LOAD, emit true on flagSubject, publish ServerConnected and
                        // NssAsaLoad, and for US markets start the market-status feed.
                        controller.status = "NssAsaLoad";
                        ++controller.asaLoadCount;
                        String message = "*** ASA_Load_Complete_nssCore market: " + controller.market;
                        String message2 = " ---------- ASA load complete -------------" + controller.asaLoadCount;
                        // The timestamp is milliseconds times 1000, which gives microseconds;
                        // 1,000 ms becomes 1,000,000.
                        coreContext.getEventService().publish(new NssEvent(NssEvent.NSS_NEWS_LOAD, "NssAsaLoad", market.toString(), Calendar.getInstance().getTimeInMillis()*1000));
                        controller.context.getAppContext().flagSubject.onNext(true);
                        coreContext.getEventService().publish(new CoreEvent(CoreEvent.ServerConnected, "ServerConnected", market.toString(), new HashMap<String, String>() {{
                            put("message", "Server connected");
                        }}));
                        coreContext.getEventService().publish(new CoreEvent(CoreEvent.NssAsaLoad, "NssAsaLoad", market.toString(), Calendar.getInstance().getTimeInMillis()*1000));
                        // Only the two US markets get the market-status feed;
                        // subscribeMarketStatus repeats the same check.
                        if(market == Market.US_PRE || market == Market.US_CORE) {
                            subscribeMarketStatus(coreContext, market);
                        }
                    }
                    else if(event.event() == NssEvent.NSS_NEWS_LOAD){
                        controller.status = "NssNewsLoad";
                    }
                    else if(event.event() == NssEvent.NSS_MAINTENANCE){
                        // The status check turns repeated notices into a single
                        // ServerUnderMaintenance event until the status changes to something else.
                        if(!controller.status.equals("NssMaintenance")) {
                            controller.status = "NssMaintenance";
                            coreContext.getEventService().publish(new CoreEvent(CoreEvent.ServerUnderMaintenance, "NssMaintenance", market.toString(), new HashMap<String, Object>() {{
                                put("message", "Server is under maintenance");
                            }}));
                        }
                        // These unqualified fields, and timer, isSocketConnected, clearAndReattach
                        // and reconnectSocket in the task, belong to the outer NssSession, not to
                        // controller.
                        ++maintenanceCount;
                        NssSession target = controller;
                        // only the check scheduled last reconnects
                        TimerTask task = new TimerTask() {
                            @Override
                            public void run() {
                                ++maintenanceTimerCount;
                                // target is controller, which already passed the null check above.
                                // The equality test lets only the most recently scheduled check
                                // proceed.
                                if(maintenanceCount == maintenanceTimerCount && target != null){
                                    // Nothing happens if the connection has already dropped.
                                    // Otherwise storage is cleared and the websocket is closed
                                    // with code 3500. attachEvents inside clearAndReattach does
                                    // nothing once initialized is set.
                                    if(isSocketConnected()){
                                        clearAndReattach();
                                        reconnectSocket();
                                    }
                                }
                            }
                        };
                        // The check runs 8000 ms later on the Timer's own background thread, not
                        // on the thread that delivered the event.
                        timer.schedule(task, 8000);
                    }
                    else if(event.event() == NssEvent.NSS_STATUS){

                    }
                    else if(event.event() == NssEvent.NSS_HEARTBEAT){
                        // Forwards the heartbeat as a CoreEvent. The payload is stringified, so
                        // event.data() must not be null here.
                        coreContext.getEventService().publish(new CoreEvent(CoreEvent.ServerHeartbeat, "ServerHeartbeat", market.toString(), new HashMap<String, Object>() {{
                            put("message", "Server Heartbeat");
                            put("data", event.data().toString());
                        }}));
                    }
                    else if(event.event() == NssEvent.NSS_HEARTBEAT_TIMEOUT){
                        // Every timeout publishes ServerConnectionUnstable. Trace of
                        // unstableCount: first timeout 0→1 with status NssUnstable; second 1→2
                        // with a log only; third and fourth 2→3 and 3→4 with status NssUnstable;
                        // fifth and later stay at 4, set NssDisconnected and reconnect if
                        // connected.
                        controller.status = "NssHeartbeatTimeout";

                        coreContext.getEventService().publish(new CoreEvent(CoreEvent.ServerConnectionUnstable, "NssHeartbeatTimeout", market.toString(), new HashMap<String, Object>() {{
                            put("message", "Server connection is unstable");
                        }}));
                        if(controller.unstableCount == 0){
                            // treat it unstable for the first time
                            Log.e("NssCore", "first timeout, it is unstable now");
                            controller.unstableCount = 1;
                            controller.status = "NssUnstable";
                        }
                        else{
                            if(controller.unstableCount < 2){
                                // treat it very unstable on the second timeout
                                Log.e("NssCore", "timeout again, very unstable");
                                controller.unstableCount += 1;
                            }
                            else if(controller.unstableCount < 4){
                                // treat it unreliable for 2 times
                                Log.e("NssCore", "timeout again, unreliable connection");
                                controller.status = "NssUnstable";
                                controller.unstableCount += 1;
                            }
                            else{
                                // treat it as a lost connection, refresh now
                                Log.e("NssCore", "we treat it as lost connection, try to reconnect");
                                // Because unstableCount stays at 4, each later timeout retries the
                                // reconnect until onLoginSuccess resets the count.
                                controller.status = "NssDisconnected";
                                if(controller.isSocketConnected()){
                                    controller.reconnectSocket();
                                }
                            }
                        }
                        // This is tested after the update, so it holds only after the first
                        // timeout, when the count has just become 1. That timeout therefore
                        // produces two ServerConnectionUnstable events.
                        if(controller.unstableCount < 2){
                            coreContext.getEventService().publish(new CoreEvent(CoreEvent.ServerConnectionUnstable, "ServerConnectionUnstable", market.toString(), new HashMap<String, Object>() {{
                                put("message", "Server connection unstable");
                            }}));
                        }
                    }
                    else if(event.event() == NssEvent.NSS_MAINTENANCE_END){

                    }
                    else if(event.event() == NssEvent.NSS_RECONNECT){
                        // A reconnect turns on the watchdog, announces NSS_CLEANUP, builds a fresh
                        // AsaInitiator from the context's ASA config, and starts ASA loading if
                        // the initiator allows it.
                        controller.status = "NssReconnect";
                        Log.i("NssCore", "Reconnect    " + market);
                        Log.i("NssCore", "start watch dog");
                        coreContext.getController().watchDog.active = true;

                        Log.i("NssCore", "broadcast cleanup event");
                        coreContext.getEventService().publish(new NssEvent(NssEvent.NSS_CLEANUP, "NssReconnect", market.toString(), null));

                        // The new initiator replaces the previous one, and every check below reads
                        // the new instance's fields.
                        AsaInitiator initiator = new AsaInitiator(market);
                        controller.asaInitiator = initiator;
                        initiator.context = coreContext;
                        initiator.asaConfig = coreContext.getAsaConfig();
                        if(LogConfig.debug){
                            Log.i("AsaInitiator", "asaConfig:  " + initiator.asaConfig);
                        }
                        // Builds, for each decoder group, the list of its decoder keys. For
                        // example, a group "g" holding decoders a and b becomes "g"→[a, b]. The
                        // raw casts require each group value to be a Map.
                        for(Map.Entry entry : initiator.asaConfig.decodersByGroup.entrySet()){
                            initiator.codesByDomain.put((String) entry.getKey(), new ArrayList<>(((Map) entry.getValue()).keySet()));
                        }
                        // Only the config's default code is marked for a live subscription.
                        initiator.subscribeCodes = Collections.singletonList(initiator.asaConfig.defaultCode);
                        if(LogConfig.debug){
                            Log.i("AsaInitiator", "initDecoders: ${_codeList}");
                        }
                        initiator.dispatcher = new SubscriptionHandle("asa-initiator", initiator);

                        // When a full reload is requested, the attempt counter restarts and ASA
                        // storage is emptied so that no code is counted as cached.
                        if(controller.asaInitiator.reloadAll){
                            controller.asaInitiator.attempt = 0;
                            controller.asaInitiator.context.getAsaStorage().clear();
                        }
                        if(controller.asaInitiator.shouldStart()){
                            AsaInitiator starter = controller.asaInitiator;
                            Log.i("AsaInitiator", "start initiator");
                            starter.attempt = 0;
                            if(!starter.reloadAll){
                                // 3600000 ms is one hour. Example: a completedTime two hours old
                                // gives a difference of 7,200,000, which is over the limit, so
                                // reloadAll is switched on.
                                if(Calendar.getInstance().getTimeInMillis() - starter.completedTime > 3600000L){
                                    Log.i("AsaInitiator", "cache expired, reload all asa");
                                    starter.reloadAll = true;
                                }
                                else{
                                    Log.i("AsaInitiator", "snapshot quote load from cached");
                                }
                            }

                            // count every code of every domain
                            starter.total = 0;
                            // total counts codes summed over all domains; a code listed under two
                            // domains is counted twice.
                            for(Map.Entry<String, List<String>> entry : starter.codesByDomain.entrySet()){
                                for(String code : entry.getValue()){
                                    starter.total++;
                                }
                            }

                            int cachedCount = 0;
                            // Each code takes the first matching route: snapshot request, then
                            // live subscribe, then reload when reloadAll is set, otherwise it
                            // counts as cached. A code in both snapshotCodes and subscribeCodes
                            // only gets the snapshot request.
                            for(Map.Entry<String, List<String>> entry : starter.codesByDomain.entrySet()){
                                String domain = entry.getKey();
                                for(String code : entry.getValue()){
                                    if(starter.snapshotCodes.contains(code)){
                                        String url = starter.snapshotUrls.get(code);
                                        AsaController asaController = starter.context.getController().asaController;
                                        HashMap<String, String> params = new HashMap<>();
                                        // The snapshot request gets empty params and the ASA
                                        // controller's config. Its handler is set before dispatch
                                        // so that the response reaches the ASA controller.
                                        AsaRequest request = new SnapshotRequest(url, code, domain, params, asaController.config, false);
                                        request.handler = asaController.responseHandler;
                                        starter.dispatcher.subscribe(request);
                                    }
                                    else if(starter.subscribeCodes.contains(code)){
                                        AsaSubscribeRequest request = starter.context.getController().asaController
                                                .createSubscribe(Collections.singletonList(code), Collections.singletonList(domain));
                                        starter.dispatcher.subscribe(request);
                                    }
                                    else if(starter.reloadAll){
                                        AsaSubscribeRequest request = starter.context.getController().asaController
                                                .createReload(Collections.singletonList(code), Collections.singletonList(domain));
                                        starter.dispatcher.subscribe(request);
                                    }
                                    else{
                                        cachedCount++;
                                        Log.i("AsaInitiator", "already exists in cache");
                                    }
                                }
                            }
                            // With reloadAll true no code reaches the cached branch, so this
                            // condition holds only when total is 0. It then clears reloadAll and
                            // announces NSS_ASA_LOAD with completedTime as the payload.
                            if(cachedCount == starter.total && starter.reloadAll){
                                starter.reloadAll = false;
                                Log.i("AsaInitiator", "no asa will be subscribed again, asa loaded");
                                starter.context.getEventService().publish(new NssEvent(NssEvent.NSS_ASA_LOAD, null, starter.market.toString(), Integer.valueOf(starter.completedTime)));
                            }
                        }
                    }
                    else if(event.event() == NssEvent.NSS_CLEANUP){
                        controller.status = "NssCleanup";
                    }
                    else if(event.event() == NssEvent.NSS_DISCONNECT){
                        // A disconnect marks the initiator for a full reload and unsubscribes its
                        // live codes. It then clears both storages, stops the watchdog, publishes
                        // ServerDisconnected and emits false on flagSubject.
                        controller.status = "NssDisconnect";
                        if(controller.asaInitiator != null){
                            AsaInitiator initiator = controller.asaInitiator;
                            Log.i("AsaInitiator", "initiator inactive");
                            if(initiator.context != null) {
                                SocketClient socket = initiator.context.getController().connection.socket;
                            }

                            // remember to enable reloadAll asa
                            initiator.reloadAll = true;
                            for(Map.Entry<String, List<String>> entry : initiator.codesByDomain.entrySet()){
                                String domain = entry.getKey();
                                for(String code : entry.getValue()){
                                    // Only live-subscribed codes are unsubscribed; snapshot and
                                    // reload requests are not cancelled here.
                                    if(initiator.subscribeCodes.contains(code)){
                                        AsaSubscribeRequest request = initiator.context.getController().asaController
                                                .createUnsubscribe(Collections.singletonList(code), Collections.singletonList(domain));
                                        initiator.dispatcher.unsubscribe(request);
                                    }
                                }
                            }
                        }

                        Log.i("NssCore", "clear storage");
                        // Storage is cleared after the unsubscribes, so data cached before the
                        // disconnect is not reused.
                        coreContext.getAsaStorage().clear();
                        coreContext.getStorage().clear();
                        Log.i("NssCore", "clear watch dog");
                        coreContext.getController().watchDog.active = false;
                        coreContext.getEventService().publish(new CoreEvent(CoreEvent.ServerDisconnected, "NssDisconnect", market.toString(), new HashMap<String, Object>() {{
                            put("message", "Server disconnected");
                        }}));
                        controller.context.getAppContext().flagSubject.onNext(false);
                    }
                }
            });

            if(dataSubscription != null){
                dataSubscription.dispose();
            }
            // This listener turns data-service requests into quote, chart and sort subscriptions.
            // Each kind has subscribe, resubscribe and unsubscribe cases keyed by event.name().
            dataSubscription = this.context.getDataService().subscribeMarket(this.market, new EventStreamHub.DataEventListener() {
                @Override
                public void onEvent(DataEvent event) {
                    final Market market = event.market();
                    NssSession controller = getSession(market) != null ? getSession(market) : null;

                    // Runs for every data event, even before the session check. It fetches only
                    // lists that are still empty, so an empty fetch result means the fetch is
                    // repeated on the next event.
                    loadTradingDays(NssSession.this);

                    if(controller == null){
                        return;
                    }

                    // Missing domain, path and extra-info keys become "" and a missing snapshot
                    // flag becomes false. The stock and field lists are passed on as they are,
                    // possibly null.
                    if(event.event() == DataEvent.QuoteDataSubscribe){
                        Log.i("NssCore", "Quote data subscribe");
                        HashMap data = (HashMap) event.data();
                        String serverDomain = data.get("subscribeDomain") != null ? String.valueOf(data.get("subscribeDomain")) : "";
                        String urlPath = data.get("subscribePath") != null ? String.valueOf(data.get("subscribePath")) : "";
                        // The cast needs a Boolean value; a string "true" would fail here.
                        boolean isSnapshot = data.get("isSnapshotSubscriber") != null ? (boolean)data.get("isSnapshotSubscriber") : false;
                        String extraInfo = data.get("subscribeExtraInfo") != null ? String.valueOf(data.get("subscribeExtraInfo")) : "";
                        controller.quoteSubscriber.subscribe(event.name(), (List)data.get("subscribeStockList"), serverDomain, urlPath,
                                (List)data.get("subscribeStockFieldID"), extraInfo, isSnapshot);
                    }
                    else if(event.event() == DataEvent.QuoteDataResubscribe){
                        Log.i("NssCore", "Quote data resubscribe");
                        HashMap data = (HashMap) event.data();
                        String serverDomain = data.get("subscribeDomain") != null ? String.valueOf(data.get("subscribeDomain")) : "";
                        String urlPath = data.get("subscribePath") != null ? String.valueOf(data.get("subscribePath")) : "";
                        boolean isSnapshot = data.get("isSnapshotSubscriber") != null ? (boolean)data.get("isSnapshotSubscriber") : false;
                        String extraInfo = data.get("subscribeExtraInfo") != null ? String.valueOf(data.get("subscribeExtraInfo")) : "";
                        QuoteSubscriber quotes = controller.quoteSubscriber;
                        String name = event.name();
                        List stockList = (List)data.get("subscribeStockList");
                        List fieldList = (List)data.get("subscribeStockFieldID");
                        Log.i("QuoteSubscriberController", "Resubscribing !!");
                        if(quotes.active){
                            BaseQuoteParams subscriber = quotes.subscribers.get(name);
                            if(!isSnapshot){
                                if(subscriber != null){
                                    subscriber.unsubscribe();
                                    if(stockList != null){
                                        subscriber.setCodes(stockList);
                                    }
                                    if(fieldList != null){
                                        subscriber.setFields(fieldList);
                                    }
                                    subscriber.subscribe();
                                }
                                else{
                                    quotes.subscribe(name, stockList, serverDomain, urlPath, fieldList, extraInfo, isSnapshot);
                                }
                            }
                            else{
                                if(subscriber != null){
                                    subscriber.unsubscribe();
                                }
                                quotes.subscribeSnapshot(name, stockList, serverDomain, urlPath, fieldList, extraInfo, isSnapshot);
                            }
                        }
                    }
                    else if(event.event() == DataEvent.QuoteDataUnsubscribe){
                        // Disposes the pending creation handle stored under
                        // "newQuoteSubscriber-"+name, then unsubscribes the subscriber and removes
                        // it from the map. Any exception is logged rather than propagated to the
                        // bus.
                        Log.i("NssCore", "Quote data unsubscribe");
                        QuoteSubscriber quotes = controller.quoteSubscriber;
                        String name = event.name();
                        Log.i("QuoteSubscriberController", "Unsubscribing !!");
                        try{
                            if(quotes.disposables.get("newQuoteSubscriber-" + name) != null){
                                Objects.requireNonNull(quotes.disposables.get("newQuoteSubscriber-" + name)).dispose();
                            }
                            BaseQuoteParams subscriber = quotes.subscribers.get(name);
                            if(subscriber != null){
                                subscriber.unsubscribe();
                                quotes.subscribers.remove(name);
                            }
                        }
                        catch(Exception e){
                            Log.e("QuoteSubscriberController", e.getMessage());
                        }
                    }
                    else if(event.event() == DataEvent.ChartDataSubscribe){
                        // The combine and trading-day flags count only when the value equals the
                        // string "true"; a Boolean true does not equal that string and reads as
                        // false. Missing snapshot and delay flags default to false.
                        Log.i("NssCore", "Chart data subscribe");
                        HashMap data = (HashMap) event.data();
                        boolean combine = data.get("subscribeChartSessionCombine") != null &&
                                        data.get("subscribeChartSessionCombine").equals("true");
                        boolean isTradingDayOnly = data.get("subscribeChartIsTradingDayOnly") != null &&
                                        data.get("subscribeChartIsTradingDayOnly").equals("true");
                        // These two casts need Boolean values or null; null falls back to false
                        // below.
                        Boolean isSnapshot = (Boolean) data.get("isSnapshotSubscriber");
                        Boolean isDelay = (Boolean) data.get("isDelay");
                        controller.chartSubscriber.subscribe(event.name(),
                                (List) data.get("subscribeStockList"), //stockList
                                (String) data.get("subscribeChartDataPeriod"),  //dataPeriod
                                (Integer) data.get("subscribeChartDataRange"),  //range
                                (String) data.get("subscribeChartDataType"),  //dataType
                                (String) data.get("subscribeChartSession"),  //chartSession
                                combine, isTradingDayOnly, isSnapshot != null ? isSnapshot : false, isDelay != null ? isDelay : false);
                    }
                    else if(event.event() == DataEvent.ChartDataResubscribe){
                        // An existing chart subscriber is stopped, updated only with non-null
                        // values, and started again; an unknown name gets a new subscription. The
                        // mapping is combine→realtime, trading-day-only→delay, delay→forceReload,
                        // chartSession→referrer.
                        Log.i("NssCore", "Chart data resubscribe");
                        HashMap data = (HashMap) event.data();
                        boolean combine = data.get("subscribeChartSessionCombine") != null &&
                                data.get("subscribeChartSessionCombine").equals("true");
                        boolean isTradingDayOnly = data.get("subscribeChartIsTradingDayOnly") != null &&
                                data.get("subscribeChartIsTradingDayOnly").equals("true");
                        Boolean isSnapshot = (Boolean) data.get("isSnapshotSubscriber");
                        Boolean isDelay = (Boolean) data.get("isDelay");
                        ChartSubscriberController charts = controller.chartSubscriber;
                        String name = event.name();
                        List stockList = (List) data.get("subscribeStockList");
                        String dataPeriod = (String) data.get("subscribeChartDataPeriod");
                        Integer range = (Integer) data.get("subscribeChartDataRange");
                        String dataType = (String) data.get("subscribeChartDataType");
                        String chartSession = (String) data.get("subscribeChartSession");
                        boolean snapshot = isSnapshot != null ? isSnapshot : false;
                        boolean delay = isDelay != null ? isDelay : false;
                        Log.i("ChartSubscriberController", "Resubscribing !!");
                        ChartController subscriber = charts.subscribers.get(name);
                        // For snapshot requests the subscriber is stopped and marked reset here,
                        // then stopped a second time in the block below before it restarts.
                        if(snapshot){
                            if(charts.subscribers.get(name) != null){
                                subscriber.stop();
                            }
                            if(subscriber != null){
                                subscriber.reset = true;
                            }
                        }
                        if(subscriber != null){
                            subscriber.stop();
                            if(stockList != null){
                                subscriber.stockCodes = stockList;
                            }
                            if(dataPeriod != null){
                                subscriber.period = dataPeriod;
                            }
                            if(range != null){
                                subscriber.range = range;
                            }
                            if(dataType != null){
                                subscriber.setStreamMode(MarketUtils.toStreamMode(dataType));
                            }
                            if(chartSession != null){
                                subscriber.referrer = chartSession;
                            }
                            // These flags are only ever set to true here, so a resubscribe cannot
                            // clear a flag that an earlier request turned on.
                            if(combine){
                                subscriber.realtime = true;
                            }
                            if(isTradingDayOnly){
                                subscriber.delay = true;
                            }
                            if(delay){
                                subscriber.forceReload = true;
                            }
                            subscriber.start();
                        }
                        else{
                            charts.subscribe(name, stockList, dataPeriod, range, dataType, chartSession,
                                    combine, isTradingDayOnly, snapshot, delay);
                        }
                    }
                    else if(event.event() == DataEvent.ChartDataUnsubscribe){
                        // Disposes the pending creation handle "newChartSubscriber-"+name and
                        // delegates removal to charts.unsubscribe; errors are logged only.
                        Log.i("NssCore", "Chart data unsubscribe");
                        ChartSubscriberController charts = controller.chartSubscriber;
                        String name = event.name();
                        Log.i("ChartSubscriberController", "Unsubscribing !!");
                        try{
                            if(charts.disposables.get("newChartSubscriber-" + name) != null){
                                Objects.requireNonNull(charts.disposables.get("newChartSubscriber-" + name)).dispose();
                            }
                            charts.unsubscribe(name);
                        }
                        catch(Exception e){
                            Log.e("ChartSubscriberController", e.getMessage());
                        }
                    }
                    else if(event.event() == DataEvent.SortQuoteDataSubscribe){
                        Map data = (Map) event.data();
                        // A missing market defaults to US_CORE. startIdx and numRecords are parsed
                        // from strings, so a missing key becomes "null" and throws
                        // NumberFormatException. The three boolean casts need non-null Boolean
                        // values.
                        String serverDomain = data.get("subscribeDomain") != null ? String.valueOf(data.get("subscribeDomain")) : "";
                        String urlPath = data.get("subscribePath") != null ? String.valueOf(data.get("subscribePath")) : "";
                        UserMarket userMarket = (UserMarket) (data.get("market") != null ? (UserMarket) data.get("market") : UserMarket.US_CORE);
                        // HK, SH and SZ use request id 6, other markets 22
                        int reqID = (
                                userMarket == UserMarket.HK ||
                                        userMarket == UserMarket.SH ||
                                        userMarket == UserMarket.SZ) ? 6 : 22;
                        controller.sortSubscriber.subscribe(event.name(), serverDomain, urlPath,
                                String.valueOf(data.get("code")),
                                (List)data.get("quoteFields"),
                                (List)data.get("sortFields"),
                                reqID,
                                String.valueOf(data.get("sortOrder")),
                                Integer.parseInt(String.valueOf(data.get("startIdx"))),
                                Integer.parseInt(String.valueOf(data.get("numRecords"))),
                                (List)data.get("filters"),
                                (List)data.get("customCodes"),
                                (SortSubscriber)data.get("sortSubscriber"),
                                (boolean)data.get("isSortOnly"),
                                (boolean)data.get("isSnapshotSubscriber"),
                                (boolean)data.get("isCommonIndustrySort")
                        );
                    }
                    else if(event.event() == DataEvent.SortQuoteDataResubscribe){
                        // A missing or -1 reqId is written back into the event's own map: 22 by
                        // default, or 6 for HK, SH or SZ. Example: market SZ with reqId -1 stores
                        // 6. A missing market counts as US_CORE and gets 22.
                        Map data = (Map) event.data();
                        String serverDomain = data.get("subscribeDomain") != null ? String.valueOf(data.get("subscribeDomain")) : "";
                        String urlPath = data.get("subscribePath") != null ? String.valueOf(data.get("subscribePath")) : "";
                        if(data.get("reqId") == null || Integer.parseInt(String.valueOf(data.get("reqId"))) == -1) {
                            data.put("reqId", 22);
                            UserMarket userMarket = (UserMarket) (data.get("market") != null ? (UserMarket) data.get("market") : UserMarket.US_CORE);
                            if (userMarket == UserMarket.HK ||
                                    userMarket == UserMarket.SH ||
                                    userMarket == UserMarket.SZ) {
                                data.put("reqId", 6);
                            }
                        }
                        SortSubscriber2 sorts = controller.sortSubscriber;
                        String name = event.name();
                        String code = String.valueOf(data.get("code"));
                        List quoteFields = (List)data.get("quoteFields");
                        List sortFields = (List)data.get("sortFields");
                        int reqId = Integer.parseInt(String.valueOf(data.get("reqId")));
                        String sortOrder = String.valueOf(data.get("sortOrder"));
                        int startIdx = Integer.parseInt(String.valueOf(data.get("startIdx")));
                        int numRecords = Integer.parseInt(String.valueOf(data.get("numRecords")));
                        List filters = (List)data.get("filters");
                        List customCodes = (List)data.get("customCodes");
                        SortSubscriber sortParams = (SortSubscriber)data.get("sortSubscriber");
                        boolean isSortOnly = (boolean)data.get("isSortOnly");
                        boolean isSnapshot = (boolean)data.get("isSnapshotSubscriber");
                        boolean isCommonIndustrySort = (boolean)data.get("isCommonIndustrySort");
                        Log.i("SortSubscriberController", "Resubscribing !!");
                        SortQuoteSubscriber subscriber = sorts.subscribers.get(name);
                        // For a live request, an existing sort subscriber is unsubscribed, given
                        // the new quote fields and sort settings through
                        // SortSubscriber2.configure, and subscribed again. Otherwise a full new
                        // subscription is made.
                        if(!isSnapshot){
                            if(subscriber != null){
                                subscriber.unsubscribe();
                                subscriber.fields = quoteFields;
                                subscriber.quoteSubscriber.setFields(quoteFields);
                                SortSubscriber2.configure(subscriber.sortSubscriber, code, sortFields, reqId, sortOrder,
                                        startIdx, numRecords, filters, customCodes);
                                subscriber.subscribe();
                            }
                            else{
                                sorts.subscribe(name, serverDomain, urlPath, code, quoteFields, sortFields, reqId, sortOrder,
                                        startIdx, numRecords, filters, customCodes, sortParams,
                                        isSortOnly, isSnapshot, isCommonIndustrySort);
                            }
                        }
                        else{
                            // For a snapshot request, the live subscriber is unsubscribed and kept
                            // in the map, and a SearchRequest is sent instead.
                            if(subscriber != null){
                                subscriber.unsubscribe();
                            }
                            // Filters ["a","b"] become "(a|b)" and no filters become "()". Custom
                            // codes ["X","Y"] become "X,Y". String.join needs the elements of
                            // these raw lists to be CharSequences.
                            StringBuilder filterBuilder = new StringBuilder("(").append(String.join("|", filters != null ? filters : new ArrayList<String>())).append(")");
                            StringBuilder codeBuilder = new StringBuilder(String.join(",", customCodes != null ? customCodes : new ArrayList<String>()));
                            sorts.subscribeSnapshot(name, serverDomain, urlPath,
                                    new SearchRequest(sorts, reqId, code, sortFields, sortOrder, startIdx, numRecords, filterBuilder, codeBuilder),
                                    isSnapshot, isCommonIndustrySort);
                        }
                    }
                    else if(event.event() == DataEvent.SortQuoteDataUnsubscribe){
                        // Disposes the pending handle "newSortQuoteSubscriber-"+name, then
                        // unsubscribes and removes the subscriber; errors are logged only.
                        Map data = (Map) event.data();
                        SortSubscriber2 sorts = controller.sortSubscriber;
                        String name = event.name();
                        Log.i("SortSubscriberController", "Unsubscribing !!");
                        try{
                            if(sorts.disposables.get("newSortQuoteSubscriber-" + name) != null){
                                Objects.requireNonNull(sorts.disposables.get("newSortQuoteSubscriber-" + name)).dispose();
                            }
                            SortQuoteSubscriber subscriber = sorts.subscribers.get(name);
                            if(subscriber != null){
                                subscriber.unsubscribe();
                                sorts.subscribers.remove(name);
                            }
                        }
                        catch(Exception e){
                            Log.e("SortSubscriberController", e.getMessage());
                        }
                    }
                }
            });
        }
    }

    /**
     * Adds, for the given market, the ASA decoder groups, the decoder info map and the processor
     * configs. HK gets three ASA groups and three processor configs, the US markets get one of
     * each, and any other market gets only the decoder info map. Both login-success branches call
     * this on every success.
     */
    public void addMarketConfigs(final Market market){
        NssCoreContext context = this.context;

        if(market == Market.US_CORE){
            context.addAsaConfig(AppConfig.decoderGroup458);
        }
        else if(market == Market.US_PRE){
            context.addAsaConfig(AppConfig2.asaDecoders);
        }
        else if(market == Market.HK){
            context.addAsaConfig(DecoderRegistry2.decoderGroup);
            context.addAsaConfig(DecoderRegistryA.decoderGroupA);
            context.addAsaConfig(DecoderRegistryB.decoderGroupB);
        }

        context.addDecoderConfig(DecoderRegistry.decoderInfoMap);

        if(market == Market.US_CORE){
            context.addProcessorConfig(ProcessorConfig.US_CORE);
        }
        else if(market == Market.US_PRE){
            context.addProcessorConfig(ProcessorConfig.US_PRE);
        }
        else if(market == Market.HK){
            context.addProcessorConfig(ProcessorConfig.HK_MAIN);
            context.addProcessorConfig(ProcessorConfig.HK_SUPPLEMENTARY);
            context.addProcessorConfig(ProcessorConfig.HK_AUXILIARY);
        }
    }

    /**
     * closeSession queues its task through AppExecutors.mainHandler rather than running it inline.
     * The four subscriptions and the timer are released here, so no further events or maintenance
     * checks reach this session.
     */
    public void destroy(){
        Log.i("NssCore", "destroy session");
        closeSession(true);
        Log.i("NssCore", "unsubscribe events");

        if(marketStatusSubscription != null){
            marketStatusSubscription.dispose();
        }
        if(loginSubscription != null){
            loginSubscription.dispose();
        }
        if(eventSubscription != null){
            eventSubscription.dispose();
        }
        if(dataSubscription != null){
            dataSubscription.dispose();
        }
        timer.cancel();
    }

    /**
     * The server accepted the login: the connection counts as stable again.
     */
    public void onLoginSuccess(){
        // Only the timeout escalation is reset; status is left unchanged.
        unstableCount = 0;
    }

    /**
     * These three handlers only record the outcome in status and publish nothing.
     */
    public void onLoginFailed(){
        status = "NssLoginFailed";
    }

    public void onLoginDuplicated(){
        status = "NssLoginDuplicated";
    }

    public void onLoginUnknown(){
        status = "NssLoginUnknown";
    }

    /**
     * Returns the context's app state holder, whose subjects (flagSubject, secondFlagSubject,
     * textSubject) this class pushes values into.
     */
    public StateSubjects getAppContext(){
        return this.context.getAppContext();
    }

    public Market getMarket(){
        return this.market;
    }

    /**
     * Returns the service instance, not the manager stored in the field.
     */
    public NssCoreService getCoreService(){
        return this.manager.getInstance();
    }

    /**
     * A null socket counts as not ready; a non-null one must be a SocketClient.
     */
    public boolean isSocketReady(){
        SocketClient socket = this.context.getController().connection.socket;
        return socket != null ? ((SocketClient)socket).ready : false;
    }

    /**
     * Delegates to the connection controller, the same check that connect() uses to decide whether
     * to build a new client.
     */
    public boolean isSocketConnected(){
        return this.context.getController().connection.isConnected();
    }

    /**
     * Empties ASA and general storage before attachEvents. Once the session is initialized, the
     * reattach does nothing and only the clearing takes effect.
     */
    public final void clearAndReattach(){
        context.getAsaStorage().clear();
        context.getStorage().clear();
        this.attachEvents();
    }

    /**
     * Assumes the socket is a non-null SocketClient. Close code 3500 is stored on the client
     * and also sent in the close frame. Clearing ready makes isSocketReady return false
     * afterwards.
     */
    public void reconnectSocket(){
        SocketClient socket = (SocketClient) this.context.getController().connection.socket;
        socket.closeCode = 3500;
        if (socket.webSocket != null) {
            socket.webSocket.close(3500, "retry connection");
            socket.webSocket = null;
        }

        socket.ready = false;
    }

    /**
     * A new SocketClient is created only when no connection is up; otherwise the existing
     * socket is reused. Login runs only when a user is set, with a retry limit of 9999; without a
     * user nothing is sent.
     */
    public void connect(){
        if(!this.context.getController().connection.isConnected()){
            Log.i("NssCore","init connection");
            ConnectionController connection = this.context.getController().connection;
            // The new client gets the connection's config and context and a back reference to the
            // controller before any login is sent.
            SocketClient wsClient = new SocketClient(connection.config);
            connection.socket = wsClient;
            wsClient.setContext(connection.context);
            ((SocketClient) connection.socket).connectionController = connection;
        }
        if(this.context.getUser() != null){
            Log.i("NssCore","user object exists");
            SocketClient socket = (SocketClient) this.context.getController().connection.socket;
            socket.retryLimit = 9999;
            socket.login(new LoginInfo(this.context.getUser(), this.context.getMarket(),
                    this.context.getConfig().marketInfo.socketUrl, this.context.getConfig().enabled));
        }
        else{
            Log.i("NssCore","user object is null");
        }
    }


    /**
     * Connects again with this login: the stored login is re-published as an HTTP login success,
     * which opens the socket.
     */
    public void connect(String userId, String token, LoginResponse response){
        // Activation comes first so that the subscribers accept requests and the context is not
        // suspended when the re-published login reaches the listeners.
        setActive(true);
        reportLoginError(userId, token, response);
    }

    /**
     * An inactive session holds its subscribers and stops delivering; deactivating also closes
     * the socket.
     */
    public void setActive(boolean active){
        // All three subscribers and the context's suspending flag change together; suspending is
        // the inverse of active.
        quoteSubscriber.active = active;
        chartSubscriber.active = active;
        sortSubscriber.active = active;
        context.suspending = !active;
        // Only deactivation closes the session, passing false so the session data is kept;
        // activating does not reconnect by itself.
        if(!active){
            closeSession(false);
        }
    }

    /**
     * Looks up through the service instance, so a session asks the registry rather than assuming
     * it is the one registered for a market.
     */
    public NssSession getSession(Market market){
        return manager.getInstance().getSession(market);
    }

    /**
     * Passes clearSession on to SessionCloseTask: destroy passes true and setActive(false) passes
     * false. The task is queued on AppExecutors.mainHandler instead of running immediately.
     */
    public void closeSession(boolean clearSession){
        SessionCloseTask r = new SessionCloseTask(this, clearSession);
        AppExecutors.mainHandler.post(r);
    }

    /**
     * Clears storage first. If both loginId and command are non-null, it publishes
     * httpLoginSuccess with the given response, or with one built from those two values, so the
     * normal login-success path runs again. With either value null it only clears. The market
     * comes from the response.
     */
    public void reportLoginError(String loginId, String command, LoginResponse result){
        clearAndReattach();
        if(loginId != null && command != null){
            CommandController commandController = this.context.getController().commandController;
            Log.e("CommandController",  loginId + "  | " + command);
            try{
                LoginResponse response = result != null ? result : new LoginResponse(loginId, command);
                commandController.defaultCommand.context.getEventService().publish(new LoginEvents(LoginEvents.httpLoginSuccess, null, response.getMarket(), response));
            }
            catch(Exception e){
                // Failures while building or publishing are logged with their stack trace and not
                // rethrown.
                Log.e("CommandController", e.toString(), e);
            }
        }
    }

    /**
     * Starts the US market-status feed. It drops any earlier handle and data-service request under
     * the fixed name, then subscribes with a QuoteDataResubscribe event for stock "US" and field
     * "302". Each non-empty status parsed from an event is pushed to textSubject.
     */
    public final void subscribeMarketStatus(NssCoreContext context, Market market){
        if(market == Market.US_PRE || market == Market.US_CORE){
            List<Object> stockList = new ArrayList<>(Collections.singletonList("US"));
            List<Object> fieldList = new ArrayList<>(Collections.singletonList("302"));
            HashMap dataMap = new HashMap<String, Object>(){{
                put("subscribeStockList", stockList);
                put("subscribeStockFieldID", fieldList);
            }};

            if(marketStatusSubscription != null){
                marketStatusSubscription.dispose();
            }
            // Removing the earlier request under the same fixed name keeps repeated ASA loads from
            // leaving several market-status subscriptions open.
            this.context.getDataService().unsubscribe("quoteDataSubscribe-market-status-us-internal", market);
            // Subscribe for the US market status
            this.marketStatusSubscription = context.getDataService().subscribeEvent(new DataEvent(DataEvent.QuoteDataResubscribe, "quoteDataSubscribe-market-status-us-internal", market.toString(), dataMap), event -> {
                try{
                    // Parse the market status from the event
                    String status = MarketUtils.parseMarketStatus(event);
                    if(status != null && !status.isEmpty()){
                        context.getAppContext().textSubject.onNext(status);
                    }
                }
                catch(Exception e){
                    Log.e("NssCore", e.toString(), e);
                }
            });
        }
    }

    /**
     * Fills the trading-day lists in ASA storage only while they are empty. US markets get one
     * list and HK gets the main list plus the SH and SZ lists; other markets fetch nothing. Each
     * fetch goes through connection.fetch inside the calling thread.
     */
    public static void loadTradingDays(NssSession controller){
        AsaStorage storage = controller.context.getAsaStorage();
        // The check uses the storage captured above, while the assignment fetches getAsaStorage()
        // again; both refer to the same storage only if the context returns the same object each
        // time.
        if(storage.TRADING_DAY_LIST.size() == 0){
            String log = "get trading day: " + controller.market + "- TRADING_DAY_LIST";
            if(controller.market == Market.US_PRE || controller.market == Market.US_CORE) {
                controller.context.getAsaStorage().TRADING_DAY_LIST = controller.requestTradingDays("http://quotes-us.example/uscompcontent/client/commonList.php?code=87");
            }else if(controller.market == Market.HK) {
                controller.context.getAsaStorage().TRADING_DAY_LIST = controller.requestTradingDays("http://quotes.example/content/trade/commonList.php?code=17");
            }
        }

        if(controller.market == Market.HK){
            if(storage.ASHARE_SH_TRADINGDAY_LIST.size() == 0){
                String log = "get trading day: " + controller.market + "- ASHARE_SH_TRADINGDAY_LIST";
                controller.context.getAsaStorage().ASHARE_SH_TRADINGDAY_LIST = controller.requestTradingDays("http://quotes.example/content/trade/commonList.php?code=65");
            }

            if(storage.ASHARE_SZ_TRADINGDAY_LIST.size() == 0){
                String log = "get trading day: " + controller.market + "- ASHARE_SZ_TRADINGDAY_LIST";
                controller.context.getAsaStorage().ASHARE_SZ_TRADINGDAY_LIST = controller.requestTradingDays("http://quotes.example/content/trade/commonList.php?code=75");

            }
        }
    }

    public final List<Long> requestTradingDays(String url){
        // The result may be null or empty; either gives an empty list, which makes loadTradingDays
        // try again later.
        String result = context.getController().connection.fetch(url);
        List<Long> tradingDayList = new ArrayList<>();

        String message = "requestTradingDayList url: " + url;
        String message2 = "requestTradingDayList receive: " + result;
        if(result != null && !result.equals("")) {
            final List<String> contentList = Arrays.asList(result.split("\n"));
            // Only the fourth line (index 3) is read, and it must hold at least two
            // comma-separated fields.
            if(contentList.size() > 3) {
                List<String> lineFields = Arrays.asList(contentList.get(3).split(","));
                if (lineFields.size() > 1) {
                    // The second field holds '|'-separated numbers. Example: "x,101| 102|abc"
                    // yields [101, 102], because entries are trimmed and "abc" is logged and
                    // skipped.
                    String[] dayStrs = lineFields.get(1).split("\\|");
                    for (String dayStr : dayStrs) {
                        try{
                            Long tradingDay = Long.parseLong(dayStr.trim());
                            tradingDayList.add(tradingDay);
                        }
                        catch (NumberFormatException e) {
                            Log.e("getTradingDay NumberFormatException", e.toString());
                        }
                    }
                }
            }
        }
        return tradingDayList;
    }
}
