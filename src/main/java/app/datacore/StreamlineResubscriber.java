/*
 * Observes a stream of one-letter market codes for a single streamline subscriber and records each
 * recognised code in the library's shared subscriber-market-code map under that subscriber's name.
 * On subscription its Disposable goes into the library's subscriber-disposables map under the same
 * name. For codes C, N, O, P and R the code is stored and onSubscriberMarketCodeChanged is then
 * called; any other string changes nothing. Errors and completion are ignored.
 */
package app.datacore;

import app.datacore.util.NssEventIds;

import com.talrotia.datacorelibrary.TalroTiaDataCoreLibrary;
import com.talrotia.datacorelibrary.model.StreamlineDataSubscribeModel;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public class StreamlineResubscriber implements Observer<String> {

    public final TalroTiaDataCoreLibrary etLibrary;
    public final StreamlineDataSubscribeModel streamlineDataSubscribeModel;

    public StreamlineResubscriber(TalroTiaDataCoreLibrary etLibrary, StreamlineDataSubscribeModel streamlineDataSubscribeModel) {
        this.etLibrary = etLibrary;
        this.streamlineDataSubscribeModel = streamlineDataSubscribeModel;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // The Disposable is keyed by subscriber name, so a second subscription under the same name
        // replaces the earlier Disposable in the map.
        TalroTiaDataCoreLibrary.getSubscriberDisposables(etLibrary).put(streamlineDataSubscribeModel.streamlineDataSubscriberName, d);
    }

    @Override
    public void onNext(String streamlineMarketCode) {
        String logMessage = "resubscribeUSMarketCodeForStreamlineDataSubscribe streamline market code:  " + streamlineMarketCode;
        int eventId = NssEventIds.DEFAULT;
        // A switch on a String throws NullPointerException for a null value; an unrecognised code
        // such as "X" matches no case and leaves both the map and listeners untouched.
        switch (streamlineMarketCode) {
            // The code is stored before the change callback runs, so the callback already sees the
            // new value; receiving the same code twice notifies twice, because no comparison with
            // the stored value is made.
            case "C":
                TalroTiaDataCoreLibrary.getSubscriberMarketCodes(etLibrary).put(streamlineDataSubscribeModel.streamlineDataSubscriberName, "C");
                TalroTiaDataCoreLibrary.onSubscriberMarketCodeChanged(etLibrary);
                break;
            // "N" is stored and calls onSubscriberMarketCodeChanged, so a change
            // notification is raised for it like the other codes.
            case "N":
                TalroTiaDataCoreLibrary.getSubscriberMarketCodes(etLibrary).put(streamlineDataSubscribeModel.streamlineDataSubscriberName, "N");
                TalroTiaDataCoreLibrary.onSubscriberMarketCodeChanged(etLibrary);
                break;
            case "O":
                TalroTiaDataCoreLibrary.getSubscriberMarketCodes(etLibrary).put(streamlineDataSubscribeModel.streamlineDataSubscriberName, "O");
                TalroTiaDataCoreLibrary.onSubscriberMarketCodeChanged(etLibrary);
                break;
            case "P":
                TalroTiaDataCoreLibrary.getSubscriberMarketCodes(etLibrary).put(streamlineDataSubscribeModel.streamlineDataSubscriberName, "P");
                TalroTiaDataCoreLibrary.onSubscriberMarketCodeChanged(etLibrary);
                break;
            case "R":
                TalroTiaDataCoreLibrary.getSubscriberMarketCodes(etLibrary).put(streamlineDataSubscribeModel.streamlineDataSubscriberName, "R");
                TalroTiaDataCoreLibrary.onSubscriberMarketCodeChanged(etLibrary);
                break;
        }
    }

    /**
     * Errors are dropped; under the RxJava contract no codes follow onError, so the stored code
     * keeps its last value.
     */
    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
