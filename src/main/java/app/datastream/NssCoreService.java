/*
 * Keeps one NssSession per market, plus the bus wiring around those sessions. The constructor
 * takes over the static instance only when it is null; it then stores the given bus, hub and UAT
 * flag and subscribes to login and NSS events. Any later instance keeps its default EventBus and
 * EventStreamHub and subscribes to nothing. Login events are routed to the session of their
 * market. createContext builds a session with a shared ASA initiator and an environment profile.
 * destroy ends the bus and hub subscriptions, destroys the sessions and clears instance, so the
 * next constructor call becomes the singleton.
 */
package app.datastream;

import android.util.Log;

import com.talrotia.nsscore.context.interfaceLogin.LoginResponse;

import app.config.AppConfig;
import app.config.AppProfile;
import app.config.HkConfig;
import app.config.AppConfig2;
import app.event.LoginEvents;
import app.event.NssEvent;
import app.market.Market;
import app.feed.asa.AsaInitiator;

import app.datacore.util.AppExecutors;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.net.Proxy;
import java.util.HashMap;

public class NssCoreService {
    
    /**
     * Static. Set only by a constructor run while it is null, and reset to null by destroy.
     */
    public static NssCoreService instance;
    /**
     * Keyed by market. createContext adds entries with contextCreated and asaInitiators updated in
     * step, and destroy clears all three.
     */
    public final HashMap<Market, NssSession> sessions = new HashMap<>();
    public final HashMap<Market, Boolean> contextCreated = new HashMap<>();
    
    /**
     * Keyed by the ASA market, so US_CORE and US_PRE share the US_PRE entry.
     */
    public final HashMap<Market, AsaInitiator> asaInitiators = new HashMap<>();
    public final HashMap<String, String> codeMap = new HashMap<>();
    
    public LoginResponse loginResponse;
    public EventBus eventBus = new EventBus();
    public EventStreamHub streamHub = new EventStreamHub();
    public CompositeDisposable disposables;
    
    /**
     * Makes createContext pick UAT profiles instead of production or live ones.
     */
    public boolean useUat = false;

    // terminate the service
    public boolean shutdown = false;

    public Proxy proxy = null;
    
    /**
     * Creates singleton instance of NssCoreService.
     * @param bus The EventBus.
     * @param hub The EventStreamHub.
     * @param useUAT Whether to use UAT Environment.
     */
    public NssCoreService(EventBus bus, EventStreamHub hub, boolean useUAT) {
        
        // Created on every construction, before the instance check, so even a non-first instance
        // has its own empty composite.
        disposables = new CompositeDisposable();
        
        if (instance == null) {
            shutdown = false;
            instance = this;
            this.eventBus = bus;
            this.streamHub = hub;
            this.useUat = useUAT;
            subscribeEvents();

        }
    }

    public boolean hasSession(Market market) {
        if (sessions.get(market) != null) {
            return true;
        }else {
            return false;
        }
    }

    public EventStreamHub getStreamHub() {
        return streamHub;
    }

    public NssSession getSession(Market market){
        if (sessions.get(market) != null){
            return sessions.get(market);
        } else {
            return null;
        }
    }

    /**
     * An instance method that returns the static field. A caller needs an object to call it, and
     * it returns null after destroy.
     */
    public NssCoreService getInstance () {
        if (instance != null) {
            return instance;
        } else {
            return null;
        }
    }

    /**
     * Called on each HTTP login success: the service is in use again.
     */
    public void onLoginSuccess(Market market) {
        // Only clears the shutdown flag; the market argument is not used.
        shutdown = false;
    }

    /**
     * A market is ready when its session is logged in on an open socket.
     */
    public boolean isMarketReady(Market market) {
        // hasSession runs first, so getSession is only dereferenced when the market has a session.
        return hasSession(market) && getSession(market).isSocketReady();
    }

    public Proxy getProxy() {
        return proxy;
    }
    
