/*
 * Turns each stack frame into its string form, as a lambda-compatible object.
 */
package com.bd.ad.v.game.center.download.init.report

private object StackTraceElementFormatter : (StackTraceElement) -> CharSequence {
    override fun invoke(element: StackTraceElement): CharSequence {
        return element.toString()
    }
}
