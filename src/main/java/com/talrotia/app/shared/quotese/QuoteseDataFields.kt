/*
 * Passes s_NameTChi, s_NameSChi and s_NameEng to appLocale.getString for any type implementing all
 * three.
 */
package com.talrotia.app.shared.quotese

import com.talrotia.app.shared.AppLocale

fun <T> T.getName(appLocale: AppLocale): String?
    where T : QuoteseF2_S_NameTChi, T : QuoteseF3_S_NameSChi, T : QuoteseF4_S_NameEng =
    this.run {
        appLocale.getString(s_NameTChi, s_NameSChi, s_NameEng)
    }
