/*
 * A Runnable that fixes a call's arguments at construction and replays them when run() is called.
 * Its three int values are primitives and so can never be null, unlike the List, String and
 * IDataModel references. Those referenced objects can still change before run() reads them.
 */
package com.talrotia.datacorelibrary;

import com.talrotia.datacorelibrary.model.IDataModel;
import com.talrotia.nsscore.constants.UserMarket;

import java.util.List;

/**
 * Captures eighteen values, four of them Lists and three of them int, and on run() forwards them
 * to a static TalroTiaDataCoreLibrary method.
 */
public final class TalroTiaDataCoreLibrary$$ExternalSyntheticLambda6 implements Runnable {
    /**
     * Declared in text order of the names, so f$10 to f$17 come before f$2. The call uses numeric
     * order.
     */
    public final TalroTiaDataCoreLibrary f$0;
    public final String f$1;
    public final String f$10;
    public final int f$11;
    public final List f$12;
    public final String f$13;
    public final int f$14;
    public final List f$15;
    public final List f$16;
    public final boolean f$17;
    public final String f$2;
    public final String f$3;
    public final boolean f$4;
    public final UserMarket f$5;
    public final int f$6;
    public final List f$7;
    public final boolean f$8;
    public final IDataModel f$9;

    /**
     * Parameter n goes into field f$n. For example, the second int, i2, lands in f$11 and the
     * third List, list3, in f$15. Swapping same-typed arguments compiles but misroutes values.
     */
    public TalroTiaDataCoreLibrary$$ExternalSyntheticLambda6(TalroTiaDataCoreLibrary talroTiaDataCoreLibrary, String str, String str2, String str3, boolean z, UserMarket userMarket, int i, List list, boolean z2, IDataModel iDataModel, String str4, int i2, List list2, String str5, int i3, List list3, List list4, boolean z3) {
        this.f$0 = talroTiaDataCoreLibrary;
        this.f$1 = str;
        this.f$2 = str2;
        this.f$3 = str3;
        this.f$4 = z;
        this.f$5 = userMarket;
        this.f$6 = i;
        this.f$7 = list;
        this.f$8 = z2;
        this.f$9 = iDataModel;
        this.f$10 = str4;
        this.f$11 = i2;
        this.f$12 = list2;
        this.f$13 = str5;
        this.f$14 = i3;
        this.f$15 = list3;
        this.f$16 = list4;
        this.f$17 = z3;
    }

    @Override
    public final void run() {
        // Forwards f$0 to f$17 in numeric order, with the library instance first. An exception
        // from the target propagates out of run().
        TalroTiaDataCoreLibrary.$r8$lambda$knOvW_PfaY4MzcLnNRk_V0M5nQs(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, this.f$8, this.f$9, this.f$10, this.f$11, this.f$12, this.f$13, this.f$14, this.f$15, this.f$16, this.f$17);
    }
}
