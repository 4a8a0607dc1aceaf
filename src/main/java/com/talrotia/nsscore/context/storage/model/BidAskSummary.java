/*
 * Holds one spread position of a bid/ask summary queue, with volumes, counts and prices kept as
 * the server's text and only the position as an int. OrderRatio reads spreadNo to decide whether a
 * position counts, and parses the two volume strings, treating null, empty or non-numeric text as
 * 0.
 */
package com.talrotia.nsscore.context.storage.model;

/**
 * The queued volume and order count on each side at one spread position.
 */
public class BidAskSummary {
    /**
     * OrderRatio compares this value against its depth and sums only positions below it.
     */
    private int spreadNo;
    /**
     * Stored as given, so an unparsable value only shows once a reader converts it.
     */
    private String askVolume;
    private String askNumber;
    private String bidVolume;
    private String bidNumber;
    private String bidPrice;
    private String askPrice;

    public int getSpreadNo() { return spreadNo; }
    public void setSpreadNo(int spreadNo) { this.spreadNo = spreadNo; }
    public String getAskVolume() { return askVolume; }
    public void setAskVolume(String askVolume) { this.askVolume = askVolume; }
    public String getAskNumber() { return askNumber; }
    public void setAskNumber(String askNumber) { this.askNumber = askNumber; }
    public String getBidVolume() { return bidVolume; }
    public void setBidVolume(String bidVolume) { this.bidVolume = bidVolume; }
    public String getBidNumber() { return bidNumber; }
    public void setBidNumber(String bidNumber) { this.bidNumber = bidNumber; }
    public String getBidPrice() { return bidPrice; }
    public void setBidPrice(String bidPrice) { this.bidPrice = bidPrice; }
    public String getAskPrice() { return askPrice; }
    public void setAskPrice(String askPrice) { this.askPrice = askPrice; }
}
