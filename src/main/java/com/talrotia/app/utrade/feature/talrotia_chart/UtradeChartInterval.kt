/*
 * Declares UtradeChartInterval as an empty class with no members.
 */
package com.talrotia.app.utrade.feature.talrotia_chart

class UtradeChartInterval
