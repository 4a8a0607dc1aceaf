/*
 * Wraps the process-wide app.bus.EventBus singleton. The publish overloads push events into its
 * shared subject, and the three streams are built from it with filterByType for NssEvent,
 * LoginEvents and CoreEvent. The subscribe methods attach listeners to those streams, either for
 * every market or only for events whose market() is the same object as the given one. Each
 * upstream disposable goes into the disposables composite, so one clear() ends them all. Both
 * sides go through the singleton, so an event published through one EventBus instance reaches
 * subscribers of any other instance. For each matching CoreEvent, subscribeCore updates the
 * library's connection state by event code, forwards the event, and once per library attaches a
 * MarketCodeObserver to the market's code subject.
 */
package app.datastream;

import android.util.Log;

import com.talrotia.datacorelibrary.CallbackBinding;
import com.talrotia.datacorelibrary.TalroTiaDataCoreLibrary;
import com.talrotia.nsscore.events.CoreEvent;

import app.event.LoginEvents;
import app.event.NssEvent;
import app.market.Market;

import app.datacore.MarketCodeObserver;
import app.datacore.util.NssEventIds;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.Objects;

/**
 * Event bus for Nss Core events
 */
public class EventBus {
    
    /**
     * Each stream comes from the singleton's filterByType for its class, so every EventBus
     * instance reads the same underlying subject.
     */
    public final Observable<NssEvent> nssEvents;
    public final Observable<LoginEvents> loginEvents;
    public final Observable<CoreEvent> coreEvents;
    /**
     * Collects the upstream disposable of every subscription made by the subscribe methods.
     * NssCoreService.destroy calls clear() on it, which disposes them all and leaves the composite
     * usable for new subscriptions.
     */
    public final io.reactivex.rxjava3.disposables.CompositeDisposable disposables;

    public EventBus() {
        PublishSubject<NssEvent> nssEventBeh = PublishSubject.create();
        PublishSubject<LoginEvents> loginEventBeh = PublishSubject.create();

        PublishSubject<CoreEvent> coreEventBeh = PublishSubject.create();
        // All three streams are taken from this singleton, the same object the publish methods
        // emit into.
        app.bus.EventBus coreEventBus = app.bus.EventBus.getInstance();

        nssEvents = coreEventBus.filterByType(NssEvent.class);
        loginEvents = coreEventBus.filterByType(LoginEvents.class);
        coreEvents = coreEventBus.filterByType(CoreEvent.class);
        disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();
    }

    /**
     * All three overloads emit into the same shared subject. The parameter type only picks the
     * overload; the filtered streams then route the event to subscribers by its class.
     */
    public void publish(CoreEvent event) {
        app.bus.EventBus.SingletonHolder.INSTANCE.subject.onNext(event);
    }
    
    public void publish(NssEvent event) {
        app.bus.EventBus.SingletonHolder.INSTANCE.subject.onNext(event);
    }
    
    public void publish(LoginEvents event) {
        app.bus.EventBus.SingletonHolder.INSTANCE.subject.onNext(event);
    }
    
    /**
     * Delivers only NssEvents whose market() is the same object as marketName, compared with ==;
     * other events are dropped silently. The empty error consumer makes an upstream error end this
     * subscription without reaching RxJava's global error handler. The returned Disposable and the
     * entry added to disposables belong to the same subscription, so disposing either one ends
     * delivery.
     */
    public io.reactivex.rxjava3.disposables.Disposable subscribeNss(Market marketName, NssEventListener nssEventListener) {
        return nssEvents.doOnSubscribe(disposable -> disposables.add(disposable)).subscribe(nssEvent -> {
                if (marketName == nssEvent.market()) {
                    nssEventListener.onEvent(nssEvent);
                }
        }, throwable -> {});

    }

    /**
     * Same shape as the market-filtered subscribeNss, applied to LoginEvents: a listener sees only
     * its own market's events, and errors end the subscription quietly through the empty handler.
     */
    public io.reactivex.rxjava3.disposables.Disposable subscribeLogin(Market marketName,
                                                                     LoginEventListener loginEventListener) {
        return loginEvents.doOnSubscribe(disposable -> disposables.add(disposable)).subscribe(loginEvent -> {
            if (marketName == loginEvent.market()) {
                loginEventListener.onLoginEvent(loginEvent);
            }
        }, throwable ->{});
    }

