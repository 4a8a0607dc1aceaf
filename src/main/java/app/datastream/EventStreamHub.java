/*
 * Connects the app-wide EventBus to listeners of data events. publish pushes an event onto the bus
 * subject. Each subscription reads the DataEvent-filtered view of the bus and posts a match task
 * to the main handler for every event; that task calls the listener on the executor when the event
 * fits. Type subscriptions are kept in subscriptionMap under "name|market" so unsubscribe can find
 * them, and every subscription is also held in the shared CompositeDisposable.
 */
package app.datastream;

import app.datacore.util.AppExecutors;
import app.bus.EventBus;
import app.market.Market;

import com.talrotia.nsscore.events.DataEvent;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class EventStreamHub {
    public final Observable<DataEvent> eventFlow = EventBus.getInstance().filterByType(DataEvent.class);
    public final CompositeDisposable disposables = new CompositeDisposable();
    public Map<String, Disposable> subscriptionMap = new HashMap<>();

    static {
        new HashMap<>();
    }

    public EventStreamHub() {
        PublishSubject.create();
    }

    public void publish(DataEvent event) {
        EventBus.SingletonHolder.INSTANCE.subject.onNext(event);
    }

    public Disposable subscribeEvent(DataEvent type, DataEventListener listener) {
        // The type itself is pushed onto the bus before the new subscription is made.
        EventBus.SingletonHolder.INSTANCE.subject.onNext(type);
        subscriptionMap.put(type.name()+"|"+type.market().toString(),
        this.eventFlow
                .subscribe(dataEvent -> {
                    // matching and dispatch happen on the main handler, delivery on the executor
                    var task = new EventMatchTask(type, listener, dataEvent);
                    AppExecutors.mainHandler.post(task);
                }, throwable -> {

                })
        );
        disposables.add(Objects.requireNonNull(subscriptionMap.get(type.name()+"|"+type.market().toString())));

        return subscriptionMap.get(type.name()+"|"+type.market().toString());
    }

    /**
     * Market subscriptions are not recorded in subscriptionMap, so they end only through the
     * returned Disposable or by clearing disposables. Errors on the stream are ignored.
     */
    public Disposable subscribeMarket(Market market, DataEventListener listener) {
        return this.eventFlow
                .doOnSubscribe(disposables::add)
                .subscribe(value -> {
                    var task = new MarketEventTask(market, listener, value);
                    AppExecutors.mainHandler.post(task);

                }, throwable -> {

                });
    }


    /**
     * The name and market must match those used in subscribeEvent. CompositeDisposable.delete only
     * removes the entry without disposing it, which is why dispose is called first.
     */
    public void unsubscribe(String nsdEvent, Market market) {
        if (subscriptionMap.get(nsdEvent+"|"+market.toString())!=null){
            Objects.requireNonNull(subscriptionMap.get(nsdEvent + "|" + market.toString())).dispose();
            disposables.delete(Objects.requireNonNull(subscriptionMap.get(nsdEvent + "|" + market.toString())));
            subscriptionMap.remove(nsdEvent + "|" + market.toString());
        }
    }

    public interface DataEventListener {
        void onEvent(DataEvent event);
    }
}
