/*
 * A Runnable that fixes a call's arguments at construction so the call can run later, wherever the
 * Runnable is handed. The fields are final, but the objects they point to, such as the List or
 * IDataModel, can still change before run() reads them.
 */
package com.talrotia.datacorelibrary;

import com.talrotia.datacorelibrary.model.ChartTiOptions;
import com.talrotia.datacorelibrary.model.IDataModel;
import com.talrotia.nsscore.constants.UserMarket;

import java.util.List;

/**
 * Captures fourteen values when built and, on run(), passes them unchanged to a static
 * TalroTiaDataCoreLibrary method.
 */
public final class TalroTiaDataCoreLibrary$$ExternalSyntheticLambda14 implements Runnable {
    /**
     * Fields are declared in text order of their names, so f$10 to f$13 come before f$2. Only the
     * numbers matter for the call.
     */
    public final TalroTiaDataCoreLibrary f$0;
    public final String f$1;
    public final boolean f$10;
    public final boolean f$11;
    public final boolean f$12;
    public final ChartTiOptions f$13;
    public final boolean f$2;
    public final IDataModel f$3;
    public final UserMarket f$4;
    public final List f$5;
    public final String f$6;
    public final Integer f$7;
    public final String f$8;
    public final String f$9;

    /**
     * Parameter n goes into field f$n, in the order written. Swapping two arguments of the same
     * type, such as two of the four Strings or the four booleans, still compiles but feeds the
     * wrong parameter.
     */
    public TalroTiaDataCoreLibrary$$ExternalSyntheticLambda14(TalroTiaDataCoreLibrary talroTiaDataCoreLibrary, String str, boolean z, IDataModel iDataModel, UserMarket userMarket, List list, String str2, Integer num, String str3, String str4, boolean z2, boolean z3, boolean z4, ChartTiOptions chartTiOptions) {
        this.f$0 = talroTiaDataCoreLibrary;
        this.f$1 = str;
        this.f$2 = z;
        this.f$3 = iDataModel;
        this.f$4 = userMarket;
        this.f$5 = list;
        this.f$6 = str2;
        this.f$7 = num;
        this.f$8 = str3;
        this.f$9 = str4;
        this.f$10 = z2;
        this.f$11 = z3;
        this.f$12 = z4;
        this.f$13 = chartTiOptions;
    }

    @Override
    public final void run() {
        // Passes f$0 to f$13 in numeric order, with the library instance first, so the static
        // target acts on that instance. run() returns nothing, and any exception from the target
        // propagates to whoever calls run().
        TalroTiaDataCoreLibrary.$r8$lambda$eX_Pp_ovhhBG2pBwey_VbsrZzjY(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, this.f$8, this.f$9, this.f$10, this.f$11, this.f$12, this.f$13);
    }
}
