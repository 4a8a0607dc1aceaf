package com.talrotia.app.utrade.shared.resource

import dev.icerock.moko.resources.ResourceContainer
import dev.icerock.moko.resources.ResourcePlatformDetails
import dev.icerock.moko.resources.StringResource

/**
 * Gives shared code typed handles to string resources. Each property only wraps an Android
 * resource id, so the text and its translations live in the string resource files, not here.
 */
public object SR {
  /**
   * Implementing ResourceContainer lets this object be passed wherever the library expects a
   * container of StringResource. Every property is created once, when strings is first accessed,
   * and is never reassigned.
   */
  public object strings : ResourceContainer<StringResource> {
    /**
     * The library requires this override. It is built here with no arguments, and none of the
     * properties below read it.
     */
    override val __platformDetails: ResourcePlatformDetails = ResourcePlatformDetails()

    /**
     * R is used without an import, so it resolves to the R class of this same package. If the
     * resource namespace moves away from com.talrotia.app.utrade.shared.resource, every line below
     * stops compiling. Each property name must match its key after R.string. To add a string, add
     * the resource entry and a property, or the build fails on the missing R field.
     */
    public val quote_remark_hk_watchlist_dl: StringResource =
        StringResource(R.string.quote_remark_hk_watchlist_dl)

    /**
     * Entries that differ only by suffix are separate resource keys. Each one needs its own
     * property; none is derived from another at runtime.
     */
    public val quote_remark_hk_watchlist_ss: StringResource =
        StringResource(R.string.quote_remark_hk_watchlist_ss)

    public val quote_remark_us_watchlist_dl: StringResource =
        StringResource(R.string.quote_remark_us_watchlist_dl)

    public val quote_remark_us_watchlist_ss: StringResource =
        StringResource(R.string.quote_remark_us_watchlist_ss)

    public val quote_remark_us_watchlist_ss_ms: StringResource =
        StringResource(R.string.quote_remark_us_watchlist_ss_ms)

    public val quote_remark_a_watchlist: StringResource =
        StringResource(R.string.quote_remark_a_watchlist)

    public val quote_remark_hk_market: StringResource =
        StringResource(R.string.quote_remark_hk_market)

    public val quote_remark_us_market: StringResource =
        StringResource(R.string.quote_remark_us_market)

    public val quote_remark_shsz_market: StringResource =
        StringResource(R.string.quote_remark_shsz_market)

    public val quote_remark_global_market: StringResource =
        StringResource(R.string.quote_remark_global_market)

    public val quote_remark_hk_marketanalysis_dl: StringResource =
        StringResource(R.string.quote_remark_hk_marketanalysis_dl)

    public val quote_remark_hk_rank_dl: StringResource =
        StringResource(R.string.quote_remark_hk_rank_dl)

    public val quote_remark_hk_index_dl: StringResource =
        StringResource(R.string.quote_remark_hk_index_dl)

    public val quote_remark_hk_index_ss: StringResource =
        StringResource(R.string.quote_remark_hk_index_ss)

    public val quote_remark_hk_indexconstituent_dl: StringResource =
        StringResource(R.string.quote_remark_hk_indexconstituent_dl)

    public val quote_remark_hk_indexconstituent_ss: StringResource =
        StringResource(R.string.quote_remark_hk_indexconstituent_ss)

    public val quote_remark_us_indexconstituent_dl: StringResource =
        StringResource(R.string.quote_remark_us_indexconstituent_dl)

    public val quote_remark_us_indexconstituent_ss: StringResource =
        StringResource(R.string.quote_remark_us_indexconstituent_ss)

    public val quote_remark_hk_top20_dl: StringResource =
        StringResource(R.string.quote_remark_hk_top20_dl)

    public val quote_remark_hk_top20_rt: StringResource =
        StringResource(R.string.quote_remark_hk_top20_rt)

    public val quote_remark_hk_top20_ss: StringResource =
        StringResource(R.string.quote_remark_hk_top20_ss)

    public val quote_remark_us_top20_dl: StringResource =
        StringResource(R.string.quote_remark_us_top20_dl)

    public val quote_remark_us_top20_ss: StringResource =
        StringResource(R.string.quote_remark_us_top20_ss)

    public val quote_remark_hk_industry_dl: StringResource =
        StringResource(R.string.quote_remark_hk_industry_dl)

    public val quote_remark_hk_industry_ss: StringResource =
        StringResource(R.string.quote_remark_hk_industry_ss)

    public val quote_remark_us_industry_dl: StringResource =
        StringResource(R.string.quote_remark_us_industry_dl)

    public val quote_remark_us_industry_ss: StringResource =
        StringResource(R.string.quote_remark_us_industry_ss)

