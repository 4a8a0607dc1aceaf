/*
 * Security kinds used to choose which trading-session table a chart reads.
 */
package com.talrotia.app.utrade.data.domain.chart

enum class ChartSecurityType {
    STOCK_HK, STOCK_SH, STOCK_SZ, STOCK_US, INDEX, FOREX, INDEX_SH, INDEX_SZ, FUTURE
}
