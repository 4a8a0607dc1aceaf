package app.quote.decode2;

/**
 * The transaction summary (TRANSSUM): per price, the volume and number of trades. Decoded as records of values, like every "#" and "|" table.
 */
public class TransSummaryDecoder extends RecordsDecoder {
}
