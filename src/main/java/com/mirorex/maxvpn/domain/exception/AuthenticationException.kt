/*
 * Wraps an authentication failure message as a NetworkErrorException with default code and
 * response.
 */
package com.mirorex.maxvpn.domain.exception

class AuthenticationException(authMessage: String) : NetworkErrorException(errorMessage = authMessage)
