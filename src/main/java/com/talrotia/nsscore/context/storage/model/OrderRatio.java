/*
 * Computes what share of the queued volume sits on the bid side and what share on the ask side,
 * counting only summary positions whose spreadNo is below depth. A caller sets the map, then calls
 * calculateOrderRatio(). The getters return the last calculation's values and are 0 before the
 * first one.
 */
package com.talrotia.nsscore.context.storage.model;

/**
 * Bid against ask volume over the first {@code depth} spread positions of a summary queue.
 */
public class OrderRatio {
    private final int depth;
    private BidAskSummaryMap bidAskSummaryMap;
    private double bidVolume;
    private double askVolume;
    private double bidPercent;
    private double askPercent;

    public OrderRatio(int depth) {
        this.depth = depth;
    }

    public BidAskSummaryMap getBidAskSummaryMap() { return bidAskSummaryMap; }
    public void setBidAskSummaryMap(BidAskSummaryMap map) { this.bidAskSummaryMap = map; }
    public double getBidVolume() { return bidVolume; }
    public double getAskVolume() { return askVolume; }
    public double getBidPercent() { return bidPercent; }
    public double getAskPercent() { return askPercent; }

    /**
     * Sums both sides over spread positions below depth; with nothing queued both percentages are 0.
     */
    public void calculateOrderRatio() {
        // Totals are reset first, so a repeated call recomputes from scratch instead of adding to
        // the previous result.
        bidVolume = 0;
        askVolume = 0;
        if (bidAskSummaryMap != null) {
            for (BidAskSummary summary : bidAskSummaryMap.getMap().values()) {
                // With depth 5, positions 0 to 4 are summed and 5 or higher are skipped.
                if (summary.getSpreadNo() < depth) {
                    bidVolume += parse(summary.getBidVolume());
                    askVolume += parse(summary.getAskVolume());
                }
            }
        }
        double total = bidVolume + askVolume;
        // Example: bid 300 and ask 100 give a total of 400, a bidPercent of 75 and an askPercent
        // of 25; a null map or an empty queue leaves the total at 0.
        bidPercent = total == 0 ? 0 : bidVolume * 100 / total;
        askPercent = total == 0 ? 0 : askVolume * 100 / total;
    }

    /**
     * Null, empty or non-numeric text counts as 0, so one bad cell does not abort the sum.
     */
    private static double parse(String value) {
        try {
            return value == null || value.isEmpty() ? 0 : Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
