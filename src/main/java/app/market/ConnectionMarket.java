/*
 * Two connection markets, HK and US, as enum constants.
 */
package app.market;

public enum ConnectionMarket {
    HK,
    US
}
