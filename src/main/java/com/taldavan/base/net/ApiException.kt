package com.taldavan.base.net

/**
 * A refusal from the server (or a service), with its message for the user.
 */
class ApiException(message: String?) : RuntimeException(message)
