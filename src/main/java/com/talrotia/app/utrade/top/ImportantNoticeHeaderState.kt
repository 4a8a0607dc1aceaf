package com.talrotia.app.utrade.top

/**
 * The important notice page's header: a title and a back arrow, no actions.
 */
class ImportantNoticeHeaderState(
    title: String,
    onBack: () -> Unit,
) : Level2HeaderState(title, onBack)
