package com.dalmelor.proxy

/**
 * Shared marker object that every service proxy keeps a reference to.
 */
object ProxyContext
