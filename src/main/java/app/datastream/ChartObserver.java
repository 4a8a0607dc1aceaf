/*
 * Ties a shared boolean flag stream to one chart controller, so true starts the controller and
 * false stops it. On subscription it files its Disposable in the parent's map under
 * "newChartSubscriber-" plus the subscriber id, which is the key the parent uses later to dispose
 * it.
 */
package app.datastream;

import android.util.Log;

import app.quote.request2.ChartController;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public class ChartObserver implements Observer {
    public final ChartSubscriberController parent;
    public final String subscriber;
    public final ChartController controller;

    public ChartObserver(ChartSubscriberController parent, String subscriber, ChartController controller) {
        this.parent = parent;
        this.subscriber = subscriber;
        this.controller = controller;
    }


    @Override
    public void onSubscribe(Disposable d) {
        this.parent.disposables.put("newChartSubscriber-" + this.subscriber, d);
    }

    @Override
    public void onNext(Object o) {
        // Start is skipped, with only a warning, until both the stock codes and the period have
        // been set on the controller.
        if ((Boolean) o) {
            if (this.controller.stockCodes != null && this.controller.period != null) {
                this.controller.start();
            } else {
                Log.w("ChartSubscriberController", "StockCodeList or Period is null !!!");
            }
        } else if (this.controller != null) {
            this.controller.stop();
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
