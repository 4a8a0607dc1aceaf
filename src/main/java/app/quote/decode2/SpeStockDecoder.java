package app.quote.decode2;

/**
 * The special stocks block (B2): per stock, its figures. Decoded as records of values, like every "#" and "|" table.
 */
public class SpeStockDecoder extends RecordsDecoder {
}
