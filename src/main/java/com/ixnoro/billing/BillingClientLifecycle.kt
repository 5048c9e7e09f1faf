package com.ixnoro.billing

/**
 * Upper bound on billing connection attempts.
 */
const val BILLING_CONNECT_RETRIES_LIMIT = 7
