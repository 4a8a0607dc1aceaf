package com.talrotia.nsscore.context.storage.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The broker queue of a security: the brokers queued at each spread on the bid and ask side.
 */
public class BrokerBidAskQueue {
    public List<BrokerSpread> bidBrokersQueue = new ArrayList<>();
    public List<BrokerSpread> askBrokersQueue = new ArrayList<>();

    public List<BrokerSpread> getBidBrokersQueue() { return bidBrokersQueue; }
    public List<BrokerSpread> getAskBrokersQueue() { return askBrokersQueue; }
}
