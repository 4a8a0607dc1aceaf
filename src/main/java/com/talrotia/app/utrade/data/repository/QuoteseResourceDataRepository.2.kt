package com.talrotia.app.utrade.data.repository

/**
 * Top-level private, so this tag is visible only within this file.
 */
private const val TAG = "QuoteseResourceDataRepository"
