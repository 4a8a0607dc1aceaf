/*
 * A subscription entry that carries one NssData. Its order goes up to DataSubscription at
 * construction, and the data is attached afterwards through setNssData.
 */
package com.talrotia.nsscore.context.model;

public class BrokerData extends DataSubscription {

    public NssData _nssData;

    public NssData getNssData() {
        return _nssData;
    }

    public void setNssData(NssData nssData) {
        _nssData = nssData;
    }

    public BrokerData(int order) {
        super(order);

    }


}
