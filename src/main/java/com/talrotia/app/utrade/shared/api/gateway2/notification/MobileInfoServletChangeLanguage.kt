/*
 * Singleton endpoint that sends change-language request parameters to the shared MobileInfoServlet
 * URL.
 */
package com.talrotia.app.utrade.shared.api.gateway2.notification

object MobileInfoServletChangeLanguage : MobileInfoServlet<MobileInfoServletChangeLanguageRequestParameter>()
