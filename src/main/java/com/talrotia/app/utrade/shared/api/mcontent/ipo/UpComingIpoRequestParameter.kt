/*
 * Turns an upcoming IPO request into URL query parameters for the content API.
 */
package com.talrotia.app.utrade.shared.api.mcontent.ipo

import com.talrotia.app.utrade.shared.api.mcontent.MContentRequestParameter

abstract class UpComingIpoRequestParameter(val type: String,open val lang:String, open val code:String?=null) : MContentRequestParameter(){
    /**
     * Built on each read, from subclass overrides of lang and code where present.
     */
    override val urlQueryParameters: Map<String, String>
        get() = buildMap {
            this["type"] = type
            this["lang"] = lang
            // Only a non-null code adds a key, so an absent code sends no code parameter at all.
            code?.let { this["code"]=it}
        }
}
