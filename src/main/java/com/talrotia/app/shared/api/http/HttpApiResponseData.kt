/*
 * Marker base type that every HttpApi response type must extend, declaring nothing.
 */
package com.talrotia.app.shared.api.http

abstract class HttpApiResponseData
