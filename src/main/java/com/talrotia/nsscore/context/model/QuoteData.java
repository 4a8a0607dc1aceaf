/*
 * A subscription entry with a code and an NssData, each readable and replaceable through getters
 * and setters.
 */
package com.talrotia.nsscore.context.model;

public class QuoteData extends DataSubscription {

    public String _code;
    public NssData _nssData;

    /**
     * Passes -1 as the order to DataSubscription and leaves both code and data null until they are
     * set.
     */
    public QuoteData() {
        super(-1);
    }

    public String getCode() {
        return _code;
    }

    public NssData getNssData() {
        return _nssData;
    }

    public void setCode(String code) {
        _code = code;
    }

    public void setNssData(NssData nssData) {
        _nssData = nssData;
    }

    public QuoteData(Integer order, NssData object) {
        super(order);
        // The data is stored only when it is non-null; a null argument leaves _nssData null, and
        // the code stays null in either case.
        if (object != null) {
            setNssData(object);
        }
    }

}
