/*
 * Lists the identity document types for EDDA registration. Each type has a server code and a label
 * string, and two types also have a placeholder hint for the number field. The companion turns a
 * server code back into its entry.
 */
package com.talrotia.app.utrade.feature.fund.deposit.model

import androidx.annotation.StringRes
import com.talrotia.app.shared.util.EnumResolver
import com.talrotia.app.utrade.shared.resource.SR

enum class EddaIdentityType(
    val id: String,
    @StringRes val stringRes: Int,
    @StringRes val placeholderRes: Int? = null,
) {
    /**
     * Default has an empty code, so resolving an empty string returns this entry.
     */
    Default("", SR.strings.trade_deposit_edda_register_identityType_.resourceId),
    HongKongIdentityCard("IDHK", SR.strings.trade_deposit_edda_register_identityType_IDHK.resourceId),
    ChinaResidentIdentityCard("IDCN", SR.strings.trade_deposit_edda_register_identityType_IDCN.resourceId),
    PRCExitEntryPermit("PMCN", SR.strings.trade_deposit_edda_register_identityType_PMCN.resourceId),
    PRCPassport("PPCN", SR.strings.trade_deposit_edda_register_identityType_PPCN.resourceId),
    MacauIdentityCard("IDMC", SR.strings.trade_deposit_edda_register_identityType_IDMC.resourceId),
    /**
     * Only this entry and OtherIdentityDocument set placeholderRes, and every other entry leaves
     * it null.
     */
    ForeignPassport(
        "PPOTH",
        SR.strings.trade_deposit_edda_register_identityType_PPOTH.resourceId,
        SR.strings.trade_deposit_edda_register_identityNumber_placeholder_PPOTH.resourceId
    ),
    OtherIdentityDocument(
        "X",
        SR.strings.trade_deposit_edda_register_identityType_X.resourceId,
        SR.strings.trade_deposit_edda_register_identityNumber_placeholder_X.resourceId
    );

    /**
     * Matching is exact and case-sensitive, so "IDHK" gives HongKongIdentityCard but "idhk" gives
     * null, as does any unknown code.
     */
    companion object : EnumResolver<String, EddaIdentityType> by (EnumResolver { key -> entries.firstOrNull { identityType -> identityType.id == key } })
}
