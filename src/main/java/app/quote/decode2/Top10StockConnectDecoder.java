package app.quote.decode2;

/**
 * The ten most traded stock connect securities (Top10StockConnectTurnover): code and turnover. Decoded as records of values, like every "#" and "|" table.
 */
public class Top10StockConnectDecoder extends RecordsDecoder {
}
