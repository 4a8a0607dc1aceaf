/*
 * Defines the fixed warrant and CBBC type filter options, each an id paired with a filter value,
 * grouped into Warrant, Cbbc and a standalone Inline option so two selections can be checked for a
 * shared group.
 */
package com.talrotia.app.utrade.feature.quote.warr_cbbc.filter

sealed class QuoteWarrantCbbcFilterTypeData(override val id: String, override val value: String) : QuoteWarrantCbbcFilterData(id, value) {

    sealed class Warrant(override val id: String, override val value: String): QuoteWarrantCbbcFilterTypeData(id, value) {
        /**
         * The All value joins the Call and Put values with a pipe.
         */
        data object All: Warrant("type_warrant_all", "16=CALL|16=PUT")
        data object Call : Warrant("type_warrant_call", "16=CALL")
        data object Put : Warrant("type_warrant_put", "16=PUT")
    }

    sealed class Cbbc(override val id: String, override val value: String): QuoteWarrantCbbcFilterTypeData(id, value) {
        data object All: Cbbc("type_cbbc_all", "")
        data object Bear : Cbbc("type_cbbc_bear", "16=BEAR")
        data object Bull : Cbbc("type_cbbc_bull", "16=BULL")
    }

    data object Inline : QuoteWarrantCbbcFilterTypeData("type_warrant_inline", "16=WAR_INL")

    /**
     * Groups are matched by sealed subtype, so Warrant.Call sameCategory Warrant.Put is true,
     * while Inline sameCategory Warrant.All is false.
     */
    infix fun sameCategory(newType: QuoteWarrantCbbcFilterTypeData): Boolean {
        return (this is Warrant && newType is Warrant)
                || (this is Inline && newType is Inline)
                || (this is Cbbc && newType is Cbbc)
    }
}
