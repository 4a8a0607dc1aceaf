/*
 * A second singleton MobileInfoServlet, typed to the same registration request parameters.
 */
package com.talrotia.app.utrade.shared.api.gateway2.notification

object MobileInfoServletUnRegistration : MobileInfoServlet<MobileInfoServletRegistrationRequestParameter>()
