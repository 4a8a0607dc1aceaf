package com.talrotia.nsscore.context.storage.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The volatility control (VCM) cooling-off periods of a security.
 */
public class VcmTriggerQueue {

    public static class Record {
        public int seqNo;
        public String startTime;
        public String endTime;
        public Double referencePrice;
        public Double lowerPriceLimit;
        public Double upperPriceLimit;
        public boolean indicator;
    }

    public List<Record> records = new ArrayList<>();

    /**
     * A cooling-off period is running while its record carries the indicator.
     */
    public boolean isTriggering() {
        for (Record record : records) {
            if (record.indicator) {
                return true;
            }
        }
        return false;
    }
}
