package app.quote.decode2;

/**
 * The stock connect daily quota (DailyQuotaData): per channel, the quota and its balance. Decoded as records of values, like every "#" and "|" table.
 */
public class DailyQuotaDecoder extends RecordsDecoder {
}
