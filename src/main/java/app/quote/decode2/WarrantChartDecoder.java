package app.quote.decode2;

/**
 * The warrant chart (Data4Warrant): per day, the warrant turnover and its share. Decoded as records of values, like every "#" and "|" table.
 */
public class WarrantChartDecoder extends RecordsDecoder {
}
