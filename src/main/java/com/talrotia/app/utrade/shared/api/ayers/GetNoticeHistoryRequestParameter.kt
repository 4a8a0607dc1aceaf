package com.talrotia.app.utrade.shared.api.ayers

import com.talrotia.app.shared.api.http.HttpApiRequestParameter

class GetNoticeHistoryRequestParameter
	: HttpApiRequestParameter() {

	// Null query and null body mean this request sends no parameters of its own.
	override fun getUrlQueryParameters(): Map<String, String>? {
		return null
	}

	override fun getRequestBody(): String? {
		return null
	}
}
