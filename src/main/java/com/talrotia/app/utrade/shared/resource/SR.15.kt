package com.talrotia.app.utrade.shared.resource

import dev.icerock.moko.resources.ResourceContainer
import dev.icerock.moko.resources.StringResource

/**
 * Shared-code entry point for string resources: other modules reach each label as
 * SR.strings.<name>, so renaming a property here breaks those call sites even though the
 * underlying resource is unchanged.
 */
object SR {
    /**
     * Every member is a StringResource wrapping an id from R.string. R is used without an import,
     * so it must resolve to the R class in this same package; moving this file to another package
     * needs an explicit import of that R. As a Kotlin object, all of these properties are created
     * together on first access to SR.strings, and each call site then shares the same instance.
     */
    object strings : ResourceContainer<StringResource> {
        /**
         * Each property name mirrors the resource name it wraps, and only the R.string id decides
         * which text is shown. A property that points at the wrong id still compiles, so check
         * both names when copying a line.
         */
        val quote_overview_pe_ratio_estimate: StringResource = StringResource(R.string.quote_overview_pe_ratio_estimate)
        /**
         * The current and estimate dividend yields are separate resources from the plain dividend
         * yield further down, so each label can be worded and translated on its own.
         */
        val quote_overview_dividend_yield_current: StringResource =
            StringResource(R.string.quote_overview_dividend_yield_current)
        val quote_overview_cash_flow_yield: StringResource =
            StringResource(R.string.quote_overview_cash_flow_yield)
        val quote_overview_book_value_per_share: StringResource =
            StringResource(R.string.quote_overview_book_value_per_share)
        val quote_overview_total_revenue: StringResource =
            StringResource(R.string.quote_overview_total_revenue)
        val quote_overview_op_revenue_per_share: StringResource =
            StringResource(R.string.quote_overview_op_revenue_per_share)
        val quote_overview_dividend_yield_estimate: StringResource =
            StringResource(R.string.quote_overview_dividend_yield_estimate)
        /**
         * The period is part of the resource name (9 and 14 here, 10, 20 and 50 for the SMA
         * lines), so a new period needs its own resource and its own property rather than a
         * formatted argument.
         */
        val quote_overview_9_rsi: StringResource = StringResource(R.string.quote_overview_9_rsi)
        val quote_overview_14_rsi: StringResource = StringResource(R.string.quote_overview_14_rsi)
        val quote_overview_short_sell_ratio: StringResource =
            StringResource(R.string.quote_overview_short_sell_ratio)
        val quote_overview_short_sell_turnover: StringResource =
            StringResource(R.string.quote_overview_short_sell_turnover)
        val quote_overview_10_sma: StringResource = StringResource(R.string.quote_overview_10_sma)
        val quote_overview_20_sma: StringResource = StringResource(R.string.quote_overview_20_sma)
        val quote_overview_50_sma: StringResource = StringResource(R.string.quote_overview_50_sma)
        val quote_overview_dividend_per_share: StringResource =
            StringResource(R.string.quote_overview_dividend_per_share)
        val quote_overview_dividend_yield: StringResource =
            StringResource(R.string.quote_overview_dividend_yield)
        val quote_overview_net_asset_value: StringResource =
            StringResource(R.string.quote_overview_net_asset_value)
        val quote_overview_per_short_sell: StringResource =
            StringResource(R.string.quote_overview_per_short_sell)
        val quote_overview_outstanding_qty: StringResource =
            StringResource(R.string.quote_overview_outstanding_qty)
        val quote_overview_per_outstanding_qty: StringResource =
            StringResource(R.string.quote_overview_per_outstanding_qty)
        /**
         * Overview labels for warrant and CBBC style instruments are kept apart from the
         * warrantcbbc_ titles below even where the wording overlaps, so changing one set leaves
         * the other screen untouched.
         */
        val quote_overview_delta: StringResource = StringResource(R.string.quote_overview_delta)
        val quote_overview_per_moneyness: StringResource =
            StringResource(R.string.quote_overview_per_moneyness)
        val quote_overview_transaction_days: StringResource =
            StringResource(R.string.quote_overview_transaction_days)
        val quote_overview_last_trade_date: StringResource =
            StringResource(R.string.quote_overview_last_trade_date)
        val quote_overview_expiry_date: StringResource =
            StringResource(R.string.quote_overview_expiry_date)
        val quote_overview_days: StringResource = StringResource(R.string.quote_overview_days)
        val quote_overview_implied_volatility: StringResource =
            StringResource(R.string.quote_overview_implied_volatility)
        val quote_overview_effective_gearing: StringResource =
            StringResource(R.string.quote_overview_effective_gearing)
        val quote_overview_premium: StringResource = StringResource(R.string.quote_overview_premium)
        val quote_overview_call_price: StringResource =
            StringResource(R.string.quote_overview_call_price)
        val quote_overview_per_change_to_call: StringResource =
            StringResource(R.string.quote_overview_per_change_to_call)
        val quote_overview_change_to_call: StringResource =
            StringResource(R.string.quote_overview_change_to_call)
        val quote_overview_called: StringResource = StringResource(R.string.quote_overview_called)
        val quote_overview_entitle_ratio: StringResource =
            StringResource(R.string.quote_overview_entitle_ratio)
        /**
         * The company score title and content pair comes first, followed by the labels of the
         * individual score components.
         */
        val quote_overview_company_score_title: StringResource =
            StringResource(R.string.quote_overview_company_score_title)
        val quote_overview_company_score_content: StringResource =
            StringResource(R.string.quote_overview_company_score_content)
        val quote_overview_overall_score: StringResource =
            StringResource(R.string.quote_overview_overall_score)
        val quote_overview_earnings: StringResource = StringResource(R.string.quote_overview_earnings)
        val quote_overview_fundamentals: StringResource = StringResource(R.string.quote_overview_fundamentals)
        val quote_overview_relative_valuation: StringResource =
            StringResource(R.string.quote_overview_relative_valuation)
        val quote_overview_risk: StringResource = StringResource(R.string.quote_overview_risk)
        val quote_overview_price_momentum: StringResource =
            StringResource(R.string.quote_overview_price_momentum)
        val quote_overview_analyst_rating: StringResource =
            StringResource(R.string.quote_overview_analyst_rating)
        /**
         * Broker queue column headers. The cas entry here is separate from quote_field_cas_short,
         * so changing one does not change the other.
         */
        val quote_broker_queue_time: StringResource = StringResource(R.string.quote_broker_queue_time)
        val quote_broker_queue_cas: StringResource = StringResource(R.string.quote_broker_queue_cas)
        val quote_broker_queue_quantity: StringResource =
            StringResource(R.string.quote_broker_queue_quantity)
        val quote_broker_queue_price: StringResource = StringResource(R.string.quote_broker_queue_price)
        /**
         * Tab labels for the financials section. They are separate from the quote_comp_into_
         * entries, which cover similar topics.
         */
        val quote_financials_summary: StringResource = StringResource(R.string.quote_financials_summary)
        val quote_financials_statement: StringResource =
            StringResource(R.string.quote_financials_statement)
        val quote_financials_ratio: StringResource = StringResource(R.string.quote_financials_ratio)
        val quote_financials_dividend: StringResource = StringResource(R.string.quote_financials_dividend)
        /**
         * The explainer title is its own resource so the heading can differ from the plain capital
         * flow title.
         */
        val quote_capital_flow_title_capital_flow: StringResource =
            StringResource(R.string.quote_capital_flow_title_capital_flow)
        val quote_capital_flow_title_capital_flow_explainer: StringResource =
            StringResource(R.string.quote_capital_flow_title_capital_flow_explainer)
        val quote_capital_flow_title_chart: StringResource =
            StringResource(R.string.quote_capital_flow_title_chart)
        val quote_capital_flow_title_turnover: StringResource =
            StringResource(R.string.quote_capital_flow_title_turnover)
        val quote_capital_flow_today: StringResource = StringResource(R.string.quote_capital_flow_today)
        val quote_capital_flow_5_day_avg: StringResource =
            StringResource(R.string.quote_capital_flow_5_day_avg)
        val quote_capital_flow_explain_description: StringResource =
            StringResource(R.string.quote_capital_flow_explain_description)
        val quote_capital_flow_explain_category: StringResource =
            StringResource(R.string.quote_capital_flow_explain_category)
        val quote_capital_flow_explain_turnover: StringResource =
            StringResource(R.string.quote_capital_flow_explain_turnover)
        /**
         * The five size tiers, xxl, xl, l, m and s, appear once as categories and once as turnover
         * labels below. Adding or removing a tier means changing both groups in step.
         */
        val quote_capital_flow_explain_xxlcategory: StringResource =
            StringResource(R.string.quote_capital_flow_explain_xxlcategory)
        val quote_capital_flow_explain_xlcategory: StringResource =
            StringResource(R.string.quote_capital_flow_explain_xlcategory)
        val quote_capital_flow_explain_lcategory: StringResource =
            StringResource(R.string.quote_capital_flow_explain_lcategory)
        val quote_capital_flow_explain_mcategory: StringResource =
            StringResource(R.string.quote_capital_flow_explain_mcategory)
        val quote_capital_flow_explain_scategory: StringResource =
            StringResource(R.string.quote_capital_flow_explain_scategory)
        /**
         * Turnover counterparts of the category tiers above, in the same xxl to s order.
         */
        val quote_capital_flow_explain_xxlturnover: StringResource =
            StringResource(R.string.quote_capital_flow_explain_xxlturnover)
        val quote_capital_flow_explain_xlturnover: StringResource =
            StringResource(R.string.quote_capital_flow_explain_xlturnover)
        val quote_capital_flow_explain_lturnover: StringResource =
            StringResource(R.string.quote_capital_flow_explain_lturnover)
        val quote_capital_flow_explain_mturnover: StringResource =
            StringResource(R.string.quote_capital_flow_explain_mturnover)
        val quote_capital_flow_explain_sturnover: StringResource =
            StringResource(R.string.quote_capital_flow_explain_sturnover)
        /**
         * Most fields come in a full and a _short form, and each form is a separate resource. cas
         * appears only in its short form.
         */
        val quote_field_vcm: StringResource = StringResource(R.string.quote_field_vcm)
        val quote_field_vcm_short: StringResource = StringResource(R.string.quote_field_vcm_short)
        val quote_field_pos: StringResource = StringResource(R.string.quote_field_pos)
        val quote_field_pos_short: StringResource = StringResource(R.string.quote_field_pos_short)
        val quote_field_cas_short: StringResource = StringResource(R.string.quote_field_cas_short)
        val quote_field_ref_price: StringResource = StringResource(R.string.quote_field_ref_price)
        val quote_field_limit_price: StringResource = StringResource(R.string.quote_field_limit_price)
        val quote_field_cas_limit_price: StringResource =
            StringResource(R.string.quote_field_cas_limit_price)
        val quote_field_buy: StringResource = StringResource(R.string.quote_field_buy)
        val quote_field_sell: StringResource = StringResource(R.string.quote_field_sell)
        /**
         * The n, b and s suffixes stand as they are; each one is a separate label, and nothing
         * here ties them to fixed values.
         */
        val quote_field_imbal_n: StringResource = StringResource(R.string.quote_field_imbal_n)
        val quote_field_imbal_b: StringResource = StringResource(R.string.quote_field_imbal_b)
        val quote_field_imbal_s: StringResource = StringResource(R.string.quote_field_imbal_s)
        /**
         * Section labels for company information. The aShare entry keeps its mixed case because
         * the property name follows the resource name exactly.
         */
        val quote_comp_into_overview: StringResource = StringResource(R.string.quote_comp_into_overview)
        val quote_comp_into_dividend_record: StringResource =
            StringResource(R.string.quote_comp_into_dividend_record)
        val quote_comp_into_profit_loss: StringResource =
            StringResource(R.string.quote_comp_into_profit_loss)
        val quote_comp_into_balance_sheet: StringResource =
            StringResource(R.string.quote_comp_into_balance_sheet)
        val quote_comp_into_cash_flow_statement: StringResource =
            StringResource(R.string.quote_comp_into_cash_flow_statement)
        val quote_comp_into_financial_ratio: StringResource =
            StringResource(R.string.quote_comp_into_financial_ratio)
        val quote_comp_into_company_profile: StringResource =
            StringResource(R.string.quote_comp_into_company_profile)
        val quote_comp_into_business_review: StringResource =
            StringResource(R.string.quote_comp_into_business_review)
        val quote_comp_into_financial_position: StringResource =
            StringResource(R.string.quote_comp_into_financial_position)
        val quote_comp_into_short_sell: StringResource =
            StringResource(R.string.quote_comp_into_short_sell)
        val quote_comp_into_profit_estimation: StringResource =
            StringResource(R.string.quote_comp_into_profit_estimation)
        val quote_comp_into_hk_dividend: StringResource =
            StringResource(R.string.quote_comp_into_hk_dividend)
        val quote_comp_into_aShare_dividend: StringResource =
            StringResource(R.string.quote_comp_into_aShare_dividend)
        val quote_news_related_news: StringResource = StringResource(R.string.quote_news_related_news)
        /**
         * Column titles for the warrant and CBBC list. Several names use camel case, such as
         * InOutofRange, distancetoStrike and lastTrDay. They must stay spelled exactly like the
         * resource names, since R.string fields take those names verbatim.
         */
        val warrantcbbc_title_name: StringResource = StringResource(R.string.warrantcbbc_title_name)
        val warrantcbbc_title_code: StringResource = StringResource(R.string.warrantcbbc_title_code)
        val warrantcbbc_title_callprice: StringResource = StringResource(R.string.warrantcbbc_title_callprice)
        val warrantcbbc_title_change: StringResource = StringResource(R.string.warrantcbbc_title_change)
        val warrantcbbc_title_chgtocp: StringResource = StringResource(R.string.warrantcbbc_title_chgtocp)
        val warrantcbbc_title_daystoexp: StringResource = StringResource(R.string.warrantcbbc_title_daystoexp)
        val warrantcbbc_title_delta: StringResource = StringResource(R.string.warrantcbbc_title_delta)
        val warrantcbbc_title_distancetoStrike: StringResource = StringResource(R.string.warrantcbbc_title_distancetoStrike)
        val warrantcbbc_title_egratio: StringResource = StringResource(R.string.warrantcbbc_title_egratio)
        val warrantcbbc_title_etratio: StringResource = StringResource(R.string.warrantcbbc_title_etratio)
        val warrantcbbc_title_exprice: StringResource = StringResource(R.string.warrantcbbc_title_exprice)
        val warrantcbbc_title_geratio: StringResource = StringResource(R.string.warrantcbbc_title_geratio)
        val warrantcbbc_title_InOutofRange: StringResource = StringResource(R.string.warrantcbbc_title_InOutofRange)
        val warrantcbbc_title_iv: StringResource = StringResource(R.string.warrantcbbc_title_iv)
        val warrantcbbc_title_lastTrDay: StringResource = StringResource(R.string.warrantcbbc_title_lastTrDay)
        val warrantcbbc_title_lowerStrike: StringResource = StringResource(R.string.warrantcbbc_title_lowerStrike)
        val warrantcbbc_title_moneyness: StringResource = StringResource(R.string.warrantcbbc_title_moneyness)
        val warrantcbbc_title_nominal: StringResource = StringResource(R.string.warrantcbbc_title_nominal)
        val warrantcbbc_title_outstanding: StringResource = StringResource(R.string.warrantcbbc_title_outstanding)
        val warrantcbbc_title_perchange: StringResource = StringResource(R.string.warrantcbbc_title_perchange)
        val warrantcbbc_title_perchgtocp: StringResource = StringResource(R.string.warrantcbbc_title_perchgtocp)
        val warrantcbbc_title_peroutstanding: StringResource = StringResource(R.string.warrantcbbc_title_peroutstanding)
        val warrantcbbc_title_potentialReturn: StringResource = StringResource(R.string.warrantcbbc_title_potentialReturn)
        val warrantcbbc_title_prem: StringResource = StringResource(R.string.warrantcbbc_title_prem)
        val warrantcbbc_title_turnover: StringResource = StringResource(R.string.warrantcbbc_title_turnover)
        val warrantcbbc_title_upperStrike: StringResource = StringResource(R.string.warrantcbbc_title_upperStrike)
        val warrantcbbc_title_vol: StringResource = StringResource(R.string.warrantcbbc_title_vol)
        /**
         * Headers of the filter bar. The more entry opens the extra criteria whose titles and
         * options follow further down.
         */
        val warrantcbbc_filter_type: StringResource = StringResource(R.string.warrantcbbc_filter_type)
        val warrantcbbc_filter_issuer: StringResource = StringResource(R.string.warrantcbbc_filter_issuer)
        val warrantcbbc_filter_lastTrDay: StringResource = StringResource(R.string.warrantcbbc_filter_lastTrDay)
        val warrantcbbc_filter_more: StringResource = StringResource(R.string.warrantcbbc_filter_more)
        /**
         * Type options: the allWarr, call, put and inline group and the allCbbc, bull and bear
         * group each start with an "all" entry.
         */
        val warrantcbbc_filter_type_allWarr: StringResource = StringResource(R.string.warrantcbbc_filter_type_allWarr)
        val warrantcbbc_filter_type_call: StringResource = StringResource(R.string.warrantcbbc_filter_type_call)
        val warrantcbbc_filter_type_put: StringResource = StringResource(R.string.warrantcbbc_filter_type_put)
        val warrantcbbc_filter_type_inline: StringResource = StringResource(R.string.warrantcbbc_filter_type_inline)
        val warrantcbbc_filter_type_allCbbc: StringResource = StringResource(R.string.warrantcbbc_filter_type_allCbbc)
        val warrantcbbc_filter_type_bull: StringResource = StringResource(R.string.warrantcbbc_filter_type_bull)
        val warrantcbbc_filter_type_bear: StringResource = StringResource(R.string.warrantcbbc_filter_type_bear)
        /**
         * This generic "all" option is separate from the allWarr and allCbbc entries above.
         */
        val warrantcbbc_filter_all: StringResource = StringResource(R.string.warrantcbbc_filter_all)
        /**
         * One to five are the option labels of the last trading day filter. The ranges they cover
         * are not set here; a sixth option needs a new resource and a new property.
         */
        val warrantcbbc_filter_lastTrDay_one: StringResource = StringResource(R.string.warrantcbbc_filter_lastTrDay_one)
        val warrantcbbc_filter_lastTrDay_two: StringResource = StringResource(R.string.warrantcbbc_filter_lastTrDay_two)
        val warrantcbbc_filter_lastTrDay_three: StringResource = StringResource(R.string.warrantcbbc_filter_lastTrDay_three)
        val warrantcbbc_filter_lastTrDay_four: StringResource = StringResource(R.string.warrantcbbc_filter_lastTrDay_four)
        val warrantcbbc_filter_lastTrDay_five: StringResource = StringResource(R.string.warrantcbbc_filter_lastTrDay_five)
        /**
         * Each criterion under "more" follows the same pattern: a _title entry and then its
         * numbered or named options.
         */
        val warrantcbbc_filter_more_moneyness_title: StringResource = StringResource(R.string.warrantcbbc_filter_more_moneyness_title)
        val warrantcbbc_filter_more_moneynessIn: StringResource = StringResource(R.string.warrantcbbc_filter_more_moneynessIn)
        val warrantcbbc_filter_more_moneynessOut: StringResource = StringResource(R.string.warrantcbbc_filter_more_moneynessOut)
        /**
         * gRatio has three options and perOutQty below has four. The counts depend only on how
         * many resources exist, so adding an option means adding both a resource and a property.
         */
        val warrantcbbc_filter_more_gRatio_title: StringResource = StringResource(R.string.warrantcbbc_filter_more_gRatio_title)
        val warrantcbbc_filter_more_gRatioOne: StringResource = StringResource(R.string.warrantcbbc_filter_more_gRatioOne)
        val warrantcbbc_filter_more_gRatioTwo: StringResource = StringResource(R.string.warrantcbbc_filter_more_gRatioTwo)
        val warrantcbbc_filter_more_gRatioThree: StringResource = StringResource(R.string.warrantcbbc_filter_more_gRatioThree)
        val warrantcbbc_filter_more_perOutQty_title: StringResource = StringResource(R.string.warrantcbbc_filter_more_perOutQty_title)
        val warrantcbbc_filter_more_perOutQtyOne: StringResource = StringResource(R.string.warrantcbbc_filter_more_perOutQtyOne)
        val warrantcbbc_filter_more_perOutQtyTwo: StringResource = StringResource(R.string.warrantcbbc_filter_more_perOutQtyTwo)
        val warrantcbbc_filter_more_perOutQtyThree: StringResource = StringResource(R.string.warrantcbbc_filter_more_perOutQtyThree)
        val warrantcbbc_filter_more_perOutQtyFour: StringResource = StringResource(R.string.warrantcbbc_filter_more_perOutQtyFour)
        /**
         * This exprice entry belongs to the "more" filter panel and is separate from
         * warrantcbbc_title_exprice, which labels the list column.
         */
        val warrantcbbc_filter_more_exprice: StringResource = StringResource(R.string.warrantcbbc_filter_more_exprice)
    }

}
