package app.quote.decode2;

/**
 * The special broker blocks (B5, B9): per broker, its figures. Decoded as records of values, like every "#" and "|" table.
 */
public class SpeBrokerDecoder extends RecordsDecoder {
}
