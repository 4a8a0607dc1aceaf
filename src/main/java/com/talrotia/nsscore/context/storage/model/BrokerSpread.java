/*
 * Groups a spread number, a list of broker strings and a map from string to BrokerInfo; the
 * constructor keeps the given list and map references rather than copying them.
 */
package com.talrotia.nsscore.context.storage.model;

import java.util.List;
import java.util.Map;

public class BrokerSpread {

    public String _spreadNo;
    public List<String> _queueBrokers;
    public Map<String, BrokerInfo> _brokerMap;

    public BrokerSpread(String p_spreadNo, List<String> p_queueBrokers, Map<String, BrokerInfo> p_brokerMap) {
        _spreadNo = p_spreadNo;
        _queueBrokers = p_queueBrokers;
        _brokerMap = p_brokerMap;
    }

    public Map<String, BrokerInfo> getBrokerMap() {
        return _brokerMap;
    }

    public List<String> getQueueBrokers() {
        return _queueBrokers;
    }

    public String getSpreadNo() {
        return _spreadNo;
    }

}
