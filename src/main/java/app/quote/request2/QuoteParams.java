/*
 * Holds the options for one quote request. The constructor only passes code to the base class, so
 * the other public fields start at their defaults until set directly.
 */
package app.quote.request2;

public class QuoteParams extends BaseQuoteParams{
    public boolean hasSort;
    public int sortType;
    public String market;
    public boolean delay;
    public boolean today;
    public String code;
    public String minType;

    public QuoteParams(String code) {
        super(code);
    }

    public boolean isDelay() {
        return this.delay;
    }

    public boolean isToday(){
        return this.today;
    }
}