    public val quote_remark_a_industry: StringResource =
        StringResource(R.string.quote_remark_a_industry)

    public val quote_remark_hk_sector_dl: StringResource =
        StringResource(R.string.quote_remark_hk_sector_dl)

    public val quote_remark_hk_sector_ss: StringResource =
        StringResource(R.string.quote_remark_hk_sector_ss)

    public val quote_remark_hk_sector_d_dl: StringResource =
        StringResource(R.string.quote_remark_hk_sector_d_dl)

    public val quote_remark_hk_sector_d_ss: StringResource =
        StringResource(R.string.quote_remark_hk_sector_d_ss)

    public val quote_remark_us_sector_dl: StringResource =
        StringResource(R.string.quote_remark_us_sector_dl)

    public val quote_remark_us_sector_ss: StringResource =
        StringResource(R.string.quote_remark_us_sector_ss)

    public val quote_remark_turnover_dl: StringResource =
        StringResource(R.string.quote_remark_turnover_dl)

    public val quote_remark_turnover_rt: StringResource =
        StringResource(R.string.quote_remark_turnover_rt)

    public val quote_remark_turnover_ss: StringResource =
        StringResource(R.string.quote_remark_turnover_ss)

    public val quote_remark_warrant_cbbc_dl: StringResource =
        StringResource(R.string.quote_remark_warrant_cbbc_dl)

    public val quote_remark_warrant_cbbc_rt: StringResource =
        StringResource(R.string.quote_remark_warrant_cbbc_rt)

    public val quote_remark_global_forex: StringResource =
        StringResource(R.string.quote_remark_global_forex)

    /**
     * The chart setting labels follow the same pattern. Removing a key from the resource files
     * breaks compilation here, not at display time.
     */
    public val chart_setting_ti_wma: StringResource =
        StringResource(R.string.chart_setting_ti_wma)

    public val chart_setting_ti_bb: StringResource = StringResource(R.string.chart_setting_ti_bb)

    public val chart_setting_ti_sar: StringResource =
        StringResource(R.string.chart_setting_ti_sar)

    public val chart_setting_ti_macd: StringResource =
        StringResource(R.string.chart_setting_ti_macd)

    public val chart_setting_ti_obv: StringResource =
        StringResource(R.string.chart_setting_ti_obv)

    public val chart_setting_ti_vol: StringResource =
        StringResource(R.string.chart_setting_ti_vol)

    public val chart_setting_ti_stcfast: StringResource =
        StringResource(R.string.chart_setting_ti_stcfast)

    public val chart_setting_ti_stcslow: StringResource =
        StringResource(R.string.chart_setting_ti_stcslow)

    public val chart_setting_ti_rsi: StringResource =
        StringResource(R.string.chart_setting_ti_rsi)

    public val chart_setting_ti_roc: StringResource =
        StringResource(R.string.chart_setting_ti_roc)

    public val chart_setting_ti_dmi: StringResource =
        StringResource(R.string.chart_setting_ti_dmi)

    public val chart_setting_ti_will: StringResource =
        StringResource(R.string.chart_setting_ti_will)

    /**
     * The weekday labels run from Sunday to Saturday. No code here maps a day number to a
     * property, so callers must supply that mapping and its starting day.
     */
    public val sunday_short: StringResource = StringResource(R.string.sunday_short)

    public val monday_short: StringResource = StringResource(R.string.monday_short)

    public val tuesday_short: StringResource = StringResource(R.string.tuesday_short)

    public val wednesday_short: StringResource = StringResource(R.string.wednesday_short)

    public val thursday_short: StringResource = StringResource(R.string.thursday_short)

    public val friday_short: StringResource = StringResource(R.string.friday_short)

    public val saturday_short: StringResource = StringResource(R.string.saturday_short)

    /**
     * There are twelve month labels, January to December. As with the weekdays, there is no index
     * lookup, so any month-number mapping lives with the caller.
     */
    public val january_short: StringResource = StringResource(R.string.january_short)

    public val february_short: StringResource = StringResource(R.string.february_short)

    public val march_short: StringResource = StringResource(R.string.march_short)

    public val april_short: StringResource = StringResource(R.string.april_short)

    public val may_short: StringResource = StringResource(R.string.may_short)

    public val june_short: StringResource = StringResource(R.string.june_short)

    public val july_short: StringResource = StringResource(R.string.july_short)

    public val august_short: StringResource = StringResource(R.string.august_short)

    public val september_short: StringResource = StringResource(R.string.september_short)

    public val october_short: StringResource = StringResource(R.string.october_short)

    public val november_short: StringResource = StringResource(R.string.november_short)

    public val december_short: StringResource = StringResource(R.string.december_short)
  }
}