    /**
     * The listener must be an TalroTiaDataCoreLibrary.CallbackBinding. Any other type throws
     * ClassCastException, which the catch below logs, and the event is dropped. Because exceptions
     * are caught, one bad event does not end the subscription.
     */
    public io.reactivex.rxjava3.disposables.Disposable subscribeCore(Market marketName,
                                                                    CoreEventListener coreEventListener) {
        // The market check comes first, so events for other markets never touch the binding's
        // library or callback.
        return coreEvents.doOnSubscribe(disposable -> disposables.add(disposable)).subscribe(coreEvent -> {
            if (marketName == coreEvent.market()) {
                // c supplies the library, the market and the optional callback that every case and
                // every follow-up step below use.
                CallbackBinding c = (CallbackBinding)coreEventListener;
                try {
                    // By code, the cases set the library's connected flag for this market to true
                    // for 220, 221 and 208, and to false for 209, 222, 224, 226, 227, 203 and 204.
                    // They leave it unchanged for 103 and for any code that is not listed.
                    switch (coreEvent.event()) {
                        case 220: { // server connected
                            Log.i("TalroTiaDataCoreLibrary", "Server Connected " + c.market);
                            String message = "Server Connected " + c.market;
                            int level = ((NssEventIds) null).level;
                            // The connected flag is set before the HSI market-status request, so
                            // that request runs with the market already marked connected.
                            TalroTiaDataCoreLibrary.setMarketConnectedState(c.library, c.market, true);
                            c.library.subscribeAhftMktStatus("HSI", c.market);
                                break;
                        }
                        case 221: { // server reconnected
                            Log.i("TalroTiaDataCoreLibrary", "Server Reconnected " + c.market);
                            String message = "Server Reconnected " + c.market;
                            int level = ((NssEventIds) null).level;
                            TalroTiaDataCoreLibrary.setMarketConnectedState(c.library, c.market, true);
                            // Unlike 220, a reconnect also replays the library's streamline
                            // subscriptions. This happens after the flag is set true and before
                            // the HSI status request.
                            TalroTiaDataCoreLibrary.resubscribeStreamlinesOnConnect(c.library);
                            c.library.subscribeAhftMktStatus("HSI", c.market);
                            break;
                        }
                        // Only sets the flag and logs. The subscriptions are requested by 220 and
                        // 221, not here.
                        case 208: { // authentication success
                            Log.i("TalroTiaDataCoreLibrary", "Authentication Success " + c.market);
                            String message = "Authentication Success " + c.market;
                            int level = ((NssEventIds) null).level;
                            TalroTiaDataCoreLibrary.setMarketConnectedState(c.library, c.market, true);
                            break;
                        }
                        case 209: { // authentication failed
                            TalroTiaDataCoreLibrary.setMarketConnectedState(c.library, c.market, false);
                            Log.i("TalroTiaDataCoreLibrary", "AuthenticationFailed - " + c.market);
                            String message = "AuthenticationFailed - " + c.market;
                            int level = ((NssEventIds) null).level;
                            break;
                        }
                        // With no break, code 222 continues into the 224 block. The flag is
                        // therefore set false twice, and both the maintenance line and the
                        // disconnected line are logged.
                        case 222: { // server under maintenance, falls through
                            TalroTiaDataCoreLibrary.setMarketConnectedState(c.library, c.market, false);
                            Log.i("TalroTiaDataCoreLibrary", "ServerUnderMaintenance - " + c.market);
                        }
                        case 224: { // server disconnected
                            TalroTiaDataCoreLibrary.setMarketConnectedState(c.library, c.market, false);
                            Log.i("TalroTiaDataCoreLibrary", "ServerDisconnected - " + c.market);
                            String message = "ServerDisconnected - " + c.market;
                            int level = ((NssEventIds) null).level;
                            break;
                        }
                        case 227: { // initialize error
                            TalroTiaDataCoreLibrary.setMarketConnectedState(c.library, c.market, false);
                            Log.i("TalroTiaDataCoreLibrary", "InitializeError - " + c.market);
                            String message = "InitializeError - " + c.market;
                            int level = ((NssEventIds) null).level;
                            break;
                        }
                        case 226: { // initialize timeout
                            TalroTiaDataCoreLibrary.setMarketConnectedState(c.library, c.market, false);
                            Log.i("TalroTiaDataCoreLibrary", "InitializeTimeout - " + c.market);
                            String message = "InitializeTimeout - " + c.market;
                            int level = ((NssEventIds) null).level;
                            break;
                        }
                        // The only listed code that leaves the connected flag untouched.
                        case 103: { // nss maintenance
                            Log.i("TalroTiaDataCoreLibrary", "NssMaintenance " + c.market);
                            String message = "NssMaintenance " + c.market;
                            int level = ((NssEventIds) null).level;
                            break;
                        }
                        case 203: { // login duplicated
                            TalroTiaDataCoreLibrary.setMarketConnectedState(c.library, c.market, false);
                            Log.i("TalroTiaDataCoreLibrary", "LoginDuplicated - " + c.market);
                            String message = "LoginDuplicated - " + c.market;
                            int level = ((NssEventIds) null).level;
                            break;
                        }
                        case 204: { // login error
                            TalroTiaDataCoreLibrary.setMarketConnectedState(c.library, c.market, false);
                            Log.i("TalroTiaDataCoreLibrary", "LoginError - " + c.market);
                            String message = "LoginError - " + c.market;
                            int level = ((NssEventIds) null).level;
                            break;
                        }
                        // Unlisted codes change no state. This branch only queries
                        // isMarketConnected2 for the market and builds a text from the result.
                        default: {
                            Boolean isRawDataOutput = TalroTiaDataCoreLibrary.isRawDataOutput;
                            StringBuffer sb = new StringBuffer().append("serverConnected: "
                                    + (c.library.isMarketConnected2(c.market))
                                    + " - " + c.market);
                            break;
                        }
                    }
                    // Runs for every matching event, whatever its code. The event goes to the
                    // library's core event model when there is one, then to the binding's callback
                    // when it is set. Both run after the switch has updated the connected flag, so
                    // they see the new state.
                    if (TalroTiaDataCoreLibrary.getCoreEventModel(c.library) != null) {
                        TalroTiaDataCoreLibrary.getCoreEventModel(c.library).onReceivedData(coreEvent);
                    }
                    if (c.callback != null) {
                        c.callback.callback(coreEvent);
                    }
                    // Connection periods and stock-code mapping are handled after the listeners,
                    // for every event code.
                    TalroTiaDataCoreLibrary.checkConnectionPeriods(c.library);
                    TalroTiaDataCoreLibrary.handleStockCodeMappingEvent(c.library, coreEvent, c.market);
                    // subscribe Nss us market code map
                    if (TalroTiaDataCoreLibrary.isUSMarketCodeSubscribed(c.library) == false &&
                            TalroTiaDataCoreLibrary.getNssMainAppContextMarketCode(c.library)
                                    .get(c.market.toString()) == null) {
                        // Runs at most once per library, because the flag is set before anything
                        // else. Later events skip the block even when no app context was found and
                        // nothing was stored. The flag lives on the library, not on the market, so
                        // after the first market the block is skipped for all the others. Example:
                        // the first event for a market with no map entry sets the flag, stores
                        // that market's textSubject and subscribes a MarketCodeObserver; the next
                        // event finds the flag true and does nothing here.
                        TalroTiaDataCoreLibrary.setUSMarketCodeSubscribed(c.library, true);
                        // The textSubject is stored under market.toString() only when nssMain and
                        // the market's app context both exist. Otherwise the map entry stays null
                        // and the final subscribe step is skipped.
                        if (c.library.nssMain != null &&
                                c.library.nssMain.getAppContext(c.market) != null)
                            TalroTiaDataCoreLibrary.getNssMainAppContextMarketCode(c.library)
                                    .put(c.market.toString(), c.library.nssMain
                                            .getAppContext(c.market)
                                            .textSubject);
                        // Any disposable already stored under "nssMainAppContextMarketCode-" plus
                        // the market is disposed first. An older subscription to the code subject
                        // therefore stops before the new observer attaches.
                        if (TalroTiaDataCoreLibrary.getCurrentDisposable(c.library)
                                .get("nssMainAppContextMarketCode-" + c.market) != null)
                            Objects.requireNonNull(TalroTiaDataCoreLibrary.getCurrentDisposable(c.library)
                                    .get("nssMainAppContextMarketCode-" + c.market))
                                    .dispose();
                        if (TalroTiaDataCoreLibrary.getNssMainAppContextMarketCode(c.library)
                                .get(c.market.toString()) != null) {
                            // The observer receives the whole binding c, not just the market.
                            TalroTiaDataCoreLibrary.getNssMainAppContextMarketCode(c.library)
                                    .get(c.market.toString())
                                    .subscribe(new MarketCodeObserver(c));
                        }
                    }
                } catch (Exception e) {
                    // Exceptions from the switch and the follow-up calls stop here and are only
                    // logged. They never reach RxJava, so the subscription keeps receiving later
                    // events.
                    Log.e("TalroTiaDataCoreLibrary", "Receive CoreEvent Data Error: " + e.toString());
                }
            }
        }, throwable -> {
        });
    }

    /**
     * Unfiltered variant: the listener gets every NssEvent on the shared bus, for all markets.
     */
    public io.reactivex.rxjava3.disposables.Disposable subscribeNss(NssEventListener nssEventListener) {

        return nssEvents.doOnSubscribe(disposable -> disposables.add(disposable)).subscribe(nssEvent -> {
            nssEventListener.onEvent(nssEvent);
        }, throwable -> {});

    }

    /**
     * Unfiltered LoginEvents variant. NssCoreService registers onLoginEvent through it and looks
     * up the session by the event's market itself.
     */
    public io.reactivex.rxjava3.disposables.Disposable subscribeLogin(LoginEventListener loginEventListener) {
        return loginEvents.doOnSubscribe(disposable -> disposables.add(disposable)).subscribe(loginEvent -> {
            loginEventListener.onLoginEvent(loginEvent);
        }, throwable ->{});
    }

    public interface NssEventListener {
        void onEvent(NssEvent nssEvent);
    }

    public interface LoginEventListener {
        void onLoginEvent(LoginEvents loginEvents);
    }

    /**
     * Declares no methods. subscribeCore uses the listener only as the object it casts to
     * CallbackBinding.
     */
    public interface CoreEventListener {

    }
}
