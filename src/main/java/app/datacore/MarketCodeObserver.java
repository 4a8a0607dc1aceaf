package app.datacore;

import app.datacore.util.NssEventIds;
import app.market.Market;

import com.talrotia.datacorelibrary.TalroTiaDataCoreLibrary;
import com.talrotia.datacorelibrary.CallbackBinding;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Objects;

public class MarketCodeObserver implements Observer<String> {

    public final CallbackBinding holder;

    public MarketCodeObserver(CallbackBinding holder) {
        this.holder = holder;
    }

    @Override
    public void onSubscribe(Disposable d) {
        TalroTiaDataCoreLibrary.getCurrentDisposable(holder.library).put("nssMainAppContextMarketCode-" + holder.market, d);
    }

    @Override
    public void onNext(String marketCode) {
        if (!marketCode.equals("")) {
            String reducedMarketCode;
            TalroTiaDataCoreLibrary.onMarketCodeReceived(holder.library);
            int eventId = NssEventIds.DEFAULT;

            reducedMarketCode = TalroTiaDataCoreLibrary.reduceMarketCode(holder.library, marketCode);
            if (reducedMarketCode != null) {
                boolean isMarketAvailable = true;
                if (TalroTiaDataCoreLibrary.getUsMarketCodeHolder(holder.library).get(holder.market) == null || !TalroTiaDataCoreLibrary.getUsMarketCodeHolder(holder.library).get(holder.market).equals(reducedMarketCode)) {
                    TalroTiaDataCoreLibrary.getUsMarketCodeHolder(holder.library).put(holder.market, reducedMarketCode);
                    if (reducedMarketCode.equals("\u0000")) {
                        // A closed market is only published once its US counterpart is closed too
                        Market targetMarket = Market.US_CORE;
                        if (holder.market.equals(Market.US_CORE)) {
                            targetMarket = Market.US_PRE;
                        }
                        isMarketAvailable = TalroTiaDataCoreLibrary.getUsMarketCodeHolder(holder.library).get(targetMarket) != null && Objects.equals(TalroTiaDataCoreLibrary.getUsMarketCodeHolder(holder.library).get(targetMarket), "\u0000");
                    }
                }
                if (isMarketAvailable && !TalroTiaDataCoreLibrary.getUsMarketCode(holder.library).equals(reducedMarketCode)) {
                    TalroTiaDataCoreLibrary.setUsMarketCode(holder.library, reducedMarketCode);
                    TalroTiaDataCoreLibrary.getMarketCodeSubject(holder.library).onNext(reducedMarketCode);
                }
            }
        }
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
