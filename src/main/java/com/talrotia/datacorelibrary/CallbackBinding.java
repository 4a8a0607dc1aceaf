/*
 * Groups a TalroTiaDataCoreLibrary, a Market and a CoreEventCallback into one
 * EventBus.CoreEventListener. All three references are set once in the constructor and exposed as
 * public final fields.
 */
package com.talrotia.datacorelibrary;

import app.market.Market;
import app.datastream.EventBus;

public class CallbackBinding implements EventBus.CoreEventListener {
    public final Market market;
    public final CoreEventCallback callback;
    public final TalroTiaDataCoreLibrary library;
    public CallbackBinding(TalroTiaDataCoreLibrary library,Market market, CoreEventCallback callback) {
        this.library = library;
        this.market = market;
        this.callback = callback;
    }
}
