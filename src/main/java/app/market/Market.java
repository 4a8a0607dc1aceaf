/*
 * QuoteModule resolves the context's market string to one of these constants by exact name.
 */
package app.market;

public enum Market {
    HK,
    US_PRE,
    US_CORE
}
