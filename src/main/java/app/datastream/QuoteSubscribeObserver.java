/*
 * Turns a stream of Boolean switches into quote subscribe and unsubscribe calls on one
 * BaseQuoteParams. true subscribes, but only when both the stock code list and the field id list
 * are non-empty; false unsubscribes.
 */
package app.datastream;

import android.util.Log;

import app.quote.request2.BaseQuoteParams;

import io.reactivex.rxjava3.core.Observer;

public class QuoteSubscribeObserver implements Observer {
    public final BaseQuoteParams params;
    public final String subscriberName;
    public final QuoteSubscriber subscriber;

    public QuoteSubscribeObserver(QuoteSubscriber subscriber, String subscriberName, BaseQuoteParams params) {
        this.subscriber = subscriber;
        this.subscriberName = subscriberName;
        this.params = params;
    }

    @Override
    public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable d) {
        // Stores the disposable in the subscriber's map under "newQuoteSubscriber-" plus the
        // subscriber name.
        subscriber.disposables.put("newQuoteSubscriber-" + subscriberName, d);
    }

    @Override
    public void onNext(Object o) {
        // Precondition: items must be Boolean, or onNext throws ClassCastException.
        Boolean on = (Boolean) o;
        if (on) {
            // Example: one stock code with an empty field id list logs the warning and subscribes
            // nothing.
            if (this.params.stockCodeList != null && this.params.stockSubscribeFieldIds != null
                    && !this.params.stockCodeList.isEmpty() && !this.params.stockSubscribeFieldIds.isEmpty()) {
                this.params.subscribe();
            } else {
                Log.w("QuoteSubscriberController", "StockCodeList or StockSubscribeFieldID is null !!!");
            }
        } else {
            if (this.params != null)
                this.params.unsubscribe();
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
