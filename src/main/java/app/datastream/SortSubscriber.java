/*
 * Turns a stream of Boolean toggles into subscribe or unsubscribe calls on an optional callback.
 * It also stores the stream's Disposable in the controller's shared disposables map so the
 * controller can dispose of it later. Errors and completion are ignored.
 */
package app.datastream;

import android.util.Log;

import app.quote.request2.SortQuoteSubscriber;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public class SortSubscriber implements Observer {

    public final SortSubscriber2 controller;
    /**
     * Forms the suffix of this stream's entry name in the controller's disposables map.
     */
    public final String key;
    public final app.quote.request2.SortSubscriber request;
    /**
     * May be null, in which case toggles are received but nothing is forwarded.
     */
    public final SortQuoteSubscriber callback;

    public SortSubscriber(SortSubscriber2 controller, String key, app.quote.request2.SortSubscriber request, SortQuoteSubscriber callback) {
        this.controller = controller;
        this.key = key;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void onNext(Object o) {
        // true asks to subscribe, false to unsubscribe
        boolean subscribe = (Boolean) o;
        if (subscribe) {
            if (request.code != null && request.fields.isEmpty()) {
                if (callback != null)
                    callback.subscribe();
            } else {
                Log.w("SortSubscriberController", "StockCodeList or StockSubscribeFieldID is null !!!");
            }
        } else {
            if (callback != null)
                callback.unsubscribe();
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        // For example, key "A" is stored as "newSortQuoteSubscriber-A".
        controller.disposables.put("newSortQuoteSubscriber-" + key, d);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
