/*
 * Fetches one page of latest dividend entries from the mcontent API for the US or HK market and
 * maps each response row to MarketDividendData. The locale picks the language parameter, the
 * market picks the request object, and the response's concrete type picks which fields are copied.
 * A failed request is thrown as an exception, which the paging source turns into a load error.
 */
package com.talrotia.app.utrade.data.domain.market.dividend

import com.talrotia.app.shared.AppLocale
import com.talrotia.app.shared.dclb.model.MarketDividendData
import com.talrotia.app.utrade.data.domain.getName
import com.talrotia.app.utrade.feature.dividend.DividendMarket
import com.talrotia.app.utrade.shared.api.mcontent.MContentApi
import com.talrotia.app.utrade.shared.api.mcontent.dividend.DividendLatestHk
import com.talrotia.app.utrade.shared.api.mcontent.dividend.DividendLatestHKResponseData
import com.talrotia.app.utrade.shared.api.mcontent.dividend.DividendLatestRequestParameter
import com.talrotia.app.utrade.shared.api.mcontent.dividend.DividendLatestResponseDataBase
import com.talrotia.app.utrade.shared.api.mcontent.dividend.DividendLatestUs
import com.talrotia.app.utrade.shared.api.mcontent.dividend.DividendLatestUSResponseData
import com.talrotia.app.utrade.util.formatHkStockCodeOrNull

import javax.inject.Inject

class DividendLatestDataSource @Inject constructor() {

    /**
     * page is 0-based here and the request's page is page + 1, so page 0 asks the API for page 1.
     */
    suspend fun getData(appLocale: AppLocale, market: DividendMarket, page: Int): List<MarketDividendData> {
        // With no else branch, every AppLocale value needs its own language code here.
        val lang = when (appLocale) {
            AppLocale.TC -> "tc"
            AppLocale.SC -> "sc"
            AppLocale.EN -> "eng"
        }
        val parameter = DividendLatestRequestParameter(
            page = page + 1,
            lang = lang
        )
        // The inner when picks the endpoint object for the market, and both endpoints take the
        // same parameter.
        return when (val result = when (market) {
            DividendMarket.US -> DividendLatestUs.sendRequest(parameter)
            DividendMarket.HK -> DividendLatestHk.sendRequest(parameter)
        }) {
            is MContentApi.Result.Success<*> -> {
                val resultItems = result.data as DividendLatestResponseDataBase<*>
                buildList<MarketDividendData> {
                    // A response of any other subtype matches no branch and yields an empty list,
                    // which the paging source treats as the last page.
                    when (resultItems) {
                        is DividendLatestUSResponseData -> {
                            // US rows keep a record date, and a missing code becomes an empty
                            // string.
                            resultItems.content.forEach { item ->
                                add(
                                    MarketDividendData(
                                        code = item.code.orEmpty(),
                                        name = item.name,
                                        particular = item.particulars,
                                        annDate = item.anndate,
                                        exDate = item.exdate,
                                        recordDate = item.recorddate,
                                        payDate = item.paydate
                                    )
                                )
                            }
                        }
                        is DividendLatestHKResponseData -> {
                            // HK rows carry fromDate, toDate and finYear instead of a record date.
                            // A null code, or one for which formatHkStockCodeOrNull returns null,
                            // becomes an empty string.
                            resultItems.content.forEach { item ->
                                add(
                                    MarketDividendData(
                                        code = item.code?.formatHkStockCodeOrNull().orEmpty(),
                                        name = getName(appLocale, item.namechi, item.namechi, item.nameeng),
                                        particular = item.particulars,
                                        annDate = item.anndate,
                                        exDate = item.exdate,
                                        fromDate = item.bclsdatefrom,
                                        toDate = item.bclsdatelo,
                                        payDate = item.paydate,
                                        finYear = item.finyear
                                    )
                                )
                            }
                        }
                    }
                }
            }
            is MContentApi.Result.Error -> throw result.toDefaultException()
        }
    }
}
