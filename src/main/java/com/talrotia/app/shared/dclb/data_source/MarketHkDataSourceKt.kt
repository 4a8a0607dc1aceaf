/*
 * Declares only a log tag, private to this file.
 */
@file:JvmName("MarketHkDataSourceKt")

package com.talrotia.app.shared.dclb.data_source

private const val TAG = "MarketHkDataSource"
