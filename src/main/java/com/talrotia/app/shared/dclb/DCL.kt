package com.talrotia.app.shared.dclb

object DCL {
    /**
     * A custom getter, so each access rereads DataCoreLibraryHelper.dataCoreLibrary instead of
     * caching it.
     */
    val source get() = DataCoreLibraryHelper.dataCoreLibrary
}
