/*
 * Exposes the helper's dataCoreLibrary as an internal source, read again on every access.
 */
package com.talrotia.app.shared.dclb

object DCL {
    internal val source get() = DataCoreLibraryHelper.dataCoreLibrary
}
