package app.quote.decode2;

/**
 * The region block (B8): per region, its figures. Decoded as records of values, like every "#" and "|" table.
 */
public class RegionDecoder extends RecordsDecoder {
}