    /**
     * Runs once, from the first constructor. Each disposable goes into this service's composite
     * and, through doOnSubscribe, into the bus composite, so either destroy step ends it.
     */
    private void subscribeEvents() {
        disposables.add(eventBus.subscribeLogin(this::onLoginEvent));
        disposables.add(eventBus.subscribeNss(new EventBus.NssEventListener() {
            @Override
            public void onEvent(NssEvent nssEvent) {
                // Each known NSS code is only logged; codes that are not listed get no action.
                if (nssEvent.event() == NssEvent.NSS_CONNECT) {
                    Log.i("NssCoreService", NssEvent.NSS_CONNECT + " NssEvent.NssConnect");
                } else if (nssEvent.event() == NssEvent.NSS_CONNECTED) {
                    Log.i("NssCoreService", NssEvent.NSS_CONNECTED + " NssEvent.NssConnected");
                } else if (nssEvent.event() == NssEvent.NSS_ASA_PROGRESS) {
                    Log.i("NssCoreService", NssEvent.NSS_ASA_PROGRESS + " NssEvent.NssAsaProgress");
                } else if (nssEvent.event() == NssEvent.NSS_ASA_LOAD) {
                    Log.i("NssCoreService", NssEvent.NSS_ASA_LOAD + " NssEvent.NssAsaLoad");
                } else if (nssEvent.event() == NssEvent.NSS_NEWS_LOAD) {
                    Log.i("NssCoreService", NssEvent.NSS_NEWS_LOAD + " NssEvent.NssNewsLoad");
                } else if (nssEvent.event() == NssEvent.NSS_MAINTENANCE) {
                    Log.i("NssCoreService", NssEvent.NSS_MAINTENANCE + " NssEvent.NssMaintenance");
                } else if (nssEvent.event() == NssEvent.NSS_TIME) {
                    Log.i("NssCoreService", NssEvent.NSS_TIME + " NssEvent.NssTime");
                } else if (nssEvent.event() == NssEvent.NSS_HEARTBEAT) {
                    Log.i("NssCoreService",  NssEvent.NSS_HEARTBEAT + " NssEvent.NssHeartbeat");
                } else if (nssEvent.event() == NssEvent.NSS_HEARTBEAT_TIMEOUT) {
                    Log.i("NssCoreService", NssEvent.NSS_HEARTBEAT_TIMEOUT + " NssEvent.NssHeartbeatTimeout");
                } else if (nssEvent.event() == NssEvent.NSS_DATA) {
                    Log.i("NssCoreService", NssEvent.NSS_DATA + " NssEvent.NssData");
                }
            }
        }));
    }
    
    private void onLoginEvent(LoginEvents loginEvents) {
        // Precondition: the four nss* branches call the session without a null check, so a context
        // must already exist for the event's market. The HTTP branches do not use the session.
        NssSession session = sessions.get(loginEvents.market());
        if (loginEvents.event() == LoginEvents.httpLoginSuccess) {
            // Keeps the latest HTTP login response, cast from the event's data().
            loginResponse = (LoginResponse) loginEvents.data();
        } else if (loginEvents.event() == LoginEvents.httpLoginFailed) {
        } else if (loginEvents.event() == LoginEvents.nssLoginSuccess) {
            session.onLoginSuccess();
        } else if (loginEvents.event() == LoginEvents.nssLoginFailed) {
            session.onLoginFailed();
        } else if (loginEvents.event() == LoginEvents.nssLoginDuplicated) {
            session.onLoginDuplicated();
        } else if (loginEvents.event() == LoginEvents.nssLoginUnknown) {
            session.onLoginUnknown();
        }
    }

    /**
     * Returns at once; initializeMarket runs on AppExecutors.executor.
     */
    public void initializeMarketInBackground(Market market) {
        // Run market initialization on the background executor
        AppExecutors.executor.submit(() -> {
            NssCoreService.this.initializeMarket(market);
        });
    }

    private void initializeMarket(Market market) {

    }

