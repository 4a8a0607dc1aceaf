/*
 * Records subscription status letters for one subscription key in the library's shared
 * subscriber-market-code map and raises a change notification after each recognised letter. On
 * subscription the Disposable is stored under the same key in the library's subscriber-disposables
 * map. Statuses C, N, O, P and R are stored as given and then trigger
 * onSubscriberMarketCodeChanged; anything else is ignored. Errors and completion do nothing.
 */
package app.datacore;

import com.talrotia.datacorelibrary.TalroTiaDataCoreLibrary;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public class SubscribeStatusObserver implements Observer<String> {

    public final TalroTiaDataCoreLibrary etLibrary;
    public final String subscriptionKey;

    public SubscribeStatusObserver(TalroTiaDataCoreLibrary etLibrary, String subscriptionKey) {
        this.etLibrary = etLibrary;
        this.subscriptionKey = subscriptionKey;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Subscribing twice with the same key replaces the earlier Disposable stored under that
        // key.
        TalroTiaDataCoreLibrary.getSubscriberDisposables(etLibrary).put(subscriptionKey, d);
    }

    @Override
    public void onNext(String subscriptionStatus) {
        // A null status throws NullPointerException from the String switch; an unknown status
        // falls through every case with no store and no notification.
        switch (subscriptionStatus) {
            // Storing before notifying lets the callback read the new status; for example, "P"
            // sets the key's entry to "P" and then notifies, even when "P" was already stored.
            case "C":
                TalroTiaDataCoreLibrary.getSubscriberMarketCodes(etLibrary).put(subscriptionKey, "C");
                TalroTiaDataCoreLibrary.onSubscriberMarketCodeChanged(etLibrary);
                break;
            case "N":
                TalroTiaDataCoreLibrary.getSubscriberMarketCodes(etLibrary).put(subscriptionKey, "N");
                TalroTiaDataCoreLibrary.onSubscriberMarketCodeChanged(etLibrary);
                break;
            case "O":
                TalroTiaDataCoreLibrary.getSubscriberMarketCodes(etLibrary).put(subscriptionKey, "O");
                TalroTiaDataCoreLibrary.onSubscriberMarketCodeChanged(etLibrary);
                break;
            case "P":
                TalroTiaDataCoreLibrary.getSubscriberMarketCodes(etLibrary).put(subscriptionKey, "P");
                TalroTiaDataCoreLibrary.onSubscriberMarketCodeChanged(etLibrary);
                break;
            case "R":
                TalroTiaDataCoreLibrary.getSubscriberMarketCodes(etLibrary).put(subscriptionKey, "R");
                TalroTiaDataCoreLibrary.onSubscriberMarketCodeChanged(etLibrary);
                break;
        }
    }

    /**
     * Errors are swallowed, and after onError no further statuses arrive, so the last stored
     * status remains in the map.
     */
    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
