/*
 * A QuoteData with no members of its own; its constructor forwards the order and data unchanged.
 */
package com.talrotia.nsscore.context.model;

public class ChartData extends  QuoteData {

    public ChartData(Integer order, NssData object) {
        super(order, object);
    }

}
