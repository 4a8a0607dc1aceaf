package app.model;

/**
 * The session times (HHmm) of one market and date type, as the trading time list gives them.
 */
public class TradingTime {
    public String preOpenTime;
    public String openTime;
    public String cutoffTime;
    public String reopenTime;
    public String closeTime;
}
