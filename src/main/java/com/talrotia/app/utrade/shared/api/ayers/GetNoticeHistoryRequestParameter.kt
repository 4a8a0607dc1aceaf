/*
 * Describes an HTTP request parameter that adds no URL query parameters and no body, since both
 * getters return null.
 */
package com.talrotia.app.utrade.shared.api.ayers

import com.talrotia.app.shared.api.http.HttpApiRequestParameter

class GetNoticeHistoryRequestParameter
	: HttpApiRequestParameter() {

	override val urlQueryParameters: Map<String, String>?
		get() {
			return null
		}

	override val requestBody: String?
		get() {
			return null
		}
}
