package app.quote.decode2;

/**
 * The industry analysis block (B1): per industry, its figures. Decoded as records of values, like every "#" and "|" table.
 */
public class IndustryAnalysisDecoder extends RecordsDecoder {
}
