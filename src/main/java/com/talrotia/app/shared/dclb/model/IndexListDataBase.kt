/*
 * An interface with no members that IndexListData implements, so code can refer to it through this
 * type.
 */
package com.talrotia.app.shared.dclb.model

interface IndexListDataBase
