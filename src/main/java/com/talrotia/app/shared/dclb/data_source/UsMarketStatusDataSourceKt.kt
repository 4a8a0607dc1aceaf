/*
 * File-private tag, separate from the same-named constant in UsMarketStatusDataSourceImpl.
 */
package com.talrotia.app.shared.dclb.data_source

private const val TAG = "UsMarketStatusDataSource"
