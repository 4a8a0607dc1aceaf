package app.quote.decode2;

/**
 * The short selling chart (Data4ShortSell): per day, the short sold volume and turnover. Decoded as records of values, like every "#" and "|" table.
 */
public class ShortSellDecoder extends RecordsDecoder {
}
