package app.quote.decode2;

/**
 * The stock connect quota by month (MonthlyQuotaData): per month, the quota used. Decoded as records of values, like every "#" and "|" table.
 */
public class MonthlyQuotaDecoder extends RecordsDecoder {
}
