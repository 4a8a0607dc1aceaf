/*
 * Holds four nullable figures for one code and derives their total only when all four are present.
 */
package com.talrotia.app.utrade.feature.market.industry

data class InternalIndustryAduiData(
    val code:String,
    val up:Double?,
    val unchg:Double?,
    val down:Double?,
    val noTrv:Double?,
){

    val isValid: Boolean
        get() = up != null && unchg != null && down != null && noTrv != null

    /**
     * NaN marks incomplete data; for example, up 3, unchg 1, down 2 and noTrv 0 sum to 6.0.
     */
    val sum: Double
        get() = if (!isValid) Double.NaN else up!! + unchg!! + down!! + noTrv!!
}
