package app.quote.decode2;

/**
 * The hot sectors (HotSectors), from the HK list stream: sector code, name and change. Decoded as records of values, like every "#" and "|" table.
 */
public class HotSectorDecoder extends RecordsDecoder {
}
