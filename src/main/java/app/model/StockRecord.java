/*
 * Mutable record of a stock code with integer price scale, quantity and flags, all four set
 * together by its constructor.
 */
package app.model;

public class StockRecord {
    public String code;
    public int priceScale;
    public int quantity;
    public int flags;

    public StockRecord(String code, int priceScale, int quantity, int flags) {
        this.code = code;
        this.priceScale = priceScale;
        this.quantity = quantity;
        this.flags = flags;
    }
}
