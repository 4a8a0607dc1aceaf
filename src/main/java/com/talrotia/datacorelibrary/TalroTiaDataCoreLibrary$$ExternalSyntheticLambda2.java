/*
 * A Runnable that fixes its call arguments at construction and replays them on each run() call.
 * The DataEventListener is passed last, so the static target gets it alongside the storage, market
 * and model values. The fields are final, but the List, AsaStorage and IDataModel they point to
 * can still change before run() reads them.
 */
package com.talrotia.datacorelibrary;

import app.datastream.EventStreamHub.DataEventListener;

import com.talrotia.datacorelibrary.model.ChartTiOptions;
import com.talrotia.datacorelibrary.model.IDataModel;
import com.talrotia.nsscore.constants.UserMarket;
import com.talrotia.nsscore.context.storage.model.AsaStorage;

import java.util.List;

/**
 * Captures sixteen values, with a DataEventListener in f$15, and on run() forwards them unchanged
 * to a static TalroTiaDataCoreLibrary method.
 */
public final class TalroTiaDataCoreLibrary$$ExternalSyntheticLambda2 implements Runnable {
    /**
     * Declared in text order of the names, so f$10 to f$15 come before f$2. The call uses numeric
     * order.
     */
    public final TalroTiaDataCoreLibrary f$0;
    public final List f$1;
    public final boolean f$10;
    public final boolean f$11;
    public final boolean f$12;
    public final ChartTiOptions f$13;
    public final boolean f$14;
    public final DataEventListener f$15;
    public final UserMarket f$2;
    public final AsaStorage f$3;
    public final String f$4;
    public final IDataModel f$5;
    public final String f$6;
    public final Integer f$7;
    public final String f$8;
    public final String f$9;

    /**
     * Each parameter fills the next-numbered field: list to f$1, userMarket to f$2, and so on to
     * dataEventListener in f$15. Swapping same-typed arguments, such as the four Strings or four
     * booleans, compiles but misroutes values.
     */
    public TalroTiaDataCoreLibrary$$ExternalSyntheticLambda2(TalroTiaDataCoreLibrary talroTiaDataCoreLibrary, List list, UserMarket userMarket, AsaStorage asaStorage, String str, IDataModel iDataModel, String str2, Integer num, String str3, String str4, boolean z, boolean z2, boolean z3, ChartTiOptions chartTiOptions, boolean z4, DataEventListener dataEventListener) {
        this.f$0 = talroTiaDataCoreLibrary;
        this.f$1 = list;
        this.f$2 = userMarket;
        this.f$3 = asaStorage;
        this.f$4 = str;
        this.f$5 = iDataModel;
        this.f$6 = str2;
        this.f$7 = num;
        this.f$8 = str3;
        this.f$9 = str4;
        this.f$10 = z;
        this.f$11 = z2;
        this.f$12 = z3;
        this.f$13 = chartTiOptions;
        this.f$14 = z4;
        this.f$15 = dataEventListener;
    }

    @Override
    public final void run() {
        // Forwards f$0 to f$15 in numeric order, with the library instance first. Each run() call
        // repeats the call with the same captured references.
        TalroTiaDataCoreLibrary.$r8$lambda$R8d_k84K5_qL4chcLKqzGDAtJsg(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, this.f$8, this.f$9, this.f$10, this.f$11, this.f$12, this.f$13, this.f$14, this.f$15);
    }
}
