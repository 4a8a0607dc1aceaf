/*
 * Keeps one BidAskSummary per integer position. addToMap replaces a whole entry, while updateMap
 * merges only the fields an update actually carries into the existing entry, creating an empty one
 * first when the position is new.
 */
package com.talrotia.nsscore.context.storage.model;

import java.util.HashMap;
import java.util.Map;

public class BidAskSummaryMap {

    public Map<Integer, BidAskSummary> _bidAskSummaryMap;

    public BidAskSummaryMap() {
        _bidAskSummaryMap = new HashMap<>();
    }

    public void addToMap(int p_position, BidAskSummary p_bidAskSummary) {
        _bidAskSummaryMap.put(p_position, p_bidAskSummary);
    }

    public void updateMap(int p_position, BidAskSummary p_bidAskSummary) {
        /* Create map entry if not exist */
        BidAskSummary l_bidAskSummary = _bidAskSummaryMap.get(p_position);
        if (null == l_bidAskSummary) {
            l_bidAskSummary = new BidAskSummary();
            _bidAskSummaryMap.put(p_position, l_bidAskSummary);
        }

        // Zero counts as not supplied, so an update can never reset the spread number to zero: an
        // entry holding 3 stays 3 after an update carrying 0.
        if (0.0 != p_bidAskSummary.getSpreadNo()) {
            l_bidAskSummary.setSpreadNo(p_bidAskSummary.getSpreadNo());
        }

        // Null means the field was absent from the update, so the stored value is kept; only
        // non-null fields overwrite.
        if (null != p_bidAskSummary.getAskVolume()) {
            l_bidAskSummary.setAskVolume(p_bidAskSummary.getAskVolume());
        }

        if (null != p_bidAskSummary.getAskNumber()) {
            l_bidAskSummary.setAskNumber(p_bidAskSummary.getAskNumber());
        }

        if (null != p_bidAskSummary.getBidVolume()) {
            l_bidAskSummary.setBidVolume(p_bidAskSummary.getBidVolume());
        }

        if (null != p_bidAskSummary.getBidNumber()) {
            l_bidAskSummary.setBidNumber(p_bidAskSummary.getBidNumber());
        }

        if (null != p_bidAskSummary.getBidPrice()) {
            l_bidAskSummary.setBidPrice(p_bidAskSummary.getBidPrice());
        }

        if (null != p_bidAskSummary.getAskPrice()) {
            l_bidAskSummary.setAskPrice(p_bidAskSummary.getAskPrice());
        }
    }

    /**
     * Returns the live internal map, so changes made through it alter this object.
     */
    public Map<Integer, BidAskSummary> getMap() {
        return _bidAskSummaryMap;
    }

    /**
     * Returns null when nothing is stored for the position.
     */
    public BidAskSummary getStruct(int p_position) {
        return _bidAskSummaryMap.get(p_position);
    }

    public int size() {
        return _bidAskSummaryMap.size();
    }
}
