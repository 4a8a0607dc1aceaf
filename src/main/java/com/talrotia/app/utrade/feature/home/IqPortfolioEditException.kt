/*
 * Two singleton exception cases that callers can match exhaustively.
 */
package com.talrotia.app.utrade.feature.home

internal sealed class IqPortfolioEditException : Exception() {
    data object StockCodeExisted : IqPortfolioEditException()
    data object MaximumReached : IqPortfolioEditException()
}
