/*
 * Throws IllegalArgumentException carrying msg when failed is true; otherwise does nothing.
 */
package com.v.raltavan.util

object Preconditions {
    fun failIf(
        failed: Boolean, msg: String
    ) {
        if (failed) {
            throw IllegalArgumentException(msg)
        }
    }
}
