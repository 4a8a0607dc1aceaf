/*
 * Lists the fixed choices for the last-trading-day filter, each pairing an id with a value string
 * of comma-joined conditions on the same field.
 */
package com.talrotia.app.utrade.feature.quote.warr_cbbc.filter

sealed class QuoteWarrantCbbcFilterLastTradingDayData (
    override val id: String,
    override val value: String
) : QuoteWarrantCbbcFilterData(id, value) {
    data object All : QuoteWarrantCbbcFilterLastTradingDayData("trading_day_all", "")
    data object MonthOne : QuoteWarrantCbbcFilterLastTradingDayData("trading_day_month_one", "80<=30")

    /**
     * The bounds chain without gap or overlap at 30, 90, 180 and 365, so a reading of exactly 90
     * matches MonthThree only, because MonthThreeToSix needs more than 90.
     */
    data object MonthThree : QuoteWarrantCbbcFilterLastTradingDayData("trading_day_month_three", "80>30,80<=90")
    data object MonthThreeToSix : QuoteWarrantCbbcFilterLastTradingDayData("trading_day_month_three_to_six", "80>90,80<=180")
    data object MonthSixToTwelve :
        QuoteWarrantCbbcFilterLastTradingDayData("trading_day_month_six_to_twelve", "80>180,80<=365")
    data object MonthTwelve : QuoteWarrantCbbcFilterLastTradingDayData("trading_day_month_twelve", "80>365")
}
