/*
 * A singleton MobileInfoServlet typed to take registration request parameters.
 */
package com.talrotia.app.utrade.shared.api.gateway2.notification

object MobileInfoServletRegistration : MobileInfoServlet<MobileInfoServletRegistrationRequestParameter>()
