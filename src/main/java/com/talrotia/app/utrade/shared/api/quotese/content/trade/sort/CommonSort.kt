package com.talrotia.app.utrade.shared.api.quotese.content.trade.sort

import com.talrotia.app.utrade.shared.api.quotese.QuoteseApi
import com.talrotia.app.utrade.shared.api.quotese.QuoteseResponseData

/**
 * Common Sort Root Class
 *
 * This class is abstract, specific usage / category should have their API subclass to configure
 * the api url and regional/dl/rt parameter.
 */
abstract class CommonSort<REQUEST: CommonSortRequestParameter, R: QuoteseResponseData.RequestTime, C: QuoteseResponseData.ContentTime, RESPONSE: QuoteseResponseData<out R, out C>>: QuoteseApi<REQUEST, RESPONSE>()