    /**
     * Create individual market context (if not created), can support with multiple market context.
     * @param market The market to create context for.
     * @return Returns true if a new market context was created.
     */
    public boolean createContext(Market market){
        // created is passed into NssSession while it is true only if an ASA initiator already
        // existed for asaMarket. The method itself returns true whenever a new session is built.
        boolean created = false;

        // A session is built only when the market has none yet and is listed in
        // MarketLists.chartTypes. Otherwise the method returns false and leaves every map
        // unchanged.
        if ((sessions.size() <1 || !sessions.containsKey(market)) && MarketLists.chartTypes.contains(market)) {
            Log.i("NssCoreService", "Create nss context of market " + market.toString());

            isContextCreated(Market.US_CORE);
            isContextCreated(Market.US_PRE);

            // US core market shares the initiator of the US pre market
            Market asaMarket;
            // Example: createContext(US_CORE) after createContext(US_PRE) reuses the US_PRE
            // initiator and passes true to the session. US_CORE called first creates a new
            // AsaInitiator(US_PRE) and passes false.
            if (market == Market.US_CORE) {
                asaMarket = Market.US_PRE;
            } else {
                asaMarket = market;
            }
            AsaInitiator asaInitiator = asaInitiators.get(asaMarket);

            if (asaInitiator == null) {
                asaInitiator = new AsaInitiator(asaMarket);
            } else {
                created = true;
            }
            NssSession session = new NssSession(market, this, asaInitiator, created);

            // Create market context config
            AppProfile coreProfile = null;
            AppProfile preProfile = null;
            AppProfile hkProfile = null;

            // At most one profile is set, for US_CORE, US_PRE or HK, picked by useUat; any other
            // market gets a null config.
            if (market == Market.US_CORE) {
                coreProfile = (useUat) ? AppConfig.uatProfile : AppConfig.prodProfile;
            }

            if (market == Market.US_PRE) {
                preProfile = (useUat) ? AppConfig2.uatConfig : AppConfig2.liveConfig;
            }

            if (market == Market.HK) {
                hkProfile = (useUat) ? HkConfig.uatProfile : HkConfig.prodProfile;
            }

            if (coreProfile != null) {
                session.context.setConfig(coreProfile);
            } else if (preProfile != null) {
                session.context.setConfig(preProfile);
            } else if (hkProfile != null) {
                session.context.setConfig(hkProfile);
            } else {
                session.context.setConfig(null);
            }

            // The initiator is stored under asaMarket, so a newly made one is shared with a later
            // US_CORE or US_PRE context.
            sessions.put(market, session);
            contextCreated.put(market, true);
            asaInitiators.put(asaMarket, asaInitiator);
            created = true;
        }

        return  created;
    }

    /**
     * Returns false when the market has no entry, so a missing key is never unboxed.
     */
    public boolean isContextCreated(Market market) {
        boolean builtContext = false;

        if (contextCreated.get(market) != null &&
                contextCreated.get(market)) {
            builtContext = true;
        }

        return builtContext;
    }

    public EventBus getEventBus() {
        return eventBus;
    }
    
    /**
     * The bus subscriptions are cleared first, so no further login or NSS event reaches a session
     * while it is being destroyed. The hub composite is disposed and its per-key subscriptions are
     * disposed and dropped. Then this service's composite is disposed, every session is destroyed
     * and all maps are emptied. instance is reset last, so a new constructor call takes over.
     */
    public void destroy() {
        shutdown = true;
        eventBus.disposables.clear();
        streamHub.disposables.dispose();
        streamHub.disposables.clear();
        for (Disposable disposable : streamHub.subscriptionMap.values()) {
            if (disposable != null) {
                disposable.dispose();
            }
        }
        streamHub.subscriptionMap.clear();
        disposables.dispose();
        sessions.forEach((market, session) -> {
            session.destroy();
        });
        sessions.clear();
        contextCreated.clear();
        asaInitiators.clear();
        this.loginResponse = null;
        codeMap.clear();
        instance = null;
    }
}
